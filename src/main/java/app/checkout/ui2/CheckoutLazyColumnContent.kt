/*
 * Builds the four form sections of the checkout list by adding one lazy list item for each, always
 * in the order personal info, contact info, address, identity. The class holds every value those
 * sections need and is used as a LazyListScope content block, so invoking it with a scope emits
 * the items. The sections share one view model, checkout data, form state and lazily resolved
 * localization, so a change to any of these reaches each section.
 */
package app.checkout.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.checkout.form.AddressInfoItem
import app.checkout.model.ConnectionCheckOutData
import app.checkout.model.ValidationFormState
import app.localization.Localization
import app.sync.CheckoutViewModel

internal class CheckoutLazyColumnContent(
    private val personalInfoValid: Boolean,
    private val personalInfoText: String,
    private val checkoutViewModel: CheckoutViewModel,
    private val checkoutData: ConnectionCheckOutData,
    private val formState: ValidationFormState,
    private val personalInfoLabel: String,
    private val localization: Lazy<Localization>,
    private val contactInfoValid: Boolean,
    private val contactInfoText: String,
    private val contactInfoLabel: String,
    private val addressText: String,
    private val addressLabel: String,
    private val identityText: String,
    private val identityValid: Boolean,
    private val identityLabel: String
): Function1<LazyListScope, Unit>{
    /**
     * Each section is its own lazy entry, so LazyColumn composes it only when it is visible, and
     * the call order here is the order shown on screen.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            PersonalInfoItem(
                personalInfoValid,
                personalInfoText,
                checkoutViewModel,
                checkoutData,
                formState,
                personalInfoLabel,
                localization
            )
        }
        lazyListScope.item {
            ContactInfoItem(
                contactInfoValid,
                contactInfoText,
                checkoutViewModel,
                checkoutData,
                formState,
                contactInfoLabel,
                localization
            )
        }
        lazyListScope.item {
            // The address item takes no validity flag, unlike the other three sections, and
            // receives the form state as its first argument.
            AddressInfoItem(formState, addressText, checkoutViewModel, checkoutData, addressLabel, localization)
        }
        lazyListScope.item {
            // Here the text comes before the validity flag, which is the reverse of the personal
            // and contact items.
            IdentityInfoItem(
                identityText,
                identityValid,
                checkoutViewModel,
                checkoutData,
                formState,
                identityLabel,
                localization
            )
        }
    }
}
