/*
 * Static wrappers for broadcasts with options, audio track context, ad-services data and
 * identifiers, broadcast identity sharing and grapheme segmentation. Each method makes one
 * platform call with the given objects plus fixed arguments. The builder and options methods
 * return what the platform returns, so calls can chain.
 */
package app.platform;

import android.adservices.common.AdData;
import android.adservices.common.AdTechIdentifier;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class PlatformHelpers {

    public static void noOp() {
    }

    public static void broadcastWithOptions(
            Context context, Intent intent, Bundle options
    ) {
        // A null receiver permission means receivers need no permission to get this broadcast.
        context
                .sendBroadcast(
                        intent,
                        /* receiverPermission = */ null,
                        options
                );
    }

    public static void setAudioTrackContext(
            AudioTrack.Builder builder,
            Context context) {
        builder.setContext(context);
    }

    public static AdData.Builder withNonRealAdMetadata(
            AdData.Builder builder
    ) {
        // Sets a fixed metadata string that marks the ad as not real.
        return builder.setMetadata("{'isRealAd': false}");
    }

    /**
     * The identifier is built from a fixed domain string.
     */
    public static AdTechIdentifier facebookAdTechIdentifier() {
        return AdTechIdentifier.fromString("facebook.com");
    }

    public static BroadcastOptions enableShareIdentity(final BroadcastOptions options) {
        // Lets receivers of broadcasts sent with these options see the sender's identity.
        return options.setShareIdentityEnabled(true);
    }


    public static GraphemeClusterSegmentFinder createGraphemeSegmentFinder(
            final CharSequence text,
            final TextPaint paint) {
        // Splits the text into grapheme clusters using the paint's text settings.
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    public static SegmentFinder asSegmentFinder(Object value) {
        return (SegmentFinder) value;
    }

}
