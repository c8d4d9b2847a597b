package app.ixvivan

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import spacing.AppSpacer as SdpSpacer
import app.help.HelpActionLambda
import app.help.OpenLinkAction
import app.util4.AppHelpers
import app.language.LocalizedLabels as LocalizedStrings
import app.helpsupport.videodetail.ListDetailItemResponse as SupportHandler
import app.remote2.AppSession
import app.theme.AppColors
import app.forms.AppText
import app.forms.clickableNoRipple
import com.telmetec.R

/**
 * HelpSupportCard kind 1 (moved whole out of that unbuilt file, which forwards here): the help screen's contact
 * card, live chat (hidden for guests) and the WhatsApp bot. HelpSupportCard's LocalizedStrings is LocalizedLabels and
 * its SupportHandler the help list's chat entry (ListDetailItemResponse, what OpenLinkAction takes).
 */
@Composable
fun HelpContactCard(
    text: String?,
    showAfterConfirm: Boolean,
    liveChatParam: String?,
    localizedStringsLazy: Lazy<LocalizedStrings>,
    description: ArrayList<*>,
    supportHandler: SupportHandler?,
    myAction: Context?,
    whatsAppParam: String?,
    whatsAppExtraParam: String?,
) {
            // AppSession.isGuest goes through Boolean.parseBoolean. Only "true", in any letter
            // case, hides live chat; null or any other text shows it.
            Column(modifier = Modifier.padding(AppHelpers.sdpToDp(10))) {
                // The live chat entry is hidden while the session flag is set.
                if (!java.lang.Boolean.parseBoolean(AppSession.isGuest)) {
                    // The handler is remembered so the clickable modifier keeps the same instance
                    // across recompositions.
                    val liveChatClick = remember(text, showAfterConfirm, liveChatParam, localizedStringsLazy) {
                        HelpActionLambda(0, liveChatParam, text, localizedStringsLazy, showAfterConfirm)
                    }
                    Row(
                        modifier = Modifier.clickableNoRipple(liveChatClick),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.chat_help),
                            contentDescription = "",
                            modifier = Modifier.size(AppHelpers.sdpToDp(17)),
                            colorFilter = ColorFilter.tint(AppColors.iconTint)
                        )
                        SdpSpacer(6)
                        AppText(
                            localizedStringsLazy.value.getString("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_live_chat"),
                            MaterialTheme.typography.headlineSmall.copy(fontSize = AppHelpers.sspToSp(10)),
                            color = Color.Red
                        )
                    }
                    // This gap belongs to the live chat block, so hiding live chat also removes
                    // the space above the WhatsApp entry.
                    SdpSpacer(15)
                }
                // Unlike live chat, the WhatsApp entry is shown in every session state. Its
                // handler is kept until one of these keys changes.
                val whatsAppClick = remember(
                    showAfterConfirm,
                    description,
                    supportHandler,
                    myAction,
                    whatsAppParam,
                    whatsAppExtraParam
                ) {
                    OpenLinkAction(
                        showAfterConfirm,
                        description,
                        supportHandler,
                        myAction,
                        whatsAppParam,
                        whatsAppExtraParam
                    )
                }
                Row(
                    modifier = Modifier.clickableNoRipple { whatsAppClick() },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.whats_app_white_icon),
                        contentDescription = "",
                        modifier = Modifier.size(AppHelpers.sdpToDp(17)),
                        colorFilter = ColorFilter.tint(AppColors.iconTint)
                    )
                    SdpSpacer(6)
                    AppText(
                        localizedStringsLazy.value.getString("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_whatsapp_bot"),
                        MaterialTheme.typography.headlineSmall.copy(fontSize = AppHelpers.sspToSp(10)),
                        color = Color.Red
                    )
                }
            }
}
