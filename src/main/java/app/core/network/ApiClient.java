package app.core.network;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Posts one SOAP call to url as soon as it is made, off the main thread, and hands the reply's result text (JSON)
 * to the callback on the main thread with the caller's tag and the time it took.
 */
public class ApiClient {
    static final int TIMEOUT_MS = 60000;
    static final Executor POOL = Executors.newCachedThreadPool();

    public ApiClient(ApiCallback callback, String url, SoapObject request, String tag, Context context) {
        send(POOL, context, url, request, new Reply() {
            public void done(String result, long time) { callback.onResponse(result, tag, time); }

            public void failed(Exception e) { callback.onError(e.toString(), tag); }
        });
    }

    interface Reply {
        void done(String result, long time);

        void failed(Exception e);
    }

    static void send(Executor executor, Context context, String url, SoapObject request, Reply reply) {
        Handler main = new Handler(context.getMainLooper());
        executor.execute(() -> {
            long start = SystemClock.elapsedRealtime();
            try {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                new HttpTransportSE(url, TIMEOUT_MS).call(request.getNamespace() + request.getName(), envelope);
                String result = envelope.getResponse().toString();
                long time = SystemClock.elapsedRealtime() - start;
                main.post(() -> reply.done(result, time));
            } catch (Exception e) {
                main.post(() -> reply.failed(e));
            }
        });
    }
}
