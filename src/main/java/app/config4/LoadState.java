/*
 * Four states of a load: not started, in progress, succeeded and failed.
 */
package app.config4;

public enum LoadState {
    NOT_LOADED,
    LOADING,
    SUCCESS,
    ERROR
}
