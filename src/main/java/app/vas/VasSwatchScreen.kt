/*
 * Composes the swatch section of a VAS listing. It takes the view model's subscription info, keeps
 * the decoded icon images keyed "swatch_image" and puts the first one's value, or an empty string,
 * into a Ref. It then passes that Ref to a VasLazyColumnContent rendered through fa.i_2.e. When
 * composer.Q returns false, composer.T is called instead. Afterwards, any object returned by
 * composer.u gets its d set to a VasSwatchUpdateLambda holding the same arguments.
 */
package app.vas

import ixsavex.response.IconImagesResponseItem
import ixsavex.response.OfferInnerResponseItem
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import app.subscription.VasListingViewModel
import app.ui.actions.VasLazyColumnContent
import app.ui.actions.VasSwatchUpdateLambda
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref
import text.StringUtils
import c1.*
import androidx.compose.ui.Modifier

fun VasSwatchContent(vasViewModel: VasListingViewModel, modifier: Modifier, composer: Composer?, i: Int) {
    var list: ArrayList<IconImagesResponseItem?>? = null
    composer!!.b0(1827531069)
    // The mask takes 4 or 2 from composer.j and 32 or 16 from composer.h, ORed with i; with i = 0
    // and both true it is 36.
    val title2 = ((if (composer.j(vasViewModel)) 4 else 2) or i
            or (if (composer.h(modifier)) 32 else 16))
    // With i = 0 and both checks false the mask is 18, so 18 and 0x13 equals 18 and the second
    // argument is false; mask 36 gives 0, so it is true.
    if (composer.Q(title2 and 1, (title2 and 0x13) != 18)) {
        val localizedLabels = ComposeScreens.inject(LocalizedLabels::class.java)
        val collectAsState3 = vasViewModel.subscriptionInfo
        if (collectAsState3 != null) {

            // subscriptionInfo must be an OfferInnerResponseItem or the cast throws. Null elements
            // stay null, a null iconImages leaves list null, and JSON that does not match the
            // serializer throws.
            val iconImages: List<IconImagesResponseItem?>? =
                (collectAsState3 as OfferInnerResponseItem).iconImages?.map { it?.let { e -> kotlinx.serialization.json.Json.decodeFromJsonElement(IconImagesResponseItem.serializer(), e) } }

            if (iconImages != null) {

                val filtered = ArrayList<IconImagesResponseItem?>()

                iconImages.forEach {
                    // keep only the entries keyed "swatch_image", ignoring case
                    if (StringUtils.areEqual(it?.key, "swatch_image", true)) {
                        filtered.add(it)
                    }
                }
                list = filtered
            }
        }
        // Starts empty so the content always receives a string, even when no swatch entry exists.
        val refObject: Ref.ObjectRef<String?> = Ref.ObjectRef<String?>()
        refObject.element = ""
        if (list != null && !list.isEmpty()) {

            val swatchImg: IconImagesResponseItem? = list.first()

            val value = swatchImg?.value ?: ""
            refObject.element = value
        }

        // The last mask argument is shifted right by 3 and masked with 0xe, so 36 becomes 4 and 18
        // becomes 2.
        fa.i_2.e(
            modifier, k0.e0_2.a(0, composer, 3), null, null, null, null, false, null,
            VasLazyColumnContent(refObject, vasViewModel, localizedLabels, 1), composer,
            title2 shr 3 and 0xe, 508
        )
    } else {
        composer.T()
    }
    val endRestartGroup = composer.u()
    if (endRestartGroup != null) {
        endRestartGroup.d = VasSwatchUpdateLambda(vasViewModel, modifier, i, 1)
    }
}
