/*
 * Supplies initial values by id. invoke returns Unit for many ids, a Boolean mutable state for
 * others (true for 19, false for 5, 18, 22, 23 and 25), and a new empty ArrayList for 8 and 9. It
 * returns a SerializerHolder around a fixed serializer for 10 to 13 and for the default, and an
 * IntRequestState starting at -1 for 17. For id 16 it returns a disk cache configuration sized
 * from the total capacity of the filesystem that holds the cache directory.
 */
package app.flow2;

import android.os.StatFs;

import app.io.DispatcherProvider;
import app.io.FavoritesNumberFlow;
import app.io.Options;

import runtime.ComposerUtils;
import runtime.IntRequestState;

import dailyreward2.DaysListResponseSerializer;
import feedback.serializers.InnerQuestionsResponseSerializer;
import valmevo.InAppSurveyListEntityResponseSerializer;
import loyaltypoints.DealsListResponseSerializer;
import diskcache.DiskCacheConfig;
import serialization.ext.SerializerExtensionsKt;

import serializers.SerializerHolder;
import kotlinx.serialization.internal.StringSerializer;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class DefaultValueProvider implements Function0 {
    
    public final int id;

    public DefaultValueProvider(int id) {
        this.id = id;
    }


    @Override
    public final Object invoke() {
        // Ids not listed below, that is any value above 28 or below 0, return the SerializerHolder
        // for the deals list serializer.
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;

            case 5:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return new ArrayList();
            case 9:
                return new ArrayList();
            case 10:
                return new SerializerHolder(DaysListResponseSerializer.INSTANCE, 0);
             case 11:
                return new SerializerHolder(SerializerExtensionsKt.nullable(InAppSurveyListEntityResponseSerializer.INSTANCE), 0);
            case 12:
                return new SerializerHolder(InnerQuestionsResponseSerializer.INSTANCE, 0);
            case 13:
                return new SerializerHolder(StringSerializer.INSTANCE, 0);
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                DispatcherProvider dispatcherProvider = Options.fileSystem;
                    EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
                    FavoritesNumberFlow directory = Options.baseDirectory.resolve("coil3_disk_cache");
                    // The fallback of 10485760 bytes stays in effect if building the File or
                    // querying StatFs throws, because the empty catch below swallows the
                    // exception.
                    long defaultSize = 10485760L;
                    try {
                       
                        File dir = directory.toFile();
                        // Erstelle das Verzeichnis, falls es nicht existiert
                        dir.mkdir();
                         String dirPath =  dir.getAbsolutePath(); 
                        StatFs stats = new StatFs(dirPath);
                        // Total capacity of the filesystem as block count times block size, not
                        // its free space.
                        long totalBytes = stats.getBlockCountLong() * stats.getBlockSizeLong();

                        // 2 % des Speichers, begrenzt auf 10 MB bis 250 MB
                        long calcSize = (long)(0.02 * (double)totalBytes);
                        // Example: 64 GiB (68719476736 bytes) gives 1374389534, clamped down to
                        // 262144000; 256 MiB (268435456 bytes) gives 5368709, raised to 10485760;
                        // 4 GiB gives 85899345, kept as is.
                        defaultSize = RangesKt.coerceIn(calcSize, 10485760L, 262144000L);
                    }
                    catch(Exception e) {}

                    // The directory object itself, not the File made from it, goes into the config
                    // together with the empty coroutine context and Options.fileSystem.
                    return new DiskCacheConfig(defaultSize, coroutineContext, dispatcherProvider, directory);

            case 17:
                return new IntRequestState(-1);
            case 18:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
          
            case 19:
                return ComposerUtils.mutableStateOf(Boolean.TRUE);
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;

            case 22:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
           
            case 23:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 24:
                return Unit.INSTANCE;
           
            case 25:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;

            default:
                return new SerializerHolder(DealsListResponseSerializer.INSTANCE, 0);
        }
    }
}
