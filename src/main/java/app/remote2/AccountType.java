/*
 * Two account kinds, PREPAID and POSTPAID; the constants carry no data.
 */
package app.remote2;

public enum AccountType {
    PREPAID,
    POSTPAID;

    AccountType() {}
}
