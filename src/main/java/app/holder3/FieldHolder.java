/*
 * Keeps the ApiHelper passed at construction in a public final field.
 */
package app.holder3;

import app.biometric3.ApiHelper;

public final class FieldHolder {
    public final ApiHelper delegate;

    public FieldHolder(ApiHelper delegate) {
        this.delegate = delegate;
    }
}
