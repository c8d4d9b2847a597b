/*
 * Three recharge kinds: recharge, bill payment and bundle, without data.
 */
package app.remote2;

public enum RechargeKind {
    RECHARGE,
    PAY_BILL,
    BUNDLE;

    RechargeKind() {}
}
