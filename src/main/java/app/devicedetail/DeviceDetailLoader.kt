/*
 * Reads the offer selected in the checkout view model and passes its fields to a
 * SubmitRequestCoroutine started on a scope using the IO dispatcher. Every field is flattened to a
 * string, so a missing offer or a missing value is sent as an empty string instead of null.
 */
package app.devicedetail

import app.sync.CheckoutViewModel
import app.sync.SubmitRequestCoroutine
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopeFactory
import kotlinx.coroutines.Dispatchers
import ixsavex.response.OfferInnerResponseItem

class DeviceDetailLoader(
    val viewModel: CheckoutViewModel
) {
    suspend  fun load() {
        // Throws if selectedOfferState holds something other than an OfferInnerResponseItem. A null
        // selection is allowed.
        val selected = viewModel.selectedOfferState.value as OfferInnerResponseItem?
        val idString = selected?.id.orEmpty()
        val nameString = selected?.name.orEmpty()
        val priceString = selected?.price.orEmpty()

        // Attributes are read through a second safe call, so a selected offer without attributes
        // gives empty strings for all six of them.
        val accountType = selected?.attributes?.accountType.orEmpty()
        val accountStatus = selected?.attributes?.accountStatus.orEmpty()
        val accountOwner = selected?.attributes?.accountOwner.orEmpty()
        val accountPhone = selected?.attributes?.accountPhone.orEmpty()
        val accountEmail = selected?.attributes?.accountEmail.orEmpty()
        val accountAddress = selected?.attributes?.accountAddress.orEmpty()

        // A new scope is created on each call, so each load starts a separate request, and images
        // is always sent as an empty list.
        CoroutineLauncher.launch(
            scope = CoroutineScopeFactory.create(Dispatchers.IO),
            context = null,
            block = SubmitRequestCoroutine(
                viewModel = viewModel,
                id = idString,
                name = nameString,
                price = priceString,
                accountPhone = accountPhone,
                accountStatus = accountStatus,
                accountOwner = accountOwner,
                accountType = accountType,
                accountEmail = accountEmail,
                accountAddress = accountAddress,
                images = emptyList()
            ),
            mask = 3
        )
    }
}
