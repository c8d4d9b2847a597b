package selectionclicks

/** The tap on a survey option (be/UiHelpers.kt ExperienceOption), written from its call: hands the option's label to its select handler. */
class OptionClick(private val onSelect: Function1<Any?, Unit>, private val label: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onSelect(label)
    }
}
