/*
 * Builds the Compose screens of the complaints flow: the received confirmation, two variants of
 * the lodging form, the tabbed list of complaints and the detail view. Each screen gets a
 * ComplaintViewModel from Koin with koinViewModel() and lazily injects LocalizedLabels. The
 * screens read the view model's flows and state and call its methods to load data, navigate and
 * handle back presses. ComplaintsList holds the form layout that both lodging screens reuse.
 */
package app.complaints2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.complaints.ComplaintFormContent
import app.complaints.ComplaintReceivedTopBar
import app.complaints.ComplaintsBottomBar
import app.complaints.ComplaintsTopBar
import app.complaints.SubmitComplaintButton
import app.complaints.ScreenStartLambda
import app.complaints3.ComplaintViewModel
import app.screens3.NewComplaintScreen
import app.ui.cards.ItemListBuilder
import app.ui.cards.showContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.Image as ResourceImage
import androidx.compose.ui.res.painterResource
import app.language.LocalizedLabels
import spacer.VerticalSpacer
import app.theme.ColorTokens
import androidx.compose.material3.Text as AppText
import app.dimens.scaledDp
import com.telmetec.R
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

@Composable
fun ComplaintsScreen() {
    // Koin resolves the view model through the current ViewModelStoreOwner, so it lives past
    // recomposition rather than being created on each pass.
    val viewModel: ComplaintViewModel = koinViewModel()
    val labels: LocalizedLabels by KoinJavaComponent.inject(LocalizedLabels::class.java)

    Scaffold(
        topBar = {
            ComplaintReceivedTopBar(viewModel, labels)
        },
        containerColor = ColorTokens.background
    ) { paddingValues ->
        ComplaintReceivedContent(
            viewModel = viewModel,
            modifier = Modifier.padding(paddingValues)
        )
    }

    // BackHandler intercepts the system back press while this screen is composed and hands it to
    // the view model instead of the default back navigation.
    BackHandler {
        viewModel.onBackPressed()
    }
}

@Composable
fun ComplaintReceivedContent(
    viewModel: ComplaintViewModel,
    modifier: Modifier
) {
    val labels: LocalizedLabels by KoinJavaComponent.inject(LocalizedLabels::class.java)

    Column(
        modifier = modifier
            .padding(horizontal = scaledDp(32))
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(49)
        AppText(
            text = labels.getLabel("COMPLAINTS_SCREEN_lbl_your_complaint_has_received"),
            style = MaterialTheme.typography.headlineLarge
        )
        VerticalSpacer(9)

        // When no complaint is selected, the elvis operator leaves only the label and a trailing
        // space. With a selected id of 123, the text becomes the label, a space, then "123".
        AppText(
            text = labels.getLabel("COMPLAINTS_SCREEN_lbl_complaint_id") + " " +
                (viewModel.itemSelect.value?.complaintId ?: ""),
            style = MaterialTheme.typography.headlineMedium.copy(fontSize = 14.sp)
        )

        VerticalSpacer(9)

        AppText(
            text = labels.getLabel("COMPLAINTS_SCREEN_lbl_wewill_startlooking_your_problem"),
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 13.sp)
        )

        // The size goes through scaledDp like the padding above, so the image scales with the same
        // factor as the surrounding layout.
        ResourceImage(
            painter = painterResource(R.drawable.ic_complaint_lodged),
            contentDescription = labels.getLabel("COMPLAINTS_SCREEN_lbl_complaint_lodged"),
            modifier = Modifier.size(scaledDp(278))
        )
    }
}

/**
 * Has the same body as ComplaintsInitScreen but uses ComplaintsBottomBar and does not fetch
 * complaint types, so it shows whatever the view model already holds.
 */
@Composable
fun LodgeComplaintScreen() {
    val viewModel: ComplaintViewModel = koinViewModel()
    val labels: LocalizedLabels by KoinJavaComponent.inject(LocalizedLabels::class.java)

    Scaffold(
        topBar = {
            ComplaintsTopBar(viewModel, labels)
        },
        bottomBar = {
            ComplaintsBottomBar(viewModel, labels)
        },
        containerColor = ColorTokens.background
    ) { paddingValues ->
        ComplaintsList(
            modifier = Modifier.padding(paddingValues),
            viewModel = viewModel
        )
    }
}

