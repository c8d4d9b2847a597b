package app.addnumber

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.config2.VerticalSpacer
import app.dto2.NewTelmeTo
import app.forms.AppText
import app.forms.TextInputField
import app.language.LocalizedLabels
import app.profile.flow.AddNewNumberViewModel
import app.util4.sdp
import appstate.AppUtils
import components.AppButton
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * The profile of a number verified for linking (route add_new_number_profile): the number, its nickname and the add
 * button. A new layout: no file holds this screen's layout (`Wu/profile/newnumber/numberprofile` keeps only two lambda
 * holders of it); its pieces are the edit-profile screen's (AppText, TextInputField, AppButton).
 */
@Composable
fun AddNumberProfileScreen(newTelmeTo: NewTelmeTo, useCase: String?) {
    val viewModel = koinViewModel<AddNewNumberViewModel>()
    val translations: LocalizedLabels by inject(LocalizedLabels::class.java)
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 17.sdp, vertical = 21.sdp)) {
        AppText(translations.getLabel("ADD_NEW_NUMBER_SCREEN_lbl_add_new_number"), style = MaterialTheme.typography.titleMedium)
        VerticalSpacer(height = 20)
        AppText(AppUtils.formatNumberByCarrier(newTelmeTo.msisdn, newTelmeTo.network), style = MaterialTheme.typography.headlineMedium)
        VerticalSpacer(height = 20)
        AppText(translations.getLabel("COMMON_SCREEN_lbl_nickname"), style = MaterialTheme.typography.bodyMedium)
        VerticalSpacer(height = 10)
        TextInputField(value = viewModel.nickname.collectAsState().value, onValueChange = { viewModel.nickname.value = it }, placeholder = "Enter Nickname", maxLength = 20)
        Spacer(Modifier.weight(1f))
        AppButton(
            modifier = Modifier.fillMaxWidth().height(38.sdp),
            text = "ADD_NEW_NUMBER_SCREEN_btn_add",
            onClick = { viewModel.addProfile(newTelmeTo.msisdn.orEmpty(), useCase) },
        ) {
            AppText(translations.getLabel("COMMON_SCREEN_btn_continue"), style = MaterialTheme.typography.titleMedium)
        }
    }
}
