/*
 * Maps offer categories to the strings that identify them; casing varies and comparisons are
 * case-sensitive.
 */
package work.space.superapp.presentation.common

object OFFERType {
    const val Internet = "internet_tv"
    const val SMS = "SMS"
    /**
     * Mapped to "phone", not "tv".
     */
    const val TV = "phone"
    const val Ptcl_Network = "ptcl"
    const val SUPER_CARD = "supercard"
    const val ROAMING = "roaming"
    const val ROAMING_IR = "ir"
    const val UPOWER = "upower"
    const val DMO_OFFERS = "dmo"
    /**
     * The Urdu-script label for DMO offers, matched alongside the "dmo" value.
     */
    const val DMO_OFFERS_URDU = "ڈی ایم او"
    const val ALL_IN_ONE = "Allinone"
}
