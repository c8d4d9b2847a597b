package app.offers5

import app.analytics4.IdentificationForm
import app.contactinfo.FormStateHolder
import app.language.LocalizedLabels
import app.ui.loading.DotPair
import app.ui.loading.TwoStateDots
import navigation.dto.OTPDataForDetailsScreen as OtpDataForDetailsScreen
import unnamed.ComposeHelpers
import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues

/**
 * The identity verification screen's body (identification_verification_screen), PaymentScreenContent kind 1, moved
 * here whole (that file stays out for its other kinds; its kind 1 forwards here): a column under the top inner padding
 * with the progress dots (TwoStateDots, first step) over the identification form. Its compiled-form calls of built
 * composables are mended to them: `ProgressDots.TwoStateDots(DotPair.FIRST, ..)` = TwoStateDots(DotPair.One),
 * `ScreenUtils.billFormContent` = IdentificationForm.identificationForm (moved out of ScreenUtils).
 */
@Suppress("UNCHECKED_CAST")
class IdentityFormContent(private val payload: Any?, private val text: Any?, private val strings: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?) {
        val m = p1.c_2.m
        val c = payload as OtpDataForDetailsScreen
        val d1 = scope as PaddingValues
        val composer = composerArg as Composer
        val i = flags as Int
        var j = i
        // If bits 1 and 2 of i are clear, h(d1) adds bit 2 or bit 1: i=0 gives j=4 or j=2.
        // The next test is false only when j masked by 19 equals 18, for example j=18.
        if((i and 6) ==0)j=i or (if(composer.h(d1))4 else 2)
        if(composer.Q(j and 1,(j and 19)!=18)){
            val d1f = d1.calculateTopPadding().value
            // Only the second edge argument is non-zero, and it comes from d1.d().
            val script0 = androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0f, d1f, 0f, 0f, 13)
            val a = i0.q_2.a(i0.h_2.c, m, composer, 0)
            val keyHash = composer.P
            val n = composer.n()
            val script1 = p1.a_2.c(composer, script0)
            val nodeFactory = o2.k_2.b
            // Each d0 here is matched by one q(true); this one is closed after
            // billFormContent.
            composer.d0()
            if(composer.O)composer.m(nodeFactory)
            else composer.n0()
            c1.c_2.q(composer, a, o2.k_2.f)
            c1.c_2.q(composer, n, o2.k_2.e)
            val keyHashSetter = o2.k_2.g
            // The key hash is written when O is true or when the value read by N differs
            // from it.
            if(composer.O||composer.N()!=keyHash)ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
            c1.c_2.q(composer, script1, o2.k_2.d)
            runtime.compose(composer) { TwoStateDots(DotPair.One) }
            // Each Lazy is resolved on the first read of value, and later reads reuse the
            // same instance.
            val labels = (text as Lazy<LocalizedLabels>).value
            val formState = (strings as Lazy<FormStateHolder>).value
            IdentificationForm.identificationForm(labels, formState, c, composer, 0)
            composer.q(true)
        }else composer.T()
    }
}
