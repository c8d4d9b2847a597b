package app.core.network;

import android.content.Context;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Like ApiClient, but its calls run one after another, in the order they were made. */
public class ApiClientBatch {
    static final Executor QUEUE = Executors.newSingleThreadExecutor();

    public ApiClientBatch(ApiStatusListener listener, String url, SoapObject request, String tag, Context context) {
        ApiClient.send(QUEUE, context, url, request, new ApiClient.Reply() {
            public void done(String result, long time) { listener.onSuccessResponse(result, tag, time); }

            public void failed(Exception e) {
                if (e instanceof SoapFault) listener.onRequestFailure(e.getMessage(), tag);
                else listener.onRequestError(e.toString(), tag);
            }
        });
    }
}
