package app.addnumber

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
import app.profile.flow.AddNewNumberViewModel
import com.telmetec.R
import dimens.Dimens

/** The add-number screen's bar: back arrow (pops the back stack, as ComposeAction does) and the title. */
@Composable
fun AddNewNumberTopBar(viewModel: AddNewNumberViewModel, labels: LocalizedLabels) {
    Row(Modifier.fillMaxWidth().height(Dimens.sdp(50)), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { NavHostState.popBackStack(viewModel.navHost.value) }, modifier = Modifier.padding(start = Dimens.sdp(15)).size(Dimens.sdp(30))) {
            Image(painterResource(R.drawable.arrow_back), "backPress", Modifier.size(Dimens.sdp(15)))
        }
        TextComposables.AppText(
            text = labels.getLabel("ADD_NEW_NUMBER_SCREEN_lbl_add_new_number"),
            modifier = Modifier.padding(start = Dimens.sdp(10)),
            textStyle = MaterialTheme.typography.bodyLarge,
            maxLines = 1,
        )
    }
}
