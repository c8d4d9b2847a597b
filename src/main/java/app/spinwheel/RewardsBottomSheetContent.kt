/*
 * Builds the content of a Material 3 bottom sheet: an image, a message, a second label and a row
 * of buttons, with a close icon in the top-right corner. `showReward` chooses between a remote
 * image and the bundled try_again_ic, and between the try-again text and `fallbackLabel`. Button
 * clicks are launched as coroutines on the caller's scope, using the small effect classes. Unlock
 * runs `onUnlock`, and both dismiss and close end with `onSelect(false)`. Close first hides
 * `sheetState` and reports its result only after that hide coroutine finishes.
 */
package app.spinwheel

import z0.f
import z0.k
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.telmetec.R
import components.AppButton
import components.AppText
import dimens.responsiveDp
import images.rememberUrlPainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import spacers.HorizontalSpacer
import spacers.VerticalSpacer
import utils.ValidationUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardsBottomSheetContent(
    scope: CoroutineScope,
    sheetState: SheetState,
    onSelect: (Boolean) -> Unit,
    showReward: Boolean,
    imageUrl: String,
    tryAgainLabel: String?,
    fallbackLabel: String,
    message: String,
    stringsLazy: Lazy<LocalizedLabels>,
    isUnlocked: Boolean?,
    onUnlock: () -> Unit
) {
    // With showReward true and tryAgainLabel null, the text comes from the localized key
    // REWARDS_SCREEN_lbl_try_again_reward. That is the only path here that reads the Lazy. With
    // showReward false, fallbackLabel is used even if tryAgainLabel is set.
    val displayMessage = when {
        showReward -> tryAgainLabel ?: stringsLazy.value.getLabel("REWARDS_SCREEN_lbl_try_again_reward")
        else -> {
            fallbackLabel
        }
    }

    Box(modifier = Modifier) {
        Column(
            modifier = Modifier.padding(horizontal = responsiveDp(17), vertical = responsiveDp(40)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showReward) {
                // The remote image is used only when `ValidationUtils.isValid` accepts imageUrl,
                // and it is drawn at 46 responsive dp. The other two branches draw try_again_ic at
                // its own size.
                if (ValidationUtils.isValid(imageUrl)) {
                    Image(
                        painter = rememberUrlPainter(imageUrl, R.drawable.try_again_ic),
                        contentDescription = "spin wheel",
                        modifier = Modifier.size(responsiveDp(46)),
                        contentScale = ContentScale.FillBounds
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.try_again_ic),
                        contentDescription = ""
                    )
                }
            } else {
                Image(
                    painter = painterResource(R.drawable.try_again_ic),
                    contentDescription = ""
                )
            }


            VerticalSpacer(height = 20)
            AppText(
                text = message,
                style = MaterialTheme.typography.f
            )

            VerticalSpacer(height = 10)
            AppText(
                text = displayMessage,
                style = MaterialTheme.typography.k
            )
            VerticalSpacer(height = 20)

            Row(modifier = Modifier) {
                // Both null and false show the unlock button; only true hides it.
                if (isUnlocked != true) {
                    // Each button has weight 1f, so the two share the row equally. When the unlock
                    // button is hidden, dismiss takes the full width.
                    AppButton(
                        modifier= Modifier.weight(1f),
                        text = "Unlock Again",
                        onClick = { scope.launch(block = ActionCallbackEffect(onUnlock)) },
                        backgroundColor = Color.Transparent
                    ) {
                        UnlockAgainLabel(stringsLazy)
                    }
                    HorizontalSpacer(7)
                }
                // The text argument is empty; the visible label comes from `DismissLabel` in the
                // content lambda.
                AppButton(
                    modifier= Modifier.weight(1f),
                    text = "",
                    onClick = {
                        scope.launch(block = SheetDismissEffect(onSelect))
                    },
                ) {
                    DismissLabel(stringsLazy)
                }
            }
        }
        IconButton(
            onClick = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    scope.launch(block = SheetCloseEffect(onSelect))
                }
            },
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}
