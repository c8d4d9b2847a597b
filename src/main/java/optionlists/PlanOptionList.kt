package optionlists

import options.PlanOptions

/** The plan options' count choices and the selected one, declared nowhere, written from SheetScreenContent's reads. */
class PlanOptionList(val items: List<String>?, val selectedValue: String?) : PlanOptions()
