/*
 * Two-value enum, Immediately and OnIterationFinish, with no fields or behaviour of its own.
 */
package app.animation;

public enum UpdateTiming {
    Immediately,
    OnIterationFinish
}
