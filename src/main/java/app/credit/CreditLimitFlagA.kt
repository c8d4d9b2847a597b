package app.credit

// Tells the relay whether the variant is the credit-limit one.
class CreditLimitFlagA(private val relay: (Boolean) -> Unit, private val variant: String) {
    /**
     * Exact, case-sensitive match; any other variant string relays false.
     */
    fun run() = relay(variant == "creditlmit")
}
