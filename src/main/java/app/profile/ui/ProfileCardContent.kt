/*
 * Builds one of two Compose profile cards from a ProfileViewModel. Kind 0 shows the ownership
 * block, and any other kind shows the subscriber card with avatar, icons, number, badge, nickname,
 * location and plan. Every data read picks between two holders, userProfileDetails and
 * userProfileLists, by whether profileSourceFlag parses as true. The details source hides the CNIC
 * row, the status badge and the LTR value row under the header. Labels come from the lazily built
 * LocalizedLabels, which is created on the first strings.value read and reused afterwards, and
 * every size goes through scaledDp or scaledSp.
 */
package app.profile.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui4.UiUtils
import colors.BodyTextColor
import colors.DividerColor
import colors.FiberBadgeColor
import colors.MobileBadgeColor
import colors.OtherBadgeColor
import colors.TitleTextColor
import com.telmetec.R
import drawing.DividerDrawing
import icons.networkIcon
import java.util.Locale
import labels.ProfileLabel
import app.language.LocalizedLabels
import appstate.AppUtils
import plans.planName
import app.profile3.ProfileViewModel
import sizing.scaledDp
import sizing.scaledSp
import spacing.Gap
import app.forms.AppText

/**
 * kind is a val, so an instance always draws the same card and a different card needs a new
 * instance; the instance itself is invoked as a composable through the operator.
 */
