package app.recharge

/**
 * The saved card's title and logo as ComplaintsFormLambda kind 1 (the saved-card branch, which no built file
 * constructs) reads them, written from that call: this version's saved item carries its name and no logo.
 */
fun SavedCardItemListResponse.title(): String = name.orEmpty()

val SavedCardItemListResponse.logoUrl: String? get() = null
