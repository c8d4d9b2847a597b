/*
 * Builds everything once, at class load. It makes a font family from five bundled Nexa font
 * resources and keeps the platform default family beside it. It then derives a base TextStyle that
 * uses the Nexa family, normal weight and the text colour tone from ColorTokens.
 */
package app.theme;

import com.telmetec.R;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;

import kotlin.collections.ArraysKt;

import app.screens.p_2;

import z2.LibraryAliasesKt;

import app.analytics4.c0_2;

public abstract class NexaTypography {
    public static final FontFamily nexaFamily;
    public static final SystemFontFamily baseFontFamily;
    public static final TextStyle textStyle;

    static {
        // The regular font is the only entry with a null weight and 14 as its last argument. The
        // other four pass an explicit weight (extra bold, black, medium, light) together with 12.
        Font[] fonts = {c0_2.g(R.font.nexa_regular, null, 14), c0_2.g(R.font.nexa_bold, FontWeight.Companion.getExtraBold(), 12), c0_2.g(R.font.nexa_black, FontWeight.Companion.getBlack(), 12), c0_2.g(R.font.nexa_book, FontWeight.Companion.getMedium(), 12), c0_2.g(R.font.nexa_light, FontWeight.Companion.getLight(), 12)};
        nexaFamily = FontFamilyKt.FontFamily(ArraysKt.asList(fonts));
        baseFontFamily = FontFamily.Companion.getDefault();
        FontWeight weight = FontWeight.Companion.getNormal();
        // This line must stay after nexaFamily is assigned, because the style reads that field by
        // its simple name. Moving it earlier would not compile.
        textStyle = LibraryAliasesKt.m0_2(ColorTokens.INSTANCE.getTextTone(), p_2.C(20), weight, null, nexaFamily, p_2.B(0.5), 3, p_2.C(24), 16613208);
    }
}
