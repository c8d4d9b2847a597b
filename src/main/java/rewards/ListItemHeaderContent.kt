package rewards

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import app.forms.TextComposables
import app.rewards.model.ModifierCompanion
import app.theme.ColorTokens
import c1.end
import c1.shouldExecute
import kotlin.jvm.internal.Lambda
import material.Dividers
import material.Typography
import material.TypographyLocals
import androidx.compose.runtime.Composer

/**
 * Kind 9 of the lazy rows in rewards/ListItemContent.kt (its class, which callers name `ListItemContent`, does not build),
 * moved here whole; that kind forwards here. One row per name of [data]: the name, then a divider.
 */
class ListItemHeaderContent(
    val data: List<*>
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
                var dirty: Int
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if (p3.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val headerName = data[p2] as String
                    p3.startReplaceGroup(-1001047407)
                    val textModifier = b_2.m(ModifierCompanion.instance, 0.0f, 15f, 1)
                    TextComposables.AppText(headerName, (p3.consume(TypographyLocals.LocalTypography) as Typography).bodySmall, textModifier, 0L, null, 0, 0L, 0, 0, 0, p3, 384, 1016)
                    Dividers.horizontalDivider(null, 1, ColorTokens.LocalDividerColor, p3, 432, 1)
                    p3.end(false)
                } else {
                    p3.skipToGroupEnd()
                }
    }
}
