/*
 * Rebuilds the checkout package from the template, blanking the personal and delivery fields. The
 * name and email are filled from awaited view-model results unless the true config is on.
 * Afterwards it resets validation and loads delivery options.
 */
package app.zentalix

import app.checkout.model.BridavexConnectionCheckoutData
import app.checkout.model.ValidationFormState
import app.remote2.AppSession
import app.sync.CheckoutViewModel
import appstate.AppUtils
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.RefreshPackageLambda(
    viewModel: CheckoutViewModel,
    packageTemplate: BridavexConnectionCheckoutData,
) {
  // With the true config on, awaitOrderResult is never called and the name stays empty; otherwise
  // a null result also becomes "".
  val orderId = if (AppUtils.isTrueConfig()) "" else viewModel.awaitOrderResult() ?: ""
  viewModel.saveMobileConnectData(
      packageTemplate.copy(
          name = orderId,
          cnic = "",
          contactNumber = "",
          deliveryAddress = "",
          email =
              when {
                AppUtils.isTrueConfig() -> ""
                // Off the Bridavex network the email comes from the delivery result, otherwise from
                // the session cache.
                !AppUtils.isBridavexNetwork() -> viewModel.awaitDeliveryResult() ?: ""
                else -> AppSession.cachedValue
              },
          deliveryType = "",
          selectedCity = "",
      ),
  )
  // The form state is cleared before delivery options load, so errors left from the old data don't
  // carry over.
  viewModel.validationState.value = ValidationFormState()
  viewModel.loadDeliveryOptions()
}
