package app.ui.loading

import kotlin.jvm.internal.Ref

/** Reads the current value of [ref]; [index] tells the call sites apart. */
class FloatRefSupplier(
    val ref: Ref.FloatRef,
    val index: Int
) : Function0<Float> {
    /**
     * Reads the ref on each call, so later writes show up.
     */
    override fun invoke(): Float { return ref.element }
}
