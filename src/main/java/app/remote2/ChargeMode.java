/*
 * Two charge modes, one-time and recurring; the constants carry no data.
 */
package app.remote2;

public enum ChargeMode {
    ONETIME,
    RECURRING;

    ChargeMode() {}
}
