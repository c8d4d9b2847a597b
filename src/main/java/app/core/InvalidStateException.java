/*
 * Unchecked error type that hands its message straight to SdkException.
 */
package app.core;

public final class InvalidStateException extends SdkException {
    public InvalidStateException(String msg) {
        super(msg);
    }
}
