/*
 * Builds the login screen in Compose as a white full-screen box holding a backdrop, a header row
 * and a fixed-height bottom panel. The panel holds the title, subtitle, login-id input, manage
 * section and terms text. The panel's background image is stretched to the size the panel reports
 * through onSizeChanged, which is kept in remembered state so a size change triggers a redraw. The
 * view-model comes from Koin and is passed to LoginIdScreen and the terms text.
 */
package app.ui.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntSize
import app.analytics4.AnalyticsTracker
import app.contactinfo.ContactDetailsViewModel
import app.language.LocalizedLabels
import app.login.ui.TermsAndPrivacyText
import com.telmetec.R
import decor.LoginBackdrop
import decor.LoginSubtitle
import dimens.vdp
import header.HeaderRow
import header.HeaderTitle
import kotlinx.coroutines.flow.update
import loginid.LoginIdScreen
import manage.ManageScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * The view-model calls and the tracking below run once, on the first display, not on every
 * recomposition.
 */
@Composable
fun LoginScreen() {
    val viewModel = koinViewModel<ContactDetailsViewModel>()
    // inject returns a Lazy that resolves LocalizedLabels only when .value is read, which happens
    // when LoginIdScreen is composed.
    val stringProvider: Lazy<LocalizedLabels> = inject(LocalizedLabels::class.java)
    val focusManager = LocalFocusManager.current

    val drawable =
        ImageBitmap.imageResource(R.drawable.login_bg)
    // Size of the bottom panel, the background image is drawn to fill it
    var panelSize by remember { mutableStateOf(IntSize(0, 0)) }
    // Resets the error flag first, so the screen opens without an input error left from earlier,
    // then notifies the view-model and records the screen view.
    LaunchedEffect(Unit) {
        viewModel.showInputError.update { false }
        viewModel.onLoginScreenShown()
        AnalyticsTracker.trackScreen("login screen")
    }

    // A tap that no child consumes clears focus from the input field; keying pointerInput on Unit
    // keeps the same detector across recompositions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
            .background(color = Color.White)
    ) {
        // Box children stack in order, so the backdrop is drawn first and lies under the header
        // and the panel.
        LoginBackdrop()
        Row(
            modifier = Modifier.padding(horizontal = 34.vdp)
        ) {
            HeaderRow()
        }
        // Bottom panel, 364 tall, with only the top corners rounded by 30; clip comes before
        // drawBehind, so the background image is cut to the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(364.vdp)
                .clip(
                    RoundedCornerShape(
                        topStart = 30.vdp,
                        topEnd = 30.vdp,
                        bottomEnd = 0.vdp,
                        bottomStart = 0.vdp
                    )
                )
                .align(Alignment.BottomCenter)
                .onSizeChanged { panelSize = it }
                .drawBehind {
                    // dstSize is the panel's measured size, so the image is stretched to fill it
                    // without keeping its aspect ratio; while panelSize is still 0 by 0 the image
                    // covers no area.
                    drawImage(image = drawable, dstSize = panelSize)
                }
        ) {
            // SpaceBetween pins the first column to the top of the panel and the terms column to
            // its bottom, with any free height left between them.
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxSize()
            ) {

                Column(
                    modifier = Modifier
                        .padding(horizontal = 34.vdp)
                ) {
                    HeaderTitle()
                    LoginSubtitle()
                    LoginIdScreen(stringProvider = stringProvider.value, viewModel = viewModel)

                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ManageScreen(modifier = Modifier.padding(top = 23.vdp))
                        Spacer(modifier = Modifier.height(16.vdp))
                    }
                }

                // Uses horizontal padding of 27 rather than the 34 used above; the spacer of 20
                // keeps the terms text off the panel's bottom edge.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 27.vdp)
                        .fillMaxWidth()
                ) {
                    TermsAndPrivacyText.TermsAndPrivacyText(viewModel, currentComposer, 0)
                    Spacer(modifier = Modifier.height(20.vdp))
                }
            }

        }

    }
}
