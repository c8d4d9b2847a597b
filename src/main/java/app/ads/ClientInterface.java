/*
 * Declares the callbacks a client receives, as an Android IInterface, the base type for binder
 * interfaces. Every method returns void, so data flows only to the implementer, as codes, strings,
 * error details, messages, events and frames.
 */
package app.ads;

import android.os.IInterface;

import ads.ErrorDetail;

public interface ClientInterface extends IInterface {
    void onCode(int code);

    void onRetry();

    void onPair(final String key, final String value);

    void onStatus(int code, String details);

    void onProgress(int progress);

    void onInit();

    void onReady();

    void onFinish();

    void onUpdate(final ErrorDetail error);

    void onSessionInfo(final Message message);

    void onResume();

    void onShutdown();

    void onDispatch(final SessionEvent event, final String payload);

    void onCancel();

    void onBegin();

    void onSync();

    void onMessage(final String message);

    void onUnbind();

    void onRequest(final ErrorDetail error);

    void onBind();

    void onResult(final DataFrame frame);

    void onClose();

}
