package rowscope

import androidx.compose.ui.Modifier

/** RowScope.weight(weight, fill) in compiled form (the Row's scope instance, then the modifier) under the holder name its callers import. */
object RowWeights {
    @JvmStatic fun weight(weight: Float, modifier: Modifier, fill: Boolean): Modifier =
        with(layout.RowScopeInstance) { modifier.weight(weight, fill) }
}
