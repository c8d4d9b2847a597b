/*
 * Holds checkout constants that are built once when the class loads: two fixed device model lists,
 * a lazily injected localized label service, and minimum and maximum amounts parsed from localized
 * labels. The static initializer must assign localeServiceLazy before it reads either amount,
 * because getLocaleService casts that field to Lazy and resolves it. paymentOptions does not use
 * these fields and builds a new list of four payment choices on each call.
 */
package app.checkout.model;

import com.telmetec.R;

import di.Injector;
import app.language.LocalizedLabels;
import parsing.IntParser;
import app.payment4.PaymentModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public abstract class CheckoutConfig {
    public static final List iphoneModels;
    /**
     * Typed as Object and cast back to Lazy in getLocaleService, so the label service is resolved
     * on first access rather than at assignment.
     */
    public static final Object localeServiceLazy;
    public static final float maximumAmount;
    public static final float minimumAmount;
    public static final List samsungModels;

    static {
        List samsungList = CollectionsKt.listOf(new String[]{"Samsung Galaxy S22 5G", "Samsung Fold LTE model", "Samsung Fold LTE model", "Samsung Fold LTE model", "Samsung Fold LTE model", "Samsung Fold LTE model 1"});
        samsungModels = samsungList;
        List iphoneList = CollectionsKt.listOf(new String[]{"IPhone Galaxy S22 5G", "IPhone Fold LTE model", "IPhone Fold LTE model", "IPhone Fold LTE model", "IPhone Fold LTE model", "IPhone Fold LTE model 1"});
        iphoneModels = iphoneList;
        localeServiceLazy = Injector.lazyInject(LocalizedLabels.class);
        Float minimumValue = IntParser.parseFloatOrNull(getLocaleService().getLabel("SHOP_CONNECTION_SCREEN_minimum_amount"));
        Float f = (float) 0;
        // The null check keeps a failed parse from unboxing null during class loading; for
        // example, a label of "500" gives 500.0, while a null parse result gives 0.0.
        minimumAmount = minimumValue != null ? minimumValue.floatValue() : f;
        Float maximumValue = IntParser.parseFloatOrNull(getLocaleService().getLabel("SHOP_CONNECTION_SCREEN_maximum_amount"));
        // Uses the same zero fallback as minimumAmount, so a null parse result here also gives
        // 0.0.
        maximumAmount = maximumValue != null ? maximumValue.floatValue() : f;
    }

    public static final LocalizedLabels getLocaleService() {
        return (LocalizedLabels) ((Lazy) localeServiceLazy).getValue();
    }

    public static final List paymentOptions() {
        Object value;

        // Injects its own Lazy on every call instead of reusing localeServiceLazy; the returned
        // list keeps cash on delivery, credit card, digital wallet and bank account in that order.
        Lazy labelsLazy = Injector.lazyInject(LocalizedLabels.class);
        value = labelsLazy.getValue();
        // Each PaymentModel takes a localized label, two drawable resources and an identifier
        // string.
        PaymentModel paymentModel = new PaymentModel(((LocalizedLabels) value).getLabel("CHECKOUT_SCREEN_lbl_cash_on_delivery"), R.drawable.cod_active, R.drawable.cod, "cashOnDelivery");
        value = labelsLazy.getValue();
        PaymentModel paymentModel2 = new PaymentModel(((LocalizedLabels) value).getLabel("COMMON_SCREEN_lbl_credit_card"), R.drawable.creditcard_active, R.drawable.credit_card_inactive, "CreditCard");
        value = labelsLazy.getValue();
        // Unlike the other three options, digital wallet keeps the default active icon and an empty
        // identifier.
        PaymentModel paymentModel3 = new PaymentModel(((LocalizedLabels) value).getLabel("COMMON_SCREEN_lbl_digital_wallet"), R.drawable.digital_wallet_active, R.drawable.digital_wallet_inactive, "");
        value = labelsLazy.getValue();
        String bankAccountLabel = ((LocalizedLabels) value).getLabel("COMMON_SCREEN_lbl_bank_account");
        return CollectionsKt.listOf(new PaymentModel[]{paymentModel, paymentModel2, paymentModel3, new PaymentModel(bankAccountLabel, R.drawable.bank_account_active, R.drawable.bank_account_inactive, "BankAccount")});
    }
}
