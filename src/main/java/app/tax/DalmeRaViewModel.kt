package app.tax

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics4.AnalyticsTracker

import app.forms.ValidationPatterns
import app.language.LocalizedLabels
import app.navhost.NavHostState
import di.lazyInject

import helpers.launchWithCompletion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import dalmera.response.MonthsResponse
import dalmera.response.SelectedItem
import java.io.File
import kotlinx.coroutines.flow.first
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.remote.dto.tax_certificate.request.DalmeRaRequest
import work.space.superapp.domain.repositories.tax_certificate.DalmeRaRepo

/**
 * Holds the tax certificate form state and its validation flags, and sends the fetch and download
 * requests.
 */
class DalmeRaViewModel : ViewModel() {
    var onCertificateDownloaded: ((Any) -> Unit)? = null

    // A field: the first commit's ScopeCancelAction (the title bar's back) reads it as the Lazy it is.
    @JvmField val settingsService: Lazy<NavHostState> = lazyInject()
    private val stringProvider by lazyInject<LocalizedLabels>()
    private val repository by lazyInject<DalmeRaRepo>()
    private val analyticsTracker by lazyInject<AnalyticsTracker>()

    /**
     * The certificate returned (Base64 PDF); null or "" means none has been returned yet, so downloadCertificate does
     * nothing.
     */
    private var lastFileName: String? = ""

    val showSingleEmailInputMode: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val emailAddress: MutableStateFlow<String> = MutableStateFlow("")
    val taxIdNumber: MutableStateFlow<String> = MutableStateFlow("")

    val selectedYear: MutableStateFlow<SelectedItem?> = MutableStateFlow(null)
    val yearList: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val taxDeclarationsData: MutableStateFlow<List<MonthsResponse>> = MutableStateFlow(emptyList())
    val selectedMonth: MutableStateFlow<SelectedItem?> = MutableStateFlow(null)
    val selectedDeclarationType: MutableStateFlow<SelectedItem?> = MutableStateFlow(null)
    val selectedLocation: MutableStateFlow<SelectedItem?> = MutableStateFlow(null)
    val declarationTypesData: MutableStateFlow<List<MonthsResponse>> = MutableStateFlow(emptyList())
    val monthYearData: MutableStateFlow<List<MonthsResponse>> = MutableStateFlow(emptyList())
    val receiptData: MutableStateFlow<Any?> = MutableStateFlow(null)
    val locationData: MutableStateFlow<List<MonthsResponse>?> = MutableStateFlow(emptyList())
    val formSubmitted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val dataLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val emailInput: MutableStateFlow<String> = MutableStateFlow("")
    val emailState: StateFlow<String> = emailInput.asStateFlow()
    val emailErrorVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val emailErrorMessage: MutableStateFlow<String> = MutableStateFlow("")

    val selectedOffice: MutableStateFlow<String> = MutableStateFlow("")

    val isYearInvalid: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isMonthInvalid: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isTypeInvalid: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLocationInvalid: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isTaxIdenticationInvalid: MutableStateFlow<Boolean> = MutableStateFlow(false)


    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSubmitEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val certificateFilename: MutableStateFlow<String> = MutableStateFlow("")

    fun submitRequest() {
        if (validateForm()) {
            var declarationType = ""
            var reporttype = ""
            // Both ids are looked up by name in locationData; if it is null or empty, both are
            // sent as "".
            if (locationData.value != null && locationData.value!!.isNotEmpty()) {
                declarationType = findIdByName(
                    selectedDeclarationType.value?.value ?: "",
                    locationData.value!!
                )
                reporttype = findIdByName(
                    selectedLocation.value?.value ?: "",
                    locationData.value!!
                )


            }
            // The fetch runs without waiting for the result, so downloadCertificate is skipped
            // until this assignment has stored a non-empty name.
            viewModelScope.launch(Dispatchers.IO) {
                lastFileName = fetchDalmeRa(declarationType, reporttype)
                formSubmitted.update { !lastFileName.isNullOrEmpty() }
            }
        }
    }


    fun downloadCertificate(context: Context) {
        // The name built here uses System.currentTimeMillis(), so a time of 1234 gives
        // "DalmeRa:1234.pdf".
        if (!lastFileName.isNullOrEmpty()) {
            // compareAndSet fails if another writer changed the value after it was read, so the
            // loop reads it again and retries until the new name is stored.
            while (true) {
                val currentValue = certificateFilename.value
                if (certificateFilename.compareAndSet(
                        currentValue,
                        "DalmeRa:" + System.currentTimeMillis() + ".pdf"
                    )
                ) {
                    break
                }
            }

            launchWithCompletion(
                { onCertificateDownloaded?.invoke(context) },
                {
                    // This reads the value after the loop, so it uses the name just stored unless
                    // another writer changed it since.
                    downloadDalmeRa(context, certificateFilename.value)
                }
            )
        }
    }


