package w2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/** Compose ui's SemanticsModifierKt under its R8 name: a = Modifier.semantics(mergeDescendants, properties). */
object n_2 {
    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Unit>): Modifier =
        modifier.semantics(mergeDescendants, properties)
    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Unit>, mask: Int): Modifier =
        modifier.semantics(mergeDescendants && mask and 1 == 0, properties)
}

typealias Properties = ui.semantics.Properties

/** SemanticsPropertiesKt under its R8 name: f = set testTag. */
object u_2 {
    @JvmStatic fun f(receiver: SemanticsPropertyReceiver, tag: String) { receiver.testTag = tag }
}

/** The label a screen reader reads (contentDescription), as ui.semantics.Properties.setLabel sets it. */
fun SemanticsPropertyReceiver.setLabel(label: String) { contentDescription = label }
