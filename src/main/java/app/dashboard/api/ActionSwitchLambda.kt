/*
 * Routes one callback argument to one of sixteen branches, chosen by switchId when the object is
 * built and applied to the untyped target. The branches cover navigation, view-model state
 * updates, resuming or cancelling coroutine primitives, and list persistence. SuspendListLoader
 * builds it with switchId 0, so the list handed to that callback comes back here. It is passed to
 * LoadListCoroutine, which saves it again with NoOpListConsumer as the callback, and that ends the
 * chain. switchId is fixed, but target is mutable, so the same object can be pointed at a new
 * receiver.
 */
package app.dashboard.api

import payment.response.TransactionHistoryItemResponse as AccountEntry
import app.analytics4.AnalyticsTracker
import app.api.NamedApi
import app.billing.BillingViewModel
import app.billing.actions.BillingViewModel as BillingViewModel2
import app.billing.pricing.PricingPlaneState
import dto.RemainingUsageResponse
import data.dto.notification.NotificationHistoryItemResponse
import app.home.AccountViewModel
import app.home.HomeViewModel2
import app.launcher.CoroutineLauncher
import app.navhost.NavHostStateHolder
import app.navhost.NavHostState as AppNavigator
import app.offers.Item
import app.timing2.FilterViewModel as OtpHolder
import app.profile.flow.AddNewNumberViewModel as EditProfileModel
import app.session6.LazyHolder
import app.session6.LoadStateLambda
import app.screens3.AccessLevelProvisioningScreen
import app.screens3.CreditLimit
import app.screens3.PinPuckCode
import app.screens3.PricingPlan
import app.session.SessionHolder
import app.subscription.VasListingViewModel
import dashboard.usage.ptcl.RemainingUsagePtclResponse as UsageDetails
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.Unit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

// Shared callback; switchId selects which action runs on the target.
class ActionSwitchLambda(
    var target: Any? = null,
    val switchId: Int = 5
) : Function1<Any?, Unit> {
    
    /**
     * Both target and p1 are cast to the types the chosen branch expects, and a mismatch throws
     * ClassCastException. Each creator must therefore pair switchId with a matching target and
     * argument.
     */
    override fun invoke(p1: Any?) {
        // Target is read once, so the whole branch works on one value even if target is
        // reassigned.
        val instance = target
        when (switchId) {
            0 -> {
                val it = p1 as List<Any>
                val owner = instance as AttributesSerializer
                // The save is handed to CoroutineLauncher, with the owner and list bound into a
                // LoadListCoroutine.
                CoroutineLauncher.launch(null, LoadListCoroutine(owner, it)::run)
            }
            1 -> {
                val it = p1 as String
                AppNavigator.navigate((instance as NavHostStateHolder).navigator.value, it)
            }
            2 -> {
                val it = p1 as String
                // This is the same navigation as branches 1, 4 and 8, but it also passes a fixed
                // label.
                AppNavigator.navigate((instance as EditProfileModel).navHost.value, it, label = "Verify OTP Screen")
            }
            3 -> {
                val continuation = instance as CancellableContinuation<Unit>
                // p1 is ignored here, and the suspended caller is resumed with Unit.
                continuation.resume(Unit)
            }
            4 -> {
                val it = p1 as String
                AppNavigator.navigate((instance as OtpHolder).hostLazy.value, it)
            }
            5 -> {
                // This is the default branch. A null target makes the safe call skip the update,
                // but p1 must still be a non-null Boolean.
                val it = p1 as Boolean
                (instance as SessionHolder?)?.enabled = it
            }
            6 -> {
                val it = p1 as Item
                @Suppress("UNCHECKED_CAST")
                val block = instance as (Item, ArrayList<Any?>) -> Unit
                // On each call the lambda target receives the item and a new, empty list.
                block.invoke(it, arrayListOf())
            }
            7 -> {
                // p1 is ignored, and only the token source is cancelled.
                val it = instance as CancellationTokenSource
                it.cancel()
            }
            8 -> {
                val it = p1 as String
                val h2 = (instance as HomeViewModel2)
                AppNavigator.navigate(h2.navHost.value, it)
            }
            9 -> {
                val it = p1 as NamedApi
                val model = instance as AccountViewModel
                // A null msisdn is replaced by an empty string before matching.
                val updatedName = (it as AccountEntry).msisdn ?: ""
                // If notifications holds null, find is skipped and matchedItem stays null.
                val matchedItem = model.notifications.value?.find { subscription ->
                    subscription.msisdn == updatedName
                }
                val showIcon = matchedItem != null
                // For example, an entry whose msisdn equals one notification's msisdn sets the
                // flag to true. No match, or no list at all, sets it to false.
                model.isNotificationEnabled.update { showIcon }
                model.selectedTabFlow.update { _ -> it }
                model.isLoading.value = true
            }
            10 -> {
                val it = p1 as String
                (instance as BillingViewModel2).submitSubscriptionId(it)
            }
            11 -> {
                val it = p1 as NotificationHistoryItemResponse
                val holder = instance as LazyHolder
                app.coroutines.CoroutineLauncher.launch(null, LoadStateLambda(holder, it))
            }
            12 -> {
                val it = p1 as String
                val vm = instance as BillingViewModel
                val state = vm.limit
                // Keys that match none of these cases do nothing.
                when (it) {
                    "priceplan" -> {
                        AppNavigator.navigate(vm.navigator(), PricingPlan.instance.route.route())
                    }
                    "accesslevel" -> {
                        AppNavigator.navigate(vm.navigator(), AccessLevelProvisioningScreen.instance.route.route())
                    }
                    "creditlmit" -> {
                        AppNavigator.navigate(vm.navigator(), CreditLimit.instance.route.route())
                    }
                    "restorenumber" -> {
                        // Both state-changing keys require limit to hold a PricingPlaneState right
                        // now. copy keeps every other field and changes only the flag.
                        val current = state.value as PricingPlaneState
                        val updated = current.copy(isHidden = true)
                        vm.setLimitState(updated)
                    }
                    "pinpukcode" -> {
                        AppNavigator.navigate(vm.navigator(), PinPuckCode.instance.route.route())
                    }
                    "blocknumber" -> {
                        // The screen is tracked before isShown is set.
                        AnalyticsTracker.instance.trackScreen("Block Number Screen")
                        val current = state.value as PricingPlaneState
                        val updated = current.copy(isShown = true)
                        vm.setLimitState(updated)
                    }
                }
            }
            13 -> {
                val it = p1 as RemainingUsageResponse?
                val model = instance as VasListingViewModel
                // A null response or a null speedValue sets selectedDescription to an empty
                // string.
                val updatedName = (it as UsageDetails?)?.speedValue ?: ""
                model.selectedDescription = updatedName
            }
            14 -> {
                (instance as DisposableHandle).dispose()
            }
            else -> {
                // This handles any other switchId. A null Throwable does nothing. Otherwise the
                // target Job is cancelled with a CancellationException that carries only the
                // message, not the original cause.
                val e = p1 as Throwable?
                if (e != null) {
                    (instance as Job).cancel(CancellationException(e.message))
                }
            }
        }
    }
}
