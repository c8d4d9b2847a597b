package app.billing

/**
 * Declared in no file; written from its caller ViewModelActionLambda 4 (BillingViewModel.packageInfo): the amount the
 * upgrade form adds to, the number's current credit limit in whole rupees (null until loaded).
 */
data class PackageInfo(val amount: String?)
