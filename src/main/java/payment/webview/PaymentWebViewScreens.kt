/*
 * Builds the Compose screens around the payment WebView. WebViewScreen gives fixed load callbacks
 * to WebViewContent. WebViewContent clears the "success" result argument, reads the payment form
 * from the bill details repository, and hosts an AndroidView built by PaymentWebViewFactory,
 * handing it the message, success and current-URL states. When message becomes non-empty, an
 * AlertDialog appears with ResultDialogButton as its confirm action. ResultScreen logs a screen
 * view once and lays out a Scaffold with ResultTopBar and ResultScreenContent.
 */
package payment.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.config3.UnitFunctionOne
import app.language.LocalizedLabels
import app.recharge2.ServiceLocatorHolder
import app.screens2.ComposeScreens
import app.store.ui.StateBoundLambda
import app.theme.ColorTokens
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
    // This runs on every recomposition, not once, so the "success" argument is cleared again each
    // time this body re-executes.
    webViewModel.resultService.value.setArguments(
        mapOf(
            "success" to "",
        )
    )
    // collectAsState makes the screen recompose whenever the payment form changes, and that also
    // rebuilds the update function below.
    val postUrl = webViewModel.billDetailsRepository.value.paymentForm.collectAsState().value
    // These states survive recomposition and are handed to the factory, so the view and the dialog
    // read and write the same values.
    val message = remember { mutableStateOf("") }
    val success = remember { mutableStateOf(false) }
    val currentUrl = remember { mutableStateOf<String?>(null) }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The factory is rebuilt only when the view model or a callback changes; AndroidView calls
        // its factory once per created view.
        val factory = remember(webViewModel, onUrlLoaded, onUrlLoadFailed) {
            PaymentWebViewFactory(currentUrl, webViewModel, success, message, onUrlLoaded, onUrlLoadFailed)
        }
        // A new postUrl gives a new update function, which AndroidView runs after creating the
        // view and again when it changes.
        val update = remember(postUrl) { ScreenArgumentMapper(postUrl, 18) }
        AndroidView(
            factory = { context -> factory(context) as WebView },
            modifier = Modifier.fillMaxSize(),
            update = { view -> update(view) }
        )
        // The dialog shows only while message is non-empty, so it disappears only once message is
        // emptied.
        if (message.value.isNotEmpty()) {
            AlertDialog(
                onDismissRequest = remember { NoOpAction(18) },
                confirmButton = { ResultDialogButton(navController, webViewModel, message, success)(currentComposer, 0) },
                title = { emptyContent.run { Box { invoke() } } },
                text = { StateBoundLambda(message, 7)(currentComposer, 0) },
            )
        }
    }
}

/**
 * A single instance, created once for the file, serves as the dialog title in every composition.
 */
private val emptyContent = EmptyDialogTitle()

@Composable
fun ResultScreen(message: String?) {
    val viewModel = ComposeScreens.lazyInject(ServiceLocatorHolder::class.java)
    // Keyed on Unit, the tracking call runs once when ResultScreen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreenView("Payment Webview Screen")
    }

    Scaffold(
        topBar = { ResultTopBar(message, viewModel).Content() },
        containerColor = ColorTokens.background,
        content = { padding -> ResultScreenContent(viewModel as Lazy<Any>)(padding, currentComposer, 0) }
    )
}

@Composable
fun WebViewScreen(modifier: Modifier, webViewModel: ServiceLocatorHolder) {
    Column(
        modifier = modifier
    ) {
        // remember keeps the same callback objects across recompositions, so the keys in
        // WebViewContent stay equal and its factory is not rebuilt.
        val onUrlLoaded = remember { UnitFunctionOne(21) }
        val createError = remember { NoOpAction(17) }
        WebViewContent(onUrlLoaded, createError, webViewModel)
    }
}
