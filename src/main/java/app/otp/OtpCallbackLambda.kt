package app.otp

/**
 * callbackType 0, 1, 6 and any unlisted value ignore the argument and require a non-null
 * onCallback. Types 2 to 4 allow it to be null. Type 5 (maps-compose's GoogleMap view factory, a
 * library lambda) stands in OtpCallbackLambdaLibraryMembers.
 */
class OtpCallbackLambda(
    private val onCallback: (() -> Any?)?,
    private val callbackType: Int
) : (Any?) -> Any? {
    
    override fun invoke(result: Any?): Any? {
        when (callbackType) {
            0 -> {
                val exception = result as Throwable?
                onCallback!!.invoke()
            }
            1 -> {
                // A play-services Task<Void> success result.
                val taskSnapshot = result as Void?
                onCallback!!.invoke()
            }
            2 -> {
                val error = result as Throwable?
                error?.toString()
                onCallback?.invoke()
            }
            3 -> {
                val result = result as Throwable?
                result?.toString()
                onCallback?.invoke()
            }
            4 -> {
                val providerInfo = result as Throwable?
                onCallback?.invoke()
            }
            6 -> {
                val exception = result as Throwable?
                onCallback!!.invoke()
            }
            else -> {
                val exception = result as Throwable?
                onCallback!!.invoke()
            }
        }
        // Every type returns Unit, whatever onCallback returned.
        return kotlin.Unit
    }
}
