package app.theme;

import com.telmetec.R;

import d3.j_2;
import d3.m_2;
import d3.u_2;
import d3.y_2;

import app.screens.p_2;

import z2.m0_2;

import app.analytics4.c0_2;

public abstract class NexaTypography {
    public static final m_2 nexaFamily;
    public static final d3.g_2 baseFontFamily;
    public static final m0_2 textStyle;

    static {
        // Regular passes no weight and 14; the other four pass a weight and 12.
        y_2[] fonts = {c0_2.g(R.font.nexa_regular, null, 14), c0_2.g(R.font.nexa_bold, u_2.K, 12), c0_2.g(R.font.nexa_black, u_2.L, 12), c0_2.g(R.font.nexa_book, u_2.I, 12), c0_2.g(R.font.nexa_light, u_2.G, 12)};
        nexaFamily = new m_2(cw.a_2.s(fonts));
        baseFontFamily = j_2.z;
        u_2 weight = u_2.H;
        // Uses nexaFamily, not baseFontFamily.
        textStyle = new m0_2(ColorTokens.textTone, p_2.C(20), weight, null, nexaFamily, p_2.B(0.5), 3, p_2.C(24), 16613208);
    }
}
