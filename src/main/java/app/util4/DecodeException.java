/*
 * Checked exception that carries a message and, optionally, the underlying cause.
 */
package app.util4;

public final class DecodeException extends Exception {
    public DecodeException(String str) {
        super(str);
    }

    public DecodeException(String str, Throwable th) {
        super(str, th);
    }
}
