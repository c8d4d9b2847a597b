/*
 * Draws the content of a sheet controlled by SheetState for the offer view model, and picks one of
 * two layouts from the packagesVisible flag: a packages prompt or an update-request confirmation.
 * In both layouts a centered column sits under a close icon that the enclosing Box pins to the
 * top-end corner, and every size goes through Dimens.sdpToDp or sdpToSp. Clicks that need the
 * sheet go through ScopedClickAction, which gets the caller's scope, the SheetState and an action
 * code.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.language.LocalizedLabels
import app.offers4.OfferTypeViewModel
import app.theme.ColorTokens
import app.util4.Dimens
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import kotlin.Lazy
import app.forms.TextComposables
import z0.qc_2
import androidx.compose.material3.SheetState
import z0.*

@Composable
fun PackagesScreenContent(
    scope: CoroutineScope,
    controller: SheetState,
    viewModel: OfferTypeViewModel,
    strings: Lazy<LocalizedLabels>,
    packagesVisible: Boolean,
) {
    // Only one of the two layouts is composed at a time, so when packagesVisible changes on
    // recomposition the whole content is swapped.
    if (packagesVisible) {
        Packages(scope, controller, viewModel,strings)
    } else {
        UpdateRequest(scope, controller, viewModel,strings)
    }
}

/**
 * Layout for adding a number: an icon, a title, an explanation and two full-width buttons stacked
 * in a column, with a close icon drawn over the top-end corner.
 */
@Composable
private fun Packages(scope: CoroutineScope,controller: SheetState,viewModel: OfferTypeViewModel,strings: Lazy<LocalizedLabels>){
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.sdpToDp(30)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The column starts at the top of the Box, so the close icon drawn after it overlaps
            // this 36 sdp spacer instead of pushing the content down.
            Spacer(modifier = Modifier.height(Dimens.sdpToDp(36)))
            Image(
                painter = painterResource(id = R.drawable.ptcl_add_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(Dimens.sdpToDp(50))
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.size(Dimens.sdpToDp(20)))
            // strings.value resolves the Lazy on its first read, and later reads here and in the
            // labels below reuse the same LocalizedLabels object.
            app.forms.AppText(
                strings.value.getLabel("PTCL_PACKAGES_SCREEN_lbl_add_ptcl_no"),
                qc_2.a.current.e,
                color = ColorTokens.textPrimary
            )
            Spacer(modifier = Modifier.size(Dimens.sdpToDp(8)))
            app.forms.AppText(
                strings.value.getLabel("PTCL_PACKAGES_SCREEN_lbl_ptcl_users"),
                qc_2.a.current.l,
                Modifier.padding(horizontal = Dimens.sdpToDp(10)),
                ColorTokens.textSecondary,
                lineHeight = Dimens.sdpToSp(15)
            )
            Spacer(modifier = Modifier.height(Dimens.sdpToDp(16)))
            // The buy button gets its label twice, as text and inside its content lambda, and its
            // click is ScopedClickAction with code 1.
            TextComposables.AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.sdpToDp(38)),
                text = strings.value.getLabel("PTCL_PACKAGES_SCREEN_btn_buy_ptcl_connect"),
                onClick = ScopedClickAction(scope, controller, viewModel, 1),
            ) {
                TextComposables.AppText(strings.value.getLabel("PTCL_PACKAGES_SCREEN_btn_buy_ptcl_connect"))
            }
            Spacer(modifier = Modifier.height(Dimens.sdpToDp(8)))
            // This is the only click in this layout that does not use the scope or sheet state.
            // PackagesActionHandler with code 0 navigates to the LoginFirstScreen route, passing
            // that route for both route arguments and true as the third argument.
            components.AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.sdpToDp(38)),
                text = strings.value.getLabel("PTCL_PACKAGES_SCREEN_btn_link_ptcl_no"),
                onClick = PackagesActionHandler(viewModel, 0),
                containerColor = ColorTokens.buttonAlternate,
            ) {
                TextComposables.AppText(strings.value.getLabel("PTCL_PACKAGES_SCREEN_btn_link_ptcl_no"))
            }
            Spacer(modifier = Modifier.height(Dimens.sdpToDp(40)))
        }
        // The icon is drawn after the column, so it sits on top of it in the Box, and it passes
        // code 0 to ScopedClickAction.
        IconButton(
            onClick = ScopedClickAction(scope, controller, viewModel, 0),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(horizontal = Dimens.sdpToDp(10))
                .size(Dimens.sdpToDp(44))
                .semantics(mergeDescendants = false) { }
                .clickable { }
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}
/**
 * Confirmation layout shown when packagesVisible is false: a fixed title, the view model's
 * completePackageLabel as the body, one go-home button and a close icon.
 */
@Composable
private fun UpdateRequest(scope: CoroutineScope,controller: SheetState,viewModel: OfferTypeViewModel,strings: Lazy<LocalizedLabels>) {
    Box {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.sdpToDp(30)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(Dimens.sdpToDp(22)))
                // The title is a fixed English literal and is not looked up through
                // LocalizedLabels.
                app.forms.AppText("Update Request Received", qc_2.a.current.e, color = ColorTokens.textPrimary)
                Spacer(modifier = Modifier.height(Dimens.sdpToDp(8)))

                // The body text comes from viewModel.completePackageLabel (the upgrade answer's message) rather than from the localized
                // labels.
                app.forms.AppText(
                    viewModel.completePackageLabel,
                    qc_2.a.current.l,
                    Modifier.padding(horizontal = Dimens.sdpToDp(30)),
                    ColorTokens.textSecondary,
                    lineHeight = Dimens.sdpToSp(15)
                )
            }
            Spacer(modifier = Modifier.height(Dimens.sdpToDp(20)))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.sdpToDp(17)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The button has a fixed size of 133 by 43 sdp, and its 8 sdp end padding is
                    // taken from inside that width because padding comes after width in the
                    // modifier chain. Its click is ScopedClickAction with code 3.
                    components.AppButton(
                        modifier = Modifier
                            .width(Dimens.sdpToDp(133))
                            .height(Dimens.sdpToDp(43))
                            .padding(end = Dimens.sdpToDp(8)),
                        text = strings.value.getLabel("PTCL_PACKAGES_SCREEN_btn_go_home"),
                        onClick = ScopedClickAction(scope, controller, viewModel, 3),
                        containerColor = ColorTokens.buttonAlternate,
                    ) {
                        TextComposables.AppText(strings.value.getLabel("PTCL_PACKAGES_SCREEN_btn_go_home"))
                    }
                }
            }
            Spacer(modifier = Modifier.height(Dimens.sdpToDp(40)))
        }
        // The packages layout's close icon passes 0, while this one passes 4 to ScopedClickAction
        // with the same scope and sheet state.
        IconButton(
            onClick = ScopedClickAction(scope, controller, viewModel, 4),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(horizontal = Dimens.sdpToDp(10))
                .size(Dimens.sdpToDp(44))
                .semantics(mergeDescendants = false) { }
                .clickable { }
        ) {
            // Because contentDescription is null, the icon adds no spoken label of its own.
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}
