package app.feed

/** The troubleshoot feed view model under the name its collectors and loaders use. */
typealias FeedState = InputViewModel
