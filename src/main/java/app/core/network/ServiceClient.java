package app.core.network;

import android.content.Context;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

/** Like ApiClient, with the reply going to a ServiceCallback. */
public class ServiceClient {
    public ServiceClient(ServiceCallback callback, String url, SoapObject request, String tag, Context context) {
        ApiClient.send(ApiClient.POOL, context, url, request, new ApiClient.Reply() {
            public void done(String result, long time) { callback.onServiceResponse(result, tag, time); }

            public void failed(Exception e) {
                if (e instanceof SoapFault) callback.onRequestFailure(e.getMessage(), tag);
                else callback.onRequestError(e.toString(), tag);
            }
        });
    }
}