@Composable
fun ComplaintsList(
    modifier: Modifier,
    viewModel: ComplaintViewModel
) {
    // Each collectAsState subscribes this composable to its flow, so a new types, subtypes or
    // details value recomposes the form.
    val complaintTypes = viewModel.complaintTypes.collectAsState().value
    val complaintSubTypes = viewModel.complaintSubTypes.collectAsState().value
    val complaintDetails = viewModel.complaintDetails.collectAsState().value

    val labels: LocalizedLabels by KoinJavaComponent.inject(LocalizedLabels::class.java)

    // While the view model reports an error, the form's borders turn red. Otherwise they use the
    // default border token.
    val validBackColor = if (viewModel.hasError.collectAsState().value) Color.Red else ColorTokens.defaultBorder

    // This padding is applied after the Scaffold padding passed in as modifier, so the 17 scaled
    // dp is added inside the bar insets rather than replacing them.
    val itemModifier = modifier
        .padding(
            start = scaledDp(17),
            top = scaledDp(17),
            end = scaledDp(17),
            bottom = scaledDp(17)
        )
        .fillMaxWidth()

    // The whole form is one LazyColumn item, which makes the form scrollable as a single block.
    LazyColumn(modifier = itemModifier) {
        item {
            ComplaintFormContent(
                viewModel,
                validBackColor,
                complaintTypes,
                complaintSubTypes,
                complaintDetails,
                labels
            )
        }
    }
}

@Composable
fun ComplaintsInitScreen() {
    val viewModel: ComplaintViewModel = koinViewModel()
    val labels: LocalizedLabels by KoinJavaComponent.inject(LocalizedLabels::class.java)

    // Call get complaints types only when this composition enters the screen
    LaunchedEffect(Unit) {
        viewModel.getComplaintTypes()
    }

    Scaffold(
        topBar = {
            ComplaintsTopBar(viewModel, labels)
        },
        bottomBar = {
            SubmitComplaintButton(viewModel)
        },
        containerColor = ColorTokens.background
    ) { paddingValues ->
        ComplaintsList(
            modifier = Modifier.padding(paddingValues),
            viewModel = viewModel
        )
    }
}

/**
 * The complaints route: the number's complaints, the unresolved ones first and the closed ones on the second tab,
 * and the way to lodge a new one. Entering it reloads the number and its complaints (ScreenStartLambda).
 */
@Composable
fun ComplaintsScaffold() {
    val viewModel: ComplaintViewModel = koinViewModel()
    val labels: LocalizedLabels by KoinJavaComponent.inject(LocalizedLabels::class.java)
    // The block runs once when the route enters composition. ScreenStartLambda(viewModel) returns
    // a function, which is called with the LaunchedEffect's CoroutineScope, so any work it
    // launches in that scope is cancelled when the route leaves composition.
    LaunchedEffect(Unit) { ScreenStartLambda(viewModel)(this) }
    // The selected tab index is kept with remember, so it survives recomposition. It starts at 0,
    // the in-progress tab, each time the route enters composition.
    val tab = remember { mutableIntStateOf(0) }
    Scaffold(
        topBar = { ComplaintsTopBar(viewModel, labels, labels.getLabel("COMPLAINTS_SCREEN_lbl_complaints")) },
        bottomBar = {
            SubmitComplaintButton(viewModel, "COMPLAINTS_SCREEN_lbl_lodge_new_complaint") {
                viewModel.navigator.value.navigate(NewComplaintScreen.instance.getRoute().route, null, false, "New Complaint Screen")
            }
        },
        containerColor = ColorTokens.background
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues)) {
            TabRow(selectedTabIndex = tab.intValue) {
                // Each tab's position in this list is its index, so the in-progress key is 0 and
                // the closed key is 1. That order must match the check below.
                listOf("COMPLAINTS_SCREEN_lbl_in_progress", "COMPLAINTS_SCREEN_lbl_closed").forEachIndexed { i, key ->
                    Tab(selected = tab.intValue == i, onClick = { tab.intValue = i }, text = { AppText(labels.getLabel(key)) })
                }
            }
            // Index 1 shows the closed complaints through showContent. Any other index shows the
            // active list.
            if (tab.intValue == 1) {
                showContent(viewModel)
            } else {
                // A null history, or a null active list, leaves the tagged Box empty.
                val active = viewModel.complaintHistory.collectAsState().value?.activeComplaints
                Box(Modifier.fillMaxSize().testTag("activeComplaints")) {
                    if (active != null) {
                        // The list content is rebuilt only when the active list or the view model
                        // instance changes, not on every recomposition.
                        val listContent = remember(active, viewModel) { ItemListBuilder(active, viewModel, 1) }
                        LazyColumn(Modifier.padding(horizontal = scaledDp(17)), content = listContent)
                    }
                }
            }
        }
    }
}

/** The complaint-detail route: the chosen complaint's status steps, its details and its latest progress. */
@Composable
fun ComplaintDetailScaffold() {
    val viewModel: ComplaintViewModel = koinViewModel()
    val labels: LocalizedLabels by KoinJavaComponent.inject(LocalizedLabels::class.java)
    Scaffold(
        topBar = { ComplaintsTopBar(viewModel, labels, labels.getLabel("COMPLAINTS_SCREEN_lbl_complaint_details")) },
        containerColor = ColorTokens.background
    ) { paddingValues ->
        showComplaintStatus(Modifier.padding(paddingValues), viewModel)
    }
}
