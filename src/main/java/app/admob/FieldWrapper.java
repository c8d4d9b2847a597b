/*
 * Holds one ApiHelper, fixed at construction, in a public final field.
 */
package app.admob;

import app.biometric3.ApiHelper;

public final class FieldWrapper {
    public final ApiHelper delegate;

    public FieldWrapper(ApiHelper delegate) {
        this.delegate = delegate;
    }
}