class ProfileCardContent(val state: ProfileViewModel, val strings: Lazy<LocalizedLabels>, val kind: Int) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // Only 0 selects the ownership card; every other value, negative ones included, falls
        // through to the details card.
        when (kind) {
            0 -> ProfileOwnershipContent()
            else -> ProfileDetailsContent()
        }
    }

    @Composable
    private fun ProfileOwnershipContent() {
        // The padding is asymmetric, with 16 top and bottom, 17 at the start and 14 at the end,
        // each scaled before use.
        Column(modifier = Modifier.padding(top = scaledDp(16), bottom = scaledDp(16), start = scaledDp(17), end = scaledDp(14))) {
            AppText(
                text = strings.value.getLabel("PROFILE_DETAILS_SCREEN_lbl_ownership_information"),
                style = MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(12)),
                color = TitleTextColor,
            )
            Gap(height = 10)
            // remember builds the drawing object once for this slot and keeps it across
            // recompositions, and the Canvas spans the full width at 0.5 dp high.
            Canvas(Modifier.fillMaxWidth().height(0.5.dp), remember { DividerDrawing(19) })
            Gap(height = 10)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(text = strings.value.getLabel("PROFILE_DETAILS_SCREEN_lbl_owner_name"), style = MaterialTheme.typography.bodySmall, color = BodyTextColor)
                // The profile flag is held as text and parsed on each read
                val owner = if (state.profileSourceFlag.collectAsState().value.toBoolean()) state.userProfileDetails.collectAsState().value?.ownerName ?: "" else state.userProfileLists.collectAsState().value?.ownerName ?: ""
                // owner becomes an empty string when the chosen holder is null or lacks ownerName,
                // so the row still lays out with a blank value. Parsing ignores case: "TRUE" or
                // "true" reads userProfileDetails, and any other text, such as "yes" or "1", reads
                // userProfileLists.
                AppText(text = owner, style = MaterialTheme.typography.bodySmall, color = BodyTextColor)
            }
            // The CNIC row appears only for the lists source, that is, when the flag text is
            // anything but "true" in some letter case.
            if (!state.profileSourceFlag.collectAsState().value.toBoolean()) {
                Gap(height = 10)
                Canvas(Modifier.fillMaxWidth().height(0.5.dp), remember { DividerDrawing(20) })
                Gap(height = 10)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(text = strings.value.getLabel("COMMON_SCREEN_lbl_cnic"), style = MaterialTheme.typography.bodySmall, color = BodyTextColor)
                    // Keeps the value left-to-right in right-to-left locales
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        ProfileFieldValue(state, 0)
                    }
                }
            }
        }
    }

    @Composable
    private fun ProfileDetailsContent() {
        // Unlike the ownership card, this column fills the width, and its padding is 14 at the
        // start, 15 top and bottom and 12 at the end, all scaled.
        Column(modifier = Modifier.fillMaxWidth().padding(start = scaledDp(14), top = scaledDp(15), end = scaledDp(12), bottom = scaledDp(15))) {
            Row(modifier = Modifier.fillMaxWidth()) {
                val avatarSize = scaledDp(64)
                val badgeSize = scaledDp(24)
                // Network, product type and avatar each fall back to an empty string, so
                // NetworkAvatarItem always receives non-null text from the holder the flag
                // selects.
                val network = if (state.profileSourceFlag.collectAsState().value.toBoolean()) state.userProfileDetails.value?.network ?: "" else state.userProfileLists.value?.network ?: ""
                val productType = if (state.profileSourceFlag.collectAsState().value.toBoolean()) state.userProfileDetails.value?.subscriberType ?: "" else state.userProfileLists.value?.subscriberType ?: ""
                val avatarImage = if (state.profileSourceFlag.collectAsState().value.toBoolean()) state.userProfileDetails.value?.avatar ?: "" else state.userProfileLists.value?.avatar ?: ""
                UiUtils.NetworkAvatarItem(avatarSize = avatarSize, networkIconSize = badgeSize, networkName = network, iconNetwork = productType, imageName = avatarImage)
                Gap(width = 7)
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon resource comes from networkIcon with the same network and
                        // subscriberType pair the avatar used, with nulls replaced by empty
                        // strings.
                        val networkIconRes = if (state.profileSourceFlag.collectAsState().value.toBoolean()) {
                            networkIcon(state.userProfileDetails.value?.network ?: "", state.userProfileDetails.value?.subscriberType ?: "")
                        } else {
                            networkIcon(state.userProfileLists.value?.network ?: "", state.userProfileLists.value?.subscriberType ?: "")
                        }
                        // The icon is laid out in a 62 by 22 scaled box and anchored to the start,
                        // and it has an empty content description.
                        Image(
                            painter = painterResource(networkIconRes),
                            contentDescription = "",
                            modifier = Modifier.height(scaledDp(22)).width(scaledDp(62)),
                            alignment = Alignment.CenterStart,
                        )
                        // remember keyed on state builds the click handler again only when a
                        // different view model instance is passed; ordinary recompositions reuse
                        // it.
                        Image(
                            painter = painterResource(R.drawable.edit_icon),
                            contentDescription = "",
                            modifier = Modifier.size(scaledDp(16)).clickable(onClick = remember(state) { ProfileAction(state, 1) }),
                        )
                    }
                    Gap(height = 5)
                    // formatNumberByCarrier receives msisdn and network as they are, nulls
                    // included, and both come from the holder chosen by the flag.
                    val number = if (state.profileSourceFlag.collectAsState().value.toBoolean()) {
                        AppUtils.formatNumberByCarrier(state.userProfileDetails.collectAsState().value?.msisdn, state.userProfileDetails.collectAsState().value?.network)
                    } else {
                        AppUtils.formatNumberByCarrier(state.userProfileLists.collectAsState().value?.msisdn, state.userProfileLists.collectAsState().value?.network)
                    }
                    AppText(text = number, style = MaterialTheme.typography.headlineMedium, color = TitleTextColor)
                    // The badge is shown only for the lists source, which is why its colour test
                    // below reads userProfileLists alone.
                    if (!state.profileSourceFlag.collectAsState().value.toBoolean()) {
                        // The clip goes on the Surface modifier, so the badge background is cut to
                        // corners of radius scaledDp(70).
                        val badgeModifier = Modifier.clip(RoundedCornerShape(scaledDp(70)))
                        // The network check comes first, so a Bridavex line never gets the fiber
                        // colour even if its product is FlashFiber. A null network or product
                        // fails its test, and with both null the badge uses OtherBadgeColor.
                        val badgeColor = if (state.userProfileLists.collectAsState().value?.network.equals("Bridavex", ignoreCase = true)) {
                            MobileBadgeColor
                        } else if (state.userProfileLists.collectAsState().value?.subscriberType.equals("FlashFiber", ignoreCase = true)) {
                            FiberBadgeColor
                        } else {
                            OtherBadgeColor
                        }
                        Surface(modifier = badgeModifier, color = badgeColor) {
                            ProfileLabel(strings, 2)
                        }
                    }
                }
            }
            // This row exists only for the lists source. It puts ProfileLabel kind 3 and
            // ProfileFieldValue index 1 side by side, each in its own left-to-right scope, with a
            // Gap of width 4 between them.
            if (!state.profileSourceFlag.collectAsState().value.toBoolean()) {
                Gap(height = 16)
                Row(modifier = Modifier.fillMaxWidth()) {
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        ProfileLabel(strings, 3)
                    }
                    Gap(width = 4)
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        ProfileFieldValue(state, 1)
                    }
                }
            }
            Gap(height = 10)
            // From here on, each section starts with a 0.3 dp divider with Gap(height = 10) on
            // either side, so the spacing matches between rows.
            HorizontalDivider(thickness = 0.3.dp, color = DividerColor)
            Gap(height = 10)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(text = strings.value.getLabel("COMMON_SCREEN_lbl_nickname"), style = MaterialTheme.typography.headlineSmall, color = BodyTextColor)
                val nickname = if (state.profileSourceFlag.collectAsState().value.toBoolean()) state.userProfileDetails.value?.name ?: "" else state.userProfileLists.value?.name ?: ""
                // A Row measures unweighted children in order, so this value takes 88% of the
                // width left after the label. For example, a 300-wide row with a 60-wide label
                // leaves 240, and the value gets 211.2 with its text at the end. The location
                // value uses the same scheme with 85%.
                AppText(
                    text = nickname,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.fillMaxWidth(0.88f),
                    color = BodyTextColor,
                    textAlign = TextAlign.End,
                )
            }
            Gap(height = 10)
            HorizontalDivider(thickness = 0.3.dp, color = DividerColor)
            Gap(height = 10)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(text = strings.value.getLabel("COMMON_SCREEN_lbl_location"), style = MaterialTheme.typography.headlineSmall, color = BodyTextColor)
                // location falls back to an empty string when the selected holder or its address
                // is null.
                val location = if (state.profileSourceFlag.collectAsState().value.toBoolean()) state.userProfileDetails.value?.address ?: "" else state.userProfileLists.value?.address ?: ""
                AppText(
                    text = location,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.fillMaxWidth(0.85f),
                    color = BodyTextColor,
                    textAlign = TextAlign.End,
                )
            }
            // Lowercasing both sides with Locale.ROOT makes the match case-insensitive without
            // locale-specific case rules, so "BRIDAVEX" matches. A null holder or network gives
            // null, which never equals the literal, so the plan section stays hidden. Unlike the
            // badge, this test reads whichever holder the flag selects.
            val isMobileNetwork = if (state.profileSourceFlag.collectAsState().value.toBoolean()) {
                state.userProfileDetails.collectAsState().value?.network?.lowercase(Locale.ROOT) == "Bridavex".lowercase(Locale.ROOT)
            } else {
                state.userProfileLists.collectAsState().value?.network?.lowercase(Locale.ROOT) == "Bridavex".lowercase(Locale.ROOT)
            }
            // The plan row and its divider are added only for that network, so for any other
            // network the card ends at the location row.
            if (isMobileNetwork) {
                Gap(height = 10)
                HorizontalDivider(thickness = 0.3.dp, color = DividerColor)
                Gap(height = 10)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(text = strings.value.getLabel("COMMON_SCREEN_lbl_plan"), style = MaterialTheme.typography.headlineSmall, color = BodyTextColor)
                    // planName runs only when subscriberType is non-null; otherwise the plan text
                    // is an empty string.
                    val plan = if (state.profileSourceFlag.collectAsState().value.toBoolean()) {
                        state.userProfileDetails.value?.subscriberType?.let { planName(it) } ?: ""
                    } else {
                        state.userProfileLists.value?.subscriberType?.let { planName(it) } ?: ""
                    }
                    AppText(text = plan, style = MaterialTheme.typography.bodySmall, color = BodyTextColor)
                }
            }
        }
    }
}
