/*
 * Turns connection failures and an unavailable script engine into failures of one ResultCallback,
 * each wrapped in an exception. Success is never reported here.
 */
package app.ads;

import common.ClientOptions;
import common.ConnectionError;
import connection.ConnectionListener;
import engine.JsEngineException;

public final class ConnectionCallback implements ConnectionListener, EngineListener {
    public ConnectionCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public ConnectionCallback(ClientOptions unused, ResultCallback callback) {
        this.callback = callback;
    }

    public final ResultCallback callback;

    @Override
    public void onConnectionFailed(ConnectionError connectionResult) {
        // The ConnectionError is not used, so the callback sees only this generic message.
        RuntimeException error = new RuntimeException("Connection failed.");
        callback.fail(error);
    }

    @Override
    public void onEngineUnavailable() {
        callback.fail(new JsEngineException("Cannot get Javascript Engine"));
    }
}
