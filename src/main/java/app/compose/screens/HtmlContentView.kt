package app.compose.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.SettingsViewModel
import app.forms.TextComposables
import app.navhost.NavHostState
import app.ui.legal.PaddedWebViewContent
import app.ui.legal.ScreenTracker
import com.telmetec.R
import dimens.Dimens

/**
 * A static settings page (privacy policy, terms and conditions, about us, licences; the privacy route): [title] in
 * the top bar and the page's HTML, which opening the screen fetches by [identifier].
 */
@Composable
fun HtmlContentView(title: String, identifier: String) {
    val viewModel: SettingsViewModel = viewModel()
    LaunchedEffect(identifier) { ScreenTracker(identifier, viewModel)() }
    val html by viewModel.titleFlow.collectAsState()
    val inset = Dimens.sdp(17)
    val content = remember(html, inset) { PaddedWebViewContent(inset, inset, html) }
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().height(Dimens.sdp(50)), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { NavHostState.popBackStack(viewModel.navigator.value) }, modifier = Modifier.padding(start = Dimens.sdp(15)).size(Dimens.sdp(30))) {
                    Image(painterResource(R.drawable.arrow_back), "backPress", Modifier.size(Dimens.sdp(15)))
                }
                TextComposables.AppText(text = title, modifier = Modifier.padding(start = Dimens.sdp(10)), textStyle = MaterialTheme.typography.bodyLarge, maxLines = 1)
            }
        },
        containerColor = Color.White,
    ) { padding -> content(padding) }
}
