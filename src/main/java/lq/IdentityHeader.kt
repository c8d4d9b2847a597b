package lq

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import runtime.compose

/**
 * R8's class `k_2` of this package, its member `i`, here IdentityHeader.show (no file holds its body; written from its callers, MiscUtils and
 * the identification forms): a number's header, its number, network and subscriber type one under another, in the
 * two colours given (the theme's where `defaults` marks them left out, bits 1 and 2).
 */
object IdentityHeader {
    @JvmStatic
    fun show(titleColor: Long, textColor: Long, number: String, network: String, type: String, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            val title = if (defaults and 1 != 0) Color.Unspecified else Color(titleColor.toULong())
            val text = if (defaults and 2 != 0) Color.Unspecified else Color(textColor.toULong())
            Column {
                Text(number, color = title)
                Text(network, color = text)
                Text(type, color = text)
            }
        }
}
