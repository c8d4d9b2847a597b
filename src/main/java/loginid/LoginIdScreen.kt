package loginid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.addnumber.ToggleAction
import app.contactinfo.ContactDetailsViewModel
import app.contactinfo.VerificationViewModel
import app.login.ui.LoginIdHelpContent
import app.language.LocalizedLabels
import app.theme.ColorTokens
import dimens.vdp
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

/**
 * The login ID field and its continue button: digits only, at most 11 for a number starting with
 * "03" and 14 otherwise. Editing clears the error mark; continue (or the keyboard's done) submits.
 * Below them the "what is my login ID" link.
 */
@Composable
fun LoginIdScreen(stringProvider: LocalizedLabels, viewModel: ContactDetailsViewModel) {
    val loginId = viewModel.phoneNumberFlow.collectAsState().value
    val showError = viewModel.showInputError.collectAsState().value
    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = loginId,
            onValueChange = { text ->
                val max = if (text.startsWith("03")) 11 else 14
                if (text.all { it.isDigit() } && text.length <= max) {
                    viewModel.phoneNumberFlow.value = text
                    viewModel.showInputError.value = false
                }
            },
            modifier = Modifier.fillMaxWidth().testTag("loginIdField"),
            placeholder = { Text(stringProvider.getLabel("COMMON_SCREEN_txtfield_enter_your_login_id")) },
            isError = showError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { viewModel.fetchContactDetails(stringProvider) }),
            colors = OutlinedTextFieldDefaults.colors(errorBorderColor = ColorTokens.error)
        )
        Spacer(Modifier.height(16.vdp))
        Button(
            onClick = { viewModel.fetchContactDetails(stringProvider) },
            modifier = Modifier.fillMaxWidth().testTag("loginContinue"),
            colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.accent)
        ) {
            Text(stringProvider.getLabel("COMMON_SCREEN_btn_continue"), style = MaterialTheme.typography.bodyMedium)
        }
        // "What is my login ID" (the tag CallbackLambdas kind 4 gives it): the help sheet of
        // LoginIdHelpContent, shown while VerificationViewModel's flag is raised; its close lowers it.
        val helpViewModel = koinViewModel<VerificationViewModel>()
        TextButton(
            onClick = { helpViewModel.showInfo() },
            modifier = Modifier.align(Alignment.CenterHorizontally).testTag("FIRST_LOGIN_SCREEN_btn_what_is_my_Login_id")
        ) {
            Text(stringProvider.getLabel("FIRST_LOGIN_SCREEN_btn_what_is_my_Login_id"), style = MaterialTheme.typography.bodyMedium)
        }
        if ((helpViewModel.loadingState as StateFlow<Boolean>).collectAsState().value) {
            ModalBottomSheet(onDismissRequest = { ToggleAction(helpViewModel, 2).invoke() }, dragHandle = null) {
                LoginIdHelpContent(helpViewModel, lazyOf(stringProvider))
            }
        }
    }
}
