/*
 * Lays out the second checkout step as a padded column: a step indicator, the passed title, a city
 * dropdown filled from the address response, and a multi-line address field. Every label is looked
 * up through strings.value, so the lazy labels are resolved on first use and reused after that.
 * Both input callbacks are FieldUpdateHandler instances built from the same view model, checkout
 * data and form state. They differ only by their tags, 4 and 5. The selected city, address text,
 * enabled flag and loading flag are passed in and shown as given.
 */
package app.checkout4

import i0.a
import i0.d
import c1.f3_2
import c1.g1_2
import androidx.compose.runtime.CompositionLocalMap
import app.checkout.model.DevicesCheckoutData
import app.checkout.model.ValidationFormState
import design.Dimensions
import design.Dropdowns
import androidx.compose.foundation.layout.PaddingValues
import i0.q_2
import androidx.compose.ui.layout.MeasurePolicy
import app.language.LocalizedLabels
import responses.ApiResponse
import shop.dto.CheckOutCityListResponse as CityListResponse
import spacing.Spacers
import app.checkout.StepIndicators
import app.forms.TextComposables
import unnamed.ComposeHelpers
import app.sync.CheckoutViewModel
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Content of the second checkout step: city selection and address entry.
 */
class CheckoutStepTwoContent(
    val title: String,
    val addresses: ApiResponse?,
    val viewModel: CheckoutViewModel,
    val handlers: DevicesCheckoutData,
    val state: ValidationFormState,
    val selectedCity: String,
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val address: String,
    val strings: Lazy<LocalizedLabels>
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * paddingValues supplies only the top and bottom insets. The left and right insets are a fixed
     * 17 scaled units on each side.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When both bits under mask 6 of changed are zero, dirty gains 4 or 2 from a check on
        // paddingValues. For example, changed = 0 becomes 4 or 2, while changed = 2 is left as it
        // is.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.h(paddingValues)) 4 else 2
        }
        // Worked example of the second argument: dirty = 18 gives 18 and 0x13 = 18, so the
        // argument is false. dirty = 20 gives 16, so it is true.
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val start = Dimensions.scaled(17, composer)
            val end = Dimensions.scaled(17, composer)
            val top = paddingValues.d()
            val bottom = paddingValues.a()
            val paddedModifier: Modifier = androidx.compose.foundation.layout.b_2.n(p1.o_2.b, start, top, end, bottom)
            val measurePolicy: MeasurePolicy = q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
            val compoundKeyHash = composer.P
            val localMap: CompositionLocalMap = composer.n()
            val materialized: Modifier = p1.a_2.c(composer, paddedModifier)
            val constructor: o2.j_2 = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, measurePolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)
            val setHash: o2.i_2 = o2.k_2.g
            if (composer.O || composer.N() != compoundKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash as Function2<*, Int, Unit>)
            }
            c1.c_2.q(composer, materialized, o2.k_2.d)
            Spacers.verticalSpacer(null, 0, 20, composer, 384, 3)
            // The step number is the literal "2". Only the caption next to it is localized.
            StepIndicators.stepIndicator("2", strings.value.getLabel("CHECKOUT_SCREEN_lbl_connection_details"), composer, 6)
            Spacers.verticalSpacer(null, 0, 20, composer, 384, 3)
            val typography: f3_2 = qc_2.a
            val titleStyle: m0_2 = (composer.l(typography) as pc).e
            TextComposables.appText(title, titleStyle, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            Spacers.verticalSpacer(null, 0, 18, composer, 384, 3)
            TextComposables.appText(strings.value.getLabel("CHECKOUT_SCREEN_lbl_select_city"), (composer.l(typography) as pc).k, null,
                    0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            Spacers.verticalSpacer(null, 0, 2, composer, 384, 3)
            val response = addresses
            // cities is null when addresses is null. A non-null addresses must be a
            // CityListResponse, or the cast throws ClassCastException.
            val cities: List<*>? = if (response != null) (response as CityListResponse).listing else null
            val vm = viewModel
            val viewModelChanged = composer.j(vm)
            val data = handlers
            val dataChanged = viewModelChanged or composer.j(data)
            val formState = state
            // The three checks are joined with the infix or, which does not short-circuit, so each
            // input is checked on every run.
            val cityInputsChanged = dataChanged or composer.h(formState)
            var remembered = composer.N()
            val empty: g1_2 = c1.m_2.a
            // The handler is re-created only when one of its inputs changed
            if (cityInputsChanged || remembered === empty) {
                // Tag 4 sets this handler apart from the address handler below, which takes the
                // same three inputs with tag 5.
                remembered = FieldUpdateHandler(vm, data, formState, 4)
                composer.k0(remembered)
            }
            val onCitySelected = remembered as Function1<*, *>
            // cities may be null here when addresses is null. isEnabled reaches only this
            // dropdown, not the address field.
            Dropdowns.cityDropdown(0, composer, selectedCity, cities, onCitySelected, null, isEnabled)
            Spacers.verticalSpacer(null, 0, 17, composer, 384, 3)
            TextComposables.appText(strings.value.getLabel("CHECKOUT_SCREEN_lbl_address"), (composer.l(typography) as pc).k, null, 0L,
                    null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            Spacers.verticalSpacer(null, 0, 4, composer, 384, 3)
            val fieldHeight = Dimensions.scaled(110, composer)
            // The same label key is used for both the placeholder and the label text.
            val placeholderText = strings.value.getLabel("CHECKOUT_SCREEN_lbl_enter_your_address")
            val labelText = strings.value.getLabel("CHECKOUT_SCREEN_lbl_enter_your_address")
            // The three inputs are checked again here instead of reusing cityInputsChanged, so the
            // address handler gets its own change test and its own remembered value.
            val addressInputsChanged = composer.j(vm) or composer.j(data) or composer.h(formState)
            var rememberedAddress = composer.N()
            if (addressInputsChanged || rememberedAddress === empty) {
                rememberedAddress = FieldUpdateHandler(vm, data, formState, 5)
                composer.k0(rememberedAddress)
            }
            val onAddressChanged = rememberedAddress as Function1<*, *>
            // isLoading is passed only to this text field, and the address string is shown exactly
            // as received from the caller.
            TextComposables.appTextField(0L, 0.0f, null, isLoading, fieldHeight, null, address, labelText, onAddressChanged, false, null, placeholderText, 0, 0, 0L, null, 100, null, 0L,
                    false, null, null, null, null, false, composer, 0, 12582912, 0, 268301863)
            composer.q(true)
        } else {
            composer.T()
        }
    }
}
