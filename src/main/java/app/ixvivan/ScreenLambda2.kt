/*
 * Implements many small callbacks as one Function1 class. The constructor stores four captured
 * values and a kind number, and each call to invoke casts those values for the branch that kind
 * selects, then applies it to the single argument p. Most branches fill a LazyListScope with
 * headers and rows through scope.n and h7.a_2.j. The others handle a date pick, a switch toggle, a
 * map tap or marker click, a permission result, a link tap, a tutorial start, a donut chart touch,
 * or building a video view. No state lives between calls except what the captured objects hold.
 */
package app.ixvivan

import k0.n
import c1.h
import c1.k
import android.app.Activity
import android.content.Context
import android.widget.VideoView
import app.account.ui.AccountSectionContent
import app.account.ui.HelpSupportContent
import app.account.ui.SearchResultItemContent
import app.dto2.UserAccountListsResponse
import app.availability.StickyHeaderContent
import app.billing.SendParamsMapper
import app.bundles.BundleStateHolder
import app.carousel.VideoErrorListener
import app.carousel.VideoPreparedListener
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import donutchart.DonutChart
import donutchart.DonutChartSlice as DonutSlice
import app.connection.ConnectionSelectedOffer
import app.contact.ScreenContentLambda
import app.customize.DashboardMenuState
import androidx.compose.material3.SheetState
import app.devicefilter.DeviceFilterContent
import app.devicefilter.ExtendersContent
import ixsavex.response.AddonsItemResponse
import app.dto.LinkItem
import ixsavex.response.OfferInnerResponseItem
import app.dto.OfferInnerResponseItemSection
import app.cylebex.ItemHandler
import app.cylebex.ShowRootSuspend
import helpandsupport.faq.FaqListDetailsResponse
import app.favorites.ToggleStateCoroutine
import app.request.BaseDetailItem
import app.help.ui.HelpIssueLambda
import app.helpsupport.SupportItems
import app.home.HomeViewModel
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.lists.IndexedContentType
import com.google.maps.android.compose.CameraPositionState
import app.map.LocationPickListener
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.BitmapDescriptor
import app.model.FilterItem
import app.model.Item
import app.model.Section
import app.offers2.Model
import app.offers2.OffersViewModel2
import app.offers4.OfferTypeViewModel
import app.onboarding.Tutorial
import com.svenjacobs.reveal.RevealState
import app.payment.ui3.IndexedListAction
import app.payment.ui3.ListItemType
import app.payment2.SchedulePaymentScreens
import app.payment3.ScheduleNewPaymentViewModel
import app.profile.ProfileModule
import app.profile.ui.ProfileItemsContent
import app.refresh.ContactViewModel
import app.remote2.AppSession
import app.schedulepayment2.SchedulePaymentsListItemResponse
import actions.ScreenComposables
import app.screens3.PrivacyRoute
import app.searchresults.SearchComposables
import app.sections.SectionContentType
import unnamed.SearchCountryLambda
import app.selection.SettingsContent
import app.session7.SupportViewModel
import app.storelocator.ui.LazyItemContent
import app.swipe.SwipeViewModel
import app.sync.CheckoutViewModel
import app.sync.OtpViewModel
import app.sync.UserData
import app.sync.ValidationData
import app.tutorial.RecentScreensTutorialFlow
import app.tutorial.WallpapersTutorialFlow
import app.ui.actions.ScreenSlotLambda
import app.ui.callbacks.LoginCallback
import app.ui.compose.ScreenNavigator
import ui.helpsupport.HelpSupportComposables
import app.ui.screens2.PredictionItemContent
import app.util2.AppUtils
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlin.jvm.internal.Ref
import unnamed.ScreenArgumentMapper
import unnamed.SearchStickyHeader
import androidx.compose.runtime.MutableLongState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState

/**
 * Each instance is fixed to one branch by kind, and first to fourth must already hold the types
 * that branch casts to. A mismatch throws ClassCastException when invoke runs, not when the object
 * is built. Any kind outside 0 to 28 falls to the final else branch.
 */
class ScreenLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Returns Unit from every branch except kind 13, which returns true, and kind 28, which
     * returns the VideoView it builds. Callers that need those values must pass the matching kind.
     */
    override fun invoke(p: Any?): Any? {
        // Only kind 5 writes s. Its starting value is what selectedName receives when the selected
        // filter item or its name is null.
        var s = ""
        when (kind) {
            // Date pick: p is the chosen time in milliseconds.
            0 -> {
                val otpViewModel = first as OtpViewModel
                val userData = second as UserData?
                val validation = third as ValidationData
                val dateState = fourth as MutableLongState
                val millis = p as Long
                // If userData is null, updateUserData receives null and no formatted date is
                // stored. Validation and the date state are still updated.
                otpViewModel.updateUserData(
                    if (userData != null) {
                        // The date is formatted with the pattern dd/MM/yyyy, then passed through
                        // ao.i_2.I0 together with "/" and "-" before it goes into the copied
                        // UserData.
                        UserData.copy(
                            userData, null, ao.i_2.I0(AppUtils.formatDate("dd/MM/yyyy", millis), "/", "-"),
                            null, null, null, null, null, null, null, null, 2045
                        )
                    } else {
                        null
                    }
                )
                // Runs after the user data update, so both updates land before dateState gets the
                // raw millis.
                otpViewModel.updateValidation(ValidationData.copy(validation, false, false, false, 5))
                dateState.k(millis)
            }

            // List builder: the search result rows go first, when items exist, and the account
            // section item follows them.
            1 -> {
                val items = first as List<*>?
                val coroutineScope = second as kotlinx.coroutines.CoroutineScope
                val checkout = third as CheckoutViewModel
                val scope = p as LazyListScope
                if (items != null) {
                    // Rows are added only for a non-null list. One row per element, with
                    // ListIndexAccessor given the same list.
                    scope.n(items.size, null, ListIndexAccessor(3, items), k1.b_2(SearchResultItemContent(items, coroutineScope, checkout, 0), true, -1091073711))
                }
                // Added even when items is null, so the account section content receives the
                // nullable list and the captured Lazy from fourth.
                h7.a_2.j(scope, null, k1.b_2(AccountSectionContent(items, fourth as Lazy<*>, 0), true, 820057783), 3)
            }

            // Switch toggle: p is the new checked value. The work runs in ToggleStateCoroutine
            // started on the captured scope, so the callback itself returns at once.
            2 -> {
                val coroutineScope = first as kotlinx.coroutines.CoroutineScope
                val onToggle = second as (Any?) -> Any?
                val repository = third as SheetState
                val state = fourth as androidx.compose.runtime.MutableState<Boolean>
                val checked = p as Boolean
                eo.i0_2.p(coroutineScope, null, ToggleStateCoroutine(onToggle, checked, repository, state, null), 3)
            }

            // Rows for the payment items. Nothing is added when items is null.
            3 -> {
                val items = first as List<*>?
                val viewModel = second as ScheduleNewPaymentViewModel
                val selectedIndex = third as androidx.compose.runtime.MutableIntState
                val onSelect = fourth as (Any?) -> Any?
                val scope = p as LazyListScope
                if (items != null) {
                    scope.n(items.size, null, ListIndexAccessor(5, items), k1.b_2(HelpSupportContent(items, viewModel, selectedIndex, onSelect, 1), true, -1091073711))
                }
            }

            // Search list over the section the user selected. The footer is always added, even
            // when there are no sections or no matching items.
            4 -> {
                val viewModel = first as ScheduleNewPaymentViewModel
                val selectedIndex = second as androidx.compose.runtime.MutableIntState
                val query = third as String?
                val onSelect = fourth as (Any?) -> Any?
                val scope = p as LazyListScope
                // Both null and empty sections skip straight to the footer.
                val sections = viewModel.sections.value as List<*>?
                if (sections != null && sections.isNotEmpty()) {
                    // The sections value is read a second time here instead of reusing the first
                    // read.
                    val currentSections = viewModel.sections.value as List<*>?
                    if (currentSections != null) {
                        // The index comes from selectedIndex.h(). A value outside the sections
                        // list throws IndexOutOfBoundsException.
                        val section = currentSections[selectedIndex.h()] as Section?
                        if (section != null) {
                            // The section must be an OfferInnerResponseItemSection, or the cast
                            // throws.
                            val sectionItems = (section as OfferInnerResponseItemSection).items
                            if (sectionItems != null) {
                                // Null items are dropped. Items with a null name are dropped too.
                                // Otherwise the name is kept only when ao.k_2.L0 returns true for
                                // it.
                                val filtered = sectionItems.filter {
                                    val item = it as Item?
                                    if (item != null) {
                                        val name = (item as OfferInnerResponseItem).name
                                        name != null && ao.k_2.L0(name, "", true)
                                    } else {
                                        false
                                    }
                                }
                                // One item per kept element, each built with the item, the query,
                                // the view model and onSelect, so the order of the filter is the
                                // order shown.
                                filtered.forEachIndexed { _, item ->
                                    if (item != null) {
                                        h7.a_2.j(
                                            scope,
                                            null,
                                            k1.b_2(SearchCountryLambda(item, query, viewModel, onSelect, item, 5), true, -1891321678),
                                            3
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The footer is added in every case.
                h7.a_2.j(scope, null, SearchComposables.footerItem, 3)
            }

            // Filter chips: first the selected name is copied into selectedName, then one row is
            // added per element.
            5 -> {
                val items = first as List<*>?
                val selectedIndex = second as androidx.compose.runtime.MutableIntState
                val selectedName = third as androidx.compose.runtime.MutableState<String>
                val coroutineScope = fourth as kotlinx.coroutines.CoroutineScope
                val scope = p as LazyListScope
                if (items != null) {
                    // Indexing with the value from selectedIndex.h() throws when that value is out
                    // of range.
                    val item = items[selectedIndex.h()] as FilterItem?
                    if (item != null) {
                        // The element must be an AddonsItemResponse, or the cast throws.
                        val name = (item as AddonsItemResponse).name
                        if (name != null) {
                            s = name
                        }
                    }
                    // Runs on every call where items is non-null, so a missing name resets
                    // selectedName to the starting value of s.
                    selectedName.value = s
                    scope.n(items.size, null, ListIndexAccessor(6, items), k1.b_2(HelpSupportContent(items, coroutineScope, selectedIndex, selectedName, 2), true, -1091073711))
                }
            }

            // Map location pick: the checkout model, the local state and the listener all get the
            // same LatLng, in that order.
            6 -> {
                val checkout = first as CheckoutViewModel
                val context = second as Context
                val locationListener = third as LocationPickListener
                val selectedLocation = fourth as androidx.compose.runtime.MutableState<LatLng>
                val latLng = p as LatLng
                // The false argument is passed to updateLocation with the context.
                checkout.updateLocation(context, latLng, false)
                selectedLocation.value = latLng
                locationListener.onLocationPicked(latLng)
            }

            // Offer selection: ShowRootSuspend is started on the scope, and ItemHandler with the
            // checkout model and the tapped item p goes to K on the result.
            7 -> {
                val coroutineScope = first as kotlinx.coroutines.CoroutineScope
                val viewModel = second as OfferTypeViewModel
                val offerType = third as String?
                val checkout = fourth as CheckoutViewModel
                eo.i0_2.p(coroutineScope, null, ShowRootSuspend(viewModel, offerType, null), 3).K(ItemHandler(checkout, p as Item?, 0))
            }

            // Offer rows, skipped when items is null.
            8 -> {
                val items = first as List<*>?
                val viewModel = second as OffersViewModel2
                val selectedIndex = third as androidx.compose.runtime.MutableIntState
                val onSelect = fourth as (Any?) -> Any?
                val scope = p as LazyListScope
                if (items != null) {
                    scope.n(items.size, null, ListIndexAccessor(16, items), k1.b_2(HelpSupportContent(items, viewModel, selectedIndex, onSelect, 5), true, -1091073711))
                }
            }

            // Link search: a sticky header first, then only the links whose title matches the
            // query.
            9 -> {
                val items = first as List<*>?
                val viewModel = second as OffersViewModel2
                val query = third as String?
                val selected = fourth as androidx.compose.runtime.MutableState<Any?>
                val scope = p as LazyListScope
                // Sticky header built from the view model. It is added even when no links match.
                h7.a_2.x(scope, k1.b_2(StickyHeaderContent(viewModel, 1), true, 2100513288))
                // A null list becomes an empty list here, so scope.n is still called, with size 0.
                val linkItems = if (items == null) {
                    emptyList<LinkItem>()
                } else {
                    items.filter {
                        val linkItem = it as LinkItem?
                        val matches: Boolean? = if (LanguageManager.isDefaultLanguage()) {
                            linkItem?.title?.let { title -> ao.i_2.K0(title, query ?: "", true) }
                        } else {
                            linkItem?.localizedTitle?.let { title -> ao.i_2.K0(title, query ?: "", true) }
                        }
                        matches == true
                    }
                }
                // The filtered list, not the original, is given to both IndexedListAction and the
                // row content, so indexes refer to the kept links.
                scope.n(linkItems.size, null, IndexedListAction(linkItems, 1), k1.b_2(PaymentItemContent(linkItems, viewModel, selected, 1), true, -632812321))
            }

            // Profile screen: four fixed items in this order, whatever the nullable inputs are. A
            // header from the accounts, profile items, settings labels, then more profile items.
            10 -> {
                val accounts = first as UserAccountListsResponse?
                val profile = second as ProfileModule?
                val state = third as androidx.compose.runtime.MutableState<Any?>
                val labels = fourth as LocalizedLabels?
                val scope = p as LazyListScope
                h7.a_2.j(scope, null, k1.b_2(ItemsHeaderContent(accounts, 4), true, 772726577), 3)
                // The two ProfileItemsContent items differ by their first argument, 9 here and 10
                // below, and by which captured values they get.
                h7.a_2.j(scope, null, k1.b_2(ProfileItemsContent(9, profile, state), true, -839691174), 3)
                h7.a_2.j(scope, null, k1.b_2(SettingsContent(labels, 6), true, -847071495), 3)
                h7.a_2.j(scope, null, k1.b_2(ProfileItemsContent(10, labels, profile), true, -854451816), 3)
            }

            // Connection offer rows, skipped when items is null. onClick takes no argument.
            11 -> {
                val items = first as List<*>?
                val offer = second as ConnectionSelectedOffer
                val checkout = third as CheckoutViewModel
                val onClick = fourth as () -> Any?
                val scope = p as LazyListScope
                if (items != null) {
                    scope.n(items.size, null, ListIndexAccessor(18, items), k1.b_2(HelpSupportContent(items, offer, checkout, onClick, 6), true, -1091073711))
                }
            }

            // Rows from the contact view model's current entries. The value is cast to a non-null
            // List, so a null value throws.
            12 -> {
                val viewModel = first as ContactViewModel
                val coroutineScope = second as kotlinx.coroutines.CoroutineScope
                val state = third as androidx.compose.runtime.MutableState<Any?>
                val repository = fourth as SheetState
                val scope = p as LazyListScope
                val entries = viewModel.entries.value as List<*>
                scope.n(entries.size, null, ListIndexAccessor(19, entries), k1.b_2(PredictionItemContent(entries, viewModel, coroutineScope, state, repository, 1), true, -1091073711))
            }

            // Marker click: the camera moves to the marker, the icon is chosen, and the info
            // window is opened.
            13 -> {
                val camera = first as CameraPositionState
                val bundle = second as BundleStateHolder
                val matchingIcon = third as BitmapDescriptor
                val defaultIcon = fourth as BitmapDescriptor
                val marker = p as Marker
                // Keeps the current zoom and moves only the target, so clicking a marker never
                // changes the zoom level.
                camera.position = CameraPosition.fromLatLngZoom(marker.position, camera.position.zoom)
                // A null operator name never equals the fixed name, so those markers get
                // defaultIcon.
                val operatorName = bundle.operatorName?.lowercase(Locale.ROOT)
                // Both sides are lowercased with Locale.ROOT, so case differences do not matter
                // and the device locale cannot change the result.
                if (operatorName == "Bridavex".lowercase(Locale.ROOT)) {
                    marker.setIcon(matchingIcon)
                } else {
                    marker.setIcon(defaultIcon)
                }
                marker.showInfoWindow()
                // The only branch that returns a Boolean.
                return true
            }

            // Location permission result: p maps each requested permission to whether it was
            // granted.
            14 -> {
                val onAllGranted = first as () -> Any?
                val context = second as Context
                val onDenied = third as (() -> Any?)?
                val showRationaleState = fourth as androidx.compose.runtime.MutableState<Boolean>
                val permissions = p as Map<*, *>
                // An empty result map, as from an interrupted request, only calls onDenied.
                if (permissions.isNotEmpty()) {
                    // Every value must be a Boolean, or the cast throws. Only when all are true
                    // does onAllGranted run, and the branch returns at once.
                    if (permissions.values.all { it as Boolean }) {
                        onAllGranted()
                        return Unit
                    }
                    val activity = context as Activity
                    // Both coarse and fine location must report that a rationale should be shown
                    // for this path. Then only onDenied runs, if it was given.
                    if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_COARSE_LOCATION") &&
                        androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")
                    ) {
                        onDenied?.invoke()
                    } else {
                        // The rationale flag is set before onDenied, so the flag is true by the
                        // time the denial callback runs.
                        showRationaleState.value = true
                        onDenied?.invoke()
                    }
                } else {
                    onDenied?.invoke()
                }
            }

            // Link tap in an annotated text: p is the character offset that was tapped.
            15 -> {
                val text = first as z2.g_2
                val navigator = second as ScreenNavigator
                val privacyPolicyUrl = third as String?
                val termsUrl = fourth as String
                val offset = p as Int
                // With no annotations the match list is empty and the tap does nothing.
                // string annotations covering the tapped offset
                val matches = text.getStringAnnotations(offset, offset)
                // gn.f_2.h0 picks one range from the matches. A null result means nothing happens.
                val tapped = gn.f_2.h0(matches) as androidx.compose.ui.text.AnnotatedString.Range<String>?
                if (tapped != null) {
                    // Only the PrivacyPolicy and TermsConditions tags navigate. Any other tag is
                    // ignored.
                    when (tapped.tag) {
                        "PrivacyPolicy" -> {
                            // The privacy URL may be null and is passed on as it is, with the
                            // label privacy_policy.
                            val mapper = SendParamsMapper(
                                privacyPolicyUrl,
                                1,
                                "privacy_policy"
                            )
                            PrivacyRoute.router.navigator.navigate(
                                mapper,
                                LoginCallback(navigator, 1)
                            )
                        }

                        "TermsConditions" -> {
                            // The terms URL is passed through ao.i_2.I0 with "&" and "{}" before
                            // it is wrapped. The privacy URL is not.
                            val url = ao.i_2.I0(termsUrl, "&", "{}")
                            val mapper1 = SendParamsMapper(
                                url,
                                1,
                                "terms_and_conditions"
                            )
                            // Both links use the same router and the same LoginCallback on the
                            // captured navigator. Only the URL and label differ.
                            PrivacyRoute.router.navigator.navigate(mapper1, LoginCallback(navigator, 1))
                        }
                    }
                }
            }

            // Tutorial start: the matching flow is started on the captured scope. Other Tutorial
            // values do nothing.
            16 -> {
                val coroutineScope = first as kotlinx.coroutines.CoroutineScope
                val menuState = second as DashboardMenuState
                val overlay = third as RevealState
                val listState = fourth as LazyListState
                val tutorial = p as Tutorial
                if (tutorial == Tutorial.Homepage) {
                    // The homepage flow also gets the dashboard menu state. The wallpapers flow
                    // gets only the reveal overlay and the list state.
                    eo.i0_2.p(coroutineScope, null, RecentScreensTutorialFlow(menuState, overlay, listState), 3)
                } else if (tutorial == Tutorial.Wallpapers) {
                    eo.i0_2.p(coroutineScope, null, WallpapersTutorialFlow(overlay, listState), 3)
                }
            }

            // Rows from the swipe view model's current items. A null value throws at the non-null
            // List cast.
            17 -> {
                val viewModel = first as SwipeViewModel
                val coroutineScope = second as kotlinx.coroutines.CoroutineScope
                val state = third as androidx.compose.runtime.MutableState<Any?>
                val repository = fourth as SheetState
                val scope = p as LazyListScope
                val items = viewModel.items.value as List<*>
                scope.n(items.size, null, ListIndexAccessor(25, items), k1.b_2(PredictionItemContent(items, viewModel, coroutineScope, state, repository, 3), true, -1091073711))
            }

            // Donut chart touch: finds which slice, if any, lies under the touch point and passes
            // its index to the view model.
            18 -> {
                val center = first as Ref.LongRef
                val density = second as androidx.compose.ui.input.pointer.PointerInputScope
                val slices = third as List<*>
                val viewModel = fourth as SwipeViewModel
                val event = p as v1.a_2
                // The center is read from the shared LongRef and packed the same way as
                // packedOffset: x in the high 32 bits, y in the low 32.
                val packedCenter = center.element
                // Packs the event position the same way, so both points are unpacked with the same
                // shifts and masks below.
                val packedOffset = (event.x.toRawBits().toLong() shl 32) or (event.y.toRawBits().toLong() and 0xffffffffL)
                // The ring thickness in pixels. For example, a density of 2 and a chart thickness
                // of 20 give 40.
                val thickness = (density as androidx.compose.ui.unit.Density).density * DonutChart.thickness
                val touchX = Float.fromBits((packedOffset shr 32).toInt())
                val centerX = Float.fromBits((packedCenter shr 32).toInt())
                val centerY = Float.fromBits((packedCenter and 0xffffffffL).toInt())
                // touch point mirrored vertically around the center
                val mirroredY = centerY - Float.fromBits((packedOffset and 0xffffffffL).toInt()) + centerY
                // Negating atan2 makes the angle grow clockwise on screen. With center (100, 100),
                // a touch at (100, 50) gives atan2(50, 0) = 90°, which becomes -90°, and then 270°
                // after the next step. A touch at (150, 100) gives 0°.
                val angle = Math.atan2((mirroredY - centerY).toDouble(), (touchX - centerX).toDouble()).toFloat() * -180 /
                    3.141592653589793
                // touch angle around the center, normalized to 0..360 degrees
                val sliceFromCenterDeg = ((angle + 360.0) % 360.0).toFloat()
                // The straight-line distance from the center, compared against the ring below.
                val distance = Math.sqrt(
                    (Math.pow((touchX - centerX).toDouble(), 2.0).toFloat() +
                        Math.pow((mirroredY - centerY).toDouble(), 2.0).toFloat()).toDouble()
                ).toFloat()
                var selectedIndex = -1
                var isPressedOnDonut = false
                // Every slice is checked, so if ranges overlap, the last matching slice wins. The
                // bounds are strict, so a touch exactly on a slice edge or ring edge selects
                // nothing.
                slices.forEachIndexed { index, item ->
                    val slice = item as DonutSlice
                    val startAngle = slice.startAngle
                    if (sliceFromCenterDeg > startAngle && sliceFromCenterDeg < startAngle + slice.sweepAngle &&
                        distance > centerX - thickness && distance < centerX
                    ) {
                        isPressedOnDonut = true
                        selectedIndex = index
                    }
                }
                // No slice matched means no call, so the previous selection is kept.
                if (selectedIndex >= 0 && isPressedOnDonut) {
                    viewModel.selectSlice(selectedIndex)
                }
            }

            // Model rows using IndexedContentType, skipped when items is null.
            19 -> {
                val items = first as List<*>?
                val model = second as Model
                val selectedIndex = third as androidx.compose.runtime.MutableIntState
                val onSelect = fourth as (Any?) -> Any?
                val scope = p as LazyListScope
                if (items != null) {
                    scope.n(items.size, null, IndexedContentType(7, items), k1.b_2(HelpSupportContent(items, model, selectedIndex, onSelect, 8), true, -1091073711))
                }
            }

            // The list is cast as non-null, so a null list throws. onSelect takes two arguments
            // here.
            20 -> {
                val items = first as List<*>
                val text = second as String?
                val onSelect = third as (Any?, Any?) -> Any?
                val selectedIndex = fourth as androidx.compose.runtime.MutableIntState
                val scope = p as LazyListScope
                scope.n(items.size, null, IndexedContentType(8, items), k1.b_2(HelpSupportContent(items, text, onSelect, selectedIndex), true, -1091073711))
            }

            // One header item built from a Set and two index states.
            21 -> {
                val items = first as Set<*>
                val firstIndex = second as androidx.compose.runtime.MutableIntState
                val secondIndex = third as androidx.compose.runtime.MutableIntState
                val state = fourth as androidx.compose.runtime.MutableState<Any?>
                val scope = p as LazyListScope
                h7.a_2.j(scope, null, k1.b_2(SearchHeaderContent(items, firstIndex, secondIndex, state, 19), true, 1912691856), 3)
            }

            // A fixed header, then one item built from the Map and the three states, in that
            // order.
            22 -> {
                val items = first as Map<*, *>
                val firstState = second as androidx.compose.runtime.MutableState<Any?>
                val secondState = third as androidx.compose.runtime.MutableState<Any?>
                val selectedIndex = fourth as androidx.compose.runtime.MutableIntState
                val scope = p as LazyListScope
                h7.a_2.j(scope, null, HelpSupportComposables.headerItem, 3)
                h7.a_2.j(scope, null, k1.b_2(SearchHeaderContent(items, firstState, secondState, selectedIndex, 18), true, 485418463), 3)
            }

            // Device filter list: an extenders item only for the section named Wifi Extenders,
            // then the filter item when the section has items.
            23 -> {
                val section = first as Section?
                val checkout = second as CheckoutViewModel
                val state = third as androidx.compose.runtime.MutableState<Any?>
                val coroutineScope = fourth as kotlinx.coroutines.CoroutineScope
                val scope = p as LazyListScope

                val sectionName = if (section != null) (section as OfferInnerResponseItemSection).name else null
                // Exact, case-sensitive comparison. A null section gives a null name, which never
                // matches.
                if (sectionName == "Wifi Extenders") {
                    h7.a_2.j(
                        scope,
                        null,
                        k1.b_2(ExtendersContent(checkout, state, 0), true, -1737516396),
                        3
                    )
                }
                // A null section or null items add nothing here. The extenders item may still have
                // been added.
                section?.let {
                    val items = (it as OfferInnerResponseItemSection).items
                    if (items != null) {
                        h7.a_2.j(
                            scope,
                            null,
                            k1.b_2(DeviceFilterContent(items, coroutineScope, checkout, 0), true, 45333506),
                            3
                        )
                    }
                }
            }

            // Help screen, built in a fixed order: issue rows, a slot item, support items, the
            // account section, one FAQ item per entry, then more support items.
            24 -> {
                val viewModel = first as SupportViewModel
                val items = second as List<*>?
                val provider = third as Lazy<*>
                val selectedIndex = fourth as androidx.compose.runtime.MutableIntState
                val scope = p as LazyListScope
                val issues = viewModel.issues
                // One row per issue in the view model. Unlike items, the issues list is never
                // null-checked.
                scope.n(issues.size, null, IndexedContentType(20, issues), k1.b_2(HelpIssueLambda(issues, provider, 1), true, -1091073711))
                h7.a_2.j(scope, null, k1.b_2(ScreenSlotLambda(provider, 2), true, 797976008), 3)
                h7.a_2.j(scope, null, k1.b_2(SupportItems(viewModel, provider, 1), true, -1938097039), 3)
                // Added even when items is null. Only the FAQ loop below is skipped in that case.
                h7.a_2.j(scope, null, k1.b_2(AccountSectionContent(items, provider, 3), true, -986265200), 3)
                if (items != null) {
                    // Each FAQ item gets its position i along with the shared selectedIndex state.
                    // Null entries are still added as items.
                    for (i in items.indices) {
                        val faq = items[i] as FaqListDetailsResponse?
                        h7.a_2.j(scope, null, k1.b_2(LazyItemContent(faq, i, selectedIndex), true, -953377019), 3)
                    }
                }
                // The second SupportItems call differs from the first only by its last argument, 2
                // instead of 1.
                h7.a_2.j(scope, null, k1.b_2(SupportItems(viewModel, provider, 2), true, -34433361), 3)
            }

            // Link search with a fallback: the list is never empty, so at least one row is always
            // added.
            25 -> {
                val items = first as List<*>?
                val viewModel = second as OffersViewModel2
                val labels = third
                val query = fourth as String?
                val scope = p as LazyListScope
                // The sticky header gets the view model and the labels value, which is not cast
                // here.
                h7.a_2.x(scope, k1.b_2(SearchStickyHeader(1, viewModel, labels), true, -1039916039))
                // The same title or localizedTitle match as in kind 9, chosen by
                // LanguageManager.isDefaultLanguage().
                val linkItems = items?.filter {
                    val linkItem = it as LinkItem?
                    val matches: Boolean? = if (LanguageManager.isDefaultLanguage()) {
                        linkItem?.title?.let { title -> ao.i_2.K0(title, query ?: "", true) }
                    } else {
                        linkItem?.localizedTitle?.let { title -> ao.i_2.K0(title, query ?: "", true) }
                    }
                    matches == true
                }
                    ?.ifEmpty {
                        listOf(
                            LinkItem(
                                ((labels as Lazy<*>).value as LocalizedLabels).getLabel("SHOP_CONNECTION_SCREEN_no_result_found"),
                                (labels.value as LocalizedLabels).getLabel("SHOP_CONNECTION_SCREEN_no_result_found"),
                            )
                        )
                    } ?: listOf(
                    LinkItem(
                        ((labels as Lazy<*>).value as LocalizedLabels).getLabel("SHOP_CONNECTION_SCREEN_no_result_found"),
                        (labels.value as LocalizedLabels).getLabel("SHOP_CONNECTION_SCREEN_no_result_found"),
                    )
                )
                scope.n(linkItems.size, null, IndexedContentType(23, linkItems), k1.b_2(BaseDetailItem(5, linkItems, viewModel), true, -632812321))
            }

            // Help rows over an ArrayList. The cast throws for other list types.
            26 -> {
                val items = first as ArrayList<*>
                val viewModel = second as SupportViewModel
                val text = third as String?
                val provider = fourth as Lazy<*>
                val scope = p as LazyListScope
                scope.n(items.size, null, ListItemType(7, items), k1.b_2(HelpSupportContent(items, viewModel, text, provider), true, -1091073711))
            }

            // Scheduled payment details: fixed header, middle and lower items, plus one slot item
            // shown only for one status.
            27 -> {
                val payment = first as SchedulePaymentsListItemResponse?
                val provider = second
                val text = third as String?
                val viewModel = fourth as ScheduleNewPaymentViewModel
                val scope = p as LazyListScope
                h7.a_2.j(scope, null, SchedulePaymentScreens.headerItem, 3)
                // A null payment gives a null status, so the slot item is skipped. Only the exact
                // status "0" adds it.
                if (payment?.status == "0") {
                    h7.a_2.j(scope, null, k1.b_2(ScreenSlotLambda(provider as Lazy<*>, 7), true, 1678017407), 3)
                }
                h7.a_2.j(scope, null, SchedulePaymentScreens.middleItem, 3)
                // The false argument and the value 10 are passed to ScreenComposables along with
                // the text, payment and view model.
                h7.a_2.j(scope, null, k1.b_2(ScreenComposables(text, payment, false, viewModel, 10), true, -1966418468), 3)
                h7.a_2.j(scope, null, SchedulePaymentScreens.lowerItem, 3)
                h7.a_2.j(scope, null, k1.b_2(ScreenContentLambda(5, viewModel, text), true, -584277282), 3)
            }

            // Video view factory: p is the Context. The view loads the carousel item's video
            // through the proxy server.
            28 -> {
                val item = first as CarousalItem
                val readyState = second as androidx.compose.runtime.MutableState<Boolean>
                val loadingState = third as androidx.compose.runtime.MutableState<Boolean>
                val playerState = fourth as androidx.compose.runtime.MutableState<Any?>
                val context = p as Context
                val server = ScreenArgumentMapper.proxyServer(context)
                val videoView = VideoView(context)
                // The path is the proxy URL for item.videoUrl, not the raw URL.
                videoView.setVideoPath(server.getProxyUrl(item.videoUrl))
                // Prepared and error listeners both share loadingState, so either outcome can
                // update it. Only the prepared listener also gets the ready and player states.
                videoView.setOnPreparedListener(VideoPreparedListener(readyState, loadingState, playerState))
                videoView.setOnErrorListener(VideoErrorListener(loadingState))

                // The only branch that returns a view.
                return videoView
            }

            else -> {
                // Used for kind values 29 and up and for negative kinds: home rows, plus one extra
                // item unless the feature flag is set.
                val items = first as List<*>?
                val selected = second as androidx.compose.runtime.MutableState<Any?>
                val homeViewModel = third as HomeViewModel
                val scope = p as LazyListScope
                if (items != null) {
                    scope.n(
                        items.size,
                        null,
                        SectionContentType(5, items),
                        k1.b_2(
                            PaymentItemContent(items, items, selected, 7),
                            true,
                            -1091073711
                        )
                    )
                }
                // parseBoolean is true only for "true" in any letter case. A null flag or any
                // other text still adds the item.
                if (!java.lang.Boolean.parseBoolean(AppSession.featureFlag)) {
                    h7.a_2.j(
                        scope,
                        null,
                        k1.b_2(
                            ScreenContentLambda(
                                15,
                                homeViewModel,
                                fourth
                            ), true,
                            1599150660
                        ),
                        3
                    )
                }
            }
        }
        // Shared Unit result for every branch that does not return early.
        return Unit
    }
}
