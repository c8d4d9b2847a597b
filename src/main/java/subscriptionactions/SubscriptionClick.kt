package subscriptionactions

/**
 * The preferred-action sheet's clicks (app/family/PreferredActionSheet.kt: `SubscriptionClick(viewModel, sheetVisible,
 * selection, 5/6/7)`): the family plan's ButtonClickHandler, whose branches 5, 6 and default are that sheet's tap outside,
 * Unsubscribe and Buy again, under the name the sheet uses.
 */
typealias SubscriptionClick = app.family.actions.ButtonClickHandler
