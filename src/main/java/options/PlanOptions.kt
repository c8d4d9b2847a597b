package options

/** The options SheetScreenContent's plan-options content shows, declared nowhere; it reads them as a PlanOptionList. */
open class PlanOptions
