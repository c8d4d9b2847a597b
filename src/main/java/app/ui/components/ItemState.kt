package app.ui.components

/** Declared in no file; written from its one reader (app.offers.ui.MultiCaseLambda case 10, which casts its argument to it and answers false). */
class ItemState
