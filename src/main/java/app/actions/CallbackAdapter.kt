/*
 * Turns a one-argument callback into a single function object whose behaviour is chosen by an
 * integer kind. Each call casts the incoming value to the type that kind expects and then passes a
 * value on to the wrapped callback. Some kinds forward the value as it is, and others replace it
 * with a fixed Boolean.
 */
package app.actions

import app.items.Item
import dates.formatMillis

class CallbackAdapter(
    val kind: Int, val callback: (Any?) -> Unit
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The kind is fixed at construction, so each call takes the same branch. A value of the
        // wrong type throws ClassCastException before the callback runs.
        when (kind) {
            0 -> run {
                // The error is cast but not passed on, so the callback only learns of the failure
                // as false. A null error is accepted.
                val e = value as Throwable?
                callback(false)
            }

            1 -> run {
                // The value must be a non-null Boolean for the cast to succeed, but the callback
                // always gets true whatever it was.
                val x = value as Boolean
                callback(true)
            }

            2 -> run {
                val s = value as String
                callback(s)
            }

            // Kinds 3 through 17 all forward a non-null Item, and a null value makes the cast
            // throw.
            3 -> run { callback(value as Item) }
            4 -> run { callback(value as Item) }
            5 -> run { callback(value as Item) }
            6 -> run { callback(value as Item) }
            7 -> run { callback(value as Item) }
            8 -> run { callback(value as Item) }
            9 -> run { callback(value as Item) }
            10 -> run { callback(value as Item) }
            11 -> run { callback(value as Item) }
            12 -> run { callback(value as Item) }
            13 -> run { callback(value as Item) }
            14 -> run { callback(value as Item) }
            15 -> run { callback(value as Item) }
            16 -> run { callback(value as Item) }
            17 -> run { callback(value as Item) }
            18 -> run { callback(value as String) }
            19 -> run {
                val e = value as Throwable?
                callback(false)
            }
            20 -> run {
                // The timestamp is forwarded to the callback as a raw Long.
                val millis = value as Long
                callback(millis)
                millis.formatMillis("dd/MM/yyyy").replace("/", "-")
            }
            21 -> run {
                val b = value as Boolean
                callback(b)
            }
            // Kinds 22 through 28 and every unlisted kind forward a non-null String.
            22 -> run { callback(value as String) }
            23 -> run { callback(value as String) }
            24 -> run { callback(value as String) }
            25 -> run { callback(value as String) }
            26 -> run { callback(value as String) }
            27 -> run { callback(value as String) }
            28 -> run { callback(value as String) }
            else -> run { callback(value as String) }
        }
    }
}
