/*
 * Zero-argument factory whose fixed tag selects one value per call. The value is Unit, a c1.c_2.m
 * result built from false or FrontPlacement.Front, a boxed 0L, the result of ProgressValueLambda,
 * or a list serializer.
 */
package app.toggle;

import ixsavex.response.OfferInnerResponseItemSerializer;

import app.actions2.FrontPlacement;
import app.serial.alpha.RechargeOffersListResponseSerializer;
import app.serial.common.ResponseItemSerializer;
import app.serial.delta.EntrySerializer;
import app.serial.delta.ItemSerializer;
import app.codec3.CumulativeUsageResponseSerializer;
import app.ui.screens2.CheckAvailabilityScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;

import wo.o1_2;

/**
 * Each instance returns one fixed value chosen by tag. Tags 12 through 17, and any tag outside 0
 * to 28, build an ArrayListSerializer around a serializer.
 */
public final class WarmupTask implements Function0 {
    /**
     * Final, so one instance returns the same kind of value on every call.
     */
    public final int tag;

    public WarmupTask(int tag) {
        this.tag = tag;
    }

    /**
     * This constructor sets tag 11 whatever time source is given, so invoke returns a boxed Long
     * of 0.
     */
    public WarmupTask(AbstractLongTimeSource timeSource) {
        this.tag = 11;
    }

    @Override
    public final Object invoke() {
        // Several tags share a result. Tags 0, 6, 18, 20, 24, 26 and 27 all return
        // c1.c_2.m(Boolean.FALSE), and the other tags below 12 return Unit.INSTANCE, apart from 11.
        switch (tag) {
            case 0:
                return c1.c_2.m(Boolean.FALSE);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return c1.c_2.m(Boolean.FALSE);
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                // Boxed as a Long, not an Integer, because the literal carries the L suffix.
                return 0L;
            case 12:
                // getNullable lets list elements be null; tag 13 and the default do the same,
                // while tags 14 to 17 require non-null elements.
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(OfferInnerResponseItemSerializer.INSTANCE));
            case 13:
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(RechargeOffersListResponseSerializer.INSTANCE));
            case 14:
                // Each call allocates a new ArrayListSerializer; nothing is kept between calls.
                return new ArrayListSerializer(CumulativeUsageResponseSerializer.INSTANCE);
            case 15:
                return new ArrayListSerializer(o1_2.a);
            case 16:
                return new ArrayListSerializer(ItemSerializer.INSTANCE);
            case 17:
                return new ArrayListSerializer(EntrySerializer.INSTANCE);
            case 18:
                return c1.c_2.m(Boolean.FALSE);
            case 19:
                // The only tag that wraps FrontPlacement.Front instead of false.
                return c1.c_2.m(FrontPlacement.Front);
            case 20:
                return c1.c_2.m(Boolean.FALSE);
            case 21:
                // Delegates to the shared ProgressValueLambda instance on each call, so the result
                // is whatever that call returns at the time.
                return app.ui.progress.ProgressValueLambda.instance.invoke();
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return c1.c_2.m(Boolean.FALSE);
            case 25:
                return Unit.INSTANCE;
            case 26:
                return c1.c_2.m(Boolean.FALSE);
            case 27:
                return c1.c_2.m(Boolean.FALSE);
            case 28:
                return Unit.INSTANCE;
            default:
                // Reached by any negative tag or any tag above 28.
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(ResponseItemSerializer.INSTANCE));
        }
    }
}
