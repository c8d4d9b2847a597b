/*
 * Three payment methods: card, wallet and bank, without extra data.
 */
package app.remote2;

public enum PaymentMethod {
    CREDIT_DEBIT,
    WALLET,
    BANK;

    PaymentMethod() {}
}
