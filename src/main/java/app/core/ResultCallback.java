/*
 * Callback contract that is handed a Response through its single method, onResult.
 */
package app.core;

public interface ResultCallback {
    void onResult(Response response);
}
