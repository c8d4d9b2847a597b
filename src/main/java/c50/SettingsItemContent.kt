package c50

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import coil3.compose.AsyncImage
import runtime.compose

/**
 * R8's class `d_2` (written from its caller, MiscUtils.settingsItem, which passes it as its card's content): the
 * item's image beside its title, tagged with its id; a tap runs [onItemClick].
 */
class d_2(
    private val imageUrl: String?, private val onItemClick: Function0<*>, private val id: String?,
    private val title: String?, private val shouldShowAnimation: Boolean, private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = compose(composer) {
        Row(Modifier.testTag(id ?: "").clickable { onItemClick() }) {
            AsyncImage(imageUrl, title ?: "")
            Text(title ?: "")
        }
    }
}
