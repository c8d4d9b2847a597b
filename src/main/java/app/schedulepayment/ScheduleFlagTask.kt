package app.schedulepayment

/**
 * The banner's open/close block (BooleanLaunchDispatcher index 27, ScheduleSheetDispatcher), declared in no file: the
 * block of its sibling index 25, SetStateSuspend (the sheet shown or hidden, then the flag set to match).
 */
internal typealias ScheduleFlagTask = SetStateSuspend
