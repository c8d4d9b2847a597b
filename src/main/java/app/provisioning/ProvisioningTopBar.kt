package app.provisioning

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.navhost.NavHostState
import com.telmetec.R
import di.lazyInject
import dimens.Dimens

/** The provisioning screens' bar: back arrow (one step back) and the screen's title (the label [titleKey]). */
@Composable
fun ProvisioningTopBar(labels: LocalizedLabels, titleKey: String = "PROVISIONING_SETTINGS_SCREEN_lbl_access_level") {
    val navHost by lazyInject<NavHostState>()
    Row(Modifier.fillMaxWidth().height(Dimens.sdp(50)), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { NavHostState.popBackStack(navHost) }, modifier = Modifier.padding(start = Dimens.sdp(15)).size(Dimens.sdp(30))) {
            Image(painterResource(R.drawable.arrow_back), "backPress", Modifier.size(Dimens.sdp(15)))
        }
        TextComposables.AppText(
            text = labels.getLabel(titleKey),
            modifier = Modifier.padding(start = Dimens.sdp(10)),
            textStyle = MaterialTheme.typography.bodyLarge,
            maxLines = 1,
        )
    }
}
