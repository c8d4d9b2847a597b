package i70

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import runtime.compose

/**
 * R8's class `a_2` (written from its caller, MiscUtils.troubleshootSection, which passes it as its card's content):
 * the troubleshooting entry, its icon beside its title and description; a tap hands the title to [onClick].
 */
@Suppress("UNCHECKED_CAST")
class TroubleshootCardContent(
    private val title: String, private val description: String, private val isBridavex: Boolean,
    private val onClick: Function1<*, *>, private val translations: Lazy<*>, private val iconRes: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = compose(composer) {
        Row(Modifier.clickable { (onClick as (Any?) -> Any?)(title) }) {
            Image(painterResource(iconRes), "")
            Column {
                Text(title)
                Text(description)
            }
        }
    }
}
