/*
 * When invoked, hands callback the inverse of the constructor's value, so true becomes false.
 */
package settings2

class NegatedBooleanAction(
    private val callback: (Boolean) -> Unit,
    private val value: Boolean,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        val newValue = !this.value
        this.callback(newValue)
    }
}
