package vaslisting

/**
 * The VAS listing's lazy-list content (be/UiHelpers.kt VasListingScreen: items, view model, context, kind 0): the R8
 * class app.ui.actions.ListContentBuilder under this name, which takes the same four arguments.
 */
typealias VasListContent = app.ui.actions.ListContentBuilder
