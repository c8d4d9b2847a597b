/*
 * Bundles many small callbacks into one Function1 whose behaviour is picked by switchId: the
 * chosen branch casts the three captured values to the types it expects, and the argument p
 * supplies the event, scope or map to work on. The branches fall into a few groups: builders that
 * emit lazy list or grid items, contact pickers that normalise and check a phone number, location
 * handlers that fall back to a default city, image-state mappers and dispatchers, and builders
 * that fill a navigation argument map. A capture only makes sense for the switchId it was built
 * with, so a mismatch fails at the first cast with ClassCastException.
 */
package app.ixvivan

import android.app.Activity
import c1.k
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.widget.VideoView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import listitems.item
import listitems.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter

import coil3.compose.AsyncImagePainter
import coil3.request.NullRequestDataException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import kotlin.jvm.internal.Ref

import rewards.CompletionListener
import home.ItemTypeLookup
import home.LocationResultTask
import rewards.LoopingPreparedListener

import app.screens3.SelfHelpMainScreen
import app.screens3.PaymentController

import app.sync.CheckoutViewModel
import app.sync.ValidationData
import app.sync.OtpViewModel
import app.sync.UserData

import dashboard.PaymentViewModel
import dashboard.DashboardViewModel2

import checkout.SelectNumberTask
import contacts.PickedContact
import ui.Toasts
import utils.Validators
import localization.Translations
import sim.SimDetails
import options.Option
import options.OptionSelector
import account.SelectedNumber
import profile.ProfileViewModel
import tutorial.TutorialViewModel
import onboarding.Tutorial
import guide.ShowTutorial
import guide.ShowWallpapersTutorial
import billing.AddToBillTask
import offers.SelectedOffer
import forms.NumberFormViewModel
import items.ItemsViewModel
import sections.HeaderSection
import rows.IndexedItemContent
import cards.CardListSection
import cards.CardRowContent
import nav.NavigatorHolder
import session.SessionState
import main.MainViewModel
import routing.Navigator
import location.CityViewModel
import tasks.TaskRunner
import categories.CategoryItem
import customize.CustomizeActions
import app.customize.CustomizeDashboardData
import animation.DashboardAnimator
import tabs.TabScrollState
import layout.SectionPosition
import app.account.AccountManager
import store.StoreViewModel
import products.Product
import lists.FilteredItemType
import security.AnswerSubmitter
import transfer.ContactDetailsTransfer
import answers.QuestionAnswer

import unnamed.ScreenContentLambda
import unnamed.SilentErrorListener

import java.util.Locale

/**
 * The captures are typed Any? so one class can serve every branch. Callers must pass them in the
 * order and with the types that the branch named by switchId casts to.
 */
class ScreenLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val switchId: Int
) : Function1<Any?, Any?> {

    /**
     * Puts the view model first and the list second, so the result matches branch 1, which casts
     * first to OtpViewModel and second to List.
     */
    constructor(list: List<*>, viewModel: OtpViewModel, flag: MutableState<*>) : this(
        viewModel,
        list,
        flag,
        1
    )

    /**
     * Most branches return Unit (branch 4, the in-app web view's factory, is InAppWebViewFactory). Branch 24 returns the created view, 13 and the else branch
     * return the map they filled, and 26 returns a painter state.
     */
    override fun invoke(p: Any?): Any? {
        // The captures are copied into locals so that the casts below smart-cast these names for
        // the rest of each branch.
        val third = thirdCapture
        val second = secondCapture
        val first = firstCapture
        // Any switchId without a branch of its own, including values outside 0..28, runs the else
        // branch and needs that branch's types.
        when (switchId) {
            0 -> {

                // Stores the entered text as the mother's name on a copy of the current user, then
                // clears hasName on a copy of the validation state. A null user passes null to
                // updateUser.
                first as OtpViewModel
                second as UserData?
                third as ValidationData
                p as String
                first.updateUser(second?.copy(motherName = p))
                first.setUiState(third.copy(hasName = false))
                return Unit
            }
            1 -> {

                second as List<*>
                first as OtpViewModel
                third as MutableState<*>
                p as LazyListScope
                // One item is emitted per list entry with no key, so items are identified by
                // position. The content type and the row renderer both read from the same list.
                val contentType = ListIndexAccessor(0, second)
                val itemContent = ListItemRenderer(second, first, third, 0)
                p.items(second.size, null, contentType, k1.b_2(itemContent, true, -632812321))
                return Unit
            }
            2 -> {

                first as CustomizeDashboardData
                second as DashboardAnimator
                third as Int?
                first.toString()
                // Keeps the index of the visible item whose key equals the tapped entry, or null
                // when that entry is scrolled out of view.
                val selectedIndex = second.selectedIndex
                val listState = second.listState
                // remember the visible item whose key matches the tapped entry
                val match = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == third }
                selectedIndex.value = match?.index
                val visibleItems = listState.layoutInfo.visibleItemsInfo
                val current = selectedIndex.value
                // visibleItemsInfo holds only the items on screen, so subtracting
                // firstVisibleItemIndex turns the absolute index into a position in that list. For
                // example, first visible 3 and match 5 reads visibleItems[2]. With no match it
                // uses the first visible item's offset.
                second.indicatorOffset.value =
                    visibleItems[if (current != null) current - listState.firstVisibleItemIndex else 0].offset
                return Unit
            }
            3 -> {

                first as DashboardViewModel2
                second as MutableState<String>
                third as State<*>
                p as String
                // The input callback is optional and gets the flag held in third together with the
                // new text. The text state is updated whether or not a callback is set.
                first.onInputChanged?.invoke(third.value as Boolean, p)
                second.value = p
                return Unit
            }
            5 -> {

                first as SectionPosition
                second as TabScrollState
                third as String
                // The indicator moves only for section positions other than Other and Top. Those
                // two positions leave both the selection and the offset unchanged.
                if (first != SectionPosition.Other && first != SectionPosition.Top) {
                    val selectedIndex = second.selectedIndex
                    val listState = second.listState
                    val match = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == third }
                    // The same lookup as the dashboard branch: the matching visible item's
                    // absolute index, or null when it is off screen.
                    selectedIndex.value = match?.index
                    val visibleItems = listState.layoutInfo.visibleItemsInfo
                    val current = selectedIndex.value
                    // The absolute index minus the first visible index gives the slot in
                    // visibleItemsInfo, which falls back to slot 0 when nothing matched.
                    second.indicatorOffset.value =
                        visibleItems[if (current != null) current - listState.firstVisibleItemIndex else 0].offset
                    return Unit
                }
                return Unit
            }
            6 -> {

                first as CoroutineScope
                second as CheckoutViewModel
                third as androidx.compose.runtime.MutableIntState
                p as String
                // launch returns at once, so the call on third below runs before SelectNumberTask
                // finishes.
                first.launch(block = SelectNumberTask(second, p, null))
                third.k(-1)
                return Unit
            }
            7 -> {

                first as List<*>?
                second as NumberFormViewModel
                p as LazyListScope
                // The items are added in this order: header, then the lazily provided content,
                // then the card list and one row per entry. That order is the on-screen order.
                val header = k1.b_2(HeaderSection(second, 1), true, -2103689021)
                p.item(content = header)
                val content = ScreenContentLambda(third as Lazy<*>, 29)
                p.item(content = k1.b_2(content, true, -296561428))
                // A null list still shows the header and content items but skips the card list and
                // its rows.
                if (first != null) {
                    val cardList = CardListSection(first, third, 2)
                    p.item(content = k1.b_2(cardList, true, -58394954))
                    p.items(
                        first.size,
                        null,
                        ListIndexAccessor(15, first),
                        k1.b_2(
                            IndexedItemContent(
                                1,
                                first,
                                second
                            ),
                            true,
                            -1091073711
                        )
                    )
                }
                return Unit
            }
            8 -> {

                first as List<*>?
                second as ItemsViewModel
                p as LazyListScope
                // A null list emits nothing. Otherwise one row per entry is rendered with the
                // items view model and the third capture.
                if (first != null) {
                    val contentType = ListIndexAccessor(17, first)
                    val itemContent = ListItemRenderer(first, second, third, 2)
                    p.items(
                        first.size,
                        null,
                        contentType,
                        k1.b_2(itemContent, true, -632812321)
                    )
                }
                return Unit
            }
            9 -> {

                first as PaymentViewModel
                third as Ref.BooleanRef
                p as LazyListScope
                // The whole payment screen content goes into a single lazy item. The BooleanRef
                // capture is shared with that content.
                val screen = ComposeScreenLambda(first, second, third, 15)
                p.item(content = k1.b_2(screen, true, 1025748692))
                return Unit
            }
            10 -> {

                first as MutableState<Boolean>
                second as NumberFormViewModel
                p as PickedContact?
                first.value = false
                if (p != null) {
                    val phoneNumber = p.phoneNumber
                    if (phoneNumber != null) {
                        // normalize to the local 11-digit format
                        var number = phoneNumber.replace(" ", "")
                        number = number.replace("-", "")
                        number = number.replace("+92", "0")
                        number = number.replace("+", "")
                        // The number is accepted only if it matches the mobile pattern and has
                        // exactly 11 characters. It is then written to both the field state and
                        // selectedNumber.
                        if (Validators.mobilePattern.matches(number) && number.length == 11) {
                            second.mobileNumber.value = number
                            second.selectedNumber = second.mobileNumber.value
                        } else {
                            Toasts.show(
                                (third as Lazy<Translations>).value.getString("COMMON_SCREEN_lbl_select_valid_mobile_number")
                            )
                        }
                    } else {
                        Toasts.show(
                            (third as Lazy<Translations>).value.getString("COMMON_SCREEN_lbl_select_valid_mobile_number")
                        )
                    }
                } else {
                    // A null contact means the pick failed, so a different message is shown than
                    // for a missing or invalid number.
                    Toasts.show(
                        (third as Lazy<Translations>).value.getString("COMMON_SCREEN_lbl_error_while_contact")
                    )
                }
                return Unit
            }
            11 -> {

                first as SimDetails
                second as Option
                third as Option
                p as OptionSelector
                // Lowercasing with Locale.ROOT keeps the comparison independent of the device
                // language. A null operator name never equals the literal, so it selects third.
                val lowerCase = first.operatorName?.lowercase(Locale.ROOT)
                if ("Examplecell".lowercase(Locale.ROOT) == lowerCase)
                    p.select(second)
                else
                    p.select(third)
                return Unit
            }
            12 -> {

                first as MutableState<Boolean>
                second as MutableState<String>
                p as PickedContact?
                first.value = false
                if (p != null) {
                    val phoneNumber = p.phoneNumber
                    if (phoneNumber != null) {
                        // normalize to the local 11-digit format
                        var number = phoneNumber.replace(" ", "")
                        number = number.replace("-", "")
                        // Replaces every "+92" occurrence with "0", then drops any remaining "+".
                        // For example, "+92-321 7654321" becomes "03217654321".
                        number = number.replace("+92", "0")
                        number = number.replace("+", "")
                        if (Validators.mobilePattern.matches(number) && number.length == 11) {
                            second.value = number
                        } else {
                            Toasts.show(
                                (third as Lazy<Translations>).value.getString("COMMON_SCREEN_lbl_select_valid_mobile_number")
                            )
                        }
                    } else {
                        Toasts.show(
                            (third as Lazy<Translations>).value.getString("COMMON_SCREEN_lbl_select_valid_mobile_number")
                        )
                    }
                } else {
                    Toasts.show(
                        (third as Lazy<Translations>).value.getString("COMMON_SCREEN_lbl_error_while_contact")
                    )
                }
                return Unit
            }
            13 -> {

                first as String
                second as SelectedNumber?
                third as ProfileViewModel
                p as MutableMap<String, Any?>
                // String.toBoolean is true only for "true", ignoring case. In that case the
                // selected number's msisdn is used; otherwise the account's primary msisdn.
                val selectedNumber = if (first.toBoolean()) {
                    second?.msisdn ?: "msisdn"
                } else {
                    third.accountInfo?.primaryMsisdn ?: "primaryMsisdn"
                }
                // When the chosen value is null, the literal "msisdn" or "primaryMsisdn" is stored
                // instead. The filled map is returned to the caller.
                p.put("selectedNumber", selectedNumber)
                return p
            }
            14 -> {

                first as CoroutineScope
                second as TutorialViewModel
                third as LazyListState
                p as Tutorial
                // Only the wallpapers tutorial needs the list state, presumably to scroll. Every
                // other tutorial is shown from the view model alone.
                if (p == Tutorial.Wallpapers) {
                    first.launch(block = ShowWallpapersTutorial(second, third, null))
                } else {
                    first.launch(block = ShowTutorial(second, null))
                }
                return Unit
            }
            15 -> {

                first as CoroutineScope
                second as CheckoutViewModel
                third as SelectedOffer
                p as String
                // Only the "addToBill" action starts a task. Any other action string is ignored.
                if (p == "addToBill") {
                    first.launch(block = AddToBillTask(second, third, p, null))
                }
                return Unit
            }
            16 -> {

                first as State<*>
                second as State<*>
                third as StoreViewModel
                p as LazyListScope
                // keep the products whose name or description contains the query
                val filtered = ArrayList<Any?>()
                // A product is kept if its name contains the query, ignoring case, or failing that
                // if its info description does. For example, query "data" keeps a product named
                // "Night Bundle" whose description is "1GB data".
                for (item in first.value as List<*>) {
                    val product = item as Product?
                    val name = product?.name
                    if (name == null || !name.contains(second.value as String, true)) {
                        // Null products, and products with a non-matching name and no info or
                        // description, are skipped.
                        if (product == null) {
                            continue
                        }
                        val info = product.info ?: continue
                        val description = info.description
                        if (description == null || !description.contains(second.value as String, true)) {
                            continue
                        }
                    }
                    filtered.add(item)
                }
                // The rows are built from the filtered copy, so the count and indices match what
                // was kept rather than the full product list.
                p.items(
                    filtered.size,
                    null,
                    FilteredItemType(3, filtered),
                    k1.b_2(
                        IndexedItemContent(3, filtered, third),
                        true,
                        -1091073711
                    )
                )
                return Unit
            }
            17 -> {

                first as List<*>
                second as CoroutineScope
                third as MutableState<*>
                p as LazyGridScope
                // The grid items have no key and no span, so each entry takes the default single
                // cell.
                p.items(
                    first.size,
                    null,
                    null,
                    ListIndexAccessor(24, first),
                    k1.b_2(
                        ListItemRenderer(
                            first,
                            second,
                            third,
                            3
                        ), true, 1229287273
                    )
                )
                return Unit
            }
            18 -> {

                first as ArrayList<*>
                second as PaymentViewModel
                third as androidx.compose.runtime.MutableIntState
                p as LazyListScope
                // Each payment entry gets one row. The row content also receives the view model
                // and the int state held in third.
                p.items(
                    first.size,
                    null,
                    ListIndexAccessor(28, first),
                    k1.b_2(
                        CardRowContent(first, first, second, third, 7),
                        true,
                        -1091073711
                    )
                )
                return Unit
            }
            19 -> {

                first as NavigatorHolder
                p as Boolean
                // The session check comes first: when it is on, the main view model callback gets
                // true and the flag p is ignored.
                if (SessionState.isEnabled()) {
                    (second as Lazy<MainViewModel>).value.callback?.invoke(true)
                } else if (p) {
                    // With the session off and p true, the app navigates to the self-help main
                    // route. With p false, the payment controller proceeds instead.
                    Navigator.navigate(
                        first.navController(),
                        SelfHelpMainScreen.Companion.destination.route(),
                        null,
                        false,
                        null,
                        1022
                    )
                } else
                    (third as Lazy<PaymentController>).value.proceed()

                return Unit
            }
            20 -> {
                first as Ref.ObjectRef<*>
                second as z2.g_2
                third as Function0<*>
                p as v1.a_2
                // If no layout result has been stored in the ref yet, the tap is ignored.
                val layoutResult = first.element as androidx.compose.ui.text.TextLayoutResult?
                if (layoutResult != null) {
                    // Maps the tap position to a character offset. Only annotations tagged
                    // "CLICKABLE" that cover that exact offset trigger the action.
                    val position = layoutResult.getOffsetForPosition(p)
                    if (!second.getStringAnnotations("CLICKABLE", position, position).isEmpty()) {
                        third.invoke()
                    }
                }
                return Unit
            }
            21 -> {

                first as State<*>
                second as ActivityResultLauncher<IntentSenderRequest>
                third as CityViewModel
                p as IntentSenderRequest
                // When the flag is false, the city falls straight back to "Karachi". When it is
                // true, the request is launched, and any exception on launch also falls back to
                // "Karachi".
                if ((first.value as Boolean)) {
                    try {
                        second.launch(p)
                    } catch (exception: Exception) {
                        exception.message
                        third.selectCity("Karachi")
                    }
                } else {
                    third.selectCity("Karachi")
                }
                return Unit
            }
            22 -> {

                first as MutableState<Boolean>
                second as CityViewModel
                third as Activity
                p as ActivityResult
                // The flag is set before the result code is checked, so it is true after every
                // result.
                first.value = true
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. OK runs the location task,
                // cancel selects "Karachi", and any other code does nothing beyond the flag.
                when (p.resultCode) {
                    -1 -> TaskRunner.run(
                        null, LocationResultTask(
                            second,
                            third,
                            null
                        )
                    )

                    0 -> {
                        try {
                            second.selectCity("Karachi")
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                }
                return Unit
            }
            23 -> {

                first as List<*>?
                second as CityViewModel
                p as LazyListScope
                if (first != null) {
                    p.items(
                        first.size,
                        null,
                        ItemTypeLookup(1, first),
                        k1.b_2(
                            ListItemRenderer(
                                first,
                                second,
                                third,
                                5
                            ), true, -1091073711
                        )
                    )
                }
                return Unit
            }
            24 -> {

                first as Uri
                second as MutableState<*>
                third as Function0<*>
                p as Context
                // Builds the view from the context passed in and returns it, unlike most branches.
                // The prepared listener gets the state in second, and completion calls third.
                val videoView = VideoView(p)
                videoView.setVideoURI(first)
                videoView.setOnPreparedListener(LoopingPreparedListener(second, 0))
                videoView.setOnErrorListener(SilentErrorListener())
                videoView.setOnCompletionListener(CompletionListener(third))
                return videoView
            }
            25 -> {

                first as State<*>
                second as DashboardAnimator
                third as CustomizeActions
                p as LazyListScope
                (first.value as Iterable<*>).forEachIndexed { index, item ->
                    p.item(
                        key = index,
                        content = k1.b_2(
                            CategoryItem(index, second,
                                item as CustomizeDashboardData, third),
                            true,
                            -621195777
                        )
                    )
                }
                return Unit
            }
            26 -> {

                first as Painter?
                second as Painter?
                third as Painter?
                p as AsyncImagePainter.State
                // swap in the placeholder, fallback or error painter for the current state
                return when (p) {
                    is AsyncImagePainter.State.Loading -> {
                        if (first != null) {
                            AsyncImagePainter.State.Loading(first)
                        } else {

                            p
                        }
                    }

                    is AsyncImagePainter.State.Error -> {

                        // The error result is kept as is, so only the painter is swapped and the
                        // throwable stays available.
                        val result = p.result
                        when (result.throwable) {
                            is NullRequestDataException -> {
                                if (second != null) {
                                    AsyncImagePainter.State.Error(second,
                                        result
                                    )
                                } else {

                                    p
                                }
                            }

                            else -> {

                                if (third != null) {
                                    AsyncImagePainter.State.Error(third,
                                        result
                                    )
                                } else {

                                    p
                                }
                            }
                        }
                    }

                    else -> {

                        p
                    }
                }
            }
            27 -> {

                first as Function1<Any?, Any?>?
                second as Function1<Any?, Any?>?
                third as Function1<Any?, Any?>?
                p as AsyncImagePainter.State
                // Sends the state to the callback for Loading, Success or Error when that callback
                // is set. Empty is ignored.
                when (p) {
                    is AsyncImagePainter.State.Loading -> {
                        if (first != null) {
                            first.invoke(p)
                        }
                    }

                    is AsyncImagePainter.State.Success -> {
                        if (second != null) {
                            second.invoke(p)
                        }
                    }

                    is AsyncImagePainter.State.Error -> {
                        if (third != null) {
                            third.invoke(p)
                        }
                    }

                    is AsyncImagePainter.State.Empty -> {
                    }

                    else -> {

                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            28 -> {

                first as List<*>
                second as Function2<Any?, Any?, Any?>
                third as androidx.compose.runtime.MutableIntState
                p as LazyListScope
                // Each entry gets one row. The two-argument function and the int state in third
                // are passed to the row renderer.
                p.items(
                    first.size,
                    null,
                    ItemTypeLookup(14, first),
                    k1.b_2(
                        ListItemRenderer(
                            first,
                            second,
                            third,
                            6
                        ), true, -1091073711
                    )
                )
                return Unit
            }
            else -> {

                first as AnswerSubmitter
                second as ContactDetailsTransfer
                p as MutableMap<String, Any?>
                // Both values are encoded with the same lazily created Json instance, under the
                // keys shown. The filled map is returned.
                val value = (first.json as Lazy<Json>).value
                val transferData = value.encodeToString(ContactDetailsTransfer.serializer(), second)
                p.put("OTPScreenTransferDataForContactDetails", transferData)
                val json = (first.json as Lazy<Json>).value
                val answer = third as QuestionAnswer
                // third must be a QuestionAnswer; it is encoded to a JSON string with its
                // generated serializer.
                val encodedAnswer = json.encodeToString(QuestionAnswer.serializer(), answer)
                p.put("questionAnswer", encodedAnswer)
                return p
            }
        }
    }
}
