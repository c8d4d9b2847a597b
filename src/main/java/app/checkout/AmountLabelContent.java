/*
 * Draws the body of an amount label as a composable lambda, given a Composer and its changed-flags
 * int. When value is null it shows the label string in the theme's body-medium style with the
 * stored text color. Otherwise it treats value as a drawable resource and paints an icon with an
 * empty content description. Both caseIndex branches run the same steps and differ only in the
 * literal group keys handed to the composer.
 */
package app.checkout;

import app.util.helpers.AppUtils;

import app.forms.TextComposables;


import material.IconComposables;
import app.util4.AppHelpers;

import androidx.compose.material3.Typography;

import theme.LocalTypography;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountLabelContent implements Function2 {
    public final int caseIndex;
    /**
     * Null selects the text path; any non-null value is passed to painterResource as the resource
     * to draw.
     */
    public final Integer value;
    public final String label;
    /**
     * Color as a packed long, passed straight to Text; the icon path does not use it.
     */
    public final long textColor;

    public AmountLabelContent(final Integer value, final String label, final long textColor, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.label = label;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Case 0 and every other index, which falls to default, render identically; only the group
        // key literals differ.
        switch (this.caseIndex) {
            default: {
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                // This is the usual Compose skip check on the changed flags: when skipping is
                // allowed, the else branch calls skipToGroupEnd and the earlier output is kept.
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    final Modifier.Companion companion = Modifier.Companion;
                    if (value == null) {
                        composer.startReplaceableGroup(-631551488);
                        // Modifier built by b_2.l from the companion, with sdp sizes 6 and 4.
                        final Modifier l = androidx.compose.foundation.layout.b_2.l(companion, AppHelpers.INSTANCE.sdp(6, composer), AppHelpers.INSTANCE.sdp(4, composer));
                        // The style comes from the LocalTypography composition local, so it
                        // follows whatever theme is provided above this call.
                        final TextStyle style = composer.consume(LocalTypography.LOCAL).getBodyMedium();
                        TextComposables.INSTANCE.Text(label, style, l, textColor, null, 0, 0L, 0, 0, 0, composer, 0, 1008);
                        composer.endReplaceGroup();
                    } else {
                        // The icon modifier comes from buildPaddedModifier and is then passed to
                        // c_2.r with an sdp size of 7.
                        final Modifier sized = androidx.compose.foundation.layout.c_2.r(AppUtils.buildPaddedModifier(composer, -631199607, 7, composer, companion), AppHelpers.INSTANCE.sdp(7, composer));
                        IconComposables.Icon(IconComposables.painterResource(value, composer, 0), "", sized, null, null, 0.0f, null, composer, 48, 120);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer) o;
                final int intValue2 = (int) o2;
                if (composer2.shouldExecute((intValue2 & 0x3) != 0x2, intValue2 & 0x1)) {
                    final Modifier.Companion companion2 = Modifier.Companion;
                    if (value == null) {
                        composer2.startReplaceableGroup(-1539934289);
                        final Modifier l2 = androidx.compose.foundation.layout.b_2.l(companion2, AppHelpers.INSTANCE.sdp(6, composer2), AppHelpers.INSTANCE.sdp(4, composer2));
                        final TextStyle style2 = composer2.consume(LocalTypography.LOCAL).getBodyMedium();
                        TextComposables.INSTANCE.Text(label, style2, l2, textColor, null, 0, 0L, 0, 0, 0, composer2, 0, 1008);
                        composer2.endReplaceGroup();
                    } else {
                        final Modifier sized2 = androidx.compose.foundation.layout.c_2.r(AppUtils.buildPaddedModifier(composer2, -1539582408, 7, composer2, companion2), AppHelpers.INSTANCE.sdp(7, composer2));
                        IconComposables.Icon(IconComposables.painterResource(value, composer2, 0), "", sized2, null, null, 0.0f, null, composer2, 48, 120);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
