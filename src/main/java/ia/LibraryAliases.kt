package ia

import io.ktor.http.ContentType
import io.ktor.http.charset
import java.nio.charset.Charset

/**
 * Library calls R8 merged into one class (ia.i_2): A = ktor's ContentType.charset() (null when the type names
 * none), D = androidx.core's Preconditions.checkNotNull(reference, message).
 */
object i_2 {
    @JvmStatic fun A(contentType: ContentType): Charset? = contentType.charset()

    @JvmStatic fun <T : Any> D(reference: T?, message: Any): T = androidx.core.util.Preconditions.checkNotNull(reference, message)

    /*
     * The family manage page's pieces (AppUtils.FamilyContent), merged here too: y = its loader
     * (app.family.FamilyMemberLoading); K = the native ad slot of an ad unit on a screen (the unit and the screen's name),
     * which j shows in the small layout (adviews.SmallNativeAd) and h in the large one (adviews.LargeNativeAd).
     */
    @JvmStatic fun y(viewModel: app.raldetia.RaldeTiaViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.compose(composer) { app.family.FamilyMemberLoading(viewModel) }
    @JvmStatic fun K(adUnitId: String, screenName: String, composer: androidx.compose.runtime.Composer): Pair<String, String> =
        Pair(adUnitId, screenName)
    @JvmStatic fun j(slot: Pair<String, String>, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.compose(composer) { adviews.SmallNativeAd(slot.first, slot.second) }
    @JvmStatic fun h(slot: Pair<String, String>, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.compose(composer) { adviews.LargeNativeAd(slot.first, slot.second) }
}
