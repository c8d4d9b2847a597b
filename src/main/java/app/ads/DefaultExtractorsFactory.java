/*
 * Builds a fresh, ordered array of extractor objects for a URI and a header map. createExtractors
 * works out up to two preferred indices, one from the first Content-Type value and one from the
 * suffix of the last path segment. It adds those first, then adds every index in EXTRACTOR_ORDER
 * that is not already taken. addExtractor turns each index into zero, one or two objects. The
 * Matroska, both MP4, TS and ScopeUpdate objects all receive the factory's single sharedPool, and
 * the TS case lazily fills timestampSearcher while createExtractors holds the instance lock.
 */
package app.ads;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    /**
     * Created once in the constructor and passed to every Matroska, MP4, TS and ScopeUpdate object
     * this factory builds, so all calls on one factory share it.
     */
    public final ExtractorFunctions sharedPool;
    /**
     * Stays null until the first index-11 request sets it to SharedList.DEFAULT; a value assigned
     * from outside beforehand is kept, and whatever is stored is passed to every TsReaderFactory.
     */
    public SharedList timestampSearcher;

    /**
     * Static, so one loader is shared by all factories; index 4 falls back to FlacExtractor when
     * this loader yields null, but index 15 has no fallback for MIDI_LOADER.
     */
    public static final ExtensionLoader FLAC_LOADER = new ExtensionLoader(ExtractorFunctions.FLAC_FACTORY);
    public static final ExtensionLoader MIDI_LOADER = new ExtensionLoader(ExtractorFunctions.MIDI_FACTORY);

    /**
     * Fallback order for everything not hinted by the header or path; it lists each index 0 to 21
     * once, except 13, which addExtractor maps to nothing anyway. With no hints the result has 22
     * objects, because index 8 gives two, or 21 when MIDI_LOADER returns null.
     */
    public static final int[] EXTRACTOR_ORDER =
            new int[]{5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};

    public DefaultExtractorsFactory() {
        this.sharedPool = new ExtractorFunctions(17);
    }

    /**
     * Requires a non-null uri and map. Each index enters the list at most once, hinted ones first
     * and the rest in EXTRACTOR_ORDER, so hints only reorder and never add or drop extractors.
     * Example: Content-Type audio/mpeg with path song.flac gives 7, then 4, then 5, 12, 8, 3 and
     * so on.
     */
    @Override
    public synchronized PlaceOrderAction[] createExtractors(Uri uri, Map map) {
        ArrayList extractors = new ArrayList(21);
        int inferredExtractor;
        // Only the exact key "Content-Type" and only its first value are read; a missing or empty
        // list leaves mime null and the header hint at -1.
        List contentTypeValues = (List)map.get("Content-Type");
        String mime = null;
        if (contentTypeValues != null && !contentTypeValues.isEmpty()) {
            mime = (String)contentTypeValues.get(0);
        }
        // Extractor inferred from the Content-Type header
        if (mime != null) {
            // Several spellings fold to one index, e.g. audio/ac3 and audio/eac3 both give 0, and
            // any unlisted type gives -1; index 2 has no header mapping and can only come from the
            // path.
            switch(MimeTypeUtils.normalize(mime)) {
                case "audio/ac3":
                case "audio/eac3":
                case "audio/eac3-joc":
                    inferredExtractor = 0;
                    break;
                case "audio/ac4":
                    inferredExtractor = 1;
                    break;
                case "audio/amr":
                case "audio/3gpp":
                case "audio/amr-wb":
                    inferredExtractor = 3;
                    break;
                case "audio/flac":
                    inferredExtractor = 4;
                    break;
                case "video/x-flv":
                    inferredExtractor = 5;
                    break;
                case "audio/midi":
                    inferredExtractor = 15;
                    break;
                case "video/x-matroska":
                case "audio/x-matroska":
                case "video/webm":
                case "audio/webm":
                case "application/webm":
                    inferredExtractor = 6;
                    break;
                case "audio/mpeg":
                    inferredExtractor = 7;
                    break;
                case "video/mp4":
                case "audio/mp4":
                case "application/mp4":
                    inferredExtractor = 8;
                    break;
                case "audio/ogg":
                    inferredExtractor = 9;
                    break;
                case "video/mp2p":
                    inferredExtractor = 10;
                    break;
                case "video/mp2t":
                    inferredExtractor = 11;
                    break;
                case "audio/wav":
                    inferredExtractor = 12;
                    break;
                case "text/vtt":
                    inferredExtractor = 13;
                    break;
                case "image/jpeg":
                    inferredExtractor = 14;
                    break;
                case "video/x-msvideo":
                    inferredExtractor = 16;
                    break;
                case "image/png":
                    inferredExtractor = 17;
                    break;
                case "image/webp":
                    inferredExtractor = 18;
                    break;
                case "image/bmp":
                    inferredExtractor = 19;
                    break;
                case "image/heif":
                case "image/heic":
                    inferredExtractor = 20;
                    break;
                case "image/avif":
                    inferredExtractor = 21;
                    break;
                default:
                    inferredExtractor = -1;
                    break;
            }
        } else {
            inferredExtractor = -1;
        }

        if (inferredExtractor != -1) {
            this.addExtractor(inferredExtractor, extractors);
        }

        // Extractor inferred from the file extension
        String lastPathSegment = uri.getLastPathSegment();
        // Suffix tests are case-sensitive, so CLIP.MP4 yields no hint, and a null last segment
        // also leaves -1. Because of the nested else chain, the first matching test wins, checked
        // from .ac3 downward.
        byte inferredExtractor2 = -1;
        if (lastPathSegment != null) {
            if (!lastPathSegment.endsWith(".ac3") && !lastPathSegment.endsWith(".ec3")) {
                if (lastPathSegment.endsWith(".ac4")) {
                    inferredExtractor2 = 1;
                } else if (!lastPathSegment.endsWith(".adts") && !lastPathSegment.endsWith(".aac")) {
                    if (lastPathSegment.endsWith(".amr")) {
                        inferredExtractor2 = 3;
                    } else if (lastPathSegment.endsWith(".flac")) {
                        inferredExtractor2 = 4;
                    } else if (lastPathSegment.endsWith(".flv")) {
                        inferredExtractor2 = 5;
                    } else if (!lastPathSegment.endsWith(".mid") && !lastPathSegment.endsWith(".midi") && !lastPathSegment.endsWith(".smf")) {
                        // startsWith at length minus 4 matches a four-character suffix with that
                        // prefix: movie.mkv has length 9, and offset 5 holds .mkv, giving 6. For
                        // names shorter than four characters the offset is negative, and
                        // startsWith returns false.
                        if (!lastPathSegment.startsWith(".mk", lastPathSegment.length() - 4) && !lastPathSegment.endsWith(".webm")) {
                            if (lastPathSegment.endsWith(".mp3")) {
                                inferredExtractor2 = 7;
                            } else if (!lastPathSegment.endsWith(".mp4") && !lastPathSegment.startsWith(".m4", lastPathSegment.length() - 4) && !lastPathSegment.startsWith(".mp4", lastPathSegment.length() - 5) && !lastPathSegment.startsWith(".cmf", lastPathSegment.length() - 5)) {
                                if (!lastPathSegment.startsWith(".og", lastPathSegment.length() - 4) && !lastPathSegment.endsWith(".opus")) {
                                    if (!lastPathSegment.endsWith(".ps") && !lastPathSegment.endsWith(".mpeg") && !lastPathSegment.endsWith(".mpg") && !lastPathSegment.endsWith(".m2p")) {
                                        if (!lastPathSegment.endsWith(".ts") && !lastPathSegment.startsWith(".ts", lastPathSegment.length() - 4)) {
                                            if (!lastPathSegment.endsWith(".wav") && !lastPathSegment.endsWith(".wave")) {
                                                // Index 13 can be hinted here, but addExtractor adds
                                                // nothing for it, and since 13 is absent from
                                                // EXTRACTOR_ORDER the hint removes nothing either.
                                                if (lastPathSegment.endsWith(".vtt") || lastPathSegment.endsWith(".webvtt")) {
                                                    inferredExtractor2 = 13;
                                                } else if (!lastPathSegment.endsWith(".jpg") && !lastPathSegment.endsWith(".jpeg")) {
                                                    if (lastPathSegment.endsWith(".avi")) {
                                                        inferredExtractor2 = 16;
                                                    } else if (lastPathSegment.endsWith(".png")) {
                                                        inferredExtractor2 = 17;
                                                    } else if (lastPathSegment.endsWith(".webp")) {
                                                        inferredExtractor2 = 18;
                                                    } else if (!lastPathSegment.endsWith(".bmp") && !lastPathSegment.endsWith(".dib")) {
                                                        if (!lastPathSegment.endsWith(".heic") && !lastPathSegment.endsWith(".heif")) {
                                                            if (lastPathSegment.endsWith(".avif")) {
                                                                inferredExtractor2 = 21;
                                                            }
                                                        } else {
                                                            inferredExtractor2 = 20;
                                                        }
                                                    } else {
                                                        inferredExtractor2 = 19;
                                                    }
                                                } else {
                                                    inferredExtractor2 = 14;
                                                }
                                            } else {
                                                inferredExtractor2 = 12;
                                            }
                                        } else {
                                            inferredExtractor2 = 11;
                                        }
                                    } else {
                                        inferredExtractor2 = 10;
                                    }
                                } else {
                                    inferredExtractor2 = 9;
                                }
                            } else {
                                inferredExtractor2 = 8;
                            }
                        } else {
                            inferredExtractor2 = 6;
                        }
                    } else {
                        inferredExtractor2 = 15;
                    }
                } else {
                    inferredExtractor2 = 2;
                }
            } else {
                inferredExtractor2 = 0;
            }
        }

        // The path hint is skipped when it equals the header hint: video/mp4 together with
        // clip.mp4 both give 8, so the MP4 pair is added only once.
        if (inferredExtractor2 != -1 && inferredExtractor2 != inferredExtractor) {
            this.addExtractor(inferredExtractor2, extractors);
        }

        for(int i = 0; i < EXTRACTOR_ORDER.length; ++i) {
            int extractorIndex = EXTRACTOR_ORDER[i];
            // Skipping both hints keeps each index single; -1 never equals an entry, so a missing
            // hint skips nothing.
            if (extractorIndex != inferredExtractor && extractorIndex != inferredExtractor2) {
                this.addExtractor(extractorIndex, extractors);
            }
        }

        // The zero-length typed array makes toArray return a PlaceOrderAction[] sized to the list.
        return (PlaceOrderAction[])extractors.toArray(new PlaceOrderAction[0]);
    }

    /**
     * Appends the objects for one index to the given list; 13 and unknown indices add nothing.
     */
    public void addExtractor(int extractorIndex, ArrayList extractors) {
        switch(extractorIndex) {
            case 0:
                extractors.add(new AudioExtractor(1));
                break;
            case 1:
                extractors.add(new AudioExtractor(2));
                break;
            case 2:
                extractors.add(new AdtsExtractor());
                break;
            case 3:
                extractors.add(new HttpResponseUtils());
                break;
            case 4:
                Object[] constructorArgs = new Object[]{0};
                // Passes 0 as the single constructor argument; a null result falls back to
                // FlacExtractor, so index 4 always adds exactly one object.
                PlaceOrderAction extractor = FLAC_LOADER.newInstance(constructorArgs);
                if (extractor != null) {
                    extractors.add(extractor);
                } else {
                    extractors.add(new FlacExtractor());
                }
                break;
            case 5:
                extractors.add(new FlvExtractor());
                break;
            case 6:
                int matroskaFlags = 0;
                extractors.add(new MatroskaExtractor(new MatroskaReader(), matroskaFlags, this.sharedPool));
                break;
            case 7:
                extractors.add(new Mp3Extractor());
                break;
            case 8:
                int mp4Flags = 0;
                // Index 8 adds two objects, the fragmented one first, both with flags 0 and the
                // shared pool.
                extractors.add(new Mp4FragmentExtractor(this.sharedPool, mp4Flags, SharedList.DEFAULT));
                extractors.add(new Mp4Extractor(this.sharedPool, mp4Flags));
                break;
            case 9:
                extractors.add(new AudioExtractor(0));
                break;
            case 10:
                extractors.add(new PsExtractor());
                break;
            case 11:
                // The first TS request on this factory stores SharedList.DEFAULT; later requests
                // reuse whatever is stored.
                if (this.timestampSearcher == null) {
                    ListFactory defaultFactory = ListFactories.DEFAULT;
                    this.timestampSearcher = SharedList.DEFAULT;
                }

                // Each TS object gets its own new TimestampAdjuster, while the pool and
                // timestampSearcher are shared.
                extractors.add(new TsExtractor(this.sharedPool, new TimestampAdjuster(), new TsReaderFactory(this.timestampSearcher, 4)));
                break;
            case 12:
                // Fields are set after construction: state 0, and -1 for the start position, end
                // position and frame size.
                WavExtractor wavExtractor = new WavExtractor();
                wavExtractor.state = 0;
                wavExtractor.startPosition = -1L;
                wavExtractor.frameSize = -1;
                wavExtractor.endPosition = -1L;
                extractors.add(wavExtractor);
                break;
            case 13:
            default:
                break;
            case 14:
                extractors.add(new ImageExtractor(2));
                break;
            case 15:
                // There is no fallback here: a null from MIDI_LOADER leaves index 15 out of the
                // result.
                PlaceOrderAction midiExtractor = MIDI_LOADER.newInstance();
                if (midiExtractor != null) {
                    extractors.add(midiExtractor);
                }
                break;
            case 16:
                extractors.add(new ScopeUpdate(this.sharedPool));
                break;
            case 17:
                extractors.add(new ImageExtractor(1));
                break;
            case 18:
                extractors.add(new ResultHandler(2));
                break;
            case 19:
                extractors.add(new ImageExtractor(0));
                break;
            case 20:
                extractors.add(new ResultHandler(1));
                break;
            case 21:
                extractors.add(new ResultHandler(0));
        }
    }
}
