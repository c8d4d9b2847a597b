/*
 * Wraps another q2_2 and passes each interface call straight to it, with the arguments in the same
 * order. It returns whatever the wrapped object returns. It keeps no state besides that reference
 * and adds no logic, so its behavior is that of the wrapped object.
 */
package app.session2;

import android.os.Bundle;

import app.core2.q2_2;

import java.util.List;
import java.util.Map;

public final class ForwardingMediaSession extends AbstractMediaSession {
    /**
     * Set once at construction and never reassigned; if it is null, every forwarded call throws
     * NullPointerException.
     */
    public final q2_2 session;

    public ForwardingMediaSession(q2_2 session) {
        this.session = session;
    }

    @Override
    public final void E(String str) {
        this.session.E(str);
    }

    @Override
    public final void F(String str, Bundle bundle, String str2) {
        this.session.F(str, bundle, str2);
    }

    @Override
    public final void G(String str) {
        this.session.G(str);
    }

    @Override
    public final int J(String str) {
        return this.session.J(str);
    }

    @Override
    public final void K(String str, Bundle bundle, String str2) {
        this.session.K(str, bundle, str2);
    }

    @Override
    public final List L(String str, String str2) {
        return this.session.L(str, str2);
    }

    @Override
    public final Map M(String str, String str2, boolean z) {
        return this.session.M(str, str2, z);
    }

    @Override
    public final void k(Bundle bundle) {
        this.session.k(bundle);
    }

    @Override
    public final String zzh() {
        return this.session.zzh();
    }

    @Override
    public final String zzi() {
        return this.session.zzi();
    }

    @Override
    public final String zzj() {
        return this.session.zzj();
    }

    @Override
    public final String zzk() {
        return this.session.zzk();
    }

    @Override
    public final long zzl() {
        return this.session.zzl();
    }
}
