/*
 * Appends each item to pairss in order, inverting checked only at indexToToggle, so an index
 * outside the list copies every item unchanged.
 */
package app.feedback

import app.data.StringBoolean

class ToggleIndexMapper(
    private val itemss: List<StringBoolean>,
    private val pairss: MutableList<StringBoolean>,
    private val indexToToggle: Int
)
{
    suspend operator fun invoke()
    {
        itemss.forEachIndexed { index, item ->
            val toggled = if (index == indexToToggle) !item.checked else item.checked
            pairss.add(StringBoolean(item.label, toggled))
        }
    }
}
