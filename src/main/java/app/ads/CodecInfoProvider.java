/*
 * Provides media-codec queries and listener dispatch behind several interfaces, with the kind
 * field choosing behavior only in dispatch. Codec enumeration passes straight to the platform
 * MediaCodecList, rankCodec scores decoders by name, and isSecureAvc matches one feature and MIME
 * pair. Four shared instances with fixed kinds are exposed as static fields.
 */
package app.ads;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.HashMap;

public final class CodecInfoProvider implements CodecSource, CodecRanker, EventAction, EventCompletion, CodecFeatureCheck {
    public static final CodecInfoProvider secureAvcFilter = new CodecInfoProvider(8);
    public static final CodecInfoProvider defaultFilter = new CodecInfoProvider(9);
    public static final CodecInfoProvider tunnelFilter = new CodecInfoProvider(11);
    public static final CodecInfoProvider highResFilter = new CodecInfoProvider(14);
    public final int kind;

    public CodecInfoProvider(Context context) {
        // A provider built from a Context always takes kind 13.
        this.kind = 13;
        new AppContextHolder(context);
        HashMap first = new HashMap();
        HashMap second = new HashMap();
        first.clear();
        second.clear();
    }

    @Override
    public final void dispatch(Object listener) {
        // Kinds 0 through 7 each cast the listener to PlaybackListener, so passing another type
        // throws ClassCastException; nothing else follows the cast.
        switch (this.kind) {
            case 0: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                break;
            }
            case 1: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                break;
            }
            case 2: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                break;
            }
            case 3: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                break;
            }
            case 4: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                break;
            }
            case 5: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                break;
            }
            case 6: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                break;
            }
            case 7: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                break;
            }
            // Every kind above 7, which covers all four static instances and the Context
            // constructor's 13, lands here and requires a TrackListener; any other listener type
            // throws ClassCastException.
            default:
                ((TrackListener) listener).getClass();
                break;
        }
    }

    public CodecInfoProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSelect(Object obj, FlagSet flags) {
        // The argument must be a PlaybackListener; the flags are not read.
        PlaybackListener playbackListener = (PlaybackListener) obj;
    }

    @Override
    public final int rankCodec(Object obj) {
        CodecDescriptor descriptor = (CodecDescriptor) obj;
        HashMap cache = CodecRegistry.cache;
        String str = descriptor.name;
        // Names with this prefix or the c2.android prefix score 1, ahead of other names at 0, e.g.
        // c2.android.aac.decoder scores 1.
        if (str.startsWith("OMX.google")) {
            return 1;
        }
        if (str.startsWith("c2.android")) {
            return 1;
        }
        // On API levels below 26 the MTK raw audio decoder scores -1 so it ranks last; from 26 on
        // it scores 0 like any other name.
        return (Build.VERSION.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public final boolean isFormatSupported(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int i) {
        // The index must lie between 0 and getCodecCount() - 1.
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public final boolean isSoftwareOnly() {
        return false;
    }

    @Override
    public final boolean isSecureAvc(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }
}
