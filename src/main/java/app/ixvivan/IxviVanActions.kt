/*
 * Runs one of three actions over a shared OtpViewModel, selected by branch and invoked with two
 * untyped arguments. Branch 0 treats them as a Composer and flags and calls ConfirmSimDialog.
 * Branch 1 takes a selected city and writes its delivery charges and area into otpState,
 * tokenState, the profile and addressState, in that order. Any other branch composes a
 * bottom-padded box holding a Next button, whose click action is cached in the composer.
 */
package app.ixvivan

import app.forms.TextComposables
import app.sync.OtpViewModel
import app.sync.UserData
import app.sync.ValidationDataForOtp
import app.util4.AppHelpers
import cities.CityList
import shop.dto.CheckOutCityListItemResponse
import unnamed.RuntimeUtils
import c1.*
import androidx.compose.runtime.Composer

/**
 * marker is neither stored nor read; it only separates this primary constructor from the
 * two-argument one.
 */
class IxviVanActions(
    private val viewModel: OtpViewModel,
    private val branch: Int,
    marker: Byte
) : Function2<Any?, Any?, Unit> {

    // Always selects branch 0; the int argument is ignored.
    constructor(viewModel: OtpViewModel, ignoredBranch: Int) : this(viewModel, 0, 0)

    /**
     * Each branch casts the arguments to its own expected types, so a mismatch throws
     * ClassCastException. In branches 0 and 1 the Int is cast but never used.
     */
    override fun invoke(inputArg: Any?, flagsArg: Any?) {
        when (branch) {
            0 -> {
                val composer = inputArg as Composer
                flagsArg as Int
                val keyVal = c1.c_2.u(1)
                ConfirmSimDialog(viewModel, composer, keyVal)
            }
            1 -> {
                val cityItem = inputArg as CityList
                flagsArg as Int
                val state = viewModel.otpState
                // The loop repeats until state.compareAndSet(previous, ...) returns true. cityItem must
                // be a CheckOutCityListItemResponse. A null city is passed as "".
                var deliveryCharges: String?
                var areaName: String?
                do {
                    // previous is read again on every attempt, so a change to otpState between the
                    // read and compareAndSet makes the loop run once more instead of overwriting
                    // that change.
                    val previous = state.value
                    val selectedCity = cityItem as CheckOutCityListItemResponse
                    deliveryCharges = selectedCity.deliveryCharges
                    areaName = selectedCity.city
                } while (!state.compareAndSet(previous, areaName ?: ""))

                // tokenState is assigned directly rather than through compareAndSet, and null
                // delivery charges become "".
                viewModel.tokenState.value = deliveryCharges ?: ""

                // Only a non-empty area clears hasCity; a null or "" city leaves the profile
                // untouched. The cast throws if profileState holds null or another type.
                if (areaName != null && areaName.length > 0) {
                    val profile = viewModel.profileState.value as ValidationDataForOtp
                    val newProfile = profile.copy(hasCity = false)
                    viewModel.mutableProfileState.setValue(newProfile)
                }

                // Retries until addressState.compareAndSet accepts the new value. A null
                // addressFlow.value passes null. Otherwise the copy takes the new charges and area and
                // drops deliveryAddress.
                val addrStateflow = viewModel.addressState
                do {
                    // existingAddr serves only as the expected value. The stored value is built
                    // from addressFlow, so whatever addressState held is replaced on every
                    // successful attempt.
                    val existingAddr = addrStateflow.value as UserData?
                    val updatedAddr = viewModel.addressFlow.value as UserData?
                } while (!addrStateflow.compareAndSet(
                        existingAddr,
                        updatedAddr?.copy(
                            deliveryCharges = deliveryCharges ?: "",
                            selectedArea = areaName ?: "",
                            deliveryAddress = null
                        )
                    ))
            }
            else -> {
                val composer = inputArg as Composer
                // Example: flags 3 gives (3 and 3) != 2, which is true, and bit 1; flags 2 gives
                // false and 0. When composer.Q returns false, only composer.T runs.
                val flags = flagsArg as Int
                // This layout matches the branch 1 button of IxviVanScreenContent. The
                // differences are the literal "Next", action code 7, composableLambdaZero and 48
                // as the first int.
                if (!composer.Q(flags and 1, (flags and 3) != 2)) {
                    composer.T()
                } else {
                    val composedMod = androidx.compose.foundation.layout.c_2.d(
                        p1.o_2.b,
                        1.0f
                    )
                    // The full-width modifier gets scaledDp(30) as the last of its four padding
                    // values; the other three are 0.
                    val bottomPadMod = androidx.compose.foundation.layout.b_2.o(composedMod, 0.0f, 0.0f, 0.0f, AppHelpers.scaledDp(30, composer), 7)

                    val boxMeasurePolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                    val compoundKey = composer.P
                    val compositionContext = composer.n()
                    val resolvedComposedMod = p1.a_2.c(composer, bottomPadMod)

                    o2.l.j.javaClass
                    val factory = o2.k_2.b
                    composer.d0()

                    // The composer.O branch has to run before the c1.c_2.q calls, which take the
                    // measure policy, the composition context and then the modifier.
                    if (composer.O) composer.m(factory) else composer.n0()
                    c1.c_2.q(composer, boxMeasurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, compositionContext, o2.k_2.e)
                    val setter = o2.k_2.g
                    if (composer.O || composer.N() != compoundKey) {
                        RuntimeUtils.updateNodeInt(compoundKey, composer, compoundKey, setter)
                    }
                    c1.c_2.q(composer, resolvedComposedMod, o2.k_2.d)

                    // "Next" Button
                    val btnMod = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f),
                        AppHelpers.scaledDp(17, composer), 0.0f, 2
                    )

                    val arg5 = viewModel
                    val changed = composer.j(arg5)
                    var actionLambda = composer.N()
                    // IxviVanAction(viewModel, 7) is rebuilt only when composer.j(viewModel) is
                    // true or the slot holds c1.m_2.a; otherwise the cached instance from
                    // composer.N() is reused.
                    if (changed || actionLambda == c1.m_2.a) {
                        actionLambda = IxviVanAction(arg5, 7)
                        composer.k0(actionLambda)
                    }

                    TextComposables.ActionButton(
                        btnMod, "Next",
                        actionLambda as Function0<Unit>,
                        null, null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                        composableLambdaZero, composer, 48, 196608, 32760
                    )
                    // Pairs with composer.d0() above; both run only on the path that is not
                    // skipped.
                    composer.q(true)
                }
            }
        }
    }
}
