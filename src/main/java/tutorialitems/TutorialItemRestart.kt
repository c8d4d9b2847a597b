package tutorialitems

import androidx.compose.runtime.Composer
import be.UiHelpers

/** The restart block of be/UiHelpers.kt VideoTutorialItem, written from its one call: composes it again with the arguments it was given. */
class TutorialItemRestart(
    private val item: app.helpsupport.videodetail.VideoDetailItem,
    private val itemClick: Function0<Unit>,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        UiHelpers.VideoTutorialItem(item, itemClick, p1 as Composer, c1.c_2.u(changed or 1))
    }
}
