package app.text

/** The pending flag and value DeepLinkHandler clears when a deep link navigates; declared in no file. */
object StringFormatter {
    var pendingFlag: Boolean = false
    var pendingValue: String = ""
}
