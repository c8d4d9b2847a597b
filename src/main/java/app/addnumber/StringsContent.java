/*
 * A Compose content lambda that dispatches on kind to a label-driven section, with every branch
 * sharing one LocalizedLabels instance. Kinds 0, 1 and 6, and every kind above 6, forward the
 * labels to another composable. They ignore the incoming flags and pass updateChangedFlags(1)
 * instead. Kinds 2 and 5 draw a single localized text themselves and can skip composition. Kinds 3
 * and 4 delegate to a TranslationsScopeBlock that receives the kind.
 */
package app.addnumber;

import z80.ManageAccountScreens;

import androidx.compose.foundation.layout.b_2;

import app.forms.TextComposables;

import app.language.LocalizedLabels;

import app.rewards.model.ModifierCompanion;

import app.screens2.ComposeScreens;

import app.theme.ColorTokens;

import app.ui.content.CreateWalletAccountScreenKt;

import app.util4.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.Typography;
import material.LocalTypography;

import numbers.AddNumberClickHandler;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import text.TextStyles;

public final class StringsContent implements Function2 {

    public final int kind;

    public final LocalizedLabels strings;

    public StringsContent(LocalizedLabels localizedLabels, int i) {
        this.kind = i;
        this.strings = localizedLabels;
    }

    /**
     * The middle int is ignored; only the labels and the kind are kept.
     */
    public StringsContent(LocalizedLabels localizedLabels, int i, int i2) {
        this.kind = i2;
        this.strings = localizedLabels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        LocalizedLabels localizedLabels = this.strings;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AddNewNumberScreenKt.AddNewNumberContent(localizedLabels, composer, ComposerUtils.updateChangedFlags(1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreens.NewsSection(localizedLabels, composer2, ComposerUtils.updateChangedFlags(1));
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                // Composes only when shouldExecute allows, using the same low-two-bits test as the
                // other content lambdas. Otherwise the group is skipped.
                if (composer3.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    String label = localizedLabels.getLabel("COMMON_SCREEN_lbl_your_comments_here");
                    // Uses bodyMedium from the theme typography supplied by LocalTypography,
                    // coloured with ColorTokens.HIGHLIGHT. The remaining arguments are constants.
                    TextComposables.drawText(label, ((Typography) composer3.consume(LocalTypography.CURRENT)).getBodyMedium(), null, ColorTokens.HIGHLIGHT, null, 0, 0L, 0, 0, 0, composer3, 3072, 1012);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // The account created steps' restarts, moved whole into labelblocks/TranslationsScopeBlock.kt.
            case 3:
            case 4:
                // A new block is built on every call and given the current kind, so it can tell
                // kind 3 from kind 4.
                return new labelblocks.TranslationsScopeBlock(localizedLabels, 0, i).invoke(obj, obj2);
            case 5:
                Composer composer6 = (Composer) obj;
                if (composer6.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Starts from the theme's headlineSmall style, copied with its size replaced
                    // by 10 sdp converted to sp. The text is padded with 10 sdp and 4 sdp, both
                    // converted to dp, and coloured with ColorTokens.SURFACE.
                    TextComposables.drawText(localizedLabels.getLabel("COMMON_SCREEN_lbl_linked"), TextStyles.copy(((Typography) composer6.consume(LocalTypography.CURRENT)).getHeadlineSmall(), 0L, AppHelpers.sdpToSp(10, composer6), null, null, 0L, 0, 0L, null, 16777213), b_2.padding(ModifierCompanion.DEFAULT, AppHelpers.INSTANCE.sdpToDp(10, composer6), AppHelpers.INSTANCE.sdpToDp(4, composer6)), ColorTokens.SURFACE, null, 0, 0L, 0, 0, 0, composer6, 3072, 1008);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                AddNumberClickHandler.show(localizedLabels, composer7, ComposerUtils.updateChangedFlags(1));
                return unit;
            default:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every kind greater than 6 ends up here.
                ManageAccountScreens.drawOthersSection(localizedLabels, composer8, ComposerUtils.updateChangedFlags(1));
                return unit;
        }
    }
}
