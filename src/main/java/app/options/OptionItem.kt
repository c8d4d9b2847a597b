package app.options

/** Written from its one caller (app.billpay.ui.SortComparator kind 1, which orders options by label): no file declares it. */
class OptionItem(val label: String?)
