/*
 * Draws one fixed piece of UI inside a Box, picked by the selector stored at construction. Because
 * invoke is an extension on BoxScope, it can only run inside a Box's content, and that scope is
 * what lets branches 2, 3 and 10 call align. Several selectors share a branch. Every value from 0
 * to 28 has its own case, so only negative selectors or ones above 28 reach the default dot.
 */
package app.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.language.LanguageManager
import app.theme.ColorTokens
import app.ui.common.ShowDialog
import appstate.CompactScreenView
import com.telmetec.R
import dimens.sdp
import esim.EsimTopUpScreen
import feedback.FeedbackPreview
import feedback.FeedbackSurveyPreview
import launcher.FragmentLauncherPanel
import pin.PinPreview
import progress.ProgressOverlay
import scaffold.AppScaffold
import service.ServiceScreen
import app.forms.AppText
import ui2.LoadingScreen
import ui2.Preview
import ui2.TextPreview

internal class PreviewComposableLambda(private val selector: Int) {
  /**
   * The first argument is dropped, so only the selector decides what is drawn.
   */
  constructor(ignored: Int, selector: Int) : this(selector)

  @Composable
  public operator fun BoxScope.invoke(): Unit = when (selector) {
    0 -> {
      Icon(
        painterResource(R.drawable.trash),
        contentDescription = "Remove",
        modifier = Modifier.size(16.sdp),
        ColorTokens.iconTint,
      )
    }
    1 -> {
      ViewModelScreen()
    }
    2, 3 -> {
      Image(
        painter =
          painterResource(
            if (LanguageManager.isFirstLanguage()) {
              R.drawable.payment_coming_soon_eng
            } else {
              R.drawable.payment_coming_soon_urdu
            },
          ),
        contentDescription = "uadvance_mark",
        modifier = Modifier.width(50.sdp).height(12.sdp).align(
          Alignment.Center,
        ),
      )
    }
    4 -> {
      PinPreview()
    }
    // Selectors 5 and 9 emit nothing, so the surrounding Box stays empty.
    5, 9 -> {
    }
    6 -> {
      AppScaffold()
    }
    7 -> {
      Box(modifier = Modifier.background(color = ColorTokens.surface, shape = RectangleShape)) {
        // AndroidView calls the factory only when it first creates the view; later recompositions
        // reuse the same JioTalkWebView. The Box and the view share the surface colour, and the
        // view spans the full width at 84.sdp high.
        AndroidView(
          factory = { context -> JioTalkWebView(context) },
          modifier = Modifier.background(color = ColorTokens.surface, shape = RectangleShape).fillMaxWidth(1f).height(height = 84.sdp),
        )
      }
    }
    8 -> {
      ServiceScreen()
    }
    10 -> {
      Image(
        painter = painterResource(R.drawable.black_cross),
        contentDescription = "",
        modifier = Modifier.size(44.sdp).align(Alignment.CenterEnd),
      )
    }
    11 -> {
      ShowDialog()
    }
    // Selectors 12, 15 and 19 show empty h6-styled text (moved whole into payment/webview/EmptyDialogTitle.kt).
    12, 15, 19 -> with(payment.webview.EmptyDialogTitle()) { invoke() }
    13 -> {
      ProgressOverlay()
    }
    14 -> {
      TextPreview()
    }
    16, 17 -> {
      Icon(
        painter = painterResource(R.drawable.cross_icon),
        contentDescription = "",
      )
    }
    18 -> {
      LoadingScreen()
    }
    20 -> {
      Preview()
    }
    21, 22 -> {
      Icon(
        painter = painterResource(R.drawable.cross_icon),
        contentDescription = null,
        modifier = Modifier.size(38.sdp),
      )
    }
    23 -> {
      EsimTopUpScreen()
    }
    24 -> {
      FeedbackPreview()
    }
    25 -> {
      FeedbackSurveyPreview()
    }
    26 -> {
      FragmentLauncherPanel()
    }
    27 -> {
      CompactScreenView()
    }
    28 -> {
      // Shows the literal text "1234" across the full width in the accent colour, wrapping to at
      // most three lines.
      AppText(
        text = "1234",
        modifier = Modifier.fillMaxWidth(1f),
        color = ColorTokens.accent,
        maxLines = 3,
      )
    }
    else -> {
      // Modifier order matters here: a 13.sdp accent circle is drawn first, then padding moves
      // 4.dp inward before the white circle is drawn. The result is an accent ring 4.dp thick
      // around a white disc.
      Box(
        modifier = Modifier.defaultMinSize(0.dp, 0.dp).size(13.sdp).background(
          color = ColorTokens.accent,
          shape = CircleShape,
        ).padding(4.dp).background(
          color = Color.White,
          shape = CircleShape,
        ),
      )
    }
  }
}
