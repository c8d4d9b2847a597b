package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment as UiAlignment
import androidx.compose.ui.Modifier

// Compose ui's Modifier, its materializer and Alignment under the names the callers in this package use.

/** Modifier.Companion, the empty Modifier (INSTANCE, instance, Instance, EMPTY, ...). */
typealias ModifierCompanion = app.rewards.model.ModifierCompanion
typealias ModifierRoot = app.rewards.model.ModifierCompanion
typealias EmptyModifier = app.rewards.model.ModifierCompanion
typealias BaseModifier = app.rewards.model.ModifierCompanion
typealias ComposedModifiers = ModifierMaterializer
typealias Alignment = Alignments

/** ComposedModifierKt.materializeModifier: the modifier with its composed elements built in [composer]. */
object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier =
        p1.a_2.c(composer, modifier)
    @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = materialize(composer, modifier)
    @JvmStatic fun c(composer: Composer, modifier: Modifier): Modifier = materialize(composer, modifier)
}

/** The materializer plus the empty Modifier, for callers that take both from one place. */
object Modifiers {
    @JvmField val Default: Modifier = Modifier
    @JvmField val empty: Modifier = Modifier
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = ModifierMaterializer.materialize(composer, modifier)
}

/** Alignment.Companion's values under the spellings the callers use. */
object Alignments {
    @JvmField val TopStart: UiAlignment = UiAlignment.TopStart
    @JvmField val topStart: UiAlignment = UiAlignment.TopStart
    @JvmField val DEFAULT: UiAlignment = UiAlignment.TopStart
    @JvmField val TopEnd: UiAlignment = UiAlignment.TopEnd
    @JvmField val topEnd: UiAlignment = UiAlignment.TopEnd
    @JvmField val Center: UiAlignment = UiAlignment.Center
    @JvmField val center: UiAlignment = UiAlignment.Center
    @JvmField val BottomCenter: UiAlignment = UiAlignment.BottomCenter
    @JvmField val bottomCenter: UiAlignment = UiAlignment.BottomCenter
    @JvmField val BottomEnd: UiAlignment = UiAlignment.BottomEnd
    @JvmField val bottomEnd: UiAlignment = UiAlignment.BottomEnd
    @JvmField val Top: UiAlignment.Vertical = UiAlignment.Top
    @JvmField val top: UiAlignment.Vertical = UiAlignment.Top
    @JvmField val verticalTop: UiAlignment.Vertical = UiAlignment.Top
    @JvmField val CenterVertically: UiAlignment.Vertical = UiAlignment.CenterVertically
    @JvmField val centerVertically: UiAlignment.Vertical = UiAlignment.CenterVertically
    @JvmField val CENTER_VERTICALLY: UiAlignment.Vertical = UiAlignment.CenterVertically
    @JvmField val verticalCenter: UiAlignment.Vertical = UiAlignment.CenterVertically
    @JvmField val Bottom: UiAlignment.Vertical = UiAlignment.Bottom
    @JvmField val Start: UiAlignment.Horizontal = UiAlignment.Start
    @JvmField val start: UiAlignment.Horizontal = UiAlignment.Start
    @JvmField val START: UiAlignment.Horizontal = UiAlignment.Start
    @JvmField val horizontalStart: UiAlignment.Horizontal = UiAlignment.Start
    @JvmField val CenterHorizontally: UiAlignment.Horizontal = UiAlignment.CenterHorizontally
    @JvmField val centerHorizontally: UiAlignment.Horizontal = UiAlignment.CenterHorizontally
    @JvmField val CENTER_HORIZONTALLY: UiAlignment.Horizontal = UiAlignment.CenterHorizontally
    @JvmField val End: UiAlignment.Horizontal = UiAlignment.End
    @JvmField val end: UiAlignment.Horizontal = UiAlignment.End
    @JvmField val horizontalEnd: UiAlignment.Horizontal = UiAlignment.End
}
