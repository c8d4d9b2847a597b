package app.core.network;

/** Gets the reply of an ApiClient call, tagged with the tag the caller gave it. */
public interface ApiCallback {
    void onResponse(String result, String tag, long responseTime);

    void onError(String error, String tag);
}
