package vascontent

import app.otp3.DefaultValueProvider
import app.screens.renderBottomSheet
import app.subscription.VasListingViewModel
import app.theme.ColorTokens
import app.vas.VasSwatchContent
import i0.a
import i0.d
import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues

/**
 * The VAS details screen's scaffold content, as VasDetailScreen names it (`vascontent.VasContent(viewModel, 26)`,
 * declared in no file): kind 26, the case 26 of app/rewards/HtmlCallback.kt moved whole here (HtmlCallback forwards
 * that case; it does not build yet). Mended in place: its `VasContent.content` (in no file) is app/vas/VasSwatchScreen.kt
 * VasSwatchContent; DefaultValueProvider is the built app.otp3 copy of that class (kind 2 answers Unit); the dispatcher
 * RewardLambdaDispatcher (not built) answers Unit for kind 27, written inline; renderBottomSheet is the idiomatic form.
 * Kind 27 (the app VAS listing's content, vasListingScreen) is HtmlCallback's case 27, moved whole the same way, with
 * the same mends; its `VasListingBody.content` (in no file) is ScreenUtils' VasScreenBody (moved to app/config/VasScreenBody.kt).
 */
class VasContent(private val provider: Lazy<*>, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerObj: Any?, changed: Any?): Any? {
        when (kind) {
            26 -> {
                val padding = receiver as PaddingValues
                val composer = composerObj as Composer
                var flags = changed as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.h(padding)) 4 else 2)
                }
                if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
                    // Remembered callbacks: created once and stored in the slot table
                    var rememberedResult: Any? = composer.N()
                    // The stored value is compared by identity with c1.m_2.a, so only that exact
                    // object triggers creation. Any other stored value, null included, is reused
                    // and cast, and the cast throws if it is not a function.
                    val empty = c1.m_2.a
                    if (rememberedResult === empty) {
                        // Kind 26 stores RewardLambdaDispatcher(27) and DefaultValueProvider(2).
                        rememberedResult = { _: Any? -> }
                        composer.k0(rememberedResult)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onResult = rememberedResult as Function1<Any?, Unit>
                    // Both lookups run unconditionally and in this order on every non-skipped
                    // call. Making either conditional or swapping them would hand each lookup the
                    // other's stored object.
                    var rememberedDismiss: Any? = composer.N()
                    if (rememberedDismiss === empty) {
                        rememberedDismiss = DefaultValueProvider(2)
                        composer.k0(rememberedDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val dismiss = rememberedDismiss as Function0<Unit>
                    runtime.compose(composer) { renderBottomSheet({ onResult(it) }, dismiss) }
                    val viewModel = provider.value as VasListingViewModel
                    val background = ColorTokens.primary
                    val shape = w1.h0_2.a
                    // Top inset comes from padding.d() and bottom from padding.a(); start and end
                    // are 0. Unlike kinds 6, 27 and the else branch, the bottom inset is kept
                    // here.
                    VasSwatchContent(viewModel,
                        androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.a_2.b(p1.o_2.b, background,
                            shape), 0.0f, padding.d(), 0.0f, padding.a(), 5), composer, 0)
                } else {
                    composer.T()
                }
            }
            27 -> {
                val padding = receiver as PaddingValues
                val composer = composerObj as Composer
                var flags = changed as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.h(padding)) 4 else 2)
                }
                if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
                    var rememberedResult: Any? = composer.N()
                    val empty = c1.m_2.a
                    if (rememberedResult === empty) {
                        // Kind 27 stores RewardLambdaDispatcher(28) (answers Unit) and DefaultValueProvider(3) (answers Unit).
                        rememberedResult = { _: Any? -> }
                        composer.k0(rememberedResult)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onResult = rememberedResult as Function1<Any?, Unit>
                    var rememberedDismiss: Any? = composer.N()
                    if (rememberedDismiss === empty) {
                        rememberedDismiss = DefaultValueProvider(2)
                        composer.k0(rememberedDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val dismiss = rememberedDismiss as Function0<Unit>
                    runtime.compose(composer) { renderBottomSheet({ onResult(it) }, dismiss) }
                    // Node setup from here on matches the else branch. The two branches differ
                    // only in the remembered callbacks and in VasListingBody versus
                    // VasListingScreen.
                    val top = padding.d()
                    val paddedModifier = androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, top, 0.0f, 0.0f, 13)
                    val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = p1.a_2.c(composer, paddedModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, locals, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.RuntimeUtils.updateNodeInt(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    app.config.VasScreenBody(provider.value as VasListingViewModel, composer, 0)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
        }
        return Unit
    }
}
