package font

import androidx.compose.ui.text.font.FontWeight

/** Compose text's FontWeight constants under the holder name their callers import. */
object FontWeights {
    @JvmField val Bold: FontWeight = FontWeight.Bold
}
