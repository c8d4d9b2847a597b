/*
 * Three funding levels: partial, fully funded and overpaid, without data.
 */
package app.remote2;

public enum FundingStatus {
    PARTIAL,
    FULLY_FUNDED,
    OVERPAID;

    FundingStatus() {}
}
