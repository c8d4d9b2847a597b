/*
 * Passes a string to callback only when the whole string matches regex and its length is within an
 * upper limit; minLength only chooses which limit applies and is never a lower bound. The two
 * public constructors differ only in argument order and set mode 1 or 0.
 */
package app.forms

import appstate.AppUtils

class LengthFilteredRegexCallback private constructor(
    private val regex: Regex,
    private val minLength: Int,
    private val maxLength: Int,
    private val callback: (String) -> Unit,
    private val mode: Int
) : (String) -> Unit {

    constructor(regex: Regex, minLength: Int, maxLength: Int, callback: (String) -> Unit)
            : this(regex, minLength, maxLength, callback, 1)

    constructor(regex: Regex, minLength: Int, callback: (String) -> Unit, maxLength: Int)
            : this(regex, minLength, maxLength, callback, 0)

    override fun invoke(it: String) {
        if (mode == 0) {
            // For minLength 4 only the operator code limit applies here
            if (!it.matches(regex)) return
            // For example, with operatorCode 10 and maxLength 6, an 8-character match still
            // reaches callback in this mode.
            if (minLength == 4) {
                if (it.length <= AppUtils.operatorCode) callback(it)
            } else {
                if (it.length <= maxLength) callback(it)
            }
        } else {
            if (!it.matches(regex)) return
            if (minLength == 4) {
                // Both limits must hold, so the smaller one decides.
                if (it.length <= maxLength && it.length <= AppUtils.operatorCode) callback(it)
            } else {
                if (it.length <= maxLength) callback(it)
            }
        }
    }
}
