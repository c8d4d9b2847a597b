package utils

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.composeValue

/** foundation's Modifier.verticalScroll(state, enabled) and rememberScrollState() in compiled form, under the holder name its callers import. */
object ScrollModifiers {
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = composeValue(composer) { rememberScrollState() }
}
