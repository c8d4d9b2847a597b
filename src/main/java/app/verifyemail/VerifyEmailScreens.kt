/*
 * Compose UI for an email verification step. One composable shows a top bar with a back action,
 * and the other shows a column with a heading, a masked address, an illustration and two buttons.
 * Both sit in the companion object and are called separately, so a caller lays them out itself.
 * The top bar's Scaffold has an empty body, so it draws only the bar.
 */
package app.verifyemail

import spacing.VerticalSpacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.compose2.showTopBar as AnestedBackButton
import app.navhost.NavHostState
import app.theme.ColorTokens
import di.lazyInject
import app.util4.sdpToDp
import coil3.compose.AsyncImage
import com.telmetec.R
import components.AppButton as Button
import z0.e
import z0.j
import z0.LocalTypography

abstract class VerifyEmailScreens {


    companion object {

        @Composable
        fun showTopBar() {
            // NavHostState is resolved lazily, only when the back button is pressed.
            val navHostStateLazy = lazyInject<NavHostState>()
            Scaffold(
                topBar = {
                    AnestedBackButton(
                        title = stringResource(id = R.string.security),
                        onBackButtonClick = {
                            navHostStateLazy.value.popBackStackTo()
                        })
                }
            ) {}
        }

        @Composable
        fun showVerifyEmailContent() {
            // The column's 27-unit horizontal padding plus each text's own 20 insets the texts 47
            // scaled units from each edge. The buttons span only the column's padded width.
            Column(
                modifier = Modifier.padding(horizontal = 27.sdpToDp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Spacer heights are plain ints. Top to bottom they leave gaps of 20, 15, 41, 34
                // and 10.
                VerticalSpacer(height = 20)
                Text(
                    text = "Verify this is your Email Address",
                    modifier = Modifier.padding(horizontal = 20.sdpToDp),
                    color = ColorTokens.primaryText,
                    style = LocalTypography.current.e
                )
                VerticalSpacer(height = 15)

                // The address is a fixed literal and is not read from any state.
                Text(
                    text = "jan*****e42@mail.example",
                    modifier = Modifier.padding(horizontal = 20.sdpToDp),
                    color = ColorTokens.primaryText,
                    style = LocalTypography.current.j
                )

                VerticalSpacer(height = 41)
                // The image is boxed at 182 by 163 scaled units, and ContentScale.Fit keeps its
                // aspect ratio inside that box.
                AsyncImage(
                    "",
                    "",
                    Modifier
                        .semantics(mergeDescendants = false) { }
                        .width(182.sdpToDp)
                        .height(163.sdpToDp),
                    placeholder = painterResource(R.drawable.verify_email_screen_icon),
                    contentScale = ContentScale.Fit
                )
                VerticalSpacer(height = 34)
                // Both buttons fill the padded width at 38 scaled units high. The second differs
                // only by its secondary container color.
                Button(
                    text = "Yes, this is my email",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(38.sdpToDp),
                    onClick = {},
                    content = {}
                )
                VerticalSpacer(height = 10)
                Button(
                    text = "No, enter new email",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(38.sdpToDp),
                    onClick = {},
                    containerColor = ColorTokens.secondaryButton,
                    content = {}
                )
            }
        }

    }
}
