package ld

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import runtime.compose

/**
 * The contact details screen's row (app/config2 UpdateContactDetailsContent, one for the number and one for the
 * e-mail), written from its calls: the row's [label] over the current [value], clickable while [enabled], tagged
 * with its label key.
 */
object ContactDetailRow {
    fun show(label: String, value: String?, enabled: Boolean, key: String, onClick: Function0<*>, composer: Composer, changed: Int) =
        compose(composer) {
            Column(Modifier.fillMaxWidth().testTag(key).clickable(enabled) { onClick.invoke() }.padding(vertical = 8.dp)) {
                Text(label, style = MaterialTheme.typography.bodyLarge)
                if (!value.isNullOrEmpty()) Text(value, style = MaterialTheme.typography.bodyMedium)
            }
        }
}
