/*
 * Holds string keys used to pass and tag FAQ screen arguments.
 */
package work.space.superapp.presentation.common

object FAQObject {
    const val FAQ_APP_IDENTIFIER = "faqAppIdentifier"
    const val FAQ_TOOLBAR = "FAQ_TOOLBAR"
    const val FAQ_LOGIN = "login"
    const val FAQ_ALL = "all"
}
