/*
 * Exposes FeedState.DEFAULT as a static constant, fixed when the class loads.
 */
package app.input;

public abstract class Defaults {

    public static final FeedState defaultInstance = FeedState.DEFAULT;
}
