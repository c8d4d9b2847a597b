/*
 * Three screen modes: SWIPE, NORMAL and DAILY_REWARDS, declared in that ordinal order.
 */
package app.biometric3;

public enum ScreenMode {
    SWIPE,
    NORMAL,
    DAILY_REWARDS;

}
