/*
 * Calls the stored one-argument callback with a constant chosen by classId and returns Unit; every
 * branch makes exactly one call. Most ids pass Boolean.FALSE, ids 1, 5, 9, 10 and 11 pass
 * Boolean.TRUE, and a few pass a string or an integer instead.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallback implements Function0 {

    /**
     * Selects the constant; values outside 0 to 28 take the default branch, which passes the
     * string "Second".
     */
    public final int classId;
    /**
     * Declared as a raw Function1, so nothing here checks the argument type. The callback given
     * with a classId must accept that branch's value: for example, id 14 needs one that takes a
     * String and id 16 one that takes an Integer.
     */
    public final Function1 callback;

    public ValueCallback(int classId, Function1 callback) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Whatever the callback returns is ignored; invoke always returns Unit.
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                // Ids 14, 15 and 27 pass a String and id 16 passes the boxed Integer 1, so these
                // differ from the Boolean branches around them.
                this.callback.invoke("redeemed");
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke("history");
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(1);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke("alertBio");
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke("Second");
                return Unit.INSTANCE;
        }
    }
}
