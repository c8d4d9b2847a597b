/*
 * Draws a complaint's status timeline with Compose: showComplaintStatus reads the selected
 * complaint from ComplaintViewModel, lowercases its status and picks one of three status layouts,
 * then adds a card holding the last-progress button. Each status layout puts a Column of stage
 * labels, sometimes with a details card, in a Box and draws one of three icon columns over it as
 * the step markers and connecting lines. Several label offsets and card paddings switch on
 * LanguageManager.isFirstLanguage(), so the text stays aligned with the icon column in either
 * language. All icon columns share the same -7 offset and marker sizes.
 */
package app.complaints2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.telmetec.R
import app.complaints3.ComplaintViewModel
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.theme.ColorTokens
import app.dimens.sdpToDp
import app.dimens.sspToSp
import app.complaints.ShowLastProgressBtn
import app.complaints.showComplaintDetailsBtn
import app.image.RemoteIcon
import components.AppText
import di.lazyInject
import spacer.VerticalSpacer

/**
 * Layout for a complaint in progress, which showComplaintStatus also uses for a null or unknown
 * status: the registered label, a details card and the closed label, with the first step ticked
 * and the second marked current.
 */
@Composable
fun showInProgressStatus() {
    // The same labels instance is passed to showComplaintDetailsBtn, so the card's text comes from
    // the same lookup.
    val labels by lazyInject(LocalizedLabels::class.java)
    // The Box stacks the icon column on the label Column from the same top-start corner, which is
    // why each label has start padding to clear the icons.
    Box {
        Column {
            AppText(
                labels.getLabel("COMPLAINTS_SCREEN_lbl_complaint_registered"),
                MaterialTheme.typography.headlineSmall,
                Modifier.padding(start = sdpToDp(24)).offset(y = sdpToDp(-3)),
                color = ColorTokens.labelText
            )
            VerticalSpacer(7)
            // The top padding is 18 sdp when the first language is not active and 15 sdp when it
            // is.
            Card(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = if (!LanguageManager.isFirstLanguage()) sdpToDp(18) else sdpToDp(15)),
                shape = RoundedCornerShape(sdpToDp(6)),
                colors = CardDefaults.cardColors(containerColor = ColorTokens.statusCardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                showComplaintDetailsBtn(labels)
            }
            VerticalSpacer(14)
            // The start padding is a fixed 30.dp and is not scaled through sdpToDp like the 24 sdp
            // on the registered label.
            AppText(
                labels.getLabel("COMPLAINTS_SCREEN_lbl_closed"),
                MaterialTheme.typography.headlineSmall,
                Modifier.padding(start = 30.dp)
                    .offset(y = if (!LanguageManager.isFirstLanguage()) sdpToDp(10) else sdpToDp(8)),
                color = ColorTokens.labelText
            )
        }
        // Icons run tick, outline circle, then a pending dot, with column height 18+40+18+36+14 =
        // 126 sdp.
        showTickAndPendingIcons()
    }
}

/**
 * Layout for a closed complaint: three stage labels with no card, all next to ticked markers.
 */
@Composable
fun showClosedStatus() {
    val labels by lazyInject(LocalizedLabels::class.java)
    Box {
        Column {
            VerticalSpacer(7)
            AppText(
                labels.getLabel("COMPLAINTS_SCREEN_lbl_complaint_registered"),
                MaterialTheme.typography.headlineSmall,
                Modifier.padding(start = sdpToDp(24)).offset(y = sdpToDp(-10)),
                color = ColorTokens.labelText
            )
            VerticalSpacer(43)
            // All hyphens are removed from the label, so "Fixed-Issue" becomes "FixedIssue".
            val fixedIssue = labels.getLabel("COMPLAINTS_SCREEN_lbl_fixed_issue").replace("-", "")
            AppText(
                fixedIssue.replace("-", ""),
                MaterialTheme.typography.headlineSmall,
                Modifier.padding(start = sdpToDp(24)).offset(y = sdpToDp(-10)),
                color = ColorTokens.labelText
            )
            VerticalSpacer(40)
            // The offset is -10 sdp when the first language is not active and -20 sdp when it is,
            // which moves the last label onto the third tick.
            AppText(
                labels.getLabel("COMPLAINTS_SCREEN_lbl_closed"),
                MaterialTheme.typography.headlineSmall,
                Modifier.padding(start = sdpToDp(24))
                    .offset(y = if (!LanguageManager.isFirstLanguage()) sdpToDp(-10) else sdpToDp(-20)),
                color = ColorTokens.labelText
            )
        }
        // The tick column is 18+40+18+34+18 = 128 sdp tall.
        showTickIcons()
    }
}

/**
 * Layout for an open complaint: the details card, then a current-status block, then the closed
 * label, next to markers where only the first step is reached.
 */
