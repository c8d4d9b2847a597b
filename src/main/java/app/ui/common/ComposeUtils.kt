package app.ui.common

/** What the subscribe and payment flows leave for the screens after them. */
object ComposeUtils {
    /** The kind of the last subscribe or payment ("subscribeOffer", "payBill", ...); "" once it has been handled. */
    @JvmField
    var defaultText: String = ""

    /** defaultText under the name the subscribe result handlers set it by. */
    var lastEvent: String by this::defaultText
}
