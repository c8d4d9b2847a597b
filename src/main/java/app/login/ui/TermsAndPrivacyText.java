package app.login.ui;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import ao.k_2;

import androidx.compose.runtime.Composer;
import c1.w1_2;

import d3.m_2;
import d3.u_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import app.ixvivan.ScreenLambda2;

import app.contactinfo.ContactDetailsViewModel;

import app.language.LanguageManager;
import app.language.LocalizedLabels;

import app.screens2.ComposeScreens;

import app.theme.ColorTokens;
import app.theme.NexaTypography;

import app.ui.profile.SemanticsLambda;

import app.util4.AppHelpers;

import r0.y0_2;

import z2.d0_2;
import z2.d_2;
import z2.g_2;
import z2.m0_2;

public abstract class TermsAndPrivacyText {
    /**
     * Builds termsText with the privacy and terms labels set apart. Either label may be absent
     * from the text, and every range use below is guarded.
     */
    public static final void TermsAndPrivacyText(ContactDetailsViewModel contactDetailsViewModel, Composer composer, int changed) {
        Object semantics;
        composer.startRestartGroup(-1984811057);
        // Bit 4 when j(model) is true, otherwise 2, OR-ed into the caller's changed bits.
        int dirty = (composer.changedInstance(contactDetailsViewModel) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Lazy lazyInject = ComposeScreens.lazyInject(LocalizedLabels.class);
            String termsText = ((LocalizedLabels) lazyInject.getValue()).getLabel("COMMON_SCREEN_lbl_terms_n_conditions_text");
            String privacyLabel = ((LocalizedLabels) lazyInject.getValue()).getLabel("COMMON_SCREEN_lbl_privacy_policy");
            String termsLabel = ((LocalizedLabels) lazyInject.getValue()).getLabel("COMMON_SCREEN_lbl_terms_n_conditions");
            composer.startReplaceGroup(-437924630);
            d_2 builder = new d_2();
            builder.c(termsText);
            m_2 fontFamily = NexaTypography.fontFamily;
            long color = ColorTokens.bodyColor;
            long sdpToSp = AppHelpers.sdpToSp(11, composer);
            d0_2 baseStyle = new d0_2(color, sdpToSp, null, null, null, fontFamily, null, 0L, new k3.a_2(0.0F), null, null, 0L, null, null,
                    65244);
            int privacyStart = k_2.T0(termsText, privacyLabel, 0, false, 6);
            // End indexes are exclusive. For example, a 14-character label found at 30 ends at 44.
            int privacyEnd = privacyLabel.length() + privacyStart;
            int termsStart = k_2.T0(termsText, termsLabel, 0, false, 6);
            int termsEnd = termsLabel.length() + termsStart;
            // baseStyle is passed for [0, 42) in the second language and [0, 27) otherwise, only
            // when the text is longer than that bound.
            if (termsText.length() > (LanguageManager.isSecondLanguage() ? 42 : 27)) {
                builder.b(baseStyle, 0, LanguageManager.isSecondLanguage() ? 42 : 27);
            }
            // A 3-character range starting one past privacyEnd. It is passed only when the text
            // extends beyond privacyEnd + 4.
            if (termsText.length() > privacyEnd + 4) {
                builder.b(baseStyle, privacyEnd + 1, privacyEnd + 4);
            }
            u_2 u_2Var = u_2.K;
            // Privacy needs at least one character after its label (>), while terms may end
            // exactly at the text end (>=).
            if (termsText.length() > privacyEnd && privacyStart != -1) {
                builder.b(d0_2.a(baseStyle, ColorTokens.linkColor, u_2Var, 61434), privacyStart, privacyEnd);
            }
            if (termsText.length() >= termsEnd && termsStart != -1) {
                builder.b(d0_2.a(baseStyle, ColorTokens.linkColor, u_2Var, 61434), termsStart, termsEnd);
            }
            // Same ranges and guards as the link-colour calls, so these run only where the label
            // was found.
            if (termsText.length() > privacyEnd && privacyStart != -1) {
                builder.a("PrivacyPolicy", privacyStart, "Privacy Policy", privacyEnd);
            }
            if (termsText.length() >= termsEnd && termsStart != -1) {
                builder.a("TermsConditions", termsStart, "Terms & Conditions", termsEnd);
            }
            g_2 annotated = builder.i();
            composer.endReplaceGroup();
            m0_2 textStyle = new m0_2(0L, 0L, null, null, null, 0L, 3, AppHelpers.sdpToSp(18, composer), 16613375);
            Object N = composer.rememberedValue();
            // SemanticsLambda(10) is built only when N() returns m_2.a. After that the object from
            // N() is reused.
            if (N == c1.m_2.a) {
                semantics = new SemanticsLambda(10);
                composer.updateRememberedValue(semantics);
            } else {
                semantics = N;
            }
            Function1 function1 = (Function1) semantics;
            p1.r_2 modifier = androidx.compose.foundation.layout.c_2.d(new AppendedSemanticsElement(function1, false), 1.0F);
            // Bitwise | so every h and j call runs. The lambda is rebuilt if any of them returns
            // true.
            boolean needToClear = composer.changed(annotated) | composer.changedInstance(contactDetailsViewModel) | composer.changed(privacyLabel) | composer.changed(termsLabel);
            Object N2 = composer.rememberedValue();
            if (needToClear || N2 == c1.m_2.a) {
                ScreenLambda2 screenLambda2 = new ScreenLambda2(annotated, contactDetailsViewModel, privacyLabel, termsLabel, 15);
                composer.updateRememberedValue(screenLambda2);
                N2 = screenLambda2;
            }
            y0_2.d(annotated, modifier, textStyle, false, 0, 0, null, (Function1) N2, composer, 0, 120);
        } else {
            composer.skipToGroupEnd();
        }
        w1_2 scope = composer.endRestartGroup();
        if (scope != null) {
            // The stored invoker is kind 0, which calls this function again with c1.c_2.u(1)
            // rather than with changed.
            scope.d = new SectionInvoker(contactDetailsViewModel, changed);
        }
    }
}
