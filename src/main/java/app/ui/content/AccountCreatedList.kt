package app.ui.content

import androidx.compose.foundation.lazy.LazyListScope

/**
 * The account created screen's list: app/ixvivan/ScreenCallbacks.kt's kind 18 (not built), moved here whole; its 18
 * forwards here. Mend: its ScreenContentLambda 2/3 are AccountCreatedContent 2/3 (moved whole).
 */
@Suppress("UNCHECKED_CAST")
class AccountCreatedList(@JvmField val captured: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        18 -> { val list = p1 as LazyListScope; val lazy = captured as Lazy<Any>
            h7.a_2.j(list, null, k1.b_2(AccountCreatedContent(lazy, 2), true, 89125452), 3)
            h7.a_2.j(list, null, k1.b_2(AccountCreatedContent(lazy, 3), true, -1372763019), 3); Unit }
        else -> Unit
    }
}
