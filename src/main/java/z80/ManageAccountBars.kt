package z80

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import app.forms.AppText
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.profile2.ProfileViewModel
import app.screens3.AddNewNumberScreen
import app.util4.sdp
import com.telmetec.R
import components.AppButton

// The manage-account screen's bars (ManageAccountScreens.ShowScreen's Scaffold).

/** Back arrow and the screen's title. */
@Composable
fun ManageAccountToolbar(viewModel: ProfileViewModel, translations: LocalizedLabels) {
    Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { viewModel.onBackPressed() }, modifier = Modifier.padding(start = 15.sdp).size(30.sdp)) {
            Image(painterResource(R.drawable.arrow_back), "backPress", Modifier.size(15.sdp))
        }
        AppText(
            text = translations.getLabel("MANAGE_ACCOUNT_SCREEN_lbl_manage_profiles"),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(start = 10.sdp),
        )
    }
}

/** The add-new-number button under the list. */
@Composable
fun ManageAccountBottomBar(viewModel: ProfileViewModel, translations: LocalizedLabels) {
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 17.sdp, vertical = 20.sdp).height(38.sdp),
        text = "MANAGE_ACCOUNT_SCREEN_btn_add_new_number",
        onClick = { NavHostState.navigate(viewModel.navigator(), AddNewNumberScreen.instance.route.path, label = "Add New Number Screen") },
    ) {
        AppText(translations.getLabel("MANAGE_ACCOUNT_SCREEN_btn_add_new_number"), style = MaterialTheme.typography.headlineSmall)
    }
}
