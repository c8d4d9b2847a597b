package myob.response

/** A callback that does nothing, written from its caller (app.ads3.NativeAdCallback: the native slot's failed load). */
class NoOpCallback(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
