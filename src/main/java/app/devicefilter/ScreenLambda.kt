/*
 * ScreenLambda is one Function1 whose branch number picks among unrelated screen callbacks. Some
 * branches add content to a LazyListScope, some handle clicks or selections by updating Compose
 * state and calling view-model methods, one fills a variables map with serialized tutorials, and
 * one turns an HttpURLConnection into Ktor HttpResponseData. The three captured values are
 * untyped, and each branch casts them to its own types, so the slot order given at construction
 * must match that branch's casts. Most branches return Unit; branch 12 returns the map it was
 * given and branch 13 returns the built response.
 */
package app.devicefilter

import ad.mob.dto.NativeAdResponse
import ixsavex.response.IxsaVexItemResponse
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.billing.SettingsViewModel
import app.checkout.model.CheckoutConfig
import app.checkout.model.ConnectionCheckoutData
import app.checkout.payment.PaymentMethodItemLambda
import app.checkout.payment.UpdateCheckoutStateEffect
import app.composables.CardListStore
import app.composables.FavoritesListContent
import app.di.Injector
import app.raldetia.RaldeTiaViewModel
import app.feed.InputViewModel
import app.feed.UserSelectedData
import app.forms.SnackbarMessages
import app.game.SpinWheelData
import app.home.WalletAccountViewModel
import app.language.LocalizedLabels
import app.lists.RowItemsContent
import app.lists.VasListContent
import app.offerdata.IxsaVex
import app.offerlist.ComponentBuilder
import app.offers.ApplyCppPropericiesLambda
import app.payment.ui3.IndexedListAction
import app.payment4.PaymentModel
import app.session7.SupportViewModel
import app.settings.ComponentBuilderLambda
import app.settings.LambdaDevice
import app.settings.SettingsSingletons
import app.shop.orderLabel
import spinwheel2.SpinTheWheelResponse
import app.state.IndexState
import app.subscription.VasListingViewModel
import app.sync.CheckoutViewModel
import app.toggles.ApplyProperties
import app.vas.VasListSingletons
import app.wheel.WheelOption
import com.telmetec.R
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.request.ResponseAdapterAttributeKey
import io.ktor.http.HeadersImpl
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.dto.VideoDto
import navigation.dto.VideoTutorialTransfer
import rewards.ListItemIndexer
import rewards.RewardItemContent2
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// One class for several screen callbacks; [branch] selects which one runs.
@OptIn(InternalAPI::class)
internal class ScreenLambda(
    private val captured3: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * Puts checkoutData in captured3, the scope in captured1 and the view model in captured2,
     * which is exactly the layout branch 9 casts back out.
     */
    constructor(coroutineScope: CoroutineScope, checkoutViewModel: CheckoutViewModel, checkoutData: ConnectionCheckoutData) :
            this(checkoutData, coroutineScope, checkoutViewModel, 9)

    /**
     * The content argument is dropped; only the call context, request data and request time are
     * kept, in the slots branch 13 reads.
     */
    constructor(callContext: CoroutineContext, requestData: HttpRequestData, content: Any?, requestTime: GMTDate) :
            this(callContext, requestData, requestTime, 13)

    /**
     * Reorders the arguments to trackId, isDialogOpen, viewModel so that branch 4 finds each one
     * in the slot it casts.
     */
    constructor(viewModel: CheckoutViewModel, trackId: MutableState<String>, isDialogOpen: MutableState<Boolean>) :
            this(trackId, isDialogOpen, viewModel, 4)

    /**
     * The type of p1 depends on the branch: LazyListScope for the list builders, WheelOption for
     * 1, String for 9 and the default branch, MutableMap for 12 and HttpURLConnection for 13. A
     * mismatched argument or captured value fails with ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                // With a null list, the per-element items are skipped, but the ComponentBuilder
                // item below is still added and receives null.
                val items = captured3 as List<*>?
                val coroutineScope = captured1 as CoroutineScope
                val viewModel = captured2 as CheckoutViewModel
                val listScope = p1 as LazyListScope
                items?.let {
                    // Adds one lazy item per element with no key, so the list identifies items by
                    // position.
                    listScope.items(
                        count = it.size,
                        key = null,
                        contentType = ListItemIndexer(it),
                        itemContent = ApplyCppPropericiesLambda(it, coroutineScope, viewModel)
                    )
                }
                // This trailing item is always appended after the per-element items, whether or
                // not the list was null.
                listScope.item(content = ComponentBuilder(items))
                return Unit
            }
            1 -> {
                val response = captured3 as SpinWheelData?
                val indexState = captured1 as IndexState
                val routeVesel = captured2 as MutableState<String>
                val device = p1 as WheelOption?
                var index: Int? = null
                if (response != null) {
                    // The response must actually be a SpinTheWheelResponse, or the cast throws.
                    val children = (response as SpinTheWheelResponse).children
                    if (children != null) {
                        // Matches titles case-insensitively and returns the first hit. For
                        // example, children titled "A" and "b" with a device title "B" give index
                        // 1.
                        index = children.indexOfFirst { it.title.equals(device?.title, ignoreCase = true) }
                    }
                }
                // The route changes only on a real match, and it takes the device's own spelling
                // ("B" in the example), not the child's.
                if (index != null && index != -1) {
                    routeVesel.value = device?.title ?: ""
                }
                // A failed match stores -1 as is. The fallback of 0 applies only when there was no
                // response or the children were null.
                indexState.selectedIndex = index ?: 0
                // Set after the index so a reader of the flag sees the new selectedIndex.
                indexState.updated = true
                return Unit
            }
            2 -> {
                // This cast is non-null, so a null list throws instead of being skipped.
                val items = captured3 as ArrayList<*>
                val selectedIndex = captured1 as MutableIntState
                val selectedState = captured2 as MutableState<String>
                val listScope = p1 as LazyListScope
                // The whole row goes in as a single lazy item rather than one item per element.
                listScope.item(content = RowItemsContent(items, selectedIndex, selectedState))
                return Unit
            }
            3 -> {
                val allOffersRemoteResponses = captured3 as IxsaVexItemResponse?
                val coroutineScope = captured1 as CoroutineScope
                val checkoutViewModel = captured2 as CheckoutViewModel
                val listScope = p1 as LazyListScope
                // Nothing is added when the response or its offers list is null.
                allOffersRemoteResponses?.let {
                    (it as IxsaVex).offers?.let { offers ->
                        listScope.item(content = AddNumberClickHandler2(offers, coroutineScope, checkoutViewModel))
                    }
                }
                return Unit
            }
            4 -> {
                val viewModel = captured2 as CheckoutViewModel
                val trackId = captured3 as MutableState<String>
                val isDialogOpen = captured1 as MutableState<Boolean>
                // Passes only when the id has at least one non-whitespace character. An id of "  "
                // takes the else path and keeps the dialog open.
                if (trackId.value.isNotEmpty() && trackId.value.isNotBlank()) {
                    // Closes the dialog first, then asks to track the order, stores the id and
                    // navigates to the order destination, all with the same id value.
                    isDialogOpen.value = false
                    viewModel.trackOrder(trackId = trackId.value)
                    viewModel.setTrackId(trackId = trackId.value)
                    viewModel.navigateToRoot(destination = orderLabel)
                } else {
                    isDialogOpen.value = true
                }
                return Unit
            }
            // Moved whole into BiometricRemoveAction (the settings screen's remove-biometric "yes").
            5 -> return BiometricRemoveAction(captured3, captured1, captured2).invoke(p1)
            6 -> {
                val listOfResponse = captured3 as List<*>?
                val viewModel = captured1 as VasListingViewModel
                val labels = captured2 as LocalizedLabels
                val listScope = p1 as LazyListScope
                // A null list is passed straight through; the false flag is fixed for this screen.
                listScope.item(content = VasListContent(listOfResponse, viewModel, false, labels))
                // The footer is always added after the list content, even when the list is null.
                listScope.item(content = VasListSingletons.footer)
                return Unit
            }
            7 -> {
                val labels = captured3 as LocalizedLabels
                val viewModel = captured1 as WalletAccountViewModel
                val showPayment = captured2 as MutableState<Boolean>
                val listScope = p1 as LazyListScope
                // Items appear in this fixed order: header, the device block, the payment-toggle
                // block and the builder block.
                listScope.item(content = SettingsSingletons.header)
                listScope.item(content = LambdaDevice(labels, viewModel))
                listScope.item(content = ApplyProperties(viewModel, showPayment))
                listScope.item(content = ComponentBuilderLambda(viewModel, labels))
                return Unit
            }
            8 -> {
                val inputValue = captured3 as String
                val selectedOptionsId = captured1 as String
                val updateSelectionIndex = captured2 as Function1<Int, Unit>
                val listScope = p1 as LazyListScope
                // The list is chosen by an exact, case-sensitive match on the delivery type. "Home
                // Delivery" and any unknown value both get the default payment options.
                val paymentOptions = when (inputValue) {
                    "Home Delivery" -> {
                        CheckoutConfig.paymentOptions()
                    }
                    "Self Pickup" -> {
                        val DeviceCheckoutProcessess = CheckoutConfig.samsungModels
                        // Delegated property: the labels are fetched from the injector the first
                        // time they are read, which happens while the list below is built.
                        val labels by Injector.inject(LocalizedLabels::class.java)
                        // Four pickup options. The digital-wallet entry gets only a label and an
                        // inactive icon, so its other fields take PaymentModel's defaults.
                        listOf(
                            PaymentModel(
                                labels.getLabel(languageKey = "COMMON_SCREEN_lbl_pay_during_pickup"),
                                R.drawable.creditcard_active,
                                "PayDuringPickup",
                                R.drawable.credit_card_inactive
                            ),
                            PaymentModel(
                                labels.getLabel(languageKey = "COMMON_SCREEN_lbl_credit_card"),
                                R.drawable.creditcard_active,
                                "CreditCard",
                                R.drawable.credit_card_inactive

                            ),
                            PaymentModel(
                                labels.getLabel(languageKey = "COMMON_SCREEN_lbl_digital_wallet"),
                                inActiveIcon = R.drawable.digital_wallet_inactive
                            ),
                            PaymentModel(
                                labels.getLabel(languageKey = "COMMON_SCREEN_lbl_bank_account"),
                                R.drawable.bank_account_active,
                                "BankAccount",
                                R.drawable.bank_account_inactive
                            )
                        )
                    }
                    else -> {
                        CheckoutConfig.paymentOptions()
                    }
                }
                // One item per option, with content type taken from IndexedListAction and the
                // current selection id passed to each row.
                listScope.items(
                    count = paymentOptions.size,
                    key = null,
                    contentType = IndexedListAction(paymentOptions),
                    itemContent = PaymentMethodItemLambda(paymentOptions, selectedOptionsId, updateSelectionIndex)
                )
                return Unit
            }
            9 -> {
                val checkoutViewModel = captured2 as CheckoutViewModel
                val checkoutData = captured3 as ConnectionCheckoutData
                val coroutineScope = captured1 as CoroutineScope
                val paymentMethod = p1 as String
                // Only these two exact method strings start the checkout-state update; any other
                // method does nothing here.
                if (paymentMethod == "addToBill" || paymentMethod == "PayDuringPickup") {
                    // The effect runs in the given scope, so cancelling that scope cancels the
                    // update. It starts with a null continuation as a fresh coroutine.
                    coroutineScope.launch(
                        block = UpdateCheckoutStateEffect(
                            checkoutViewModel = checkoutViewModel,
                            checkoutData = checkoutData,
                            paymentMethod = paymentMethod,
                            continuation = null
                        )
                    )
                }
                return Unit
            }
            10 -> {
                // Ref holders are read when the callback runs, so values assigned after
                // construction are seen.
                val result = captured3 as Ref.BooleanRef
                val familyViewModel = captured1 as RaldeTiaViewModel
                val alert = captured2 as Ref.ObjectRef<String>
                // Only on success: the dashboard is refreshed, the current alert text is shown,
                // then the plan subscription is started, in that order.
                if (result.element) {
                    familyViewModel.fetchDashboard()
                    SnackbarMessages.showMessage(message = alert.element)
                    familyViewModel.subscribePlan()
                }
                return Unit
            }
            11 -> {
                val panelState = captured3 as CardListStore
                val content = captured2 as NativeAdResponse?
                val strapBarListId = captured1 as Lazy<*>
                val listScope = p1 as LazyListScope
                // Two fixed items: the favorites list first, then the reward content, which may
                // receive a null ad response.
                listScope.item(content = FavoritesListContent(panelState, strapBarListId))
                listScope.item(content = RewardItemContent2(content))
                return Unit
            }
            12 -> {
                val viewModel = captured3 as SupportViewModel
                val tutorialsList = captured1 as ArrayList<VideoDto>
                val args = captured2 as Unit
                val variables = p1 as MutableMap<String, Any>
                // The value held by helpRepository serves as the JSON encoder for the transfer
                // object.
                val json = viewModel.helpRepository.value
                val transfer = VideoTutorialTransfer(videos = tutorialsList)
                val transferObj = json.encodeToString(VideoTutorialTransfer.serializer(), transfer)
                // Stores the encoded string under "tutorialsList", replacing any earlier entry,
                // and the same map instance is returned.
                variables["tutorialsList"] = transferObj

                return variables

            }
            13 -> {
                val callContext = captured3 as CoroutineContext
                val requestData = captured1 as HttpRequestData
                val requestTime = captured2 as GMTDate
                val connection = p1 as HttpURLConnection

                // Reading the status code opens the connection if needed. An IOException from it
                // is not caught here.
                val statusCode = connection.responseCode
                val statusText = connection.responseMessage
                // Uses the server's reason phrase when present; otherwise fromValue supplies the
                // standard description for the code.
                val httpStatusCode = if (statusText != null) {
                    HttpStatusCode(value = statusCode, description = statusText)
                } else {
                    HttpStatusCode.fromValue(statusCode)
                }

                // For 304 and 204 no stream is opened and the body is empty.
                val body = if (statusCode !in listOf(HttpStatusCode.NotModified.value, HttpStatusCode.NoContent.value)) {
                    // inputStream throws for error statuses, so the error stream is read instead.
                    // If that is null too, the body falls back to empty.
                    val inputStream = try {
                        connection.inputStream?.buffered()
                    } catch (e: IOException) {
                        connection.errorStream?.buffered()
                    }
                    // The stream is exposed as a channel that reads within the call's context.
                    inputStream?.toByteReadChannel(callContext) ?: ByteReadChannel.Empty
                } else {
                    ByteReadChannel.Empty
                }

                // Keys are lowercased with the default locale. A null key, such as the status-line
                // entry, becomes "" and is then removed by the filter. For example, "Content-Type"
                // becomes "content-type".
                val headerFields = connection.headerFields
                    .mapKeys { it.key?.lowercase(Locale.getDefault()) ?: "" }
                    .filter { it.key.isNotBlank() }
                val responseHeaders = HeadersImpl(headerFields)

                // A registered response adapter cannot be used here.
                if (requestData.attributes.getOrNull(ResponseAdapterAttributeKey) != null) {
                    throw ClassCastException()
                }
                // The protocol is always reported as HTTP/1.1, whatever the connection negotiated.
                return HttpResponseData(
                    httpStatusCode,
                    requestTime,
                    responseHeaders,
                    HttpProtocolVersion.HTTP_1_1,
                    body,
                    callContext
                )
            }


            else -> {
                // Runs for any branch value other than 0 to 13.
                val selectedState = captured3 as State<UserSelectedData>
                val question = captured1 as String
                val option = p1 as String
                val fInputmodule = captured2 as Lazy<InputViewModel>
                // The chosen option, not the captured question, is passed as the question
                // argument.
                fInputmodule.value.helpModuleTroublSelection(question = option)
                // Copies the current selection with both the question and the option replaced.
                val selected = selectedState.value.copy(
                    question = question,
                    option = option
                )
                // The selection state is updated first. The sheet then keeps its other fields but
                // lists only this one selection as its options.
                fInputmodule.value.selectedOptionState.value = selected
                fInputmodule.value.sheetState.value = fInputmodule.value.sheetState.value.copy(
                    listOfOptions = listOf(selected)
                )


                return Unit
            }
        }
    }
}
