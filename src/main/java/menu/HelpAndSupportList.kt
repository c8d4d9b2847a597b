package menu

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.language.LocalizedLabels
import app.theme.AppTheme
import app.theme.ThemeState
import com.telmetec.R
import components.AppText
import di.lazyInject
import dimens.sdp
import spacing.FixedSpacer
import theme.AppColors

/**
 * The help screen's self-help card: the troubleshooting entry, worded for the themed variant (self help, its device)
 * or the other one (troubleshoot genie). A tap hands the card's title to [onItemClick].
 */
@Composable
fun HelpAndSupportList(onItemClick: (String) -> Unit) {
    val labels: LocalizedLabels by lazyInject<LocalizedLabels>()
    val isThemed = ThemeState.theme.collectAsState().value == AppTheme.BridavexTheme
    val title = labels.getLabel(if (isThemed) "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help" else "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_genie")
    val description = labels.getLabel(
        if (isThemed) "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_bridavex_device"
        else "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_ptcl_device"
    )
    Card(
        modifier = Modifier.fillMaxWidth().testTag("help_self_help").clickable { onItemClick(title) },
        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
        border = BorderStroke(0.3.dp, AppColors.cardBorder)
    ) {
        Row(Modifier.padding(10.sdp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(if (isThemed) R.drawable.bridavex_help else R.drawable.ptcl_help_support), "", Modifier.size(40.sdp))
            FixedSpacer(10)
            Column {
                AppText(title, MaterialTheme.typography.headlineSmall)
                AppText(description, MaterialTheme.typography.bodySmall)
            }
        }
    }
}
