package app.ui.progress

import app.ui.screens2.DEFAULT_ID

/**
 * The availability check's progress value: WarmupTask's case 21 (app/toggle/WarmupTask.java, not built: its other
 * cases name serializers no file declares), moved whole into its own class, under the name CheckAvailabilityScreen
 * gives it (ProgressValueLambda(21)), which also imports it as WarmupTask. The bar stands at 0.6.
 */
class ProgressValueLambda(val tag: Int) : () -> Float {
    override fun invoke(): Float {
        // the value is unused; only the read remains
        val defaultId = DEFAULT_ID
        return 0.6f
    }

    /** Reads the value once (the screen's file does so when first used). */
    fun start(): Float = invoke()

    companion object {
        /** The screen's shared instance (tag 21). */
        @JvmField
        val instance = ProgressValueLambda(21)
    }
}
