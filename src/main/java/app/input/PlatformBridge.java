/*
 * Thin static wrappers over Android and java.util APIs for job content triggers, editor hint
 * locales, locale lists, spliterators and collectors. Each forwards its arguments to the platform
 * call.
 */
package app.input;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.internal.location.zzeu;

import collections.ImmutableCollection;

import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collector;

import streams.CollectorAccumulator;
import streams.CollectorCombiner;
import streams.CollectorFinisher;
import streams.CollectorSupplier;
import streams.Elements;

public abstract class PlatformBridge {
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        // flags go straight to the platform object, for example
        // JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS.
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void setHintLocales(EditorInfo info, LocaleList value) {
        // Setting the field replaces any earlier hint list; clearHintLocales below stores null
        // instead.
        info.hintLocales = value;
    }


    public static Spliterator createSpliterator(zzeu collection) {
        // For a Collection, Spliterators.spliterator takes the size from the collection and adds
        // SIZED and SUBSIZED to the given characteristics; all three wrappers pass the same value
        // 1296.
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator createSpliteratorFor(ImmutableCollection collection1) {
        return Spliterators.spliterator(collection1, 1296);
    }

    public static Spliterator createSpliteratorOf(Elements map) {
        return Spliterators.spliterator(map, 1296);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void clearHintLocales(EditorInfo info) {
        info.hintLocales = null;
    }

    public static void buildCollector(CollectorSupplier supplier, CollectorAccumulator accumulator, CollectorCombiner combiner, CollectorFinisher finisher, Collector.Characteristics[] characteristics) {
        Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }


    public static void buildCollectorCopy(CollectorSupplier supplier, CollectorAccumulator accumulator, CollectorCombiner combiner, CollectorFinisher finisher, Collector.Characteristics[] characteristics) {
        Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        // The platform constructor rejects a null or repeated locale with an exception.
        return new LocaleList(locales);
    }

    public static void doNothing() {
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delayMillis) {
        // Milliseconds from a detected content change until the job may run; setContentMaxDelay
        // below caps the total wait after the first change.
        builder.setTriggerContentUpdateDelay(delayMillis);
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long maxDelayMillis) {
        builder.setTriggerContentMaxDelay(maxDelayMillis);
    }
}
