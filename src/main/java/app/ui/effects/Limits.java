package app.ui.effects;

import b0.e_2;
import b0.n2_2;

/**
 * Abstract and never instantiated; its one member is the static cache.
 */
public abstract class Limits {
    public static final n2_2 cache = e_2.j(500, 0, null, 6);
}
