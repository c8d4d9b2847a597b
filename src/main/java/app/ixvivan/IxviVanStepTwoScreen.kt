package app.ixvivan

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.language.LocalizedLabels
import app.sync.OtpViewModel
import dimens.responsiveDp
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import theme.SurfaceColor

// Moved whole from app/ixvivan/IxviVanScreens.kt: the duplicate SIM's step two (NavScreensA 28),
// which ResetState opens after the OTP is verified, and its place order bar.
@Composable
fun OtpContentScreen() {
    val translations: LocalizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    val title = translations.translate("DUPLICATE_SIM_SCREEN_lbl_otp_verification")
    translations.translate("DUPLICATE_SIM_SCREEN_lbl_date_birth")
    val viewModel = koinViewModel<OtpViewModel>()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val otpData = viewModel.otpData.collectAsState().value
    LaunchedEffect(Unit) { onOtpContentScreenStart() }
    Scaffold(
        topBar = { OtpContentTopBar(title, scope, viewModel) },
        bottomBar = { OtpContentBottomBar(viewModel) },
        containerColor = Color.White,
    ) { innerPadding ->
        OtpContent(innerPadding, viewModel, context, otpData, translations)
    }
}

@Composable
fun PlaceOrderButton() {
    val translations: LocalizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    val orderTitle = translations.translate("PLACE_ORDER_SCREEN_btn_place_order")
    val deliveryTitle = translations.translate("DUPLICATE_SIM_SCREEN_lbl_delivery_charges")
    val viewModel = koinViewModel<OtpViewModel>()
    val deliveryCharges = viewModel.deliveryCharges.collectAsState().value
    val elevation = CardDefaults.elevatedCardElevation(defaultElevation = responsiveDp(12))
    val colors = CardDefaults.elevatedCardColors(containerColor = SurfaceColor)
    ElevatedCard(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        shape = RectangleShape,
        colors = colors,
        elevation = elevation,
    ) {
        PlaceOrderContent(deliveryCharges, deliveryTitle, orderTitle, viewModel)
    }
}