    /** Loads the fiscal years and their months (DalmeRaRepo.getDalmeRaFilters) into yearList and locationData. */
    fun load() {
        loadRequested.update { false }
        dataLoading.update { true }
        viewModelScope.launch(Dispatchers.IO) {
            val filters = (repository.getDalmeRaFilters().first() as? BaseResult.Success)?.responseData?.data
            if (filters != null) {
                this@DalmeRaViewModel.filters.update { filters }
                yearList.update { filters.monthsListFinal.orEmpty().map { it.years.orEmpty() } }
                locationData.update { filters.months.orEmpty().map { MonthsResponse(it.identifier, it.value) } }
            }
            dataLoading.update { false }
        }
    }

    // The certificate (Base64 PDF) of the year and the two months' ids, or null when the request fails
    private suspend fun fetchDalmeRa(startMonth: String, endMonth: String): String? {
        val request = DalmeRaRequest(emailState.value, selectedYear.value?.value, startMonth, endMonth, taxIdNumber.value)
        return (repository.getDalmeRa(request).first() as? BaseResult.Success)?.responseData?.data?.dalmeRaPdf
    }

    // Writes the last certificate fetched into the app's downloads folder under the given name
    private fun downloadDalmeRa(context: Context, name: String) {
        val folder = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        File(folder, name).writeBytes(android.util.Base64.decode(lastFileName, android.util.Base64.DEFAULT))
    }

    fun validateForm(): Boolean {
        val isValid: Boolean
        // In this mode only the tax id is required, but the email check below still applies.
        if (showSingleEmailInputMode.value) {
            isValid = taxIdNumber.value.isNotEmpty()
            isTaxIdenticationInvalid.update {
                taxIdNumber.value.isEmpty()
            }
        } else {
            // Step 1: Year validation
            if (selectedYear.value == null) {
                isYearInvalid.update { true }
                return false
            } else {
                isYearInvalid.update { false }
            }

            // Step 2: Report Type validation
            if (selectedDeclarationType.value == null) {
                isTypeInvalid.update { true }
                return false
            } else {
                isTypeInvalid.update { false }
            }

            // Step 3: Month validation
            if (selectedMonth.value == null) {
                isMonthInvalid.update { true }
                return false
            } else {
                isMonthInvalid.update { false }
            }

            // Step 4: Location validation
            if (selectedLocation.value == null) {
                isLocationInvalid.update { true }
                // A valid location does not clear its flag here; only the else branch of the when
                // below clears it.
                return false
            }

            // Step 5: Chronological validation
            val month = selectedMonth.value
            // Copying the values into locals lets the null checks hold for the values used below.
            if (month == null) {
                isMonthInvalid.update { true }
                return false
            }

            val year = selectedYear.value
            if (year == null) {
                isYearInvalid.update { true }
                return false
            }

            val yearIndex =
                indexOfIgnoreCase(year.value, yearList.value)
            val monthIndex =
                indexOfIgnoreCase(month.value, yearList.value)

            val selectedTypeId: String = selectedDeclarationType.value?.value.orEmpty()
            val selectedLocationId: String = selectedLocation.value?.value.orEmpty()

            val typeIndex =
                indexOfName(selectedTypeId, locationData.value ?: emptyList())
            val locationIndex =
                indexOfName(selectedLocationId, locationData.value ?: emptyList())

            // The month index must not come before the year index, and when they are equal the
            // location index must not come before the type index.
            when {
                monthIndex < yearIndex -> {
                    isMonthInvalid.update { true }
                    return false
                }

                monthIndex == yearIndex && locationIndex < typeIndex -> {
                    isLocationInvalid.update { true }
                    return false
                }

                else -> {
                    isLocationInvalid.update { false }
                    isMonthInvalid.update { false }
                }
            }

            isValid = true
        }

        // Step 6: Email validation (if entered)
        val emailValue = emailState.value
        if (emailValue.isNotEmpty() && !ValidationPatterns.emailPattern.matches(emailValue)) {
            emailErrorVisible.update { true }
            emailErrorMessage.update {
                stringProvider.getText("COMMON_SCREEN_lbl_enter_valid_email")
            }
            return false
        } else {
            emailErrorVisible.update { false }
            emailErrorMessage.update { "" }
        }

        // In tax id mode this is false when the id is empty, even if the email is valid.
        return isValid
    }

    /**
     * Clears the error flags of filled fields but never sets them, and it does not check the
     * chronology or the email.
     */
    fun isFormComplete(): Boolean {
        if (showSingleEmailInputMode.value) {
            return taxIdNumber.value.isNotEmpty()
        } else if (selectedYear.value != null) {
            isYearInvalid.update { false }
            if (selectedDeclarationType.value != null) {
                isTypeInvalid.update { false }
                if (selectedMonth.value != null) {
                    isMonthInvalid.update { false }
                    if (selectedLocation.value != null) {
                        isLocationInvalid.update { false }
                        return true
                    }
                }
            }
        }
        return false
    }


