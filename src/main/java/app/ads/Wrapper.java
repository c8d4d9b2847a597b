/*
 * Holds two untyped slots whose meaning depends on kind and serves several separate jobs through
 * them. These jobs are AES-CMAC and a length-split PRF, a package checksum request against
 * expected signing certificates, a cached immutable view of a map, a loudness controller over a
 * set of media codecs, registries of primitive constructors and wrappers, analytics event
 * dispatch, and shared-preference storage. Each constructor fills primary and secondary for one
 * job, and each method casts them to the types that job expects. A method should therefore only be
 * called on a Wrapper built for its job.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import futures.CompleterResolver;
import futures.ResultCompleter;
import app.platform.LoudnessHelpers;
import app.platform.PlaybackMetricsHelpers;

public final class Wrapper implements CompleterResolver, KeyedFunction, ListenerAction, ListenerCallback {

    /**
     * Picks the branch in computeCmac and in the int constructors: 6 means AES-CMAC, and 3, 5, 11
     * and 12 choose how the slots are filled.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    public static Wrapper sharedInstance;

    public Wrapper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public byte[] computeCmac(int outLength, byte[] data) throws GeneralSecurityException {
        switch (kind) {
            case 6:
                // AES-CMAC produces a 16-byte tag, so a longer output cannot be produced.
                if (outLength > 16) {
                    throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
                }
                Provider provider = (Provider) secondary;
                SecretKeySpec key = (SecretKeySpec) primary;
                Mac mac = Mac.getInstance("AESCMAC", provider);
                mac.init(key);
                byte[] result = mac.doFinal(data);
                // Shorter outputs are truncated: asking for 10 bytes keeps the first 10 bytes of
                // the 16-byte tag.
                if (outLength != result.length) {
                    result = java.util.Arrays.copyOf(result, outLength);
                }
                return result;
            default:
                // Short inputs use the first function, longer ones the second
                if (data.length <= 64) {
                    return ((SmallInputPrf) primary).computeCmac(outLength, data);
                } else {
                    return ((Wrapper) secondary).computeCmac(outLength, data);
                }
        }
    }

    @Override
    public Object verifyPackageCertificates(ResultCompleter callback) {
        Context context = (Context) primary;
        CertificateOverrides appInfo = (CertificateOverrides) secondary;

        // On API level 30 and below, the callback completes with an empty string at once and no
        // checksum request is made.
        if (android.os.Build.VERSION.SDK_INT <= 30) {
            callback.complete("");
            return "";
        }

        try {
            String packageName = context.getPackageName();
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            ArrayList expectedCerts = new ArrayList();

            // The first non-empty candidate wins
            String certHex = "";
            // The configured release certificate is tried first. The built-in hex literal is used
            // when that value is null or empty.
            String[] candidates = new String[]{
                    appInfo.getReleaseCertificate(),
                    "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a"
            };

            String candidate;
            int index;
            for (index = 0; index < 2; ++index) {
                candidate = candidates[index];
                if (!TextUtils.isEmpty(candidate)) {
                    certHex = candidate;
                    break;
                }
            }

            // Decodes the chosen lowercase hex into bytes and parses one X.509 certificate from
            // them. Unparsable data throws CertificateException, which is caught below.
            byte[] myCert = HexEncoding.base16.lowerCase().decode(certHex);
            expectedCerts.add(certFactory.generateCertificate(new ByteArrayInputStream(myCert)));
            // Builds whose type is not "user" also accept a debug certificate, chosen in the same
            // way, so the expected list holds one or two certificates.
            if (!android.os.Build.TYPE.equals("user")) {
                candidates = new String[]{
                        appInfo.getDebugCertificate(),
                        "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b"
                };

                certHex = "";

                for (index = 0; index < 2; ++index) {
                    candidate = candidates[index];
                    if (!TextUtils.isEmpty(candidate)) {
                        certHex = candidate;
                        break;
                    }
                }

                myCert = HexEncoding.base16.lowerCase().decode(certHex);
                expectedCerts.add(certFactory.generateCertificate(new ByteArrayInputStream(myCert)));
            }

            // The checksum result arrives later through the callback wrapper. The method itself
            // returns an empty string on every path.
            PlaybackMetricsHelpers.requestChecksumsForPackage(context.getPackageManager(), packageName, expectedCerts,
                    new CompleterCallback(callback, 2));

        } catch (PackageManager.NameNotFoundException | CertificateException | NoClassDefFoundError e) {
            // A missing package, a bad certificate or an absent platform class completes the
            // callback with an empty string instead of leaving it pending.
            callback.complete("");
            return "";
        }

        return "";
    }

    /**
     * The view is built on the first call from a copy of primary and cached in secondary, so later
     * changes to primary are not seen. The method is synchronized so that concurrent first calls
     * build the view only once.
     */
    public synchronized Map getUnmodifiableMap() {
        if (secondary == null) {
            HashMap map = (HashMap) primary;
            secondary = Collections.unmodifiableMap(new HashMap(map));
        }
        return (Map) secondary;
    }

    public void rebuildLoudnessController(int sessionId) {
        LoudnessCodecController controller = (LoudnessCodecController) secondary;
        // An existing controller is closed before it is replaced, so only one controller is kept.
        if (controller != null) {
            controller.close();
            secondary = null;
        }

        LoudnessCodecController newController = LoudnessHelpers.createLoudnessCodecController(sessionId, new LoudnessUpdateListener());
        secondary = newController;

        // Every tracked codec is added to the new controller, and codecs it refuses are dropped
        // from the set, so the set keeps only codecs the controller accepted.
        Iterator it = ((HashSet) primary).iterator();
        while (it.hasNext()) {
            if (!newController.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }

    public void registerPrimitiveConstructor(PrimitiveConstructor ja) throws GeneralSecurityException {
        if (ja == null) {
            throw new NullPointerException("primitive constructor must be non-null");
        }
        // Constructors are keyed by the pair of key class and primitive class.
        ConstructorIndex la = new ConstructorIndex(ja.keyClass, ja.primitiveClass);
        HashMap map = (HashMap) primary;
        if (map.containsKey(la)) {
            PrimitiveConstructor pja = (PrimitiveConstructor) map.get(la);
            // Registering again is allowed only with an equal object, checked in both directions.
            // A different constructor for the same pair throws, and the first registration stays.
            if (!pja.equals(ja) || !ja.equals(pja)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + la.toString());
            }
        } else {
            map.put(la, ja);
        }
    }

    @Override
    public void applyOverrides(Object callback, EventFlags events) {
        AnalyticsCollector collector = (AnalyticsCollector) primary;
        ListenerRegistry listenerSet = (ListenerRegistry) secondary;
        PlaybackAnalyticsListener player = (PlaybackAnalyticsListener) callback;
        SparseArray eventTimes = collector.eventTimes;
        EventSet tempStats = new EventSet();
        tempStats.flags = events;

        // For each flagged event type, in flag order, collects the time the collector recorded for
        // that type. The listener then gets the registry plus one event set carrying both flags
        // and times.
        SparseArray times = new SparseArray(events.flags.size());
        for (int i = 0; i < events.flags.size(); i++) {
            int eventType = events.get(i);
            EventTime eventTime = (EventTime) eventTimes.get(eventType);
            if (eventTime == null) {
                // An event type with no recorded time throws NullPointerException here rather than
                // passing null on.
                eventTime.getClass();
            }
            times.append(eventType, eventTime);
        }

        tempStats.eventTimes = times;
        player.onEvents(listenerSet, tempStats);
    }

    public void storePreference(Object value, String key) throws IOException {
        String packageName = (String) primary;
        SharedPreferences sp = (SharedPreferences) secondary;
        boolean success = false;

        // Only String, Long, Boolean and Integer values are written. Each write uses commit, which
        // writes synchronously and returns whether it succeeded.
        if (value instanceof String) {
            success = sp.edit().putString(key, (String) value).commit();
        } else if (value instanceof Long) {
            success = sp.edit().putLong(key, (Long) value).commit();
        } else if (value instanceof Boolean) {
            success = sp.edit().putBoolean(key, (Boolean) value).commit();
        } else if (value instanceof Integer) {
            success = sp.edit().putInt(key, (Integer) value).commit();
        } else {
            // Any other type is only logged. success stays false, so the call still ends in the
            // IOException below.
            Log.e("GpidLifecycleSPHandler", "Unexpected object class " + value.getClass() + " for app " + packageName);
        }

        // For example, storing a Double logs its class and then throws IOException naming the key
        // and package.
        if (!success) {
            throw new IOException("Failed to store " + key + " for app " + packageName);
        }
    }

    public void registerPrimitiveWrapper(PrimitiveWrapper na) throws GeneralSecurityException {
        // Wrappers are keyed by input class alone and kept in secondary, apart from the
        // constructor map in primary.
        HashMap map = (HashMap) secondary;
        Class pClass = na.getInputClass();
        if (map.containsKey(pClass)) {
            PrimitiveWrapper pna = (PrimitiveWrapper) map.get(pClass);
            // The same rule as for constructors applies: an equal object in both directions is
            // accepted, and anything else throws without replacing the existing entry.
            if (!pna.equals(na) || !na.equals(pna)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + pClass.toString());
            }
        } else {
            map.put(pClass, na);
        }
    }

    public void removeCodec(MediaCodec codec) {
        HashSet codecs = (HashSet) primary;
        // The controller is updated only when the codec was in the set. An unknown codec changes
        // nothing, and before any controller exists only the set changes.
        if (codecs.remove(codec)) {
            LoudnessCodecController controller = (LoudnessCodecController) secondary;
            if (controller != null) {
                controller.removeMediaCodec(codec);
            }
        }
    }

    public void removePreference(String key) {
        try {
            String packageName = (String) primary;
            SharedPreferences sp = (SharedPreferences) secondary;
            if (!sp.edit().remove(key).commit()) {
                throw new IOException("Failed to remove " + key + " for app " + packageName);
            }
        } catch (Throwable thrown) {
            // Rethrows the IOException from a failed commit unchanged even though the method
            // declares no checked exception, so callers still receive that exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void applyTo(Object session) {
        // The period id is read from the holder at call time, so each event carries the holder's
        // current period.
        MediaPeriodId mediaPeriodId = ((PeriodHolder) primary).periodId;
        ((SourceEventListener) session).onEvent(0, mediaPeriodId, (LoadData) secondary);
    }

    public Wrapper(int kind, boolean flag) {
        // Leaves both slots null.
        this.kind = kind;
    }

    public Wrapper(String name, Receiver receiver) {
        // Kind 10 stores the name in primary and the receiver in secondary.
        kind = 10;
        secondary = receiver;
        primary = name;
    }

    public Wrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                {
                    // Kind 3 copies the shared template: a new Snapshot built from its primary and
                    // the first 10 entries of its long array. If the array is shorter, the copy is
                    // padded with zeros.
                    Wrapper template = Defaults.template;
                    primary = new Snapshot((Snapshot) template.primary);
                    secondary = Arrays.copyOf((long[]) template.secondary, 10);
                    return;
                }
            // Kind 5 starts with empty constructor and wrapper maps, the layout the two register
            // methods read.
            case 5:
                primary = new HashMap();
                secondary = new HashMap();
                return;
            // Kind 12 holds the codec set used by rebuildLoudnessController and removeCodec.
            // secondary stays null until a controller is built.
            case 12:
                primary = new HashSet();
                return;
            // Every other kind gets an empty map in primary and a null secondary, which is the
            // uncached state getUnmodifiableMap starts from.
            default:
                primary = new HashMap();
                return;
        }
    }

    public Wrapper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                // Kind 11 keeps the application context, or null when no context is given.
                primary = context == null ? null : context.getApplicationContext();
                return;
            default:
                // Any other kind needs a non-null context and stores its package name and the
                // private preferences file used by storePreference and removePreference.
                primary = context.getPackageName();
                secondary = context.getSharedPreferences("paid_storage_sp", 0);
                return;
        }
    }

    public Wrapper(byte[] keyBytes, Provider provider) throws GeneralSecurityException {
        kind = 6;
        // Fails before any key is built when FipsPolicy.allows(1) is false.
        if (!FipsPolicy.allows(1)) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
        }
        // The bytes are only wrapped as an AES key here. A key of unusable length is rejected
        // later, when computeCmac calls Mac.init.
        primary = new SecretKeySpec(keyBytes, "AES");
        secondary = provider;
    }

    public Wrapper(PrimitiveRegistry registry) {
        kind = 5;
        // Both registry maps are copied, so registrations made through this Wrapper do not change
        // the registry's own maps.
        primary = new HashMap(registry.constructors);
        secondary = new HashMap(registry.wrappers);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts the throw.
        // The cast is erased at run time, and the original throwable propagates as is.
        throw (T) thrown;
    }
}
