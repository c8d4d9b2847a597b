/*
 * Produces one of many small fixed values on invoke, chosen by the classId given at construction.
 * Most branches build a SerializerWrapper around a response serializer, usually made nullable. The
 * others return a shared value from ComposerUtils, reset analytics, clear the static AppSession
 * fields, or build a lookup map of CharDirectionality entries. classId is the only instance state,
 * so two instances with the same classId behave the same.
 */
package app.actions;

import ixsavex.response.AddonListItemResponseSerializer;
import ixsavex.response.AddonsItemResponseSerializer;
import ixsavex.response.IxsaVexItemResponseSerializer;
import ixsavex.response.CategorySortOrderResponseItemSerializer;
import ixsavex.response.CountryListingItemResponseSerializer;
import ixsavex.response.IconImagesResponseItemSerializer;
import ixsavex.response.OfferInnerResponseItemSerializer;
import ixsavex.response.OfferListingItemResponseSerializer;
import ixsavex.response.ReceiptProductResponseListResponseSerializer;
import ixsavex.response.ResourceResponseItemSerializer;

import app.analytics4.AnalyticsTracker;
import app.codec3.CumulativeUsageResponseSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import runtime.ComposerUtils;
import app.compose.ErrorResponse;
import app.recharge.SavedCardItemListResponseSerializer;
import app.remote2.AppSession;
import serialization.SerializerWrapper;

import chart.ChartDefaults;

import dashboard.usage.ptcl.UsageTabsResponseSerializer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import offers.promotion.serializer.OffersPromotionResponseSerializer;

import serialization.ext.SerializerExtensionsKt;

public final class StartupActions implements Function0 {

    /**
     * Any value not matched by cases 0 to 28 takes the default branch and yields the saved-card
     * list serializer.
     */
    public final int classId;

    public StartupActions(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Cases 0, 1, 2, 4 and 6 all return the result of the same call with
                // Boolean.FALSE, while case 3 returns Unit and does nothing else.
                return ComposerUtils.m(Boolean.FALSE);
            case 1:
                return ComposerUtils.m(Boolean.FALSE);
            case 2:
                return ComposerUtils.m(Boolean.FALSE);
            case 3:
                return Unit.INSTANCE;
            case 4:
                return ComposerUtils.m(Boolean.FALSE);
            case 5:
                // Runs only for its side effect; the caller gets Unit, not a value.
                AnalyticsTracker.INSTANCE.reset();
                return Unit.INSTANCE;
            case 6:
                return ComposerUtils.m(Boolean.FALSE);
            case 7: {
                ErrorResponse defaultConfig = ChartDefaults.defaultConfig;
                return null;
            }
            case 8: {
                // Maps each directionality's numeric value to its entry
                List list = CharDirectionality.getEntries();
                // The entries list is a collection, so collectionSizeOrDefault gives its size, and
                // mapCapacity turns that into a capacity for a 0.75 load factor. For example, 20
                // entries give 27, while 5 entries give 7, which the floor below raises to 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap<>(initialCapacity);
                for (Object element : list) {
                    // Keys are the boxed integer values; if two entries shared a value, the later
                    // one would replace the earlier one but keep its original position in
                    // iteration order.
                    map.put(((CharDirectionality) element).getValue(), element);
                }
                return map;
            }
            case 9:
                // Each call builds a new wrapper, so repeated invocations return distinct objects.
                // Several ids repeat the same serializer: 9 and 17, 10 and 18, 12 and 21, 13 and
                // 22, 16 and 23.
                return new SerializerWrapper(SerializerExtensionsKt.nullable(IconImagesResponseItemSerializer.INSTANCE), 0);
            case 10:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(ResourceResponseItemSerializer.INSTANCE), 0);
            case 11:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(AddonListItemResponseSerializer.INSTANCE), 0);
            case 12:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(OfferInnerResponseItemSerializer.INSTANCE), 0);
            case 13:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(OfferListingItemResponseSerializer.INSTANCE), 0);
            case 14:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(CountryListingItemResponseSerializer.INSTANCE), 0);
            case 15:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(CategorySortOrderResponseItemSerializer.INSTANCE), 0);
            case 16:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(IxsaVexItemResponseSerializer.INSTANCE), 0);
            case 17:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(IconImagesResponseItemSerializer.INSTANCE), 0);
            case 18:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(ResourceResponseItemSerializer.INSTANCE), 0);
            case 19:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(AddonsItemResponseSerializer.INSTANCE), 0);
            case 20:
                // Cases 20, 26, 27 and the default wrap the serializer directly rather than
                // through nullable, so only the other wrappers get null handling from nullable.
                return new SerializerWrapper(OfferInnerResponseItemSerializer.INSTANCE, 0);
            case 21:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(OfferInnerResponseItemSerializer.INSTANCE), 0);
            case 22:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(OfferListingItemResponseSerializer.INSTANCE), 0);
            case 23:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(IxsaVexItemResponseSerializer.INSTANCE), 0);
            case 24:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(ReceiptProductResponseListResponseSerializer.INSTANCE), 0);
            case 25:
                return new SerializerWrapper(SerializerExtensionsKt.nullable(UsageTabsResponseSerializer.INSTANCE), 0);
            case 26:
                return new SerializerWrapper(CumulativeUsageResponseSerializer.INSTANCE, 0);
            case 27:
                return new SerializerWrapper(OffersPromotionResponseSerializer.INSTANCE, 0);
            case 28:
                // Clears each identity and token field to an empty string and sets isGuest to the
                // string "true", not a boolean.
                AppSession.network = "";
                AppSession.isGuest = "true";
                AppSession.token = "";
                AppSession.subToken = "";
                AppSession.segmentIds = "";
                AppSession.csvSegmentIds = "";
                AppSession.primaryMsisdn = "";
                AppSession.subscriberType = "";
                AppSession.secondaryMsisdn = "";
                return Unit.INSTANCE;
            default:
                return new SerializerWrapper(SavedCardItemListResponseSerializer.INSTANCE, 0);
        }
    }
}
