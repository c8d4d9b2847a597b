package app.options

/**
 * Written from its callers (app.billpay.ui.SortComparator kind 1, which orders options by label; app.cylebex.ListItemAction
 * kind 3, which hands a picked option's value on, importing it as options.OptionItem): no file declares it.
 */
class OptionItem(val label: String?, val value: String? = null)
