package payment.webview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.forms.AppText

/**
 * The payment web view dialog's title, empty h6-styled text: the first commit's app.composables.PreviewComposableLambda
 * selectors 12, 15 and 19, moved here whole as that file's other selectors stay out of the build
 * (PreviewComposableLambda forwards them here).
 */
internal class EmptyDialogTitle {
  @Composable
  public operator fun BoxScope.invoke(): Unit {
      AppText(
        "",
        MaterialTheme.typography.h6,
      )
  }
}
