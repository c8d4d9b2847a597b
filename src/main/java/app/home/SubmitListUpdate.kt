/*
 * Sets the owner's bundleOptions value to the given item list, replacing the previous one.
 */
package app.home

class SubmitListUpdate(private val owner: AccountViewModel,private val items:ArrayList<Any>) {
    suspend operator fun invoke() {
        owner.bundleOptions.value = items
    }
}
