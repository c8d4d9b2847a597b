/*
 * Single-constant enum naming the credit or debit card kind.
 */
package app.remote2;

public enum CardKind {
    CREDIT_DEBIT;

    CardKind() {}
}
