package app.callbacks

/** The callback FnfScreens passes DaldaRixComponents.numberEntry first (kind 25); it takes its argument and does nothing with it. */
class SharedCallbackLambda(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}
