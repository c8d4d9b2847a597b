package sheetactions

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.language.LocalizedLabels
import runtime.compose

/**
 * The label inside the feedback buttons (be/UiHelpers.kt: kind 24 the intro's Next, kind 23 the survey's Submit), written
 * from those calls: the button's label from the app's labels, in the buttons' headline style.
 */
class ButtonLabel(private val translations: LocalizedLabels, private val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        compose(composer as Composer) { Label() }
    }

    @Composable
    private fun Label() {
        val key = if (kind == 24) "COMMON_SCREEN_btn_next" else "COMMON_SCREEN_btn_submit"
        Text(translations.getLabel(key), style = MaterialTheme.typography.headlineSmall)
    }
}
