/*
 * Appends an unchecked StringBoolean for each name to target in order, leaving existing entries
 * and duplicates in place.
 */
package app.feed

import app.data.StringBoolean

class StringListMapper(
    private val names: List<String>,
    private val target: MutableList<StringBoolean>
) : suspend () -> Unit {

    override suspend fun invoke() {
        for (n in names) {
            val opt = StringBoolean(label = n, checked = false)
            target.add(opt)
        }
    }
}
