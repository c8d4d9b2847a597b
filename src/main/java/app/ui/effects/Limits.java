/*
 * Holds one shared TweenSpec<Float>, built once at class load for reuse.
 */
package app.ui.effects;

import b0.e_2;
import androidx.compose.animation.core.TweenSpec;

public abstract class Limits {
    public static final TweenSpec<Float> cache = e_2.j(500, 0, null, 6);
}
