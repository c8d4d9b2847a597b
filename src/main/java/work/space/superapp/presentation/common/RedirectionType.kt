/*
 * Maps redirection kinds to the string codes "1" to "7" and "9"; no constant uses "8".
 */
package work.space.superapp.presentation.common

object RedirectionType {
    const val IN_APP = "1"
    const val TO_WEB_VIEW = "2"
    const val DIALER = "3"
    const val DEEPLINK  = "4"
    const val OFFER = "5"
    const val SUBSCRIBE_OFFER = "6"
    const val SMS  = "7"
    const val OPEN_EXTERNAL_APP  = "9"
}
