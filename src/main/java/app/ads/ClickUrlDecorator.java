/*
 * Adds measurement query parameters to ad click URLs that contain a marker string read from the
 * SDK flag registry. decorateUrl is the entry point: it hands the URL and the signal source's
 * current motion event to decorateUrlWithMeasurement, and it replaces any failure with a
 * UrlRecovery result on the main executor. Matching URLs get a random parameter. When a motion
 * event is present, the measurement client's status is queried and the rest of the work continues
 * on the background executor.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;

public final class ClickUrlDecorator {

    public final Context context;
    public final config.SdkConfig sdkConfig;
    public final ContextHolder measurementManager;
    public final TouchEventSource signalSource;

    public final AsyncExecutor executor;
    public final AsyncExecutor backgroundExecutor;
    public final ScheduledExecutorService scheduler;

    public ClickUrlDecorator(
            Context context,
            config.SdkConfig sdkConfig,
            ContextHolder measurementManager,
            TouchEventSource signalSource,
            AsyncExecutor executor,
            AsyncExecutor backgroundExecutor,
            ScheduledExecutorService scheduler) {
        this.context = context;
        this.sdkConfig = sdkConfig;
        this.measurementManager = measurementManager;
        this.signalSource = signalSource;
        this.executor = executor;
        this.backgroundExecutor = backgroundExecutor;
        this.scheduler = scheduler;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either returns false before the marker is
     * read.
     */
    public static boolean isTrackableUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        CharSequence urlContains = (CharSequence) client.SdkRegistry.instance.flagReader.read(Flags.TRACKABLE_URL_MARKER);
        return url.contains(urlContains);
    }

    public final futures.PendingResult decorateUrl(String url, Random rand) {
        if (TextUtils.isEmpty(url)) {
            // Null or empty URLs come back unchanged as an already-completed result.
            return FutureUtils.immediate(url);
        }
        futures.PendingResult measurementFuture =
                decorateUrlWithMeasurement(url, signalSource.motionEvent, rand);
        // Any Throwable from the measurement chain, including a failed result, is replaced by the
        // output of a UrlRecovery built with this URL and 1.
        return FutureUtils.catching(measurementFuture, Throwable.class, new UrlRecovery(this, url, 1), executor);

    }

    public final futures.PendingResult decorateUrlWithMeasurement(
            String url, MotionEvent event, Random rand) {
        try {
            CharSequence urlContains = (CharSequence) client.SdkRegistry.instance.flagReader.read(Flags.TRACKABLE_URL_MARKER);
            FlagReader configAccessor = client.SdkRegistry.instance.flagReader;

            // Decoration happens only when the URL contains the marker and the config is not
            // disabled; otherwise the URL is returned as is.
            if (url.contains(urlContains) && !sdkConfig.isDisabled()) {
                Uri.Builder clickWithMeasurement = Uri.parse(url).buildUpon();
                // The random value lies in 0 to 2147483646, since nextInt excludes its bound.
                int randomInt = rand.nextInt(Integer.MAX_VALUE);
                String measurementParam = (String) configAccessor.read(Flags.MEASUREMENT_PARAM_NAME);
                clickWithMeasurement.appendQueryParameter(measurementParam, String.valueOf(randomInt));

                // Without a motion event no measurement query is made: the fixed value "11" is
                // appended under the fallback parameter and the URL completes at once.
                if (event == null) {
                    String fallbackParam = (String) configAccessor.read(Flags.FALLBACK_PARAM_NAME);
                    clickWithMeasurement.appendQueryParameter(fallbackParam, "11");
                    return FutureUtils.immediate(clickWithMeasurement.toString());
                }

                ContextHolder measurementManager = this.measurementManager;
                futures.PendingResult asyncCall;
                try {
                    measurement.MeasurementClient instance = measurement.MeasurementClient.from(measurementManager.context);
                    // The client is stored on the holder even when it is null.
                    measurementManager.callback = instance;
                    if (instance == null) {
                        asyncCall = FutureUtils.failed(new IllegalStateException("MeasurementManagerFutures is null"));
                    } else {
                        asyncCall = instance.queryStatus();
                    }
                } catch (Exception exception) {
                    asyncCall = FutureUtils.failed(exception);
                }
                futures.PendingResult futureResult = ChainedFuture.wrap(asyncCall);
                MeasurementContinuation continuation = new MeasurementContinuation(this, clickWithMeasurement, url, event);
                // The continuation runs on the background executor. Any failure in the status
                // query or in the continuation falls back to UrlFallback, which gets the builder
                // that already carries the random parameter.
                return FutureUtils.catching(
                        FutureUtils.transform(futureResult, continuation, this.backgroundExecutor),
                        Throwable.class, new UrlFallback(2, this, clickWithMeasurement), this.executor);

            }
            return FutureUtils.immediate(url);
        } catch (Exception exception) {
            // Exceptions thrown while building, such as a flag value that is not a CharSequence or
            // a null URL, become a failed result instead of propagating.
            return FutureUtils.failed(exception);
        }
    }
}
