package app.help

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import app.ui.screens2.HelpCategoryItemContent
import app.ixvivan.HelpContactCard
import app.helpsupport.videodetail.ListDetailItemResponse
import app.language.LocalizedLabels
import app.session7.SupportViewModel

/**
 * The help dashboard's entries (getHelpAndSupport's list): the first commit's item content, PredictionItemContent kind 4
 * ([app.ui.screens2.HelpCategoryItemContent]: the entry's card, ItemGrid, unless its showingOption is "5"), for each index;
 * the FlowRow that HelpSupportScreen puts them in gives no lazy item scope, so none is passed.
 */
@Composable
fun HelpCategoryItems(items: List<ListDetailItemResponse?>, viewModel: SupportViewModel, context: Context) {
    val uriHandler = LocalUriHandler.current
    val selectedIndex = remember { mutableIntStateOf(-1) }
    val content = HelpCategoryItemContent(items, viewModel, context, uriHandler, selectedIndex)
    items.indices.forEach { content(null, it, currentComposer, 0) }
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

/**
 * The Help button's content (declared in no file): the first commit's app/checkout/ScreenLambda.kt kind 21, the help
 * icon over the "Help" label (it takes no scope).
 */
@Composable
fun HelpButtonLabel(labels: Lazy<LocalizedLabels>) = app.checkout.ScreenLambda(labels, 21)(null, currentComposer, 0)
