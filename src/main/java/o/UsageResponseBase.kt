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
    /** A bucket's fair-use limit and its unit, where the answer gives one (the usage circles show it under the title). */
    abstract val totalLimit: String?
    abstract val limitUnit: String?

    /** The remaining amount as shown. */
    abstract fun remaining(): String

    /** The remaining amount, under the name the usage circles read it by. */
    val remainingOrDash: String get() = remaining()
}
