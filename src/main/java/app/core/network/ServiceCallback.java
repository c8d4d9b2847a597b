package app.core.network;

/** Gets the replies of ServiceClient calls, split as in ApiStatusListener. */
public interface ServiceCallback extends ApiCallback {
    void onServiceResponse(String result, String tag, long responseTime);

    void onRequestFailure(String error, String tag);

    void onRequestError(String error, String tag);

    @Override
    default void onError(String error, String tag) {
        onRequestError(error, tag);
    }
}
