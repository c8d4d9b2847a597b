/*
 * LoginScreenLambda is a three-argument function object. Its invoke emits Compose UI through the
 * Composer passed as the second argument and picks the content by the variant field. Variant 0
 * places a back control above a column holding the biometric title, its description and a continue
 * button. Any other value builds a padded column with a header, the view model's logo, the login
 * form, the LoginOptions and secondary parts, and a skip-login link that appears only while
 * viewModel.skipLoginVisible reads true. Click handlers are ViewModelCallback objects handed to
 * composer.k0 and rebuilt only under the conditions shown at each site. Every layout node repeats
 * one fixed call order, so a new node must copy that order exactly.
 */
package app.login

import layout.HorizontalAlignElement
import app.callbacks.ViewModelCallback
import app.forms.AppText
import components.AppButton
import unnamed.ComposeHelpers
import unnamed.ComposeOutlines
import spacing.AppUtils
import app.contactinfo.ContactDetailsViewModel
import app.header.HeaderParts
import app.labels.LabelContentLambda
import app.language.LanguageSettings
import app.language.LocalizedLabels
import spacing.Spacers
import app.options.LoginOptions
import app.semantics.SemanticsLambda
import app.theme.ColorTokens
import androidx.compose.runtime.Composer
import com.telmetec.R
import i0.h_2
import i0.q_2
import o2.k_2
import app.rewards.model.o_2
import w2.n_2
import z0.k8_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*

