package app.bottomnav;

import app.cylebex.UiContentLambda;

public abstract class NavDefaults {
    public static final k1.b_2 defaultConfig;

    static {
        UiContentLambda uiContentLambda = new UiContentLambda(25);
        // Built once when the class loads and shared by every caller.
        defaultConfig = new k1.b_2(uiContentLambda, false, -1364911407);
    }
}
