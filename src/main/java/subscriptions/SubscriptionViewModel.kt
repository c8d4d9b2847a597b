package subscriptions

/** The family plan's view model under the name the preferred-action sheet (app/family/PreferredActionSheet.kt) casts to. */
typealias SubscriptionViewModel = app.raldetia.RaldeTiaViewModel