    // The names the first commit's tax certificate helpers (app/dalmera/ui: ViewModelStateUpdater, FieldUpdateHandler)
    // give the same values: the start year and month, the end year and month (as validateForm and submitRequest read
    // them), the success flag (formSubmitted) and the completeness check.
    val fromYear get() = selectedYear
    val fromMonth get() = selectedDeclarationType
    val toYear get() = selectedMonth
    val toMonth get() = selectedLocation
    val showSuccessSheet get() = formSubmitted
    fun checkSubmitEnabled(): Boolean = isFormComplete()

    // Written from those helpers' calls: the filters load() got, the month names of the start and end fiscal years
    // picked, and the two text fields they write.
    val filters: MutableStateFlow<model.TaxCertificateFilters?> = MutableStateFlow(null)
    val fromMonths: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val toMonths: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val inputText: MutableStateFlow<String> = MutableStateFlow("")
    val editedText: MutableStateFlow<String> = MutableStateFlow("")

    // The names the first commit's pickers (app/dalmera/ui/FiscalYearPickers.kt) give the same values: the years offered,
    // the start and end years' months, the end year and month picked, the e-mail typed (the success sheet picks its
    // message by it; the single fiscal-year picker, shown only in the yearly mode that nothing turns on, reads it too), and each picker's
    // error mark (set by validateForm in the order start year, start month, end year, end month). The single fiscal-year
    // picker's options are the years (*guess*: its label is "choose fiscal year"); the months its start months are
    // cut at are the end year's (*guess*).
    val yearOptions get() = yearList
    val monthOptions get() = yearList
    val periodOptions get() = fromMonths
    val endMonthOptions get() = toMonths
    val regionOptions get() = toMonths
    val endYearText get() = toYear
    val selectedEndMonth get() = toMonth
    val email get() = emailInput
    val yearInvalid get() = isYearInvalid
    val startMonthEnabled get() = isTypeInvalid
    val endYearEnabled get() = isMonthInvalid
    val endMonthEnabled get() = isLocationInvalid

    // Written from the first commit's screen (app/dalmera/ui/DalmeRaScreenKt.kt, DalmeRaContent and SuccessBottomSheet):
    // the settings its ad lookup reads, the flag it hands the list, which the single fiscal-year picker shows as its
    // error mark (FiscalYearPickers' `enabled`, passed where the four pickers pass theirs: the single-field mode's mark
    // that validateForm sets, *guess*), the flag under which its body calls load() (set until load() runs:
    // *guess*) and the hide callback of its success sheet, which the sheet sets on every pass.
    val resourceProvider: Lazy<app.startup2.ResourceProvider> = lazyInject()
    val showEmailHint get() = isTaxIdenticationInvalid
    val loadRequested: MutableStateFlow<Boolean> = MutableStateFlow(true)
    var onHideSheet: kotlin.jvm.functions.Function1<*, *>? = null

    // Written from the screen's e-mail field (ScreenContentLambda 0, moved into DalmeRaScreenParts.kt): its error flag
    // and message are the ones validateForm sets, and what is typed is the e-mail the request sends. isReady is the
    // flag that the first commit's ContextAction 0 (after the download) and ScopeCancelAction 2 (a tap on the body)
    // clear; no file sets it.
    val isEmailError get() = emailErrorVisible
    val emailError get() = emailErrorMessage
    fun onEmailChanged(text: String) = emailInput.update { text }
    @JvmField val isReady: MutableStateFlow<Boolean> = MutableStateFlow(false)

    companion object {
        // Id of the first entry whose name matches, ignoring case and surrounding blanks; "" if none
        private fun findIdByName(name: String, list: List<MonthsResponse>): String {
            val match = list.firstOrNull {
                (it.value ?: "").trim().equals(name.trim(), ignoreCase = true)
            }
            return match?.identifier ?: ""
        }

        // Index of the first entry whose name matches ignoring case, else the last index
        fun indexOfName(name: String?, list: List<MonthsResponse>): Int {
            var index = 0
            for (item in list) {
                if (name.equals(item.value, ignoreCase = true)) {
                    return index
                }
                index++
            }
            // With no match this returns the last index, so an empty list gives -1 and a 3-item
            // list without a match gives 2.
            return list.size - 1
        }

        // The pickers' name for indexOfIgnoreCase, over a list of any items (their text)
        fun indexOfKeyIgnoreCase(value: String?, list: List<*>): Int = indexOfIgnoreCase(value, list.map { it.toString() })

        // Index of the first value equal ignoring case, else the last index
        private fun indexOfIgnoreCase(value: String?, list: List<String>): Int {
            var index = 0
            for (item in list) {
                if (value.equals(item, ignoreCase = true)) {
                    return index
                }
                index++
            }
            // With no match this returns the last index, so an empty list gives -1.
            return list.size - 1
        }
    }
}
