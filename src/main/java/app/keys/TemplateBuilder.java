/*
 * Builder constructed from a v_2 default instance; a() returns inherited z, and clone() forwards
 * to d_4().
 */
package app.keys;

import rg.p0_2;
import rg.t_2;
import rg.v_2;

public final class TemplateBuilder extends t_2 implements p0_2 {
    @Override
    public final v_2 a() {
        return z;
    }

    @Override
    public final Object clone() {
        return d_4();
    }

    public TemplateBuilder(v_2 defaultInstance) {
        super(defaultInstance);
    }
}
