/*
 * Runs one of many small actions, chosen by kind, as a no-argument function. Most kinds read owner
 * as a Lazy, cast its value to a specific view model or navigation holder, call one method and
 * return Unit. Kinds 2, 3 and 10 hand owner to separate action classes and return whatever those
 * return. Any kind outside 0 to 20 returns owner itself. owner's runtime type must match the cast
 * the chosen kind makes, or a ClassCastException is thrown.
 */
package app.vas

import app.billing.BillingViewModel
import app.billing.ViewModelActionLambda
import app.contactinfo.FormStateHolder
import app.feed.InputViewModel
import app.home.IxrorixAccountViewModel
import app.recharge2.RechargeViewModel
import app.recharge2.ServiceLocatorHolder
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.UpgradeCreditLimit
import app.subscription.VasListingViewModel
import model.StringResolver
import unnamed.ScreenArgumentMapper

/**
 * kind is fixed at construction, while the Lazy owner's value is read on each invoke rather than
 * captured up front.
 */
class ActionDispatcher(val owner: Any,
                       val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                ((owner as Lazy<*>).value as VasListingViewModel).dismiss()
                return Unit
            }

            1 -> {
                // onManageVas may be null, in which case nothing runs; otherwise it receives true.
                val function = ((owner as Lazy<*>).value as VasListingViewModel).onManageVas
                function?.invoke(true)
                return Unit
            }

            // The speed bolt-on listing's back, moved whole into VasListingBack.kt.
            2 -> return VasListingBack(owner, 2)()

            // The account created screen's back, moved whole into app/ui/actions/AccountCreatedBackAction.kt.
            3 -> return app.ui.actions.AccountCreatedBackAction(owner, 3)()

            4 -> {
                // Passes the DashboardScreen route and the graph name "root_graph" to navigate,
                // with the remaining arguments fixed.
                NavHostState.navigate(
                    ((owner as Lazy<*>).value as RechargeViewModel).navHost(),
                    DashboardScreen.instance.route(), "root_graph", false, null, 1016
                )
                return Unit
            }

            // Kinds 5, 9, 11, 14 and 19 all make this same BillingViewModel.reload call.
            5 -> {
                ((owner as Lazy<*>).value as BillingViewModel).reload()
                return Unit
            }

            // Kinds 6, 12, 15 and 20 all make this same InputViewModel.dismiss call.
            6 -> {
                ((owner as Lazy<*>).value as InputViewModel).dismiss()
                return Unit
            }

            7 -> {
                // o.value is read several times; a Kotlin Lazy returns the same instance after its
                // first read, so every call here reaches one InputViewModel.
                val o = owner as Lazy<*>
                (o.value as InputViewModel).setMode(StringResolver)
                val value = o.value as InputViewModel
                value.setQuery("")
                val visible = value.isVisible
                // atomically switch the flag to false
                do {
                    val current = visible.value
                } while (!visible.compareAndSet(current, false))
                return Unit
            }

            8 -> {
                // Two Lazy reads happen here: the holder's value, then its navHost, whose value
                // must be a NavHostState.
                NavHostState.navigateBack(
                    (((owner as Lazy<*>).value as ServiceLocatorHolder).navHost as Lazy<*>).value as NavHostState,
                    null, 3
                )
                return Unit
            }

            9 -> {
                ((owner as Lazy<*>).value as BillingViewModel).reload()
                return Unit
            }

            10 -> {
                // Moved whole into UpgradeCreditLimitOpener.
                return UpgradeCreditLimitOpener(owner).invoke()
            }

            11 -> {
                ((owner as Lazy<*>).value as BillingViewModel).reload()
                return Unit
            }

            12 -> {
                ((owner as Lazy<*>).value as InputViewModel).dismiss()
                return Unit
            }

            13 -> {
                NavHostState.navigateBack(
                    (((owner as Lazy<*>).value as FormStateHolder).navHost as Lazy<*>).value as NavHostState,
                    null, 3
                )
                return Unit
            }

            14 -> {
                ((owner as Lazy<*>).value as BillingViewModel).reload()
                return Unit
            }

            15 -> {
                ((owner as Lazy<*>).value as InputViewModel).dismiss()
                return Unit
            }

            16 -> {
                // Here owner's own value is the NavHostState, unlike kinds 8, 13 and 17, which
                // reach it through a holder's navHost.
                NavHostState.navigateBack((owner as Lazy<*>).value as NavHostState, null, 3)
                return Unit
            }

            17 -> {
                NavHostState.navigateBack(
                    (((owner as Lazy<*>).value as FormStateHolder).navHost as Lazy<*>).value as NavHostState,
                    null, 3
                )
                return Unit
            }

            18 -> {
                val o = owner as Lazy<*>
                // selected.value must be a non-null Boolean. When true the method becomes
                // "ixroRix"; otherwise only "easypaisa" or "jazzcash" become "other", and any other
                // value, including null, is left as is.
                if ((o.value as IxrorixAccountViewModel).ixroRixOption.selected.value as Boolean) {
                    IxrorixAccountViewModel.selectMethod(o.value as IxrorixAccountViewModel, "ixroRix")
                } else {
                    val value = (o.value as IxrorixAccountViewModel).selectedMethod.value as String?
                    if (value == "easypaisa" || value == "jazzcash") {
                        IxrorixAccountViewModel.selectMethod(o.value as IxrorixAccountViewModel, "other")
                    }
                }
                return Unit
            }

            19 -> {
                ((owner as Lazy<*>).value as BillingViewModel).reload()
                return Unit
            }

            20 -> {
                ((owner as Lazy<*>).value as InputViewModel).dismiss()
                return Unit
            }

            else -> {
                // Unknown kinds, including negative ones, return owner instead of Unit.
                return owner
            }
        }
    }
}
