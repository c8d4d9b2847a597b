/*
 * Builds the account onboarding screens as Compose functions that each resolve an
 * IxrorixAccountViewModel from the current ViewModelStoreOwner through Koin, so screens under the
 * same owner get the same instance. welcomeScreen starts the data load and the welcome analytics,
 * while createAccountScreen shows the account dialogs and the creation analytics. Both wrap their
 * content in a Scaffold with the same top bar and a view-model-driven bottom bar. accountContent
 * stacks the welcome and account blocks of AccountItems, and dateField hosts the form list plus a
 * date picker whose visibility lives in a remembered flag.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.feature.help.ScreenContent
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.theme.ColorTokens
import app.ui.lambdas.ScreenLambda
import app.ixrorix.account.ShowAccountDialogs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import di.lazyInject
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun welcomeScreen() {
    val navHostState by lazyInject<NavHostState>()
    val localizedLabels by lazyInject<LocalizedLabels>()
    // Fails fast with IllegalStateException when no owner is provided, because the view model
    // store is needed to scope the view model.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val creationExtras = defaultExtras(viewModelStoreOwner)
    val koin = currentKoinScope()
    val ixrorixAccountViewModel = resolveViewModel(
        IxrorixAccountViewModel::class, viewModelStoreOwner.viewModelStore, extras = creationExtras, scope = koin
    )
    // Launched once each time the screen enters composition and cancelled when it leaves; clearForm
    // runs when that load completes, fails or is cancelled.
    LaunchedEffect(Unit) {
        launch {
            ixrorixAccountViewModel.loadData()
        }.invokeOnCompletion { ixrorixAccountViewModel.clearForm() }
    }
    // Unlike the effects, this call runs on every recomposition of welcomeScreen, not only when it
    // enters composition.
    ixrorixAccountViewModel.initialize()
    LaunchedEffect(Unit) {
        // This is a separate effect from the load above, so the analytics call and the sync start
        // without waiting for loadData to finish.
        WelcomeEffect(ixrorixAccountViewModel).invoke()
    }
    Scaffold(
        topBar = {
            ScreenContent(localizedLabels, navHostState)
        },
        bottomBar = {
            ScreenLambda(ixrorixAccountViewModel, localizedLabels)
        },
        containerColor = ColorTokens.background,
        content = {
            PaymentsItemContent(localizedLabels, ixrorixAccountViewModel)
        })
}

@Composable
fun accountContent(
    ixrorixAccountViewModel: IxrorixAccountViewModel,
    modifier: Modifier,
    localizedLabels: LocalizedLabels
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only variants 0 and 1 are used here, so the province picker branch of AccountItems never
        // appears in this list.
        item { AccountItems(localizedLabels, ixrorixAccountViewModel, 0) }
        item { AccountItems(localizedLabels, ixrorixAccountViewModel, 1) }
    }
}

@Composable
fun createAccountScreen() {
    val navController by lazyInject<NavHostState>()
    val labels by lazyInject<LocalizedLabels>()

    // Follows the same failure rule as welcomeScreen: without an owner the screen throws instead
    // of resolving a view model.
    val storeOwnerProvider = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val viewModelCreationExtras = defaultExtras(storeOwnerProvider)

    val koin = currentKoinScope()
    val viewModel = resolveViewModel(
        IxrorixAccountViewModel::class,
        storeOwnerProvider.viewModelStore,
        extras = viewModelCreationExtras,
        scope = koin
    )

    ShowAccountDialogs()

    val context = LocalContext.current
    LaunchedEffect(Unit) {
        CreateAccountEffect().invoke()
    }

    Scaffold(
        topBar = {
            ScreenContent(labels, navController)
        },
        bottomBar = {
            ScreenLambda(
                localizedLabels = labels,
                ixrorixAccountViewModel = viewModel,
                context = context,
            )
        },
        containerColor = ColorTokens.background,
        content = {
            CreateAccountContent(labels, viewModel)
        }
    )
}

@Composable
fun dateField(
    modifier: Modifier,
    ixrorixAccountViewModel: IxrorixAccountViewModel,
    localizedLabels: LocalizedLabels
) {

    val showDateDialog = remember { mutableStateOf(false) }

    // The date picker starts one day before today
    val yesterdayMillis = remember {
        // This value is computed once when the field is first composed and kept across
        // recompositions. Calendar.add rolls across month and year boundaries, so on the first of
        // January the start value lands on the last day of the previous year.
        Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.DAY_OF_YEAR, -1)
        }.timeInMillis
    }

    val datePickerState = remember { mutableLongStateOf(yesterdayMillis) }

    // Observe ViewModel data
    val accountTitle by ixrorixAccountViewModel.accountTitleFlow.collectAsState()

    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The form items receive the same flag object, so a change they make to it shows or hides
        // the picker below.
        accountFormItems(localizedLabels, ixrorixAccountViewModel, showDateDialog)
    }

    if (showDateDialog.value) {
        // A picked date becomes the picker's new start value and is submitted to the view model.
        // This callback does not clear the flag itself.
        val onDateSelected = { selectedDateMillis: Long ->
            datePickerState.longValue = selectedDateMillis
            ixrorixAccountViewModel.onFormSubmitted(selectedDateMillis)
        }
        val onDismissRequest = { showDateDialog.value = false }
        val selectedDate = datePickerState.longValue
        val selectedDatePatterns = "yyyy-MM-dd"
        // Formatting the current time with this day-only pattern drops the hours, which is how the
        // upper bound ends up at the start of the day after formatDateForLocale reads it back.
        val dateFormatter = SimpleDateFormat(selectedDatePatterns, Locale.getDefault())
        // Latest selectable date: the start of today
        val todayMillis = formatDateForLocale(
            timestamp = dateFormatter.format(Date(System.currentTimeMillis())),
            selectedDatePatterns
        )
        // The dialog is composed only while the flag is true, and the bound is recomputed on each
        // composition, so it follows the current day.
        showDatePicker(
            onDateSelected = onDateSelected,
            onDismissRequest = onDismissRequest,
            millis = selectedDate,
            toDate = todayMillis
        )
    }
}
