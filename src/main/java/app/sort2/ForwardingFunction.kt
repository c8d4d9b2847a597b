/*
 * Casts each incoming value to the type chosen by kind, then passes it on to callback.
 */
package app.sort2

import app.catalog.Item

class ForwardingFunction(private val kind: Int, private val callback: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> callback(value as Item?)
            1 -> callback(value as Item?)
            // Only this kind rejects null; kinds 0 and 1 accept it.
            2 -> callback(value as Item)
            3 -> callback(value as String)
            else -> callback(value as String)
        }
    }
}
