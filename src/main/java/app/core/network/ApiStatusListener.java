package app.core.network;

/**
 * Gets the replies of ApiClientBatch calls. A SOAP fault is a failure, no reply at all is an error; an ApiClient
 * error reaches onRequestError too.
 */
public interface ApiStatusListener extends ApiCallback {
    void onSuccessResponse(String result, String tag, long responseTime);

    void onRequestFailure(String error, String tag);

    void onRequestError(String error, String tag);

    @Override
    default void onError(String error, String tag) {
        onRequestError(error, tag);
    }
}
