/*
 * Composes a clickable terms paragraph. It loads the localized full text and the two link labels,
 * finds each label inside the text, and styles a leading run, a short run after the privacy label
 * and both labels. It also tags the labels with string annotations. The resulting AnnotatedString,
 * a remembered test-tag semantics lambda and a remembered TermsLinkClick are passed to
 * TermsTextStyles.clickableText, and recomposition restarts through the scope registered at the
 * end.
 */
package app.login.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.contactinfo.ContactDetailsViewModel;

import app.language.LanguageManager;
import app.language.LocalizedLabels;

import app.screens2.ComposeScreens;


public abstract class TermsAndPrivacyText {
    public static final void TermsAndPrivacyText(ContactDetailsViewModel contactDetailsViewModel, Composer composer, int changed) {
        Object semantics;
        composer.startRestartGroup(-1984811057);
        // Bit value 4 marks the view model instance as changed and 2 as unchanged. With 2 and no
        // other low bits set, shouldExecute may skip the whole body.
        int dirty = (composer.changedInstance(contactDetailsViewModel) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Lazy lazyInject = ComposeScreens.lazyInject(LocalizedLabels.class);
            String termsText = ((LocalizedLabels) lazyInject.getValue()).getLabel("COMMON_SCREEN_lbl_terms_n_conditions_text");
            String privacyLabel = ((LocalizedLabels) lazyInject.getValue()).getLabel("COMMON_SCREEN_lbl_privacy_policy");
            String termsLabel = ((LocalizedLabels) lazyInject.getValue()).getLabel("COMMON_SCREEN_lbl_terms_n_conditions");
            composer.startReplaceGroup(-437924630);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
            builder.append(termsText);
            SpanStyle baseStyle = TermsTextStyles.baseStyle(composer);
            // indexOf gives -1 when a label is missing, which makes the end value the label length
            // minus one. The link styles and annotations check the start for -1 before using these
            // ranges.
            int privacyStart = termsText.indexOf(privacyLabel);
            int privacyEnd = privacyLabel.length() + privacyStart;
            int termsStart = termsText.indexOf(termsLabel);
            int termsEnd = termsLabel.length() + termsStart;
            // The leading run is 42 characters in the second language and 27 otherwise, and it is
            // styled only when the text is longer. For example, a 30-character text in the first
            // language gets characters 0 to 26 styled.
            if (termsText.length() > (LanguageManager.INSTANCE.isSecondLanguage() ? 42 : 27)) {
                builder.addStyle(baseStyle, 0, LanguageManager.INSTANCE.isSecondLanguage() ? 42 : 27);
            }
            // Styles three characters starting one past the privacy label's end. With privacyEnd
            // 40 that is range 41 to 44, applied only when the text exceeds 44 characters.
            if (termsText.length() > privacyEnd + 4) {
                builder.addStyle(baseStyle, privacyEnd + 1, privacyEnd + 4);
            }
            // The privacy link needs the text to extend beyond the label, while the terms link
            // below also accepts a label that ends the text.
            if (termsText.length() > privacyEnd && privacyStart != -1) {
                builder.addStyle(TermsTextStyles.linkStyle(baseStyle), privacyStart, privacyEnd);
            }
            if (termsText.length() >= termsEnd && termsStart != -1) {
                builder.addStyle(TermsTextStyles.linkStyle(baseStyle), termsStart, termsEnd);
            }
            if (termsText.length() > privacyEnd && privacyStart != -1) {
                // The annotation tags and values cover the same ranges as the link styles, under
                // the same conditions.
                builder.addStringAnnotation("PrivacyPolicy", "Privacy Policy", privacyStart, privacyEnd);
            }
            if (termsText.length() >= termsEnd && termsStart != -1) {
                builder.addStringAnnotation("TermsConditions", "Terms & Conditions", termsStart, termsEnd);
            }
            AnnotatedString annotated = builder.toAnnotatedString();
            composer.endReplaceGroup();
            TextStyle textStyle = TermsTextStyles.textStyle(composer);
            // The test-tag lambda captures nothing, so it is created on the first composition only
            // and reused afterwards.
            Object N = composer.rememberedValue();
            if (N == c1.m_2.a) {
                semantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> {
                    SemanticsPropertiesKt.setTestTag(receiver, "COMMON_SCREEN_lbl_terms_n_conditions");
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(semantics);
            } else {
                semantics = N;
            }
            Function1 function1 = (Function1) semantics;
            Modifier modifier = SizeKt.fillMaxWidth(SemanticsModifierKt.semantics(Modifier.Companion, false, function1), 1.0F);
            // The non-short-circuit | keeps all four changed checks running every time, so the
            // composer's slot reads stay in the same order. Any change rebuilds TermsLinkClick.
            boolean needToClear = composer.changed(annotated) | composer.changedInstance(contactDetailsViewModel) | composer.changed(privacyLabel) | composer.changed(termsLabel);
            Object N2 = composer.rememberedValue();
            if (needToClear || N2 == c1.m_2.a) {
                TermsLinkClick linkClick = new TermsLinkClick(annotated, contactDetailsViewModel, privacyLabel, termsLabel);
                composer.updateRememberedValue(linkClick);
                N2 = linkClick;
            }
            TermsTextStyles.clickableText(annotated, modifier, textStyle, (Function1) N2, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition this function runs again with updateChangedFlags(1) rather than
            // with changed.
            scope.updateScope((recomposer, ignored) -> {
                TermsAndPrivacyText(contactDetailsViewModel, recomposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            });
        }
    }
}
