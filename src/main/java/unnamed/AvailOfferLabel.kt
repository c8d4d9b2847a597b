package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.forms.TextComposables
import app.language.LocalizedLabels
import c1.*
import z0.LocalTypography

/**
 * The offer promotion details' avail button text ("OFFERS_PROMOTIONS_SCREEN_btn_avail_offer"): the first commit's
 * unnamed ScreenContentLambda index 16, moved here whole as that file's other bodies stay out of the build
 * (ScreenContentLambda forwards its index 16 here).
 */
@OptIn(InternalComposeApi::class)
class AvailOfferLabel(@JvmField val stringsLazy: Lazy<*>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val text = (stringsLazy.value as LocalizedLabels).getLabel("OFFERS_PROMOTIONS_SCREEN_btn_avail_offer")
            val color = Color.White
            TextComposables.AppText(
                text, composer.consume(LocalTypography).headlineSmall, null, color,
                null, 0, 0L, 0, 0, 0, composer, 3072, 1012
            )
        } else {
            composer.skipToGroupEnd()
        }
        return kotlin.Unit
    }
}
