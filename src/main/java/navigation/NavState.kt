package navigation

/** The screen whose success receipt was shown last (the recharge screen's receipts set "recharge"). */
object NavState {
    @JvmStatic var lastScreen: String = ""
}
