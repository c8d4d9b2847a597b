package app.feed

import options.NameOption

class StringListMapper(
    private val names: List<String>,
    private val target: ArrayList<NameOption>
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Adds one unselected option per name, in the same order; an empty list adds nothing and
        // target is not cleared.
        for (n in names) {
            val opt = NameOption(text = n, isSelected = false)
            target.add(opt)
        }
    }
}
