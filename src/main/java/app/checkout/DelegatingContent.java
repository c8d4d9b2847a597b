/*
 * Adapts a step indicator call into a two-argument composable lambda. It stores the title,
 * subtitle, colors, border, icon and description, and on invoke forwards them to StepIndicators.
 * caseIndex 0 selects renderStep; any other index selects renderStepVariant.
 */
package app.checkout;

import androidx.compose.foundation.BorderStroke;

import app.util4.AppHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingContent implements Function2 {
    public final int caseIndex;
    public final String title;
    public final String subtitle;
    public final long titleColor;
    /**
     * Despite the name, a BorderStroke, passed in the fourth position to StepIndicators.
     */
    public final BorderStroke colors;
    public final long subtitleColor;
    /**
     * Boxed Integer forwarded unchanged to StepIndicators.
     */
    public final Integer icon;
    public final String contentDescription;

    public DelegatingContent(final String title, final String subtitle, final long titleColor, final BorderStroke colors, final long subtitleColor, final Integer icon, final String contentDescription, final int flags, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.title = title;
        this.subtitle = subtitle;
        this.titleColor = titleColor;
        this.colors = colors;
        this.subtitleColor = subtitleColor;
        this.icon = icon;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseIndex) {
            default: {
                final Composer composer = (Composer) o;
                StepIndicators.INSTANCE.renderStepVariant(title, subtitle, titleColor, colors, subtitleColor, icon, contentDescription, composer, AppHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer) o;
                StepIndicators.INSTANCE.renderStep(title, subtitle, titleColor, colors, subtitleColor, icon, contentDescription, composer2, AppHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
