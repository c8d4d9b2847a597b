package app.screens2

import org.koin.java.KoinJavaComponent

/** Koin's lazy injection (KoinJavaComponent.inject) under the names the screens call it by. */
object ComposeScreens {
    @JvmStatic
    fun <T : Any> lazyInject(clazz: Class<T>): Lazy<T> = KoinJavaComponent.inject(clazz)

    inline fun <reified T : Any> lazyInject(): Lazy<T> = KoinJavaComponent.inject(T::class.java)

    @JvmStatic
    fun <T : Any> inject(clazz: Class<T>): Lazy<T> = KoinJavaComponent.inject(clazz)

    /**
     * The native ad state of [adUnitId] on the screen [screenName], remembered per ad unit (compiled form: the composer
     * is handed in); adviews.NativeAdStateView asks for its ad and shows it. Written from DalmeRaContent's call: no
     * file declares it. The call gives no size, so the state carries none.
     */
    @JvmStatic
    fun rememberNativeAdState(adUnitId: String, screenName: String, composer: androidx.compose.runtime.Composer): app.ads3.NativeAdState =
        runtime.composeValue(composer) {
            val context = androidx.compose.ui.platform.LocalContext.current
            androidx.compose.runtime.remember(adUnitId) { app.ads3.NativeAdState(context, adUnitId, "") }
        }
}
