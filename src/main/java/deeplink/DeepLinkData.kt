package deeplink

/** The last path segment of a deep link (host deeplinks.example) the app was opened with. */
object DeepLinkData {
    var pathSegment: String = ""
    var isPending: Boolean = false
}
