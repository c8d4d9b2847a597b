/*
 * Zero-argument provider whose index selects the result. Some indices run a side effect and return
 * Unit: analytics, hiding the overlay, invoking the snackbar sink or navigating. Others build a
 * value: a kotlinx list or enum serializer, a network client, a ProvidedObject or a Compose
 * boolean state. The return type is Any, so callers must know what their index yields and cast it.
 * Unmatched indices fall back to a list serializer of strings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.forms

import account.AccountRepository
import ad.mob.dto.AdsResponseSerializer
import ad.mob.dto.NativeAdResponseSerializer
import androidx.compose.runtime.mutableStateOf
import api.Api
import app.analytics4.AnalyticsTracker
import myob.response.SavedOffersItemResponseSerializer
import myob.response.ValidityItemResponseSerializer
import dto.shop.bridavex_connection.BuySimItemResponseSerializer
import app.dashboard2.DashboardRepository
import di.lazyInject
import app.raldetia.RaldeTiaViewModel
import okhttp3.OkHttpClient
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EnumSerializer
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.network.CallFactoryNetworkClient
import ixsavex.response.OfferInnerResponseItemSerializer
import dto.vas.response.PackageWidgetInnerResponseSerializer
import navigation.savable.UserProfileDetailsSerializer
import provider.ProvidedObject
import app.screens3.BlazeViewMoreScreen
import track_order.TrackOrderAddOnItemResponseSerializer
import track_order.TrackOrderItemResponseSerializer
import app.dto.manageprofile.UserNumberListRequest
import app.subscription.VasListingViewModel
import app.helpsupport.videodetail.VideoDetailItemSerializer
import app.dto.dashboard.GetWidgetListItemResponse

/**
 * The index is fixed at construction, so an instance always takes the same branch, yet each call
 * reruns its side effects or builds a new object.
 */
class ScreenActionProvider(private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            // Close action: logs the click, then sets FullScreenOverlay.overlayVisible to false.
            0 -> {
                AnalyticsTracker.instance.trackAction("Fulloverlay_clicked", "close clicked")
                FullScreenOverlay.overlayVisible.value = false
                Unit
            }
            1, 3 -> {
                // messageSink is nullable; when it is null nothing runs and Unit is still
                // returned.
                SnackbarMessages.messageSink?.invoke()
                Unit
            }
            5 -> {
                ListSerializer(VideoDetailItemSerializer)
            }
            6 -> {
                ListSerializer(GetWidgetListItemResponse.serializer())
            }
            7 -> {
                ListSerializer(UserNumberListRequest.serializer())
            }
            8 -> {
                ListSerializer(TrackOrderAddOnItemResponseSerializer)
            }
            9 -> {
                ListSerializer(TrackOrderItemResponseSerializer)
            }
            12 -> {
                // The enum serializer gets the fully qualified class name as its serial name,
                // together with every constant from values().
                EnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values())
            }
            13 -> {
                EnumSerializer("io.ktor.util.date.Month", Month.values())
            }
            14 -> {
                ListSerializer(UserProfileDetailsSerializer)
            }
            15 -> {
                ListSerializer(BuySimItemResponseSerializer)
            }
            16 -> {
                ListSerializer(OfferInnerResponseItemSerializer)
            }
            17 -> {
                // Elements are nullable here and for indices 25, 26 and 28, so null entries in a
                // JSON array decode as null rather than failing.
                ListSerializer(PackageWidgetInnerResponseSerializer.nullable)
            }
            19 -> {
                // Blaze view-more action: the screen view is logged before navigation happens.
                AnalyticsTracker.instance.trackScreenView("Blaze Detail Screen")
                lazyInject(VasListingViewModel::class.java)
                val navHostLazy = lazyInject(NavHostState::class.java)
                lazyInject(LocalizedLabels::class.java)
                lazyInject(RaldeTiaViewModel::class.java)
                lazyInject(DashboardRepository::class.java)
                lazyInject(Api::class.java)
                lazyInject(AccountRepository::class.java)

                // Reading navHostLazy.value obtains the NavHostState, which then navigates to the
                // route of BlazeViewMoreScreen's destination.
                navHostLazy.value.navigate(BlazeViewMoreScreen.instance.destination.route())
                Unit
            }
            22 -> {
                // Each call wraps a new OkHttpClient, so every invocation gets its own client.
                CallFactoryNetworkClient(OkHttpClient())
            }
            25 -> {
                ListSerializer(AdsResponseSerializer.nullable)
            }
            26 -> {
                ListSerializer(NativeAdResponseSerializer.nullable)
            }
            27 -> {
                ListSerializer(ValidityItemResponseSerializer)
            }
            28 -> {
                ListSerializer(SavedOffersItemResponseSerializer.nullable)
            }
            // Indices 2, 11, 20, 21, 23 and 24 do nothing and return Unit.
            2, 21 -> {
                Unit
            }
            4 -> {
                ProvidedObject()
            }
            10, 18 -> {
                // Each call returns a new, independent MutableState starting at false, not a
                // shared one.
                mutableStateOf(false)
            }
            20, 11 -> {
                Unit
            }
            23 -> {
                Unit
            }
            24 -> {
                Unit
            }
            else -> {
                ListSerializer(String.serializer())
            }
        }
    }
}
