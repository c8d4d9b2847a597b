/*
 * Holds the arguments for one of two deferred actions and runs it on invoke. With the constructor
 * taking a RechargeViewModel it launches a tax-calculation coroutine. With the one taking a
 * CheckoutViewModel it turns a selected offer, an optional addon, an address and a map position
 * into checkout data and moves the checkout to its summary step. The seven fields are typed Object
 * and shared by both actions, so what each holds depends on which constructor set classId, and
 * invoke casts them back using that same value.
 */
package app.actions;

import ixsavex.response.AccountDetails;
import ixsavex.response.AddonListItemResponse;
import ixsavex.response.OfferInnerResponseItem;

import app.checkout.model.PtclConnectionCheckOutData;
import app.checkout.model.PtclConnectionSelectedOffer;
import app.checkout.model.ValidationFormState;
import app.checkout.route.CheckoutRoute;
import androidx.compose.runtime.MutableState;
import app.coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import app.model.fourth.TaxCalculatorItemResponse;
import app.recharge2.RechargeViewModel;
import app.sync.CheckoutViewModel;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MapPlaceUpdater implements Function0 {
    /**
     * Set only by the constructors, 0 for the tax action and 1 for the checkout action; the casts
     * in invoke hold only for that pairing.
     */
    public final int classId;
    public final Object owner;
    public final Object model;
    public final Object detail;
    /**
     * Either the int handed to the tax lambda or, for the checkout action, a number written into
     * the checkout data as text.
     */
    public final int number;
    public final Object extra;
    public final Object state;

    public MapPlaceUpdater(CoroutineScope coroutineScope, RechargeViewModel rechargeViewModel, int i, TaxCalculatorItemResponse taxCalculatorItemResponse, Function1 callback, MutableState mutableState) {
        this.classId = 0;
        this.owner = coroutineScope;
        this.model = rechargeViewModel;
        this.number = i;
        this.detail = taxCalculatorItemResponse;
        this.extra = callback;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The Job is not kept, and the callback and state are passed to the lambda rather
                // than called here.
                CoroutineBuilders.launch((CoroutineScope) this.owner, null, new TaxCalculatorSuspendLambda((RechargeViewModel) this.model, this.number, (TaxCalculatorItemResponse) this.detail, (Function1) this.extra, (MutableState) this.state, null), 3);
                return Unit.INSTANCE;
            default: {
                CheckoutViewModel checkoutViewModel = (CheckoutViewModel) this.owner;
                PtclConnectionSelectedOffer selectedOffer = (PtclConnectionSelectedOffer) this.model;
                String address = (String) this.detail;
                LatLng latLng = (LatLng) this.extra;
                PtclConnectionCheckOutData checkOutData = (PtclConnectionCheckOutData) this.state;
                // For example 3 becomes "3"; this text goes into the checkout data below.
                String numberText = String.valueOf(this.number);
                OfferInnerResponseItem offer = selectedOffer.offer;
                String offerName;
                // Each optional value collapses to an empty string when the offer or the field is
                // null, so none of these entries reaches the copy as null.
                if (offer == null || (offerName = offer.name) == null) {
                    offerName = "";
                }
                String offerId;
                if (offer == null || (offerId = offer.id) == null) {
                    offerId = "";
                }
                String offerPrice;
                if (offer == null || (offerPrice = offer.price) == null) {
                    offerPrice = "";
                }
                AccountDetails offerStartDetails;
                String offerStartDate;
                // Attribute-based values need three checks: a missing offer, missing attributes or
                // a missing field each yield an empty string.
                if (offer == null || (offerStartDetails = offer.attributes) == null || (offerStartDate = offerStartDetails.startDate) == null) {
                    offerStartDate = "";
                }
                // The addon is optional independently of the offer; a null addon makes the addon
                // name, id, price, end date and account number all empty.
                AddonListItemResponse addon = selectedOffer.addon;
                String addonId;
                if (addon == null || (addonId = addon.id) == null) {
                    addonId = "";
                }
                String addressText = address == null ? "" : address;
                String addonName;
                if (addon == null || (addonName = addon.name) == null) {
                    addonName = "";
                }
                String addonPrice;
                if (addon == null || (addonPrice = addon.price) == null) {
                    addonPrice = "";
                }
                AccountDetails addonEndDetails;
                String addonEndDate;
                if (addon == null || (addonEndDetails = addon.attributes) == null || (addonEndDate = addonEndDetails.endDate) == null) {
                    addonEndDate = "";
                }
                AccountDetails addonAccountDetails;
                String addonAccountNumber;
                if (addon == null || (addonAccountDetails = addon.attributes) == null || (addonAccountNumber = addonAccountDetails.accountNumber) == null) {
                    addonAccountNumber = "";
                }
                AccountDetails offerStatusDetails;
                String offerStatus;
                if (offer == null || (offerStatusDetails = offer.attributes) == null || (offerStatus = offerStatusDetails.status) == null) {
                    offerStatus = "";
                }
                AccountDetails offerEndDetails;
                String offerEndDate;
                if (offer == null || (offerEndDetails = offer.attributes) == null || (offerEndDate = offerEndDetails.endDate) == null) {
                    offerEndDate = "";
                }
                AccountDetails offerAccountDetails;
                String offerAccountNumber;
                if (offer == null || (offerAccountDetails = offer.attributes) == null || (offerAccountNumber = offerAccountDetails.accountNumber) == null) {
                    offerAccountNumber = "";
                }
                // Boxed so a missing position can pass through String.valueOf: a latitude of 31.5
                // gives "31.5", while a null latLng gives the four characters null for both
                // coordinates.
                String latitude = String.valueOf(latLng != null ? Double.valueOf(latLng.latitude) : null);
                String longitude = String.valueOf(latLng != null ? Double.valueOf(latLng.longitude) : null);
                AccountDetails offerNameDetails;
                String offerDetailName;
                if (offer == null || (offerNameDetails = offer.attributes) == null || (offerDetailName = offerNameDetails.name) == null) {
                    offerDetailName = "";
                }
                // The collected strings are passed by position, so adding or reordering fields in
                // the data class means updating this argument list and its trailing numeric
                // arguments together.
                checkoutViewModel.updateCheckOutData(PtclConnectionCheckOutData.copy$default(checkOutData, "", "", offerName, offerStartDate, offerPrice, offerId, addonName, addonPrice, addonId, addressText, offerStatus, "", "", null, numberText, null, null, null,
                        null, null, offerDetailName, latitude, longitude, offerEndDate, offerAccountNumber, false, addonEndDate, addonAccountNumber, 133431315, 1));
                // Validation is reset to a fresh state and the step cleared to -1 before
                // navigateTo, so the view model already holds the new data, validation and step
                // when the route changes to the summary.
                ValidationFormState validationFormState = new ValidationFormState();
                checkoutViewModel.validationState.setValue(validationFormState);
                checkoutViewModel.selectedStep.set(-1);
                checkoutViewModel.navigateTo(CheckoutRoute.SUMMARY);
                return Unit.INSTANCE;
            }
        }
    }

    public MapPlaceUpdater(CheckoutViewModel checkoutViewModel, int i, PtclConnectionSelectedOffer selectedOffer, String address, LatLng latLng, PtclConnectionCheckOutData checkOutData) {
        this.classId = 1;
        this.owner = checkoutViewModel;
        this.number = i;
        this.model = selectedOffer;
        this.detail = address;
        this.extra = latLng;
        this.state = checkOutData;
    }
}
