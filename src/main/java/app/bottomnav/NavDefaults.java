/*
 * Builds one composable lambda when the class loads and shares it through a static field.
 */
package app.bottomnav;

import app.cylebex.UiContentLambda;

public abstract class NavDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultConfig;

    static {
        UiContentLambda uiContentLambda = new UiContentLambda(25);
        defaultConfig = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1364911407, false, uiContentLambda);
    }
}
