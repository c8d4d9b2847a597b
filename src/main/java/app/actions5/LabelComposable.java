/*
 * Composable content that shows a CityList entry's city as text. invoke takes the Composer and the
 * change flags. When the composer lets the body run, it casts source to
 * BridavexCheckOutCityListItemResponse and passes getCity() to TextComposables.styledText, with
 * the bodyMedium style read from composer.consume(qc_2.a).
 */
package app.actions5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.forms.TextComposables;
import shop.dto.BridavexCheckOutCityListItemResponse;

import oz.CityList;

import androidx.compose.material3.Typography;
import z0.qc_2;

import androidx.compose.runtime.Composer;

public final class LabelComposable implements Function2 {
    public final int kind;
    public final CityList source;

    public LabelComposable(CityList cityList, int i) {
        this.kind = i;
        this.source = cityList;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both kind branches run identical code, so kind does not change what is drawn.
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        switch (i2) {
            case 0:
                // The second argument must be a non-null Integer; unboxing null throws
                // NullPointerException.
                int intValue = (Integer) obj2;
                // composer.Q gets bit 0 of the flags and whether bits 0–1 differ from 2. When it
                // returns false, composer.skipToGroupEnd() runs instead of drawing.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The cast requires this CityList to be a
                    // BridavexCheckOutCityListItemResponse; any other implementation throws
                    // ClassCastException.
                    String str = ((BridavexCheckOutCityListItemResponse) this.source).getCity();
                    // A null city is shown as an empty string instead of being passed to
                    // styledText.
                    TextComposables.INSTANCE.styledText(str == null ? "" : str, composer.consume(qc_2.a).getBodyMedium(), null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj2;
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String str2 = ((BridavexCheckOutCityListItemResponse) this.source).getCity();
                    TextComposables.INSTANCE.styledText(str2 == null ? "" : str2, composer.consume(qc_2.a).getBodyMedium(), null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
