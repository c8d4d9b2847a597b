/*
 * Renders one of six troubleshooting card layouts as a composable body that can be handed around
 * as a plain three-argument function. The caller supplies the title, subtitle and layout number
 * when constructing the object. Compose then calls invoke with a scope object, the active Composer
 * and the changed flags, and these pass unchanged into the wrapped composable lambda. Content
 * branches on the layout number to emit the chosen layout. Layouts 2 and 3 require the scope
 * object to be PaddingValues, while the other layouts ignore it.
 */
package app.checkout.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import spacing.AppUtils
import app.remote.MiscUtils
import app.theme.AppColors
import app.ui.cards.CardContent
import app.ui.loading.ProgressDots
import app.ui.loading.ProgressStep
import app.forms.TextComposables
import app.util4.AppHelpers
import com.telmetec.R

/**
 * Title and subtitle are fixed for the life of the object. The variant alone picks the layout, so
 * one instance always draws the same card.
 */
class TroubleshootCardLambda(
    private val title: String?,
    private val variant: Int,
    private val subtitle: String?
) : Function3<Any?, Composer, Int, Unit> {

    // The Compose compiler turns this into a (scope, Composer, changed) function
    private val content: @Composable (Any?) -> Unit = { scope -> Content(scope) }

    /**
     * The cast works because the composable lambda, once compiled, takes the same (scope,
     * Composer, changed) arguments that invoke receives. Calling it outside a running composition,
     * without a live Composer, is not supported.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeObj: Any?, composer: Composer, changed: Int) {
        (content as Function3<Any?, Composer, Int, Unit>).invoke(scopeObj, composer, changed)
    }

    /**
     * Variants 0 to 4 each have their own branch. Any other number, for example 7 or -1, falls
     * through to the generic card with a footer.
     */
    @Composable
    private fun Content(scopeObj: Any?) {
        when (variant) {
            // Variant 0 puts the subtitle and a green tick on one row, with the muted title below.
            // A null subtitle is drawn as empty text, so the tick still appears.
            0 -> {
                Column(
                    modifier = Modifier.padding(
                        start = AppHelpers.sdpToDp(12),
                        top = AppHelpers.sdpToDp(14),
                        bottom = AppHelpers.sdpToDp(14)
                    ),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TextComposables.text(
                            text = subtitle ?: "",
                            style = MaterialTheme.typography.headlineSmall
                        )
                        // Keeps a fixed gap between the subtitle text and the tick icon so the two
                        // don't touch.
                        AppUtils.Spacer(width = 10)
                        Image(
                            painter = painterResource(R.drawable.troubleshoot_green_tick_ic),
                            contentDescription = "avatar",
                            modifier = Modifier.size(AppHelpers.sdpToDp(12))
                        )
                    }
                    AppUtils.Spacer(height = 10)
                    TextComposables.text(
                        text = title,
                        style = MaterialTheme.typography.headlineSmall,
                        color = AppColors.mutedText
                    )
                }
            }
            // Variant 1 has a fixed height of 72 and end padding of 70, which narrows the text
            // column. All text and the arrow icon are white, so legibility depends on the
            // background the caller places behind it.
            1 -> {
                Column(
                    modifier = Modifier
                        .padding(start = AppHelpers.sdpToDp(14), end = AppHelpers.sdpToDp(70))
                        .height(AppHelpers.sdpToDp(72)),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TextComposables.text(
                            text = subtitle,
                            style = MaterialTheme.typography.headlineMedium.copy(fontSize = AppHelpers.sdpToSp(14)),
                            color = Color.White,
                            lineHeight = AppHelpers.sdpToSp(18)
                        )
                        AppUtils.Spacer(width = 4)
                        Icon(
                            painter = painterResource(R.drawable.arrow_right_ic),
                            contentDescription = "",
                            modifier = yp.c_2.F(Modifier),
                            tint = Color.White
                        )
                    }
                    AppUtils.Spacer(height = 4)
                    // The description is limited to five lines so it can't push past the column's
                    // fixed height.
                    TextComposables.text(
                        text = title,
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.White,
                        maxLines = 5
                    )
                }
            }
            2 -> {
                // The cast throws if the scope is null or not PaddingValues, so this variant only
                // works where the caller passes PaddingValues, such as a scaffold's content
                // padding.
                val paddingValues = scopeObj as PaddingValues
                // Only the top inset is applied here, whereas variant 3 applies the padding on
                // every side.
                Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
                    // Shows the step indicator at its first step above the heading.
                    ProgressDots(ProgressStep.FIRST)
                    AppUtils.Spacer(height = 60)
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = AppHelpers.sdpToDp(17)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        TextComposables.text(
                            text = title,
                            style = MaterialTheme.typography.headlineLarge.copy(fontSize = AppHelpers.sdpToSp(18))
                        )
                        AppUtils.Spacer(height = 8)
                        TextComposables.text(
                            text = subtitle,
                            style = MaterialTheme.typography.bodyMedium,
                            lineHeight = AppHelpers.sdpToSp(14)
                        )
                        AppUtils.Spacer(height = 30)
                        // The drawable is loaded by resource id through Coil. Because padding
                        // comes after size, the image is drawn inside the sdpToDp(200) box less
                        // sdpToDp(17) on each side.
                        coil3.compose.AsyncImage(
                            model = R.drawable.ptcl_connetion_img,
                            contentDescription = "ptcl connection",
                            modifier = Modifier.size(AppHelpers.sdpToDp(200)).padding(horizontal = AppHelpers.sdpToDp(17)),
                            contentScale = m2.j_2.g
                        )
                    }
                }
            }
            3 -> {
                // Same PaddingValues rule as variant 2: any other scope type makes this cast
                // throw.
                val paddingValues = scopeObj as PaddingValues
                // The full scaffold padding goes on all four sides. The inner column then adds a
                // further 30 of horizontal margin for the text and image.
                Column(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
                    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = AppHelpers.sdpToDp(30))) {
                        AppUtils.Spacer(height = 62)
                        TextComposables.text(
                            text = title,
                            style = MaterialTheme.typography.headlineMedium,
                            modifier = Modifier.fillMaxWidth()
                        )
                        AppUtils.Spacer(height = 10)
                        TextComposables.text(
                            text = subtitle,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.fillMaxWidth()
                        )
                        AppUtils.Spacer(height = 60)
                        coil3.compose.AsyncImage(
                            model = R.drawable.trouble_shooting_main_ic,
                            contentDescription = "trouble_shooting_main_ic",
                            modifier = Modifier.padding(horizontal = AppHelpers.sdpToDp(20))
                        )
                    }
                }
            }
            // Variant 4 matches variant 0's structure, but sets lineHeight to sdpToSp(1) on both
            // texts and uses the bodyMedium style for the title instead of headlineSmall.
            4 -> {
                Column(
                    modifier = Modifier.padding(
                        start = AppHelpers.sdpToDp(12),
                        top = AppHelpers.sdpToDp(14),
                        bottom = AppHelpers.sdpToDp(14)
                    ),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // As in variant 0, a null subtitle becomes empty text, so the row with the
                        // tick is still drawn.
                        TextComposables.text(
                            text = subtitle ?: "",
                            style = MaterialTheme.typography.headlineSmall,
                            lineHeight = AppHelpers.sdpToSp(1)
                        )
                        AppUtils.Spacer(width = 10)
                        Image(
                            painter = painterResource(R.drawable.troubleshoot_green_tick_ic),
                            contentDescription = "avatar",
                            modifier = Modifier.size(AppHelpers.sdpToDp(12))
                        )
                    }
                    AppUtils.Spacer(height = 10)
                    TextComposables.text(
                        text = title,
                        style = MaterialTheme.typography.bodyMedium,
                        color = AppColors.mutedText,
                        lineHeight = AppHelpers.sdpToSp(1)
                    )
                }
            }
            else -> {
                // The default card takes the full width and falls back to empty text for a null
                // title or subtitle, so it renders even when both are missing.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = AppHelpers.sdpToDp(16),
                        top = AppHelpers.sdpToDp(10),
                        end = AppHelpers.sdpToDp(16),
                        bottom = AppHelpers.sdpToDp(19)
                    )
                ) {
                    TextComposables.text(
                        text = title ?: "",
                        style = MaterialTheme.typography.headlineSmall
                    )
                    AppUtils.Spacer(height = 8)
                    // The subtitle is muted and capped at five lines so a long message can't push
                    // the footer out of place.
                    TextComposables.text(
                        text = subtitle ?: "",
                        style = MaterialTheme.typography.bodyMedium,
                        color = AppColors.mutedText,
                        maxLines = 5
                    )
                    AppUtils.Spacer(height = 10)
                    // The footer appears only in this default layout; none of the numbered
                    // variants draw it.
                    CardContent.Footer()
                }
            }
        }
    }
}
