package selections

/** The chosen count of SheetScreenContent's plan options, declared nowhere, written from its reads. */
class PlanSelection(var count: String)
