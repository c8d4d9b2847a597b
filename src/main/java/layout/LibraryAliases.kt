package layout

import androidx.compose.foundation.layout.Arrangement as Arr
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** foundation's Arrangement under the names the callers use (spacedBy takes a dp value as Float, as compiled code does). */
open class Arrangements {
    @JvmField val Start: Arr.Horizontal = Arr.Start
    @JvmField val start: Arr.Horizontal = Arr.Start
    @JvmField val START: Arr.Horizontal = Arr.Start
    @JvmField val End: Arr.Horizontal = Arr.End
    @JvmField val end: Arr.Horizontal = Arr.End
    @JvmField val Top: Arr.Vertical = Arr.Top
    @JvmField val top: Arr.Vertical = Arr.Top
    @JvmField val TOP: Arr.Vertical = Arr.Top
    @JvmField val Center: Arr.HorizontalOrVertical = Arr.Center
    @JvmField val center: Arr.HorizontalOrVertical = Arr.Center
    @JvmField val CENTER: Arr.HorizontalOrVertical = Arr.Center
    @JvmField val SpaceBetween: Arr.HorizontalOrVertical = Arr.SpaceBetween
    @JvmField val spaceBetween: Arr.HorizontalOrVertical = Arr.SpaceBetween
    @JvmField val spaceAround: Arr.HorizontalOrVertical = Arr.SpaceAround
    @JvmField val spaceEvenly: Arr.HorizontalOrVertical = Arr.SpaceEvenly
    fun spacedBy(space: Float): Arr.HorizontalOrVertical = Arr.spacedBy(space.dp)

    companion object : Arrangements()
}

typealias Arrangement = Arrangements
typealias BoxScope = androidx.compose.foundation.layout.BoxScope

/** foundation-layout's columnMeasurePolicy, under the names the compiled-form callers use. */
object ColumnPolicies {
    fun columnMeasurePolicy(arrangement: Arr.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        i0.q_2.a(arrangement, alignment, composer, changed)
    fun measurePolicy(arrangement: Arr.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        i0.q_2.a(arrangement, alignment, composer, changed)
    fun columnPolicy(arrangement: Arr.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        i0.q_2.a(arrangement, alignment, composer, changed)
}
