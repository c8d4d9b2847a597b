/*
 * Immutable wrapper holding one AnalyticsLogger reference set at construction.
 */
package app.compose.lambdas;

public final class ValueHolder {
    public final AnalyticsLogger value;

    public ValueHolder(AnalyticsLogger value) {
        this.value = value;
    }
}
