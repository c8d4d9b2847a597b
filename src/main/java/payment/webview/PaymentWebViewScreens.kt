package payment.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.account.ui.ContentLazyColumn
import app.checkout.ui2.CheckoutLambda
import app.composables.PreviewComposableLambda
import app.config3.UnitFunctionOne
import app.language.LocalizedLabels
import app.recharge2.ServiceLocatorHolder
import app.screen.lambda.ComposeLambdaDispatcher
import app.screens2.ComposeScreens
import app.store.ui.StateBoundLambda
import app.theme.ColorTokens
import app.ui.content.ScreenContentLambda
import app.vas.NoOpAction
import app.analytics4.AnalyticsTracker
import unnamed.ScreenArgumentMapper

@Composable
fun WebViewContent(
    onUrlLoaded: (String) -> Unit,
    onUrlLoadFailed: () -> Unit,
    webViewModel: ServiceLocatorHolder
) {
    val navController = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    webViewModel.resultService.value.setArguments(
        mapOf(
            "success" to "",
        )
    )
    val postUrl = webViewModel.billDetailsRepository.value.preferences.store.getString("postUrl", "")
    val message = remember { mutableStateOf("") }
    val success = remember { mutableStateOf(false) }
    val currentUrl = remember { mutableStateOf<String?>(null) }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val factory = remember(webViewModel, onUrlLoaded, onUrlLoadFailed) {
            ContentLazyColumn(currentUrl, webViewModel, success, message, onUrlLoaded, onUrlLoadFailed)
        }
        val update = remember(postUrl) { ScreenArgumentMapper(postUrl, 18) }
        AndroidView(
            factory = factory,
            modifier = Modifier.fillMaxSize(),
            update = update
        )
        if (message.value.isNotEmpty()) {
            AlertDialog(
                onDismissRequest = remember { NoOpAction(18) },
                confirmButton = ComposeLambdaDispatcher(navController, webViewModel, message, success, 3),
                title = emptyContent,
                text = StateBoundLambda(message, 7),
            )
        }
    }
}

val emptyContent = PreviewComposableLambda(12)

@Composable
fun ResultScreen(message: String?) {
    val viewModel = ComposeScreens.lazyInject(ServiceLocatorHolder::class.java)
    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreenView("Payment Webview Screen")
    }

    Scaffold(
        topBar = CheckoutLambda(message, viewModel, 7),
        containerColor = ColorTokens.background,
        content = ScreenContentLambda(viewModel, 12)
    )
}

@Composable
fun WebViewScreen(modifier: Modifier, webViewModel: ServiceLocatorHolder) {
    Column(
        modifier = modifier
    ) {
        val onUrlLoaded = remember { UnitFunctionOne(21) }
        val createError = remember { NoOpAction(17) }
        WebViewContent(onUrlLoaded, createError, webViewModel)
    }
}
