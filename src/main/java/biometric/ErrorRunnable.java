package biometric;

import biometric.n_2;
import biometric.r_2;
import biometric.t_2;

public final class ErrorRunnable implements Runnable {
    public final int type;
    public final n_2 owner;
    public final int errorCode;
    public final CharSequence message;

    /**
     * errString is stored as message; type selects the delivery path in run().
     */
    public ErrorRunnable(n_2 owner, int errorCode, CharSequence errString, int type) {
        this.type = type;
        this.owner = owner;
        this.errorCode = errorCode;
        this.message = errString;
    }

    @Override
    public final void run() {
        // A nonzero type routes through b.I, creating b if absent; zero calls owner.o directly.
        if (this.type != 0) {
            t_2 p = owner.z;
            if (p.b == null) {
                p.b = new r_2();
            }

            p.b.I(this.errorCode, this.message);
        } else {
            owner.o(this.errorCode, this.message);
        }
    }
}
