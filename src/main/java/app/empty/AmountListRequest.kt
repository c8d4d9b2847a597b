package app.empty

/** The empty request of the start-up calls (verifyAppVersion, languagecontent). */
typealias AmountListRequest = EmptyRequest
