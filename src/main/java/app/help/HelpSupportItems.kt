package app.help

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.contact.ContactActionHandler
import app.ixvivan.HelpContactCard
import app.helpsupport.videodetail.ListDetailItemResponse
import app.language.LocalizedLabels
import app.remote2.AppSession
import app.session7.SupportViewModel
import com.telmetec.R
import components.AppText
import dimens.sdp
import dimens.ssp
import spacing.FixedSpacer
import theme.AppColors

/**
 * The help dashboard's entries (getHelpAndSupport's list) as cards; entries whose showingOption is "5" belong to the
 * contact section and are left out. A card's tap runs its entry's action (ContactActionHandler) with the entry's
 * deeplinkIdentifier and tileName.
 */
@Composable
fun HelpCategoryItems(items: List<ListDetailItemResponse?>, viewModel: SupportViewModel, context: Context) {
    val uriHandler = LocalUriHandler.current
    val selectedIndex = remember { mutableIntStateOf(-1) }
    items.forEachIndexed { index, item ->
        if (item != null && !item.showingOption.equals("5")) {
            val onClick = remember(viewModel, context, item, uriHandler) {
                ContactActionHandler(index, viewModel, context, item, uriHandler, selectedIndex)
            }
            Card(
                modifier = Modifier.height(56.sdp).width(150.sdp).testTag("help_item_" + item.deeplinkIdentifier)
                    .clickable { onClick(item.deeplinkIdentifier ?: "", item.tileName ?: "") },
                colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = BorderStroke(0.3.dp, AppColors.outline)
            ) {
                Row(Modifier.padding(10.sdp), verticalAlignment = Alignment.CenterVertically) {
                    AppText(item.tileName ?: "", style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/** The contact card's entries: the first commit's card content, HelpSupportCard kind 1 ([app.ixvivan.HelpContactCard]). */
@Composable
fun ContactOptions(
    webUrl: String?,
    isThemed: Boolean,
    webChatUrl: String,
    labels: Lazy<LocalizedLabels>,
    footer: ArrayList<ListDetailItemResponse?>,
    liveChat: ListDetailItemResponse?,
    context: Context,
    themedWhatsApp: String,
    defaultWhatsApp: String,
) = HelpContactCard(webUrl, isThemed, webChatUrl, labels, footer, liveChat, context, themedWhatsApp, defaultWhatsApp)

/** The Help button's content: the help icon over the "Help" label. */
@Composable
fun HelpButtonLabel(labels: Lazy<LocalizedLabels>) {
    Image(painterResource(R.drawable.help_menu_icon), "", Modifier.size(17.sdp))
    FixedSpacer(6)
    AppText(labels.value.getLabel("COMMON_SCREEN_lbl_help"), MaterialTheme.typography.headlineSmall.copy(fontSize = 10.ssp), color = Color.White)
}
