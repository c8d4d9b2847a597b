package app.ui.screens2;

import androidx.compose.runtime.Composer;
import runtime.IntRequestState;

import listing.AddonsItemBase;
import ixsavex.response.AddonsItemResponse;
import app.util4.AppHelpers;
import material.LocalTypography;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import text.TextStyles;
import app.theme.ColorTokens;
import app.forms.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2 {

    public final int index;

    public final AddonsItemBase entry;

    public final IntRequestState selectedState;

    public LabelComposable(AddonsItemBase entry, int index, IntRequestState selectedState) {
        this.entry = entry;
        this.index = index;
        this.selectedState = selectedState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        TextStyle textStyle;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changed).intValue();
        // The second argument is false only when the two low bits are exactly 0b10. For example,
        // changed values of 2 or 6 may skip, while 0, 1 and 3 do not.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // entry must actually be an AddonsItemResponse, or this throws ClassCastException. A
            // null translation shows as empty text.
            String label = ((AddonsItemResponse) this.entry).getCategoryTranslation();
            if (label == null) {
                label = "";
            }
            IntRequestState intRequestState = this.selectedState;
            int selectedIndex = intRequestState.getIntValue();
            int index = this.index;
            // Each branch has its own group key so the composer tracks the two styles apart. Both
            // use size 13 and differ only in the base style.
            if (selectedIndex == index) {
                composer.startReplaceGroup(-1579620367);
                textStyle = TextStyles.copy(composer.consume(LocalTypography.local).getHeadlineSmall(), 0L, AppHelpers.sdpToSp(13, composer), null, null, 0L, 0, 0L, null, 16777213);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1579613487);
                textStyle = TextStyles.copy(composer.consume(LocalTypography.local).getBodyMedium(), 0L, AppHelpers.sdpToSp(13, composer), null, null, 0L, 0, 0L, null, 16777213);
                composer.endReplaceGroup();
            }
            // The state is read again here, so the color follows the current value rather than the
            // earlier selectedIndex.
            TextComposables.INSTANCE.StyledText(label, textStyle, null, intRequestState.getIntValue() == index ? ColorTokens.INSTANCE.getActiveColor() : ColorTokens.INSTANCE.getInactiveColor(), null, 0, 0L, 0, 0, 0, composer, 0, 1012);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
