/*
 * Holds the string codes that ErrorDialogHandler matches against. They compare as text, so 9 and
 * 999 are different codes. LOYALTY_SESSION_ID_NOT_FOUND has no branch there and takes the generic
 * path.
 */
package work.space.superapp.data.common.utils

object ErrorsCodes {
    const val Success = "200"
    const val FromCache = "992"
    const val NotVerified = "993"
    const val UpdateApplication = "9"
    const val FailInCatch = "999"
    const val TimeIsEmpty = "994"
    const val ServerError = "508"
    const val ResponseIsEmpty = "995"
    const val NotJsonFormat = "996"
    const val NotBaseModel = "997"
    const val NotBaseEntity = "998"
    const val PageNotFound = "404"
    const val LOGOUT = "530"
    const val LOYALTY_SESSION_ID_NOT_FOUND = "701"
    const val InternetError = "900"
}
