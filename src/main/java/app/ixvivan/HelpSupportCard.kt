/*
 * Renders one of two help and support layouts, chosen by the integer kind that each secondary
 * constructor fixes. Kind 0 takes the scaffold padding as its receiver, runs HelpSupportEffects
 * with the OTP view model, and fills a padded, centred LazyColumn with a remembered
 * HelpSupportListContent. Any other kind takes a ColumnScope receiver and hands the live chat,
 * handler, context and WhatsApp values to HelpContactCard. Each constructor sets only the fields
 * its branch reads and nulls the rest, so the non-null assertions in invoke hold only while kind
 * matches the constructor that built the object.
 */
package app.ixvivan

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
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
import app.localization.LocalizedStrings
import app.remote2.AppSession
import app.support.SupportHandler
import app.sync.OtpViewModel
import app.sync.UserData
import app.sync.ValidationData
import app.theme.AppColors
import app.forms.AppText
import app.forms.clickableNoRipple
import com.telmetec.R

/**
 * Help and support content. Kind 0 is the screen body placed inside the
 * scaffold padding; kind 1 is the content of the card with the live chat and
 * WhatsApp entries.
 */
class HelpSupportCard private constructor(
    private val kind: Int,
    private val text: String,
    private val showAfterConfirm: Boolean,
    private val localizedStringsLazy: Lazy<LocalizedStrings>,
    private val description: ArrayList<*>,
    private val otpViewModel: OtpViewModel?,
    private val helpAction: ValidationData?,
    private val onClickItem: UserData?,
    private val event: MutableState<String>?,
    private val itemList: MutableLongState?,
    private val liveChatParam: String?,
    private val supportHandler: SupportHandler?,
    private val myAction: Context?,
    private val whatsAppParam: String?,
    private val whatsAppExtraParam: String?,
) {

    /**
     * Builds kind 1, leaving the OTP, validation, user, event and counter fields null; the
     * non-zero branch of invoke never reads them.
     */
    constructor(
        text: String,
        showAfterConfirm: Boolean,
        liveChatParam: String,
        localizedStringsLazy: Lazy<LocalizedStrings>,
        description: ArrayList<*>,
        supportHandler: SupportHandler,
        myAction: Context,
        whatsAppParam: String,
        whatsAppExtraParam: String,
    ) : this(
        1,
        text,
        showAfterConfirm,
        localizedStringsLazy,
        description,
        null,
        null,
        null,
        null,
        null,
        liveChatParam,
        supportHandler,
        myAction,
        whatsAppParam,
        whatsAppExtraParam
    )

    /**
     * Builds kind 0, leaving the live chat, handler, context and WhatsApp fields null; the kind-0
     * branch asserts non-null only on the fields this constructor sets.
     */
    constructor(
        otpViewModel: OtpViewModel,
        localizedStringsLazy: Lazy<LocalizedStrings>,
        showAfterConfirm: Boolean,
        helpAction: ValidationData,
        onClickItem: UserData,
        text: String,
        description: ArrayList<*>,
        event: MutableState<String>,
        itemList: MutableLongState,
    ) : this(
        0,
        text,
        showAfterConfirm,
        localizedStringsLazy,
        description,
        otpViewModel,
        helpAction,
        onClickItem,
        event,
        itemList,
        null,
        null,
        null,
        null,
        null
    )

    /**
     * The receiver is typed Any? so one object can serve either content lambda; a receiver of the
     * wrong type for the kind fails the cast with ClassCastException.
     */
    @Composable
    operator fun invoke(receiver: Any?) {
        // Only 0 selects the list layout; every other value, not just 1, takes the contact card
        // branch.
        if (kind == 0) {
            // Only the top padding is taken from the scaffold; the sides use fixed 17-sdp margins
            // instead.
            val paddingValues = receiver as PaddingValues
            // Reading localizedStringsLazy.value here forces the lazy strings on every composition
            // of this branch.
            HelpSupportEffects(otpViewModel!!, localizedStringsLazy.value)
            Box(Modifier) {
                // navigationBarsPadding comes before padding, so the margins and scaffold top
                // padding are added on top of the system bar inset rather than replacing it.
                val modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(
                        start = AppHelpers.sdpToDp(17),
                        top = paddingValues.calculateTopPadding(),
                        end = AppHelpers.sdpToDp(17),
                        // Extra bottom space when the confirm section is shown.
                        bottom = if (showAfterConfirm) AppHelpers.sdpToDp(70) else AppHelpers.sdpToDp(0)
                    )
                // The content is rebuilt only when one of these six keys changes; event and
                // itemList are not keys, so they stay as captured at the last rebuild, and the !!
                // assertions run only then.
                val listContent = remember(localizedStringsLazy, helpAction, onClickItem, otpViewModel, text, description) {
                    HelpSupportListContent(
                        localizedStringsLazy,
                        helpAction!!,
                        onClickItem!!,
                        otpViewModel,
                        text,
                        description,
                        event!!,
                        itemList!!
                    )
                }
                LazyColumn(
                    modifier = modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = listContent
                )
            }
        } else {
            // The cast only enforces the receiver type. The entries (moved whole into HelpContactCard.kt) are laid
            // out in a new padded Column.
            receiver as ColumnScope
            // The nullable fields are passed as they are; the kind-1 constructor is what makes
            // them non-null here.
            HelpContactCard(text, showAfterConfirm, liveChatParam, localizedStringsLazy, description, supportHandler,
                myAction, whatsAppParam, whatsAppExtraParam)
        }
    }
}
