package tutorialclicks

/** The tap on a video tutorial's thumbnail (be/UiHelpers.kt VideoTutorialItem), written from its call: runs the item's click. */
class TutorialClick(private val itemClick: Function0<Unit>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        itemClick()
    }
}
