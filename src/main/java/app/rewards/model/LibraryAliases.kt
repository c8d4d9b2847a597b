package app.rewards.model

import androidx.compose.ui.Modifier

/** Modifier.Companion (b = the empty Modifier) and ComposedModifierKt (c = materializeModifier) under their R8 names. */
typealias o_2 = p1.o_2
typealias a_2 = p1.a_2
/** Alignment.Companion's values under the spellings the callers use. */
typealias Alignment = ui.Alignments
typealias Alignment2 = ui.Alignments
typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical

/** ComposedModifierKt.materializeModifier: the modifier with its composed elements built in the composer. */
object ComposedModifier {
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier =
        ui.ModifierMaterializer.materialize(composer, modifier)
    @JvmStatic fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier =
        ui.ModifierMaterializer.materialize(composer, modifier)
    @JvmStatic fun c(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier =
        ui.ModifierMaterializer.materialize(composer, modifier)
}
