/*
 * ApiResult variant that carries an ErrorState in its final error field.
 */
package app.biometric3;

public final class ErrorResult extends ApiResult {
    public final ErrorState error;

    public ErrorResult(ErrorState errorState) {
        this.error = errorState;
    }
}
