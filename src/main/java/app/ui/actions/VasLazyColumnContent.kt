package app.ui.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.language.LocalizedLabels
import app.subscription.VasListingViewModel
import ixsavex.response.OfferInnerResponseItem
import kotlin.jvm.internal.Ref

/**
 * The VAS details screen's list (app/vas/VasSwatchScreen.kt VasSwatchContent: swatch image, view model, labels, kind 1),
 * declared in no file; written from that call: the offer's swatch image when it has one, then the offer shown
 * (VasListingViewModel.subscriptionInfo): its name, details, price and validity.
 */
class VasLazyColumnContent(
    private val swatch: Ref.ObjectRef<String?>,
    private val viewModel: VasListingViewModel,
    private val labels: Lazy<LocalizedLabels>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val offer = viewModel.subscriptionInfo as OfferInnerResponseItem?
        val image = swatch.element.orEmpty()
        if (image.isNotEmpty()) scope.item {
            Image(images.rememberUrlPainter(image), null, Modifier.fillMaxWidth().height(180.dp))
        }
        scope.item {
            Text(offer?.name.orEmpty(), Modifier.padding(16.dp).testTag("appVasName"), style = MaterialTheme.typography.titleMedium)
            Text(offer?.details.orEmpty(), Modifier.padding(horizontal = 16.dp))
            Text("Rs. " + offer?.price.orEmpty(), Modifier.padding(16.dp))
            offer?.attributes?.validity?.takeIf { it.isNotEmpty() }?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
        }
    }
}
