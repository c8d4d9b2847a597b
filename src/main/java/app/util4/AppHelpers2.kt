package app.util4

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import dimens.sdp
import android.view.View
import app.compose2.showTopBar
import app.navhost.NavHostState
import org.koin.compose.koinInject
import unnamed.ScreenArgumentMapper

/** Shared screen pieces. */
object AppHelpers2 {
    /**
     * The OTP entry: [length] boxes, one digit each, over a digits-only field. [hasError] holds the
     * code entered so far (the view model's otpInputAlias); each change goes to [onOtpChange] and
     * the keyboard's done runs [onResend].
     */
    @Composable
    fun RenderOtpInput(length: Int, onOtpChange: (String) -> Unit, hasError: String, onResend: () -> Unit) {
        BasicTextField(
            value = hasError,
            onValueChange = { code -> if (code.length <= length && code.all { it.isDigit() }) onOtpChange(code) },
            modifier = Modifier.testTag("otpInput"),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onResend() }),
            decorationBox = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.sdp)) {
                    repeat(length) { i ->
                        val border = if (i == hasError.length) ColorTokens.accent else ColorTokens.textSecondary
                        Box(Modifier.size(38.sdp).border(1.dp, border, RoundedCornerShape(8.sdp)), contentAlignment = Alignment.Center) {
                            Text(hasError.getOrNull(i)?.toString() ?: "", style = MaterialTheme.typography.titleMedium, color = ColorTokens.textPrimary)
                        }
                    }
                }
            }
        )
    }

    /**
     * The video of route help_and_support_video_detail(videoURL): [url] plays, looping, in a VideoView
     * (ScreenArgumentMapper 0) under a top bar whose back button leaves the screen.
     */
    @Composable
    fun RenderSplashScreen(url: String) {
        val navigator = koinInject<NavHostState>()
        Column {
            showTopBar(showBackButton = true, onBackButtonClick = { navigator.popBackStackTo() })
            AndroidView({ ScreenArgumentMapper(url, 0)(it) as View }, Modifier.fillMaxWidth().testTag("videoPlayer"))
        }
    }

    /**
     * The Blaze product page's package choice (app/shop2/ProductScreenContent.kt): the first commit's EventForwarder,
     * which makes the chosen add-on the purchase's package with [offer] as its device.
     */
    fun renderOffersSectionAction(viewModel: app.sync.CheckoutViewModel, purchase: app.checkout.model.BlazePurchaseData,
                                  offer: app.catalog.Item, kind: Int): (Any?) -> Any? =
        app.shop2.EventForwarder(viewModel, purchase, offer, kind) as (Any?) -> Any?

    /**
     * The Blaze product page's packages: [deviceData]'s title, then each of [categories] (the device's add-ons) with its
     * price and its choose button ([onAction]); the purchase's package is marked chosen.
     */
    @Composable
    fun RenderOffersSection(modifier: Modifier, deviceData: app.checkout.model.BlazeDeviceCardData, onAction: (Any?) -> Any?,
                            categories: List<Any>, viewModel: app.sync.CheckoutViewModel) {
        val chosen = (viewModel.blazePurchaseState.collectAsState().value.addOnsItem as ixsavex.response.AddonListItemResponse?)?.id
        Column(modifier.fillMaxWidth().padding(horizontal = 17.dp)) {
            Text(deviceData.addPackageTitle, style = MaterialTheme.typography.titleMedium)
            for (addon in categories.filterIsInstance<ixsavex.response.AddonListItemResponse>()) {
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(addon.name.orEmpty())
                        Text(addon.resources.orEmpty().joinToString(" · "), style = MaterialTheme.typography.bodySmall)
                        Text("Rs.${addon.price.orEmpty()}")
                    }
                    if (addon.id == chosen) Text("✓", Modifier.testTag("blazePackageChosen_${addon.id}"))
                    else androidx.compose.material3.Button({ onAction(addon) }, Modifier.testTag("blazePackage_${addon.id}")) {
                        Text(deviceData.chooseBtn)
                    }
                }
            }
        }
    }
}
