package app.ixvivan

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.analytics4.AnalyticsTracker
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.sync.OtpViewModel
import components.AppButton
import components.AppText
import components.selectedSimState
import data.AppRepository
import dimens.responsiveDp
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import java.util.Calendar

// Written from their one caller, IxviVanScreen / ConfirmSimDialog (app/ixvivan/IxviVanMainScreen.kt): no file holds
// these bars and bodies in source form (the compiled IxviVanScreenContent branches 0/1 are the franchise and next
// buttons, IxviVanAction 5 the next button's checks, IxviVanMainLoader the start).

/** The main screen's start, as IxviVanMainLoader ends it: the screen view is logged. */
suspend fun onIxviVanScreenStart() {
    AnalyticsTracker.instance.trackScreenView("Duplicate SIM Main Screen")
}

@Composable
fun IxviVanTopBar(scope: CoroutineScope, vm: OtpViewModel, translations: LocalizedLabels) {
    showTopBar(
        title = translations.translate("DUPLICATE_SIM_SCREEN_lbl_duplicate_sim"),
        showBackButton = true,
        onBackButtonClick = { vm.toaster.popBackStackTo() },
    )
}

/** Next (IxviVanScreenContent branch 1): the form's checks (validateIxviVanForm), then the confirm sheet, or for self pickup IxviVanAction 5. */
@Composable
fun IxviVanBottomBar(vm: OtpViewModel, translations: LocalizedLabels) {
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(responsiveDp(17)).testTag("ixviVanNext"),
        text = translations.translate("COMMON_SCREEN_btn_next"),
        onClick = {
            if (vm.validateIxviVanForm()) {
                // Self pickup: IxviVanAction 5 opens the franchises (duplicate_sim_franchises_screen)
                if (vm.validationData.value?.deliveryOption == translations.translate("CHECKOUT_SCREEN_lbl_self_pickup")) IxviVanAction(vm, 5)()
                else {
                    selectedSimState.value = vm.ixviVanNumber
                    vm.onConfirmSheetToggle(true)
                }
            }
        },
    )
}

@Composable
fun IxviVanContent(innerPadding: PaddingValues, translations: LocalizedLabels) {
    val vm = koinViewModel<OtpViewModel>()
    val user = vm.validationData.collectAsState().value ?: app.sync.UserData()
    val errors = vm.uiState.collectAsState().value
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(innerPadding).padding(horizontal = responsiveDp(17)).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(responsiveDp(12)),
    ) {
        AppText(translations.translate("DUPLICATE_SIM_SCREEN_lbl_enter_detail"), MaterialTheme.typography.headlineMedium)
        AppText(vm.ixviVanNumber, MaterialTheme.typography.bodyMedium)
        OutlinedTextField(
            value = user.name,
            onValueChange = { vm.updateUser(user.copy(name = it)) },
            modifier = Modifier.fillMaxWidth().testTag("ixviVanName"),
            placeholder = { Text(translations.translate("DUPLICATE_SIM_SCREEN_lbl_name")) },
        )
        OutlinedTextField(
            value = user.motherName,
            onValueChange = { vm.updateUser(user.copy(motherName = it)) },
            isError = errors.hasName,
            modifier = Modifier.fillMaxWidth().testTag("ixviVanMotherName"),
            placeholder = { Text(translations.translate("DUPLICATE_SIM_SCREEN_lbl_mother_name")) },
        )
        DateBirthField(errors, vm, user.dob) { open ->
            if (open) {
                val now = Calendar.getInstance()
                DatePickerDialog(context, { _, year, month, day ->
                    vm.updateUser(user.copy(dob = "%02d/%02d/%04d".format(day, month + 1, year)))
                }, now.get(Calendar.YEAR) - 18, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
            }
        }
        AppText(translations.translate("DUPLICATE_SIM_SCREEN_lbl_select_delivery"), MaterialTheme.typography.bodyMedium,
            color = if (errors.hasDeliveryOption) MaterialTheme.colorScheme.error else Color.Unspecified)
        for (key in listOf("DUPLICATE_SIM_SCREEN_lbl_home_delivery", "CHECKOUT_SCREEN_lbl_self_pickup")) {
            val option = translations.translate(key)
            Row(
                modifier = Modifier.fillMaxWidth().clickable { vm.updateUser(user.copy(deliveryOption = option)) }.testTag(key),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = user.deliveryOption == option, onClick = { vm.updateUser(user.copy(deliveryOption = option)) })
                AppText(option, MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** The confirm sheet: the number and the details entered, and confirm, which asks for the OTP (submitIxviVan). */
@Composable
fun ConfirmSimSheetContent(viewModel: OtpViewModel, selection: androidx.compose.runtime.MutableState<String>, translations: LocalizedLabels, repository: AppRepository) {
    val user = viewModel.validationData.collectAsState().value ?: app.sync.UserData()
    Column(
        modifier = Modifier.fillMaxWidth().padding(responsiveDp(17)),
        verticalArrangement = Arrangement.spacedBy(responsiveDp(8)),
    ) {
        AppText(translations.translate("DUPLICATE_SIM_SCREEN_lbl_get_duplicate_sim"), MaterialTheme.typography.headlineMedium)
        AppText(selection.value, MaterialTheme.typography.bodyMedium)
        AppText(user.name, MaterialTheme.typography.bodyMedium)
        AppText(user.deliveryOption, MaterialTheme.typography.bodyMedium)
        AppButton(
            modifier = Modifier.fillMaxWidth().testTag("ixviVanConfirm"),
            text = translations.translate("COMMON_SCREEN_btn_next"),
            onClick = {
                viewModel.onConfirmSheetToggle(false)
                viewModel.submitIxviVan { viewModel.openIxviVanOtp() }
            },
        )
    }
}
