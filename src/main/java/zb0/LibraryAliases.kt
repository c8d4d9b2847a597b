package zb0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import runtime.composeValue

/**
 * Library calls R8 merged into one class (zb0.c0_2): W = rememberScrollState() (compiled form, or called from a
 * composable), Y = Modifier.verticalScroll(state, enabled), y = buildSerialDescriptor(serialName, kind,
 * typeParameters) with an empty builder.
 */
object c0_2 {
    @JvmStatic fun W(composer: Composer): ScrollState = composeValue(composer) { rememberScrollState() }
    @Composable fun W(): ScrollState = rememberScrollState()

    @JvmStatic fun Y(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
        modifier.verticalScroll(state, enabled)

    @OptIn(InternalSerializationApi::class)
    @JvmStatic fun y(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)
}
