/*
 * ApiResult variant that wraps an arbitrary result object, null included.
 */
package app.biometric3;

public final class ValueResult extends ApiResult {

    public final Object value;

    public ValueResult(Object obj) {
        this.value = obj;
    }
}
