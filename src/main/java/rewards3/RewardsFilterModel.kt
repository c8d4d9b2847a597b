/*
 * Pairs a filter identifier with its value; either may be null.
 */
package rewards3

data class RewardsFilterModel(
    val identifier:String?,
    val value:String?
)