@Composable
fun showOpenStatus() {
    val labels by lazyInject(LocalizedLabels::class.java)
    Box {
        Column {
            // The -30 sdp offset only moves where the card is drawn; its layout slot stays the
            // same, so the block below does not move up with it.
            Card(
                modifier = Modifier.fillMaxWidth().offset(y = sdpToDp(-30)),
                shape = RoundedCornerShape(sdpToDp(6)),
                colors = CardDefaults.cardColors(containerColor = ColorTokens.statusCardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                showComplaintDetailsBtn(labels)
            }
            Column(Modifier.fillMaxWidth().padding(start = sdpToDp(24)).offset(y = sdpToDp(-8))) {
                AppText(
                    labels.getLabel("COMPLAINTS_SCREEN_lbl_current_status"),
                    MaterialTheme.typography.headlineSmall,
                    color = ColorTokens.labelText
                )
                VerticalSpacer(5)
                AppText("", MaterialTheme.typography.bodyMedium.copy(fontSize = sspToSp(11)))
                // Always laid out left to right, whatever the app language
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    AppText("", MaterialTheme.typography.bodyMedium)
                }
            }
            VerticalSpacer(4)
            // The offset is 0 when the first language is not active and -16 sdp when it is.
            AppText(
                labels.getLabel("COMPLAINTS_SCREEN_lbl_closed"),
                MaterialTheme.typography.headlineSmall,
                Modifier.padding(start = 30.dp)
                    .offset(y = if (!LanguageManager.isFirstLanguage()) sdpToDp(0) else sdpToDp(-16)),
                color = ColorTokens.labelText
            )
        }
        // The pending column is 18+40+14+34+14 = 120 sdp tall.
        showPendingIcons()
    }
}

/**
 * Entry point for the status section. It chooses the layout from the complaint's status and always
 * ends with the last-progress card.
 */
@Composable
fun showComplaintStatus(modifier: Modifier, complaintViewModel: ComplaintViewModel) {
    // collectAsState recomposes this function each time selectedComplaint emits. A null complaint
    // gives a null status.
    val complaintDetail by complaintViewModel.selectedComplaint.collectAsState()
    // Lowercasing makes the match ignore case, so "Open" and "OPEN" both select showOpenStatus.
    val status = complaintDetail?.status?.lowercase()
    // The scroll state is remembered, so the scroll position survives recomposition when the
    // complaint changes.
    Column(modifier.padding(horizontal = sdpToDp(17)).verticalScroll(rememberScrollState())) {
        VerticalSpacer(40)
        Column {
            // Only exact lowercase values are recognised. "in progress" with a space, "resolved"
            // or null all fall to the else branch.
            when (status) {
                "open" -> showOpenStatus()
                "closed" -> showClosedStatus()
                "inprogress" -> showInProgressStatus()
                else -> showInProgressStatus()
            }
        }
        VerticalSpacer(21)
        Card(
            shape = RoundedCornerShape(sdpToDp(6)),
            colors = CardDefaults.cardColors(containerColor = ColorTokens.progressCardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // The button gets the whole view model rather than the collected complaint.
            ShowLastProgressBtn(complaintViewModel)
        }
        VerticalSpacer(10)
    }
}

/**
 * Three tick markers joined by completed-colour dividers. The dividers are 40 and 34 sdp tall.
 */
@Composable
fun showTickIcons() {
    Column(Modifier.offset(y = sdpToDp(-7)), horizontalAlignment = Alignment.CenterHorizontally) {
        RemoteIcon(R.drawable.orange_tic_ic, "", Modifier.size(sdpToDp(18)))
        VerticalDivider(Modifier.height(sdpToDp(40)), sdpToDp(2), ColorTokens.completedStep)
        RemoteIcon(R.drawable.orange_tic_ic, "", Modifier.size(sdpToDp(18)))
        VerticalDivider(Modifier.height(sdpToDp(34)), sdpToDp(2), ColorTokens.completedStep)
        RemoteIcon(R.drawable.orange_tic_ic, "", Modifier.size(sdpToDp(18)))
    }
}

/**
 * The first marker is an outline circle with a completed-colour divider below it. The rest are 14
 * sdp pending dots joined by a pending-colour divider.
 */
@Composable
fun showPendingIcons() {
    Column(Modifier.offset(y = sdpToDp(-7)), horizontalAlignment = Alignment.CenterHorizontally) {
        RemoteIcon(R.drawable.orange_outline_circle_ic, "", Modifier.size(sdpToDp(18)))
        VerticalDivider(Modifier.height(sdpToDp(40)), sdpToDp(2), ColorTokens.completedStep)
        Box(Modifier.size(sdpToDp(14)).background(ColorTokens.pendingStep, CircleShape))
        VerticalDivider(Modifier.height(sdpToDp(34)), sdpToDp(2), ColorTokens.pendingStep)
        Box(Modifier.size(sdpToDp(14)).background(ColorTokens.pendingStep, CircleShape))
    }
}

/**
 * The first divider uses the completed colour and the second the pending colour, which shows where
 * progress stops.
 */
@Composable
fun showTickAndPendingIcons() {
    Column(Modifier.offset(y = sdpToDp(-7)), horizontalAlignment = Alignment.CenterHorizontally) {
        RemoteIcon(R.drawable.orange_tic_ic, "", Modifier.size(sdpToDp(18)))
        VerticalDivider(Modifier.height(sdpToDp(40)), sdpToDp(2), ColorTokens.completedStep)
        RemoteIcon(R.drawable.orange_outline_circle_ic, "", Modifier.size(sdpToDp(18)))
        VerticalDivider(Modifier.height(sdpToDp(36)), sdpToDp(2), ColorTokens.pendingStep)
        Box(Modifier.size(sdpToDp(14)).background(ColorTokens.pendingStep, CircleShape))
    }
}
