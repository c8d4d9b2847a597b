package app.ixvivan

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.sync.OtpViewModel
import app.sync.UserData
import app.sync.ValidationData
import app.topbar.TopBarItem
import com.telmetec.R
import components.AppButton
import components.AppText
import dimens.responsiveDp
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

// Written from their one caller, DeliveryOptionsScreen (app/ixvivan/IxviVanFranchisesScreen.kt): no file holds these
// bars and the form in source form. The next button runs IxviVanAction 5, as the main screen's does (*guess*).

/** A number's picture, placeholder and owner in the number menu (SelectableAddressItem): the dashboard entry's own. */
val TopBarItem.avatarImage: String get() = avatar
val TopBarItem.avatarPlaceholder: Int get() = R.drawable.avatar_m1
val TopBarItem.profile get() = superView

/** The title and back, and the chosen number, whose tap opens or closes the number menu. */
@Composable
fun DeliveryTopBar(viewModel: OtpViewModel, showAddressMenu: MutableState<Boolean>, scope: CoroutineScope, translations: LocalizedLabels) {
    Box {
        showTopBar(
            title = translations.translate("DUPLICATE_SIM_SCREEN_lbl_duplicate_sim"),
            showBackButton = true,
            onBackButtonClick = { viewModel.toaster.popBackStackTo() },
        )
        AppText(
            viewModel.ixviVanNumber, MaterialTheme.typography.bodySmall,
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = responsiveDp(17))
                .clickable { showAddressMenu.value = !showAddressMenu.value }.testTag("ixviVanNumberMenu"),
        )
    }
}

/** Next: the form's checks and the chosen delivery (IxviVanAction 5; with self pickup it opens this same route, so it stays here). */
@Composable
fun DeliveryBottomBar(viewModel: OtpViewModel, translations: LocalizedLabels) {
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(responsiveDp(17)).testTag("ixviVanDeliveryNext"),
        text = translations.translate("COMMON_SCREEN_btn_next"),
        onClick = IxviVanAction(viewModel, 5),
    )
}

/** The mother's name, the date of birth (a picker up to [maxDate]) and the delivery options, flagged by [validationData]. */
@Composable
fun DeliveryFormContent(
    innerPadding: PaddingValues, viewModel: OtpViewModel, translations: LocalizedLabels, isImeVisible: Boolean,
    formState: UserData?, validationData: ValidationData, label: String, deliveryOptions: List<String>,
    showDatePicker: MutableState<Boolean>, maxDate: MutableLongState,
) {
    val user = formState ?: UserData()
    val context = LocalContext.current
    if (showDatePicker.value) {
        LaunchedEffect(Unit) {
            val now = Calendar.getInstance().apply { timeInMillis = maxDate.longValue }
            DatePickerDialog(context, { _, year, month, day ->
                viewModel.updateUser(user.copy(dob = "%02d/%02d/%04d".format(day, month + 1, year)))
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).apply {
                datePicker.maxDate = maxDate.longValue
                setOnDismissListener { showDatePicker.value = false }
            }.show()
        }
    }
    Column(
        modifier = Modifier.padding(innerPadding).padding(horizontal = responsiveDp(17)).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(responsiveDp(12)),
    ) {
        AppText(translations.translate("DUPLICATE_SIM_SCREEN_lbl_enter_detail"), MaterialTheme.typography.headlineMedium)
        OutlinedTextField(
            value = user.motherName,
            onValueChange = { viewModel.updateUser(user.copy(motherName = it)) },
            isError = validationData.hasName,
            modifier = Modifier.fillMaxWidth().testTag("ixviVanDeliveryMotherName"),
            placeholder = { Text(label) },
        )
        DateBirthField(validationData, viewModel, user.dob) { showDatePicker.value = it }
        AppText(translations.translate("DUPLICATE_SIM_SCREEN_lbl_select_delivery"), MaterialTheme.typography.bodyMedium,
            color = if (validationData.hasDeliveryOption) MaterialTheme.colorScheme.error else Color.Unspecified)
        deliveryOptions.forEach { option ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { viewModel.updateUser(user.copy(deliveryOption = option)) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = user.deliveryOption == option, onClick = { viewModel.updateUser(user.copy(deliveryOption = option)) })
                AppText(option, MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
