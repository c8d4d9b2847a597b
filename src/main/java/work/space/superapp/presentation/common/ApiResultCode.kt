/*
 * Result codes are strings, so compare them with string equality; "007" keeps its leading zeros.
 */
package work.space.superapp.presentation.common

object ApiResultCode {
    const val INTERNET_ISSUE = "900"
    const val SUCCESS = "200"
    const val SIMPLE_UPDATE = "007"
    const val FORCE_UPDATE = "008"
}
