/*
 * Immutable pairing of a ConsentListener with a LogCategory, each stored as it is passed in.
 */
package app.config4;

public final class ListenerPair {
    public final ConsentListener listener;
    public final LogCategory handler;

    public ListenerPair(ConsentListener consentListener, LogCategory logCategory) {
        this.listener = consentListener;
        this.handler = logCategory;
    }
}
