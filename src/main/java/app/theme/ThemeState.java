package app.theme;

import c1.n1_2;

import ho.g1_2;
import ho.r0_2;
import ho.w0;

import ui.density.m_2;

public abstract class ThemeState {
    public static final n1_2 layoutDirectionState;
    public static final g1_2 mutableTheme;
    public static final r0_2 theme;

    static {
        // Layout direction starts as Ltr.
        layoutDirectionState = c1.c_2.m(m_2.Ltr);
        // Starts on BridavexTheme; theme wraps this same flow.
        g1_2 themeFlow = w0.b(AppTheme.BridavexTheme);
        mutableTheme = themeFlow;
        theme = new r0_2(themeFlow);
    }

    public static final m_2 currentLayoutDirection() {
        return (m_2)ThemeState.layoutDirectionState.getValue();
    }

    public static final void updateTheme(AppTheme newTheme) {
        // Retry the compare-and-set until the new theme is stored.
        while(true) {
            g1_2 themeFlow = ThemeState.mutableTheme;
            // Read fresh on each pass so a concurrent update is not compared against a stale
            // value.
            Object current = themeFlow.getValue();
            if(themeFlow.j(current, newTheme)) {
                break;
            }
        }
    }
}
