/*
 * Runs a deferred action on an n_2. Type 0 clears owner.z.u, so the next error in
 * BiometricObserver again takes the delayed path. Any other type calls J on owner.z.b, creating
 * that r_2 first if it is absent.
 */
package biometric;

import biometric.n_2;
import biometric.r_2;
import biometric.t_2;

public final class ResumeRunnable implements Runnable {
    public final int type;
    public final n_2 owner;

    public ResumeRunnable(n_2 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.type != 0) {
            t_2 p = owner.z;
            if (p.b == null) {
                p.b = new r_2();
            }
            p.b.J();
        } else {
            owner.z.u = false;
        }
    }
}
