package work.space.superapp.data.common.network

/**
 * Pairs a key string with a flag that marks whether it is local.
 */
data class SharedKey(
    val key: String,
    val isLocal: Boolean
)
