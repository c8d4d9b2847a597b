/*
 * Billing product kinds, each holding the lowercase string that PurchaseQuery passes to the
 * billing library.
 */
package app.ui4;

public enum ProductType {
    INAPP("inapp"),
    SUBS("subs");

    public final String value;

    ProductType(String value) {
        this.value = value;
    }
}
