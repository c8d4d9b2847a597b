package app.dalmera.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.forms.AppText
import app.language.LocalizedLabels
import app.provisioning.ProvisioningTopBar
import app.tax.DalmeRaViewModel
import components.AppButton
import dalmera.response.SelectedItem
import di.lazyInject
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.compose.koinViewModel
import sizing.scaledDp
import spacing.Gap

/**
 * The tax certificate screen (route tax_certificate), as DalmeRaContent and FiscalYearPickerContent lay it out: the
 * description, the start year and start month, the end year and end month (the view model's selectedYear,
 * selectedDeclarationType, selectedMonth and selectedLocation, checked as validateForm orders them), the optional
 * email and the generate button; once the certificate has come, the success message (with or without email) and the
 * button that saves it (downloadCertificate), then the downloaded label.
 */
@Composable
fun TaxCertificateScreen() {
    val viewModel: DalmeRaViewModel = koinViewModel()
    val labels = lazyInject<LocalizedLabels>().value
    val context = LocalContext.current
    LaunchedEffect(Unit) { viewModel.load() }
    val years by viewModel.yearList.collectAsState()
    val months = viewModel.locationData.collectAsState().value.orEmpty().map { it.value.orEmpty() }
    val startYear by viewModel.selectedYear.collectAsState()
    val email by viewModel.emailState.collectAsState()
    val emailError by viewModel.emailErrorMessage.collectAsState()
    val submitted by viewModel.formSubmitted.collectAsState()
    var downloaded by remember { mutableStateOf(false) }
    viewModel.onCertificateDownloaded = { downloaded = true }

    Scaffold(topBar = { ProvisioningTopBar(labels, "TAX_CERTIFICATE_SCREEN_lbl_title") }, containerColor = Color.White) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = scaledDp(20)).verticalScroll(rememberScrollState())) {
            AppText(labels.getLabel("TAX_CERTIFICATE_SCREEN_lbl_desc"), style = MaterialTheme.typography.bodyMedium)
            Gap(height = 18)
            Picker("TAX_CERTIFICATE_SCREEN_start_year", labels.getLabel("TAX_CERTIFICATE_SCREEN_lbl_start_year"), years, viewModel.selectedYear, viewModel.isYearInvalid)
            if (startYear != null) {
                Picker("TAX_CERTIFICATE_SCREEN_start_month", labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_start_month"), months, viewModel.selectedDeclarationType, viewModel.isTypeInvalid)
                Picker("TAX_CERTIFICATE_SCREEN_end_year", labels.getLabel("TAX_CERTIFICATE_SCREEN_lbl_end_year"), years, viewModel.selectedMonth, viewModel.isMonthInvalid)
                Picker("TAX_CERTIFICATE_SCREEN_end_month", labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_end_month"), months, viewModel.selectedLocation, viewModel.isLocationInvalid)
            }
            AppText(labels.getLabel("COMMON_SCREEN_lbl_email") + " " + labels.getLabel("TAX_CERTIFICATE_SCREEN_lbl_optional"), style = MaterialTheme.typography.bodyLarge)
            OutlinedTextField(
                value = email,
                onValueChange = { viewModel.emailInput.value = it.take(50) },
                placeholder = { Text(labels.getLabel("SHOP_CONNECTION_SCREEN_txt_email_placeholder")) },
                isError = emailError.isNotEmpty(),
                supportingText = { if (emailError.isNotEmpty()) Text(emailError) },
                modifier = Modifier.fillMaxWidth().testTag("TAX_CERTIFICATE_SCREEN_email")
            )
            Gap(height = 22)
            AppButton(
                modifier = Modifier.fillMaxWidth().height(scaledDp(38)).testTag("TAX_CERTIFICATE_SCREEN_btn_generate"),
                text = "TAX_CERTIFICATE_SCREEN_btn_generate",
                onClick = { viewModel.submitRequest() },
            ) {
                AppText(labels.getLabel("TAX_CERTIFICATE_SCREEN_btn_generate"), style = MaterialTheme.typography.headlineSmall)
            }
            if (submitted) {
                Gap(height = 22)
                AppText(labels.getLabel("TAX_CERTIFICATE_SCREEN_lbl_success_title"), style = MaterialTheme.typography.headlineSmall)
                val message = if (email.isNotEmpty()) "TAX_CERTIFICATE_SCREEN_lbl_success_start_msg" else "TAX_CERTIFICATE_SCREEN_lbl_success_msg_without_email"
                AppText(labels.getLabel(message), style = MaterialTheme.typography.bodyMedium)
                Gap(height = 12)
                AppButton(
                    modifier = Modifier.fillMaxWidth().height(scaledDp(38)).testTag("TAX_CERTIFICATE_SCREEN_btn_open"),
                    text = "TAX_CERTIFICATE_SCREEN_lbl_title",
                    onClick = { viewModel.downloadCertificate(context) },
                ) {
                    AppText(labels.getLabel("TAX_CERTIFICATE_SCREEN_lbl_title"), style = MaterialTheme.typography.headlineSmall)
                }
                if (downloaded) AppText(labels.getLabel("TAX_CERTIFICATE_SCREEN_lbl_file_downloaded"), style = MaterialTheme.typography.bodyMedium)
            }
            Gap(height = 24)
        }
    }
}

/** A title, the choice made (or the title as placeholder) and, once it is opened, one row per option ([tag]_[index]). */
@Composable
private fun Picker(tag: String, title: String, options: List<String>, selected: MutableStateFlow<SelectedItem?>, invalid: MutableStateFlow<Boolean>) {
    val choice by selected.collectAsState()
    val isInvalid by invalid.collectAsState()
    var open by remember { mutableStateOf(false) }
    AppText(title, style = MaterialTheme.typography.bodyMedium)
    Gap(height = 8)
    AppText(
        choice?.value ?: title,
        style = MaterialTheme.typography.bodyLarge,
        color = if (isInvalid) Color.Red else Color.Unspecified,
        modifier = Modifier.fillMaxWidth().testTag(tag).clickable { open = !open }.padding(vertical = scaledDp(8))
    )
    if (open) options.forEachIndexed { index, option ->
        AppText(option, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.fillMaxWidth().testTag(tag + "_" + index).clickable {
            selected.value = SelectedItem(option, index)
            open = false
        }.padding(scaledDp(6)))
    }
    Gap(height = 18)
}
