package app.biometric3

data class SharedKey(
    val key: String,
    val isLocal: Boolean
)
