/*
 * Supplies default or initial values chosen by an int mode that is fixed at construction. The
 * values are Unit results, a zeroed IntRequestState, mutable state holders, and SerializerWrapper
 * instances around various response serializers. Each invoke call builds a new object for the
 * modes that don't return Unit, so a caller that needs one stable value must cache the result
 * itself. The mode is not validated, and any value outside 0 to 28 falls to the default branch.
 */
package app.otp3;

import serialization.ext.SerializerExtensionsKt;

import com.patrykandpatrick.vico.core.entry.FloatEntry;

import coveragemap.response.CategoryCityResponseSerializer;
import coveragemap.response.CityResponseSerializer;
import coveragemap.response.CoordinatesResponseSerializer;

import payment.response.GraphItemResponse;
import payment.response.TransactionFilterOverviewResponseSerializer;
import payment.response.TransactionHistoryItemResponseSerializer;

import kotlinx.serialization.PolymorphicSerializer;

import runtime.ComposerUtils;
import runtime.IntRequestState;

import serialization.SerializerWrapper;
import wo.GeneratedAdapter;
import wo.StringSerializer;

import app.helpsupport.videodetail.ListDetailItemResponseSerializer;
import app.helpsupport.videodetail.VideoDetailItemSerializer;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class DefaultValueProvider implements Function0 {
    public final int mode;

    public DefaultValueProvider(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The request state starts at 0 on every call.
                return new IntRequestState(0);
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Gives a text state that starts empty; modes 4 and 7 give the Boolean
                // counterpart, which starts at false.
                return ComposerUtils.mutableStateOf("");
            case 4:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                // Modes 12 to 26 wrap a serializer in SerializerWrapper, always with 0 as the
                // second argument; modes 12 and 13 first adapt the serializer through
                // GeneratedAdapter.
                return new SerializerWrapper(new GeneratedAdapter(CityResponseSerializer.INSTANCE), 0);
            case 13:
                return new SerializerWrapper(new GeneratedAdapter(CategoryCityResponseSerializer.INSTANCE), 0);
            case 14:
                // Unlike modes 12 and 13, the adapted coordinates serializer is wrapped twice, and
                // each layer gets 0.
                return new SerializerWrapper(new SerializerWrapper(new GeneratedAdapter(CoordinatesResponseSerializer.INSTANCE), 0), 0);
            case 15:
                // Uses the nullable variant so the element may be null; modes 16, 20, 25 and 26 do
                // the same.
                return new SerializerWrapper(SerializerExtensionsKt.nullable(ListDetailItemResponseSerializer.INSTANCE), 0);
            case 16:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(VideoDetailItemSerializer.INSTANCE), 0);
            case 17:
                return new SerializerWrapper(StringSerializer.INSTANCE, 0);
            case 18:
                // Modes 18 and 19 build identical polymorphic serializers over FloatEntry with no
                // annotations, and each call yields a distinct instance.
                return new SerializerWrapper(new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(FloatEntry.class), new Annotation[0]), 0);
            case 19:
                return new SerializerWrapper(new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(FloatEntry.class), new Annotation[0]), 0);
            case 20:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(TransactionFilterOverviewResponseSerializer.INSTANCE), 0);
            case 21:
                return new SerializerWrapper(StringSerializer.INSTANCE, 0);
            case 22:
                return new SerializerWrapper(StringSerializer.INSTANCE, 0);
            case 23:
                return new SerializerWrapper(StringSerializer.INSTANCE, 0);
            case 24:
                // Takes the companion's serializer() for GraphItemResponse instead of a singleton
                // INSTANCE.
                return new SerializerWrapper(GraphItemResponse.Companion.serializer(), 0);
            case 25:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(TransactionHistoryItemResponseSerializer.INSTANCE), 0);
            case 26:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(TransactionHistoryItemResponseSerializer.INSTANCE), 0);
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                // Mode 29 and above, and any negative mode, land here and get a text state preset
                // to "DigitalWallet".
                return ComposerUtils.mutableStateOf("DigitalWallet");
        }
    }
}
