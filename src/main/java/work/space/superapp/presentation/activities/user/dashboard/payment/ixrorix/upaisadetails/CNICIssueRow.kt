/*
 * Renders a date-entry style row for a CNIC issue date: a translated label sits above a rounded,
 * bordered white box. Inside the box, a full-size row places a fixed "DD - MM - YYYY" placeholder
 * at the start and a calendar icon at the end. The composable holds no state, and the date text
 * shown is constant rather than taken from input.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.ixrorix.upaisadetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.sdp

import work.space.superapp.R
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.borderColor
import work.space.superapp.theme.white
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.startPadding

@Composable
fun CNICIssueRow(translations: Translations) {

    Column(modifier = Modifier.padding(horizontal = startPadding()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The label wording is looked up by key in the passed Translations, so it follows whatever
        // language that object serves.
        CustomText(translations.getString("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_cnic_issue"), style =MaterialTheme.typography.bodyLarge)
        Spacer(height = 10)

        // The same 6 dp rounded shape is given to clip, border and background so the fill, outline
        // and clipped edges line up; height uses sdp so it scales with screen size while the
        // border stays 1 dp.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .fillMaxWidth()
                .height(44.sdp)
                .border(1.dp, borderColor(), RoundedCornerShape(6.dp))
                .background(white, shape = RoundedCornerShape(6.dp)), contentAlignment = Alignment.TopStart
        ) {
            // fillMaxSize with SpaceBetween pushes the text group to the start and the icon group
            // to the end, both centered vertically.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {  }
                    .align(Alignment.CenterStart), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                    // This leading gap and the trailing Spacer(17) after the icon keep the content
                    // off the box's border.
                    Spacer(10)
                    CustomText("DD - MM - YYYY", style =MaterialTheme.typography.bodySmall)
                }
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                    // The icon is sized in sdp so it scales together with the sdp box height.
                    Image(painter = painterResource(R.drawable.calender_image), contentDescription = "", modifier = Modifier.size(18.sdp))
                    Spacer(17)
                }
            }
        }

    }
}
