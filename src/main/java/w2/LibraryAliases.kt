package w2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Compose ui's SemanticsModifierKt under its R8 name: a = Modifier.semantics(mergeDescendants, properties). */
object n_2 {
    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Unit>): Modifier =
        modifier.semantics(mergeDescendants, properties)
    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Unit>, mask: Int): Modifier =
        modifier.semantics(mergeDescendants && mask and 1 == 0, properties)
}
