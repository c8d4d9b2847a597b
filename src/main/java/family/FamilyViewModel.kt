package family

/** The family (ixvezo) view model under the name IxviVanCallbacks 8 and PackagesScreenContent2 import: the built `RaldeTiaViewModel`. */
typealias FamilyViewModel = app.raldetia.RaldeTiaViewModel
