package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

/** Compose's semantics property setters (SemanticsPropertiesKt) as the compiled-form callers name them. */
object Properties {
    @JvmStatic fun setTestTag(receiver: SemanticsPropertyReceiver, tag: String) { receiver.testTag = tag }
    @JvmStatic fun setTag(receiver: SemanticsPropertyReceiver, tag: String) { receiver.testTag = tag }
    @JvmStatic fun setContentDescription(receiver: SemanticsPropertyReceiver, description: String) { receiver.contentDescription = description }
    @JvmStatic fun setLabel(receiver: SemanticsPropertyReceiver, description: String) { receiver.contentDescription = description }
    @JvmStatic fun setText(receiver: SemanticsPropertyReceiver, text: AnnotatedString) { receiver.text = text }
    @JvmStatic fun markDisabled(receiver: SemanticsPropertyReceiver) = receiver.disabled()
}
