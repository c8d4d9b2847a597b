package app.profile.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import app.forms.AppText
import app.forms.TextInputField
import app.profile3.ProfileViewModel
import app.theme.AppColors
import colors.BodyTextColor
import com.telmetec.R
import components.AppButton
import org.koin.androidx.compose.koinViewModel
import sizing.scaledDp
import spacing.Gap

/**
 * The contact screen (profile_contact_screen): the new e-mail ([isEmail]) or contact number of [selectedNumber],
 * confirmed with an OTP. Opened from the details screen, or from the dashboard's e-mail prompt ([fromDashboard],
 * titled as adding a recovery e-mail). The ixvi-van flag is not read here.
 */
@Composable
fun SimSelectionScreen(selectedNumber: String, isEmail: Boolean, fromDashboard: Boolean, isIxviVanUsecase: Boolean) {
    val viewModel: ProfileViewModel = koinViewModel()
    val strings = viewModel.labels.value
    BackHandler(onBack = { viewModel.onBackPressed() })
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().height(scaledDp(56)), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { viewModel.onBackPressed() }, modifier = Modifier.padding(start = scaledDp(15)).size(scaledDp(30))) {
                    Image(painterResource(R.drawable.arrow_back), "backPress", Modifier.size(scaledDp(15)))
                }
                AppText(
                    text = strings.getLabel(if (fromDashboard) "UPDATE_CONTACT_DETAILS_SCREEN_lbl_add_recover_email" else "UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_your_contact_detail"),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(start = scaledDp(10)),
                )
            }
        },
        containerColor = AppColors.Surface,
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().padding(horizontal = scaledDp(17))) {
            Gap(height = 20)
            AppText(
                text = strings.getLabel(if (isEmail) "UPDATE_CONTACT_DETAILS_SCREEN_lbl_email" else "COMMON_SCREEN_lbl_contact_number"),
                style = MaterialTheme.typography.bodyMedium,
                color = BodyTextColor,
            )
            Gap(height = 10)
            val error = viewModel.contactError.collectAsState().value
            TextInputField(
                // The field's own border (a modifier passed in replaces the default one) and the tag the steps type into.
                modifier = Modifier.fillMaxWidth().height(TextFieldDefaults.MinHeight)
                    .border(1.dp, if (error) AppColors.errorBorder else AppColors.fieldBorder, RoundedCornerShape(scaledDp(8)))
                    .testTag("PROFILE_CONTACT_SCREEN_input"),
                value = if (isEmail) viewModel.emailState.collectAsState().value else viewModel.contactNumberState.collectAsState().value,
                isError = error,
                errorText = if (!error) "" else strings.getLabel(if (isEmail) "COMMON_SCREEN_lbl_enter_valid_email" else "COMMON_SCREEN_lbl_enter_valid_mobile_number"),
                onValueChange = { if (isEmail) viewModel.emailState.value = it else viewModel.contactNumberState.value = it },
                placeholder = if (isEmail) strings.getLabel("UPDATE_CONTACT_DETAILS_SCREEN_placeholder_enter_email") else "03XXXXXXXXX",
                keyboardType = if (isEmail) KeyboardType.Email else KeyboardType.Phone,
                maxLength = if (isEmail) 50 else 11,
            )
            Gap(height = 30)
            AppButton(
                modifier = Modifier.fillMaxWidth().height(scaledDp(38)),
                text = "UPDATE_CONTACT_DETAILS_SCREEN_btn_continue",
                onClick = { viewModel.sendContactOtp(selectedNumber, isEmail) },
            ) {
                AppText(strings.getLabel("UPDATE_CONTACT_DETAILS_SCREEN_btn_continue"), style = MaterialTheme.typography.headlineSmall)
            }
        }
    }
}
