/*
 * Abstract base that fixes two ints, a and b, at construction and leaves a(b_2) to subclasses.
 */
package g6;

import l6.b_2;

public abstract class a_2 {
    public final int a;
    public final int b;

    public a_2(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public abstract void a(b_2 databaseHandle);
}
