package layout

import androidx.compose.foundation.layout.Arrangement as Arr
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope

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

/** foundation's BoxScopeInstance: the BoxScope a Box hands its content (align / matchParentSize). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val BoxScopeInstance: BoxScope = androidx.compose.foundation.layout.BoxScopeInstance

/** foundation-layout's columnMeasurePolicy, under the names the compiled-form callers use. */
object ColumnPolicies {
    fun columnMeasurePolicy(arrangement: Arr.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        i0.q_2.a(arrangement, alignment, composer, changed)
    fun measurePolicy(arrangement: Arr.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        i0.q_2.a(arrangement, alignment, composer, changed)
    fun columnPolicy(arrangement: Arr.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        i0.q_2.a(arrangement, alignment, composer, changed)
}

/** foundation-layout's rowMeasurePolicy (i0.k1_2.a), under the names the compiled-form callers use. */
object RowPolicies {
    fun rowPolicy(arrangement: Arr.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        i0.k1_2.a(arrangement, alignment, composer, changed)
    fun rowMeasurePolicy(arrangement: Arr.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        i0.k1_2.a(arrangement, alignment, composer, changed)
    fun measurePolicy(arrangement: Arr.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        i0.k1_2.a(arrangement, alignment, composer, changed)
}
object BoxMeasurePolicyFactory {
    fun rowPolicy(arrangement: Arr.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        i0.k1_2.a(arrangement, alignment, composer, changed)
    fun rowMeasurePolicy(arrangement: Arr.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        i0.k1_2.a(arrangement, alignment, composer, changed)
    fun measurePolicy(arrangement: Arr.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        i0.k1_2.a(arrangement, alignment, composer, changed)
}
object MeasurePolicy2 {
    fun rowMeasurePolicy(arrangement: Arr.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        i0.k1_2.a(arrangement, alignment, composer, changed)
}

/** BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints): the measure policy a Box without composer state uses. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
private fun cachedBoxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
object BoxPolicies {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = cachedBoxPolicy(alignment, propagateMinConstraints)
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = cachedBoxPolicy(alignment, propagateMinConstraints)
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = cachedBoxPolicy(alignment, propagateMinConstraints)
}
object BoxDefaults {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = cachedBoxPolicy(alignment, propagateMinConstraints)
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = cachedBoxPolicy(alignment, propagateMinConstraints)
}

/** Spacer(modifier) in compiled form (the Composer first). */
object SpacerKt {
    fun spacer(composer: Composer, modifier: androidx.compose.ui.Modifier) =
        runtime.compose(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
}

/** columnMeasurePolicy / rowMeasurePolicy / the cached Box policy under the further names their callers use. */
open class ColumnPolicyForms {
    fun measurePolicy(arrangement: Arr.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        i0.q_2.a(arrangement, alignment, composer, changed)
    fun columnMeasurePolicy(arrangement: Arr.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        i0.q_2.a(arrangement, alignment, composer, changed)
    fun columnPolicy(arrangement: Arr.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        i0.q_2.a(arrangement, alignment, composer, changed)
}
object ColumnPolicy : ColumnPolicyForms()
object ColumnMeasurePolicies : ColumnPolicyForms()
object BoxMeasurePolicy : ColumnPolicyForms()
object ColumnLayout : ColumnPolicyForms()
object ColumnMeasurePolicyFactory : ColumnPolicyForms()
object ColumnDefaults : ColumnPolicyForms()
object Columns : ColumnPolicyForms()

open class RowPolicyForms {
    fun measurePolicy(arrangement: Arr.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        i0.k1_2.a(arrangement, alignment, composer, changed)
    fun rowMeasurePolicy(arrangement: Arr.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        i0.k1_2.a(arrangement, alignment, composer, changed)
}
object RowLayout : RowPolicyForms()
object RowPolicy : RowPolicyForms()
object RowMeasurePolicies : RowPolicyForms()
object Rows : RowPolicyForms()

open class BoxPolicyForms {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = cachedBoxPolicy(alignment, propagateMinConstraints)
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = cachedBoxPolicy(alignment, propagateMinConstraints)
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = cachedBoxPolicy(alignment, propagateMinConstraints)
    /** Box(modifier) with no content, in compiled form. */
    fun emptyBox(modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
        runtime.compose(composer) { androidx.compose.foundation.layout.Box(modifier) }
}
object BoxLayout : BoxPolicyForms()
object BoxMeasurePolicies : BoxPolicyForms()
object Boxes : BoxPolicyForms()

/** foundation's RowScopeInstance / ColumnScopeInstance: the scopes a Row and a Column hand their content. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val RowScopeInstance: androidx.compose.foundation.layout.RowScope = androidx.compose.foundation.layout.RowScopeInstance
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val ColumnScopeInstance: androidx.compose.foundation.layout.ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance

/** The modifier elements (internal to foundation-layout) that RowScope/ColumnScope.weight and the cross-axis align
 *  of a Column child (HorizontalAlignElement) or a Row child (VerticalAlignElement) add. */
fun LayoutWeightElement(weight: Float, fill: Boolean): androidx.compose.ui.Modifier =
    with(RowScopeInstance) { androidx.compose.ui.Modifier.weight(weight, fill) }
fun HorizontalAlignElement(alignment: Alignment.Horizontal): androidx.compose.ui.Modifier =
    with(ColumnScopeInstance) { androidx.compose.ui.Modifier.align(alignment) }
fun VerticalAlignElement(alignment: Alignment.Vertical): androidx.compose.ui.Modifier =
    with(RowScopeInstance) { androidx.compose.ui.Modifier.align(alignment) }

/** columnMeasurePolicy / rowMeasurePolicy in compiled form and the cached Box policy, as top-level names for the
 *  callers that import them by these names (the library's own are internal). */
fun columnMeasurePolicy(arrangement: Arr.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    i0.q_2.a(arrangement, alignment, composer, changed)
fun rowMeasurePolicy(arrangement: Arr.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    i0.k1_2.a(arrangement, alignment, composer, changed)
fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    cachedBoxPolicy(alignment, propagateMinConstraints)

/** Compiled-form layout helpers under the name their callers import: insetsPadding = Modifier.navigationBarsPadding(), spacer = Spacer(modifier). */
object LayoutHelpers {
    @JvmStatic fun insetsPadding(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.navigationBarsPadding()
    @JvmStatic fun spacer(composer: Composer, modifier: androidx.compose.ui.Modifier) = spacing.Spacers.spacer(composer, modifier)
    @JvmStatic fun Spacer(composer: Composer, modifier: androidx.compose.ui.Modifier) = spacing.Spacers.spacer(composer, modifier)
}
