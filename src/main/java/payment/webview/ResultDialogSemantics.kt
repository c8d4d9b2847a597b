package payment.webview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.language.LocalizedLabels

/**
 * The payment web view dialog button's semantics (its content description, the "OK" dialog label): the first commit's
 * app.ixvivan.ScreenCallbacks kind 19, moved here whole as that file's other kinds stay out of the build
 * (ScreenCallbacks forwards kind 19 here).
 */
class ResultDialogSemantics(@JvmField val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? { val hint = p1 as SemanticsPropertyReceiver; w2.u_2.f(hint, (captured as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_lbl_ok_dialog")); return Unit }
}
