/*
 * Shows a category name as styled text from a composable lambda. It reads the name from the held
 * Section, cast to IxsaVexItemResponse, and picks the typography style by comparing the two held
 * integers before calling StyledText.
 */
package app.availability;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import common.Section;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import material.LocalTypography;
import androidx.compose.runtime.Composer;
import ixsavex.response.IxsaVexItemResponse;
import app.forms.TextComposables;

public final class LabelText implements Function2 {

    public final Section textSource;
    public final int primaryStyle;
    public final int secondaryStyle;

    public LabelText(Section categoryState, int primaryIcon, int from) {
        this.textSource = categoryState;
        this.primaryStyle = primaryIcon;
        this.secondaryStyle = from;
    }

    @Override
    public final Object invoke(Object composer, Object int_flags) {
        String text;
        boolean i;
        Composer changed = (Composer) composer;
        int changed2 = ((Number) int_flags).intValue();
        // Only a value of 2 in the low two bits lets shouldExecute skip this body.
        if ((changed2 & 3) != 2) {
            i = true;
        } else {
            i = false;
        }
        if (changed.shouldExecute(i, changed2 & 1)) {
            // The cast throws ClassCastException if the Section is some other type, while a null
            // Section passes the cast and is handled below.
            IxsaVexItemResponse textSource = (IxsaVexItemResponse) this.textSource;
            // A null source and a null category name both fall back to empty text, so StyledText
            // always gets a non-null string. For example, a response whose name is null shows
            // nothing.
            if (textSource == null || (text = textSource.getCategoryName()) == null) {
                text = "";
            }
            TextStyle textStyle2;
            // Equal values select headlineSmall, otherwise bodyMedium; each branch opens its own
            // group key, so a switch between them is tracked as a distinct group.
            if (this.primaryStyle == this.secondaryStyle) {
                changed.startReplaceGroup(-240578536);
                textStyle2 = changed.consume(LocalTypography.INSTANCE).getHeadlineSmall();
                changed.endReplaceGroup();
            } else {
                changed.startReplaceGroup(-240471493);
                textStyle2 = changed.consume(LocalTypography.INSTANCE).getBodyMedium();
                changed.endReplaceGroup();
            }
            TextComposables.INSTANCE.StyledText(text, textStyle2, null, 0L, null, 0, 0L, 0, 0, 0, changed, 0, 1020);
        } else {
            // Skipping keeps the text from the last composition.
            changed.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
