package app.complaints

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.complaints2.ComplaintsFormLambda
import app.complaints3.ComplaintViewModel
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import app.theme.ColorTokens
import com.telmetec.R
import work.space.superapp.presentation.activities.user.complaints.bottomsheet.ComplaintOptionsBottomSheet

// The complaint screens' bars and lodge form (ComplaintsScreens calls them).

/** Back arrow and title, as the complaint screens show them. */
@Composable
private fun ComplaintTopBar(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(50.sdpToDp()), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack, modifier = Modifier.padding(start = 15.sdpToDp()).size(30.sdpToDp())) {
            Image(painterResource(R.drawable.arrow_back), "backPress", Modifier.size(15.sdpToDp()))
        }
        Text(title, Modifier.padding(start = 10.sdpToDp()), style = MaterialTheme.typography.bodyLarge, maxLines = 1)
    }
}

/**
 * Top bar of the lodge form: the bar, then the number the complaint is for; a tap on it opens the number switcher
 * (ComplaintOptionsBottomSheet, hosted here).
 */
@Composable
fun ComplaintsTopBar(viewModel: ComplaintViewModel, labels: LocalizedLabels) {
    Column {
        ComplaintTopBar(labels.getLabel("COMPLAINTS_SCREEN_lbl_lodge_new_complaint")) { viewModel.onBackPressed() }
        val number = viewModel.complaintDetail?.collectAsState()?.value?.msisdn.orEmpty()
        Row(
            Modifier.fillMaxWidth().clickable { viewModel.onShowSheet(true) }.padding(horizontal = 17.sdpToDp(), vertical = 6.sdpToDp())
                .testTag("complaintNumberSwitch"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(number, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            Image(painterResource(R.drawable.roaming_drop_arrow), labels.getLabel("COMPLAINTS_SCREEN_lbl_choose_your_ptcl_number"), Modifier.size(10.sdpToDp()))
        }
    }
    ComplaintOptionsBottomSheet(viewModel)
}

/** Top bar of the complaints list and of a complaint's detail. */
@Composable
fun ComplaintsTopBar(viewModel: ComplaintViewModel, labels: LocalizedLabels, title: String) =
    ComplaintTopBar(title) { viewModel.onBackPressed() }

/** Top bar of the complaint-lodged screen. */
@Composable
fun ComplaintReceivedTopBar(viewModel: ComplaintViewModel, labels: LocalizedLabels) =
    ComplaintTopBar(labels.getLabel("COMPLAINTS_SCREEN_lbl_complaint_lodged")) { viewModel.onBackPressed() }

/** The lodge button under the form. */
@Composable
fun SubmitComplaintButton(viewModel: ComplaintViewModel, label: String = "COMPLAINTS_SCREEN_btn_lodge_complaint", onClick: () -> Unit = { viewModel.lodgeComplaint() }) {
    val labels = remember { viewModel.getPreferences() }
    Button(
        onClick = onClick,
        enabled = !viewModel.isSubmitting.collectAsState().value,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 17.sdpToDp(), vertical = 12.sdpToDp()).testTag("submitComplaint"),
        shape = RoundedCornerShape(6.sdpToDp()),
        colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.buttonColor),
    ) { Text(labels.getLabel(label)) }
}

@Composable
fun ComplaintsBottomBar(viewModel: ComplaintViewModel, labels: LocalizedLabels) = SubmitComplaintButton(viewModel)

/**
 * The lodge form: the first commit's ComplaintsFormLambda kind 0 (the Charji number field, then the category and, as
 * the chosen one has them, its subcategories); [validBackColor] is the colour the form is given (red while the view
 * model reports a missing choice).
 */
@Composable
fun ComplaintFormContent(
    viewModel: ComplaintViewModel,
    validBackColor: Color,
    complaintTypes: List<Any?>,
    complaintSubTypes: List<String>,
    complaintDetails: List<String>,
    labels: LocalizedLabels,
) {
    val form = remember(viewModel, validBackColor, complaintTypes, complaintSubTypes, complaintDetails, labels) {
        ComplaintsFormLambda(viewModel, validBackColor.value.toLong(), ArrayList(complaintTypes), ArrayList(complaintSubTypes),
            ArrayList(complaintDetails), lazyOf(labels))
    }
    Column { form(null, currentComposer, 0) }
}

/** The card under "complaint registered": the chosen complaint's id, number, when it was lodged and its category. */
@Composable
fun showComplaintDetailsBtn(labels: LocalizedLabels) {
    val viewModel: ComplaintViewModel by di.lazyInject(ComplaintViewModel::class.java)
    val complaint = viewModel.selectedComplaint.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(12.sdpToDp()).testTag("complaintDetails")) {
        listOf(
            "COMPLAINTS_SCREEN_lbl_complaint_id" to complaint?.complaintId,
            "COMMON_SCREEN_lbl_number" to complaint?.number,
            "COMMON_SCREEN_lbl_date" to listOfNotNull(complaint?.date, complaint?.time).joinToString(" "),
            "COMPLAINTS_SCREEN_lbl_category" to complaint?.category,
            "COMPLAINTS_SCREEN_lbl_subcategory" to listOfNotNull(complaint?.subCategory1, complaint?.subCategory2).filter { it.isNotEmpty() }.joinToString(" / "),
        ).filter { !it.second.isNullOrEmpty() }.forEach { (label, value) ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.sdpToDp())) {
                Text(labels.getLabel(label).replace(":", ""), Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                Text(value.orEmpty(), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The card under the status steps: the complaint's latest progress as the backend describes it. */
@Composable
fun ShowLastProgressBtn(viewModel: ComplaintViewModel) {
    val complaint = viewModel.selectedComplaint.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(12.sdpToDp())) {
        Text(viewModel.getPreferences().getLabel("COMPLAINTS_SCREEN_lbl_current_status"), style = MaterialTheme.typography.headlineSmall)
        Text(complaint?.statusDescription ?: complaint?.status.orEmpty(), Modifier.testTag("complaintStatus"), style = MaterialTheme.typography.bodySmall)
    }
}
