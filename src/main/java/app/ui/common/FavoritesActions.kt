package app.ui.common

import app.remote2.AppSession

/**
 * Declared in no file; written from its one caller, the pay-bill success sheet: its number row shows the saved-card
 * star except for this number, the session's secondary number (*guess*: as the subscribe receipt's number row checks it).
 */
object FavoritesActions {
    val placeholderNumber: String get() = AppSession.getSecondaryMsisdn()
}
