package o

/** One usage bucket (data, minutes, SMS…): what is left of what total, in which units. */
abstract class UsageResponseBase {
    abstract val total: String?
    abstract val isUnlimited: String?
    abstract val remainingUnit: String?
    abstract val type: String?
    abstract val title: String?
    abstract val totalUnit: String?
    abstract val sortOrder: String?
    abstract val tvInstalmentLabel: String?
    abstract val tvInstalmentCount: String?

    /** The remaining amount as shown. */
    abstract fun remaining(): String
}
