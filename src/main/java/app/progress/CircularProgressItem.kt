/*
 * Holds one ring's fraction, where 1 fills the ring, and its label texts.
 */
package app.progress

data class CircularProgressItem(
    val percentage: Float,
    val usage: String,
    val usageType: String,
    val total: String,
    val category: String
)
