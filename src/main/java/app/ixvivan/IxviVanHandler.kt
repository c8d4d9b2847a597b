/*
 * Applies one of four updates to the OtpViewModel it holds, chosen by kind. The updates are:
 * filling a request parameter map, storing a typed delivery address, storing the typed OTP, or
 * merging profile details into the address state and rebuilding the summary rows. The OTP stored
 * in phoneNumberState is what IxviVanAction kind 7 checks, and clearing hasAddress undoes the flag
 * that IxviVanAction kind 8 sets. Shared state is written through loops that retry until their
 * compare step accepts the new value.
 */
package app.ixvivan

import app.payment4.StringResources
import navigation.savable.UserProfileDetails
import app.sync.OtpVerificationData
import app.sync.OtpViewModel
import app.sync.UserData
import app.sync.ValidationDataForOtp

public final class IxviVanHandler(
    @JvmField val viewModel: OtpViewModel,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    public override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // p must be a MutableMap<String, String>. The same map is filled in place and
                // returned, and a missing selected number is sent as "".
                val map = p as MutableMap<String, String>
                val value = viewModel.addressFlow.z.value as UserData?
                val selectedNumber: String = value?.selectedNumber ?: ""
                map.put("selectedNumber", selectedNumber)
                map.put("isEmail", "true")
                map.put("fromDashboard", "false")
                map.put("isIxviVanUsecase", "true")
                return map
            }
            1 -> {
                val s = p as String
                val vm = viewModel
                val addressText = vm.addressText
                // Retry until the compare-and-set succeeds
                do {
                    val current = addressText.value
                } while (!addressText.j(current, s))
                val value = vm.addressFlow.z.value as UserData?
                vm.updateUserData(value?.copy(deliveryAddress = s))
                val state = (vm.profileStateRef.value as ValidationDataForOtp).copy(hasAddress = false)
                vm.profileState.value = state
                return Unit
            }
            2 -> {
                val s = p as String
                viewModel.phoneNumberState.value = s
                return Unit
            }
            else -> {
                // details may be null, in which case name and email become "". The other copied
                // fields are kept from addressFlow.z, and addressState becomes null when that
                // holds null.
                val details = p as UserProfileDetails?
                val vm = viewModel
                val addressState = vm.addressState
                val selectedAddressState = vm.selectedAddressState
                val addressFlow = vm.addressFlow.z
                var updated: UserData?
                // Retry until the compare-and-set succeeds
                do {
                    // The new value is rebuilt on every attempt, so a retry uses the latest
                    // addressFlow.z contents.
                    val current = addressState.value
                    val value1 = addressFlow.value as UserData?
                    if (value1 != null) {
                        val selectedNumber: String = (addressFlow.value as UserData?)?.selectedNumber ?: ""
                        val dob: String = (addressFlow.value as UserData?)?.dob ?: ""
                        val customerName: String = details?.customerName ?: ""
                        val deliveryOption: String = (addressFlow.value as UserData?)?.deliveryOption ?: ""
                        val motherName: String = (addressFlow.value as UserData?)?.motherName ?: ""
                        val email: String = details?.email ?: ""
                        updated = value1.copy(
                            selectedNumber = selectedNumber,
                            dob = dob,
                            name = customerName,
                            deliveryOption = deliveryOption,
                            email = email,
                            motherName = motherName
                        )
                    } else {
                        updated = null
                    }
                } while (!addressState.compareAndSet(current, updated))
                selectedAddressState.k(details)
                // Builds three label/value rows in the order name, number and CNIC. Name and
                // number are read from selectedAddressState after k is called; the CNIC comes from
                // addressFlow.z.
                val list = ArrayList<OtpVerificationData>()
                val nameLabel = StringResources.getInstance().getString("DUPLICATE_SIM_SCREEN_lbl_name")
                val name: String = (selectedAddressState.value as UserProfileDetails?)?.name ?: ""
                list.add(OtpVerificationData(nameLabel, name))
                val numberLabel = StringResources.getInstance().getString("COMMON_SCREEN_lbl_number")
                val number: String = (selectedAddressState.value as UserProfileDetails?)?.number ?: ""
                list.add(OtpVerificationData(numberLabel, number))
                val cnicLabel = StringResources.getInstance().getString("COMMON_SCREEN_lbl_cnic")
                val cnic: String = (addressFlow.value as UserData?)?.cnic ?: ""
                list.add(OtpVerificationData(cnicLabel, cnic))
                val detailItems = vm.detailItems
                // Retry until the compare-and-set succeeds
                do {
                    val current = detailItems.value
                } while (!detailItems.j(current, list))
                return Unit
            }
        }
    }
}
