package app.events

/** Declared in no file; written from its one reader (app.offers.ui.MultiCaseLambda case 11, which only casts its argument to it). */
class OfferEvent
