package app.recharge

/**
 * The saved card's title and logo as ComplaintsFormLambda kind 1 (the saved-card branch, which no built file
 * constructs) reads them, written from that call: the title is the holder's name as ListItemAction shows it (the decrypting getName); no field of this
 * version's saved item holds a logo, so the logo is a guess: none.
 */
fun SavedCardItemListResponse.title(): String = getName.orEmpty()

val SavedCardItemListResponse.logoUrl: String? get() = null
