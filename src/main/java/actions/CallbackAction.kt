package actions

/**
 * Declared in no file; written from its caller app.pagination.ProvisioningSheetContent: kind 16 is the leading button,
 * which shows 1 (CreditLimitSingletons.leadingButtonContent) and reports 1; kind 25 is the sheet's dismiss, which
 * reports no amount (0).
 */
class CallbackAction(@JvmField val kind: Int, @JvmField val callback: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            16 -> callback(1)
            else -> callback(0)
        }
    }
}
