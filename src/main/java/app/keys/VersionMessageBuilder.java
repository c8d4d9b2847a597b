package app.keys;

public final class VersionMessageBuilder extends rg.t_2 implements rg.p0_2 {
    @Override
    public final rg.v_2 a() {
        return z;
    }

    @Override
    public final Object clone() {
        return d_4();
    }
    /**
     * Extends rg.t_2 around a supplied default instance; a() exposes the inherited z field and
     * clone() returns d_4().
     */
    public VersionMessageBuilder(rg.v_2 defaultInstance) {
        super(defaultInstance);
    }
}
