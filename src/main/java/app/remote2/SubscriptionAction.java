/*
 * Two subscription actions, paused and resume, carrying no data.
 */
package app.remote2;

public enum SubscriptionAction {
    PAUSED,
    RESUME;

    SubscriptionAction() {}
}
