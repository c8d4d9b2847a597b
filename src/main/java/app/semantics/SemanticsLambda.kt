package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * LoginScreenLambda's semantics block (kind 18: the "Skip login" link's test tag). The same kind of the unbuilt
 * app/codec/LambdaDispatcher.kt (377 error lines) sets this tag; written from LoginScreenLambda's call.
 */
class SemanticsLambda(private val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (kind == 18) Properties.setTag(receiver, "SECOND_LOGIN_SCREEN_btn_skip_login")
    }
}
