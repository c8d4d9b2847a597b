/*
 * Packs many small Compose and view callbacks into one Function1 object. The branch number picks
 * the behaviour, and first and second hold the values each behaviour captured. The single invoke
 * argument p is cast to whatever that branch expects, such as a color, a list scope, a context or
 * a tap offset. Most branches return Unit. Branch 8 returns the view it builds, branch 13 returns
 * the dispose handle and the last branch returns null, so callers must use the same branch number
 * with the matching argument types.
 */
package app.chart2

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.widget.VideoView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.MutablePreferences
import app.billing.BillingViewModel
import chart.LineChartData
import app.checkout.model.BlazePurchaseData
import app.checkout.model.CheckoutDetails
import app.feed.InputViewModel
import app.feed.NumberViewModel
import app.logger.AppLogger
import app.calvivo.screen.MyobListItem
import app.calvivo.screen.OfferViewModel
import app.provisioning.model.PtclNumberName
import app.sync.CheckoutViewModel
import app.remote.PurchaseState
import app.splash2.DynamicSplashResponse
import app.view.ViewModelHolder
import com.patrykandpatrick.vico.core.component.shape.ShapeComponent
import com.patrykandpatrick.vico.core.entry.ChartEntry
import com.patrykandpatrick.vico.core.entry.composed.ComposedChartEntryModelProducer
import com.patrykandpatrick.vico.core.extension.copyColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import myob.response.ValidityItemResponse
import unnamed.SilentErrorListener
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class BranchLambda(
    val branch: Int,
    val first: Any?,
    val second: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Each branch casts first, second and p without checks, so passing the wrong types for a
     * branch throws a ClassCastException.
     */
    override fun invoke(p: Any?): Any? {
        when (branch) {
            // Branch 0 forwards to the chart-series transaction, with first and second as the two
            // entry lists.
            0 -> return ChartSeriesLambda(first, second).invoke(p)
            1 -> {
                val indicatorOuter = first as ShapeComponent
                val indicatorCenter = second as ShapeComponent
                val entryColor = p as Int
                // The outer ring gets the entry color at alpha 32, and the center gets the full
                // color plus a shadow of radius 12 in that same color.
                indicatorOuter.color = entryColor.copyColor(alpha = 32)
                indicatorCenter.color = entryColor
                indicatorCenter.setShadow(radius = 12.0f, color = entryColor)
                return Unit
            }
            2 -> {
                val model = first as LineChartData
                val selectedState = second as MutableState<Any?>
                val lazyListScope = p as LazyListScope
                // A null lines list adds nothing. Blank lines are skipped, but the remaining items
                // keep their original index, so selection still matches positions in model.lines.
                model.lines?.forEachIndexed { index, line ->
                    if (!line.isNullOrBlank()) {
                        lazyListScope.item { ContentLine(line, index, selectedState) }
                    }
                }
                return Unit
            }
            3 -> {
                val viewModel = first as CheckoutViewModel
                val purchaseState = second as PurchaseState
                viewModel.stopLoading()
                // After loading stops, the purchase state is replaced by a copy whose first two
                // constructor fields are null and whose other fields are kept.
                viewModel.updatePurchaseState(purchaseState.copy(null, null))
                return Unit
            }
            4 -> {
                val scope = first as CoroutineScope
                val numberViewModel = second as Lazy<NumberViewModel>
                val number = p as String
                // The check runs in a coroutine, so invoke returns at once. The Lazy view model is
                // only resolved inside that coroutine.
                scope.launch {
                    numberViewModel.value.checkNumber(number)
                }
                return Unit
            }
            5 -> {
                val unregisterParam = first as PtclNumberName
                val inputViewModel = second as Lazy<InputViewModel>
                // Resolving the Lazy here creates or looks up the view model on the first call
                // only.
                inputViewModel.value.unregister(unregisterParam)
                return Unit
            }
            6 -> {
                val annotatedText = first as AnnotatedString
                val function = second as Function0<Unit>
                val offset = p as Int
                // p is the tapped character offset. The callback runs only when an annotation
                // tagged "TERMS" covers exactly that offset.
                if (annotatedText.getStringAnnotations("TERMS", offset, offset).firstOrNull() != null) {
                    function.invoke()
                }
                return Unit
            }
            7 -> {
                val details = first as CheckoutDetails
                val billingViewModel = second as Lazy<BillingViewModel>
                val lazyListScope = p as LazyListScope
                // The six sections are added in fixed order. The billing view model is read inside
                // the payment item's content, so it is resolved when that item composes.
                lazyListScope.item { SummaryTitle() }
                lazyListScope.item { SummaryContent(details) }
                lazyListScope.item { PaymentTitle() }
                lazyListScope.item { PaymentContent(billingViewModel.value) }
                lazyListScope.item { TermsTitle() }
                lazyListScope.item { TermsContent(details) }
                return Unit
            }
            8 -> {
                val splash = first as DynamicSplashResponse
                val loadingState = second as MutableState<Boolean>
                val ctx = p as Context
                val view = VideoView(ctx)
                // The loading flag turns false only once playback is prepared. Errors go to the
                // silent listener, and the unstarted view is returned to the caller.
                view.setVideoURI(Uri.parse(splash.videoLink))
                view.setOnPreparedListener { loadingState.value = false }
                view.setOnErrorListener(SilentErrorListener())
                return view
            }
            9 -> {
                val f = first as Function1<Boolean, Unit>
                val q = second as CheckoutViewModel
                // Reports false to the callback first, then clears the processing flag on the
                // checkout view model.
                f.invoke(false)
                q.setProcessing(false)
                return Unit
            }
            10 -> {
                val filter = first as MyobListItem
                val t = second as OfferViewModel
                val selectedValue = p as Int
                selectedValue.toString()
                AppLogger.debug("__~1 ${filter.type} |")
                // Each component type marks the offer as customized and stores the picked value as
                // a string. An unrecognised type changes nothing.
                if (filter.type == "data") {
                    t.isCustomized.value = true
                    t.setData(selectedValue.toString())
                } else if (filter.type == "onnet") {
                    t.isCustomized.value = true
                    t.setOnnet(selectedValue.toString())
                } else if (filter.type == "offnet") {
                    t.isCustomized.value = true
                    t.setOffnet(selectedValue.toString())
                } else if (filter.type == "social") {
                    t.isCustomized.value = true
                    t.setSocial(selectedValue.toString())
                } else if (filter.type == "sms") {
                    t.isCustomized.value = true
                    t.setSms(selectedValue.toString())
                } else if (filter.type == "validity") {
                    val listState = t.validityOptions
                    // Picking a validity clears the customized flag before storing the value,
                    // unlike the component types above.
                    t.isCustomized.value = false
                    t.setValidity(selectedValue.toString())
                    val options = listState.value
                    if (options.isNotEmpty()) {
                        // For every option whose validity equals the picked value (for example,
                        // picking 30 matches validity "30"), that option becomes the selected
                        // validity. All five components and the amount are then reset to "0", so
                        // isCustomized ends up false because the amount compares equal to 0.
                        options.forEachIndexed { index, response ->
                            val validity = (response as ValidityItemResponse).validity
                            if (validity != null && selectedValue == validity.toInt()) {
                                t.selectedValidity?.value = listState.value[index]
                                t.setOnnet("0")
                                t.setOffnet("0")
                                t.setSms("0")
                                t.setData("0")
                                t.setSocial("0")
                                t.amount.update { "0" }
                                t.isCustomized.update { t.amount.value.toFloat() != 0.0f }
                            }
                        }
                    }
                }
                return Unit
            }
            11 -> {
                val mViewModel = first as BillingViewModel
                val purchasePackage = second as BlazePurchaseData
                val paymentType = p as String
                // Only the payment type changes. The rest of the purchase package is copied as it
                // is.
                mViewModel.updatePurchase(
                    purchasePackage.copy(paymentSelectedType = paymentType),
                )
                return Unit
            }
            12 -> {
                // The ObjectRef is shared, so each package item sees the same holder the caller
                // can update.
                val packageList = first as Ref.ObjectRef<List<Any?>?>
                val viewModel = second as OfferViewModel
                val lazyListScope = p as LazyListScope
                val list = packageList.element
                if (list != null) {
                    // A null package list adds no items.
                    lazyListScope.items(list) { item ->
                        OfferPackageItem(item, packageList, viewModel)
                    }
                }
                return Unit
            }
            13 -> {
                val view = first as View
                val keyboardVisible = second as MutableState<Boolean>
                val scope = p as DisposableEffectScope
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    val screenHeight = view.rootView.height
                    val rect = Rect()
                    view.getWindowVisibleDisplayFrame(rect)
                    // The keyboard counts as visible when the hidden strip below the visible frame
                    // is over 15% of the root height. For example, a root of 2000 with a visible
                    // bottom of 1400 gives 600, which is over 300, so the keyboard is visible.
                    val keypadHeight: Int = screenHeight - rect.bottom
                    keyboardVisible.value = keypadHeight > screenHeight * 0.15
                }
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                // The layout listener is removed when the effect leaves composition, so it never
                // outlives the effect that added it.
                return scope.onDispose {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
            else -> {
                val viewModel = first as ViewModelHolder
                val key = second as String
                val preferences = p as MutablePreferences
                // The key is written under VALUE_KEY before the view model is told, so
                // onValueStored sees preferences that already hold it.
                preferences.set(ViewModelHolder.VALUE_KEY, key)
                viewModel.onValueStored(preferences, key)
                return null
            }
        }
    }
}