// Content lambdas of the login screen: variant 0 is the biometric bottom sheet,
// any other value renders the logo header and the optional skip-login link.
class LoginScreenLambda(
    val viewModel: ContactDetailsViewModel,
    val strings: Lazy<LocalizedLabels>,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Both variants cast composerArg to Composer and changedArg to Int, so other argument types throw
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The second argument is true unless the masked bits equal 16. For example,
                // changed = 17 gives 17 and 0x11 = 17, which is not 16, so true is passed. changed
                // = 16 gives 16, so false is passed. The whole body runs only when composer.Q
                // returns true.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val boxPolicy = i0.m_2.d(p1.c_2.a, false)
                    val boxKey = composer.P
                    val boxLocals = composer.n()
                    val modifier = o_2.b
                    val boxModifier = p1.a_2.c(composer, modifier)
                    val factory = k_2.b
                    // Node sequence: d0, then m(factory) when composer.O is true or n0 otherwise,
                    // then the measure policy, locals, key hash and modifier through the k_2
                    // setters. The column and text column below repeat this order with the same
                    // setters.
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = k_2.f
                    c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = k_2.e
                    c1.c_2.q(composer, boxLocals, setLocals)
                    val setKeyHash = k_2.g
                    // The key hash is written only while composer.O is true or when the value read
                    // back differs from boxKey. A node that is unchanged keeps its stored key.
                    if (composer.O || composer.N() != boxKey) {
                        ComposeHelpers.updateKeyHash(boxKey, composer, boxKey, setKeyHash)
                    }
                    val setModifier = k_2.d
                    c1.c_2.q(composer, boxModifier, setModifier)
                    val viewModelChanged = composer.j(viewModel)
                    var backClick = composer.N()
                    val empty = c1.m_2.a
                    // The callback is rebuilt when composer.j(viewModel) reports true or when the
                    // read value is still the c1.m_2.a sentinel. Otherwise the stored
                    // ViewModelCallback is reused, so its identity stays stable across
                    // recompositions.
                    if (viewModelChanged || backClick == empty) {
                        backClick = ViewModelCallback(viewModel, 6)
                        composer.k0(backClick)
                    }
                    // Only the second offset is set, at 5 scaled units. Mask 13 goes with the
                    // three 0.0f values.
                    val backModifier = androidx.compose.foundation.layout.b_2.o(
                        modifier, 0.0f, AppUtils.scaledDp(5, composer), 0.0f, 0.0f, 13
                    )
                    // The back control gets the cached backClick, the back modifier aligned with
                    // p1.c_2.c, and LoginScreenParts.backIcon as its content.
                    k8_2.j(
                        backClick as Function0<*>,
                        androidx.compose.foundation.layout.a_2.a.a(backModifier, p1.c_2.c),
                        false, null, LoginScreenParts.backIcon, composer, 196608, 28
                    )

                    // ----- Biometric Section -----
                    val columnModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        AppUtils.scaledDp(17, composer), 0.0f, 2
                    )
                    val top = h_2.c
                    val centerHorizontally = p1.c_2.n
                    // Column arrangement h_2.c and alignment p1.c_2.n with flag 48. The nested
                    // text column at 115 uses the same values.
                    val columnPolicy = q_2.a(top, centerHorizontally, composer, 48)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnNodeModifier = p1.a_2.c(composer, columnModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, columnLocals, setLocals)
                    if (composer.O || composer.N() != columnKey) {
                        ComposeHelpers.updateKeyHash(columnKey, composer, columnKey, setKeyHash)
                    }
                    c1.c_2.q(composer, columnNodeModifier, setModifier)
                    Spacers.vertical(22, composer, 6)

                    // The text column takes a 0.8f fraction, against 1.0f for the outer column and
                    // the button.
                    val textColumnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 0.8f)
                    val textColumnPolicy = q_2.a(top, centerHorizontally, composer, 48)
                    val textColumnKey = composer.P
                    val textColumnLocals = composer.n()
                    val textColumnNodeModifier = p1.a_2.c(composer, textColumnModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, textColumnPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, textColumnLocals, setLocals)
                    if (composer.O || composer.N() != textColumnKey) {
                        ComposeHelpers.updateKeyHash(textColumnKey, composer, textColumnKey, setKeyHash)
                    }
                    c1.c_2.q(composer, textColumnNodeModifier, setModifier)
                    // Labels are fetched by key through strings.value on every composition. The
                    // first access initializes the Lazy.
                    val title = strings.value.getLabel("COMMON_SCREEN_lbl_enable_biometric")
                    val typography = qc_2.a
                    // The title style is field e of the pc read through composer.l(qc_2.a). The
                    // description below uses field k with ColorTokens.descriptionColor and flag
                    // 3072 instead of 0.
                    AppText(
                        title, (composer.l(typography) as pc).e, null, 0L, null, 0, 0L, 0, 0, 0,
                        composer, 0, 1020
                    )
                    Spacers.vertical(9, composer, 6)
                    AppText(
                        strings.value.getLabel("COMMON_SCREEN_lbl_enable_txt"),
                        (composer.l(typography) as pc).k, null, ColorTokens.descriptionColor, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                    // This composer.q(true) comes after the two texts and before the outer spacer.
                    // The texts stay nested in the text column's node only if this order is kept.
                    composer.q(true)
                    Spacers.vertical(22, composer, 6)

                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // composer.j(viewModel) is asked again here because each cached callback has
                    // its own slot. Reusing viewModelChanged would compare against the wrong
                    // stored value.
                    val viewModelChangedAgain = composer.j(viewModel)
                    var continueClick = composer.N()
                    if (viewModelChangedAgain || continueClick == empty) {
                        continueClick = ViewModelCallback(viewModel, 7)
                        composer.k0(continueClick)
                    }
                    // The button receives the raw key "GUEST_LOGIN_SCREEN_btn_continue_to_login"
                    // as a string. Its visible content is LabelContentLambda(strings, 28), wrapped
                    // by k1.h_2.d under key 34074130.
                    AppButton(
                        buttonModifier, "GUEST_LOGIN_SCREEN_btn_continue_to_login", continueClick as Function0<*>,
                        null, null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                        k1.h_2.d(34074130, LabelContentLambda(strings, 28), composer),
                        composer, 54, 196608, 32760
                    )
                    // This is the last emitted call of variant 0. Anything that belongs inside the
                    // box or the outer column has to come before it.
                    ComposeHelpers.closeGroupsWithSpacer(40, 6, composer, true, true)
                } else {
                    // When composer.Q returns false, nothing is emitted and only composer.T runs.
                    composer.T()
                }
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Same mask test as variant 0: changed = 16 skips to composer.T at the end of this
                // branch.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val horizontalPadding = AppUtils.scaledDp(17, composer)
                    val modifier = o_2.b
                    val columnModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
                    // Alignment here is p1.c_2.m with flag 0, not p1.c_2.n as in variant 0.
                    val columnPolicy = q_2.a(h_2.c, p1.c_2.m, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnNodeModifier = p1.a_2.c(composer, columnModifier)
                    val factory = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, k_2.f)
                    c1.c_2.q(composer, columnLocals, k_2.e)
                    val setKeyHash = k_2.g
                    if (composer.O || composer.N() != columnKey) {
                        ComposeHelpers.updateKeyHash(columnKey, composer, columnKey, setKeyHash)
                    }
                    c1.c_2.q(composer, columnNodeModifier, k_2.d)
                    // The header is the first child of the column, followed by a 23-unit spacer
                    // before the logo.
                    HeaderParts.header(54, 0, composer, false, true)
                    Spacers.vertical(23, composer, 6)

                    // logoImage is read on each composition and passed directly as the image
                    // model.
                    val logo = viewModel.logoImage
                    // The logo box is 136 by 45 scaled units before the offset below is applied.
                    val logoModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.r(modifier, AppUtils.scaledDp(136, composer)),
                        AppUtils.scaledDp(45, composer)
                    )
                    val groupKey: Int
                    val offsetDp: Int
                    // Right-to-left languages use offset -18 and left-to-right ones use -20, each
                    // under its own group key. The group key must stay paired with its own offset
                    // when dpInGroup is called.
                    if (LanguageSettings.isRtl()) {
                        groupKey = -1896187594
                        offsetDp = -18
                    } else {
                        groupKey = -1896093354
                        offsetDp = -20
                    }
                    // coil's AsyncImage under its R8 name f_2.b; its defaults mask (32744) gave the model, the
                    // description, the modifier and the error painter.
                    val logoImageModifier = androidx.compose.foundation.layout.b_2.i(
                        logoModifier, ComposeOutlines.dpInGroup(composer, groupKey, offsetDp, composer, false),
                        0.0f, 2
                    )
                    // A drawable resource is loaded as the painter shown when the logo fails to
                    // load.
                    val errorPainter = yp.c_2.G(R.drawable.uptcl_login_regular, composer, 0)
                    runtime.compose(composer) {
                        coil3.compose.AsyncImage(model = logo, contentDescription = "App Logo", modifier = logoImageModifier,
                            error = errorPainter)
                    }
                    Spacers.vertical(36, composer, 6)
                    // The login form receives the resolved LocalizedLabels, not the Lazy, so it
                    // forces initialization here.
                    LoginScreenParts.loginForm(strings.value, viewModel, composer, 0)
                    LoginOptions.show(0, composer)
                    Spacers.vertical(20, composer, 6)
                    LoginScreenParts.secondaryOptions(0, composer)
                    Spacers.vertical(20, composer, 6)
                    // skipLoginVisible is read as state through c1.c_2.e, so the link follows
                    // later changes of that value.
                    if (c1.c_2.e(viewModel.skipLoginVisible, composer).value as Boolean) {
                        // Both branches call composer.Z with distinct keys, and both are followed
                        // by the single composer.q(false) at 250. Each branch must keep exactly
                        // one Z call.
                        composer.Z(-1895353849)
                        val skipText = strings.value.getLabel("SECOND_LOGIN_SCREEN_btn_skip_login")
                        val element = HorizontalAlignElement(p1.c_2.n)
                        var semantics = composer.N()
                        val empty = c1.m_2.a
                        // The semantics lambda is cached only on the sentinel check, not on
                        // viewModel, because it does not capture the view model.
                        if (semantics == empty) {
                            semantics = SemanticsLambda(18)
                            composer.k0(semantics)
                        }
                        val alignedModifier = n_2.a(element, false, semantics as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>)
                        val viewModelChanged = composer.j(viewModel)
                        var skipClick = composer.N()
                        // Same rebuild rule as the other callbacks: ViewModelCallback id 8 is tied
                        // to the current viewModel.
                        if (viewModelChanged || skipClick == empty) {
                            skipClick = ViewModelCallback(viewModel, 8)
                            composer.k0(skipClick)
                        }
                        val clickableModifier = androidx.compose.foundation.d_2.b(
                            alignedModifier, null, skipClick as Function0<*>, 7
                        )
                        // The link uses style field l, ColorTokens.linkColor and k3.l.c. Clicks
                        // arrive through clickableModifier, not through a button.
                        AppText(
                            skipText, (composer.l(qc_2.a) as pc).l, clickableModifier, ColorTokens.linkColor,
                            k3.l.c, 0, 0L, 0, 0, 0, composer, 27648, 992
                        )
                    } else {
                        composer.Z(-1901102737)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
        }
        // Both variants return Unit, whatever was emitted.
        return Unit
    }
}
