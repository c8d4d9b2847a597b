/*
 * Static wrappers that set fields on android.media.metrics builders and ask the PackageManager for
 * checksums of an installed package. Each setter forwards one value unchanged to the builder. The
 * three checksum methods make the same requestChecksums call, with splits excluded and the fixed
 * requested-type mask 8. Results arrive later through the ChecksumsReadyListener. A missing
 * package, or a certificate that cannot be encoded, throws at call time.
 */
package app.platform;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

import app.ads.ChecksumsReadyListener;

public abstract class PlaybackMetricsHelpers {

    /**
     * The setters change the builder in place. The caller builds the PlaybackMetrics afterwards.
     */
    public static void setStreamSource(PlaybackMetrics.Builder builder, int source) {
        builder.setStreamSource(source);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int frames) {
        builder.setVideoFramesPlayed(frames);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int rate) {
        builder.setAudioSampleRate(rate);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int frames) {
        builder.setVideoFramesDropped(frames);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytes) {
        builder.setNetworkBytesRead(bytes);
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long millis) {
        builder.setNetworkTransferDurationMillis(millis);
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void requestChecksumsAsync(
            PackageManager pm,
            String packageName,
            ArrayList certificates,
            ChecksumsReadyListener callback
    ) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // The certificates list is passed as the trusted installers, and false limits the
        // checksums to the base APK.
        pm.requestChecksums(
                packageName,
                false,
                8,
                certificates,
                callback
        );
    }

    public static void requestChecksumsForPackage(
            PackageManager pm,
            String packageName,
            ArrayList certificates,
            ChecksumsReadyListener ord) throws PackageManager.NameNotFoundException, CertificateEncodingException {

        // Same arguments as requestChecksumsAsync, with the listener named ord.
        pm.requestChecksums(
                packageName,
                false,
                8,
                certificates,
                ord
        );
    }

    public static void requestChecksumsWithCerts(
            PackageManager pm,
            String packageName,
            ArrayList certificates,
            ChecksumsReadyListener callback
    ) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Identical call to requestChecksumsAsync.
        pm.requestChecksums(
                packageName,
                false,
                8,
                certificates,
                callback
        );
    }
}
