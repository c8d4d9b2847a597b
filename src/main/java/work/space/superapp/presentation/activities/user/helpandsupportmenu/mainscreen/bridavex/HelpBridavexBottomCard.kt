/*
 * Draws a full-width help card whose title, description and background gradient depend on whether
 * the current theme value equals SelectionControllerKt.BridavexTheme. The composable reads
 * translations through Koin and compares the theme once into isBridavex. It reuses that flag for
 * both text keys and the gradient, so all three switch together. Inside an OutlinedCard, a
 * gradient Row holds a text column on the left and an arrow image on the right.
 */
package work.space.superapp.presentation.activities.user.helpandsupportmenu.mainscreen.bridavex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import coil3.compose.AsyncImage
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.java.KoinJavaComponent
import work.space.superapp.R
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.getGreenGradientHelp
import work.space.superapp.theme.getWhite
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.r8lambdavxnjErQl4Ohn51tDm8Juv5fS1ho
import work.space.superapp.theme.ShiftIndicatorTypeExternalSyntheticLambda3
import o.SelectionControllerKt
import o.updateTextLayout

@Composable
fun HelpBridavexBottomCard() {
    // The by-inject delegate is lazy, so Koin resolves Translations on the first getString call
    // below, not at this declaration.
    val translations: Translations by KoinJavaComponent.inject(Translations::class.java)

    val theme = updateTextLayout.CarouselViewKtExternalSyntheticLambda0().value
    // The theme is compared once per composition, and every themed choice below keys off this
    // single flag instead of rereading the theme.
    val isBridavex = theme == SelectionControllerKt.BridavexTheme

    // The Bridavex theme shows the PTCL help card, every other theme the Bridavex one
    val lblGetBridavexHelp = translations.getString(
        if (isBridavex) "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_get_ptcl_help" else "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_get_bridavex_help"
    )
    // The description key follows the same theme choice as the title, so the two never mix PTCL
    // and Bridavex text.
    val lblBridavexHelDescription = translations.getString(
        if (isBridavex) "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_ptcl_help_description" else "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_bridavex_help_description"
    )

    // The Bridavex theme gets the green help gradient, and any other theme uses the colors from
    // ShiftIndicatorTypeExternalSyntheticLambda3.
    val gradientColors = if (isBridavex) getGreenGradientHelp() else ShiftIndicatorTypeExternalSyntheticLambda3()

    // The clip and the card shape share the 10.dp radius, and clip comes before clickable, so the
    // press ripple stays inside the rounded outline.
    OutlinedCard(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = remember { {} })
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp),
        elevation = androidx.compose.material3.CardDefaults.cardElevation(
            defaultElevation = 1.sdp
        ),
        border = BorderStroke(0.2f.dp, r8lambdavxnjErQl4Ohn51tDm8Juv5fS1ho()),
    ) {

        // The gradient background repeats the 10.dp corner shape so the fill does not poke past
        // the card's rounded corners.
        Row(modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = gradientColors
                ),
                shape = RoundedCornerShape(10.dp)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // Weights 0.6 here and 0.1 on the image split the Row's width 6:1, so this column gets
            // about 86% (0.6 / 0.7) and the arrow about 14%.
            Column(modifier = Modifier
                .padding(
                    horizontal = 16.sdp, vertical = 19.sdp
                )
                .weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title keeps headlineMedium's other settings but takes a 14.ssp size, and the
                // white color contrasts with either gradient.
                CustomText(
                    text = lblGetBridavexHelp,
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = 14.ssp),
                    color = getWhite(),
                    textAlign = TextAlign.Start
                )

                Spacer(height = 5)

                CustomText(
                    text = lblBridavexHelDescription,
                    style = MaterialTheme.typography.bodySmall,
                    color = getWhite(),
                    textAlign = TextAlign.Start
                )
            }
            // If loading the model fails, the rigth_white_arrow_icon drawable is painted instead.
            // CenterVertically centers the arrow against the text column even though the Row
            // aligns its children to Top.
            AsyncImage(
                model = "",
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(6.sdp)
                    .height(11.sdp)
                    .weight(0.1f),
                error = painterResource(R.drawable.rigth_white_arrow_icon)
            )
        }

    }
}
