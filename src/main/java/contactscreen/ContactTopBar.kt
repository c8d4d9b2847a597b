package contactscreen

/**
 * The contact details screen's top bar (be/UiHelpers.kt ContactDetailsScreen: view model, kind 2, marker byte): the R8
 * class app.login.ui.SectionInvoker under this name, whose kind 2 draws the top bar with its back action.
 */
typealias ContactTopBar = app.login.ui.SectionInvoker
