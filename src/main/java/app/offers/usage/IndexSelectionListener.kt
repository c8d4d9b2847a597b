/*
 * Rounds position / step to an index, for example 0.6 / 0.25 to 2. An index inside values picks
 * that entry; otherwise selected keeps its value. The result is stored and passed to onChange.
 */
package app.offers.usage

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class IndexSelectionListener(
    @JvmField val step: Float,
    @JvmField val selected: Ref.IntRef,
    @JvmField val values: List<Int>,
    @JvmField val onChange: ((Int) -> Unit)?
) : (Float) -> Unit {
    override fun invoke(newVal: Float) {
        val index = (newVal / step).roundToInt()
        val value = if (index in 0 until values.size) values[index] else selected.element
        selected.element = value
        onChange?.invoke(value)
    }
}
