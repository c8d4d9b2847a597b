/*
 * Holds signal readings and troubleshooting options in two nullable lists that default to empty.
 */
package app.feed

data class TroubleShootFinalMessage(val listOfSignal: List<SignalStrength>? = emptyList(),
                                     val listOfOptions: List<TroubleShootResponse>? = emptyList()
)
