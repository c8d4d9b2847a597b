package app.pagination

/**
 * Declared in no file; written from its caller ProvisioningSheetContent: the leading button's content, the amount 1
 * drawn as the amount buttons draw theirs (ProvisioningCardContent mode 0).
 */
object CreditLimitSingletons {
    @JvmField
    val leadingButtonContent = k1.b_2(ProvisioningCardContent(1, 0), false, 1581306071)
}
