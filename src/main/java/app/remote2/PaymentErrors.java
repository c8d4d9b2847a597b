package app.remote2;

import app.analytics4.StartupHelper;
import app.forms.ScreenStateKt;
import app.forms.SnackbarMessages;
import app.language.LocalizedLabels;
import app.request.BaseDetailItem;
import kotlin.Lazy;

public abstract class PaymentErrors {

    /**
     * Held as Object; getStrings() casts it to Lazy and resolves it on first use.
     */
    public static final Object stringsLazy = ha.b_2.x(LocalizedLabels.class);

    /**
     * Does nothing unless payLoad is true and data is null or a BaseDetailItem.
     */
    public static void showError(String code, WrappedResponse response, boolean payLoad) {
        String msg = response.responseDesc;
        String errorCodes = getStrings().getLabel("COMMON_SCREEN_error_codes");
        if (payLoad) {
            Object payloadObj = response.data;
            if (payloadObj == null || payloadObj instanceof BaseDetailItem) {

                switch (code) {
                    case "530":
                        // 530 calls StartupHelper.initialize() and shows no message.
                        StartupHelper.initialize();
                        break;
                    // Codes that need no message
                    case "200":
                    case "995":
                    case "996":
                    case "999":
                    case "998":
                    case "9":
                    case "993":
                    case "997":
                    case "992":
                        break;
                    case "994":
                        SnackbarMessages.showMessage(getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong"), 0L, 253);
                        break;
                    case "900":
                        // The label key here is the English sentence itself.
                        String failLabel = getStrings().getLabel("Please Check your Internet");
                        SnackbarMessages.showMessage(failLabel, 0L, 253);
                        break;
                    case "508":
                        SnackbarMessages.showMessage(getStrings().getLabel("MY_PAYMENT_SCREEN_lbl_went_wrong"), 0L, 253);
                        break;

                    case "404":
                        getStrings().getLabel("pageNotFound");
                        break;


                    default:
                        // Unlisted codes with a null description show nothing at all.
                        if (msg != null) {
                            // A match against the error-codes label gives a screen error;
                            // otherwise a snackbar.
                            if (ao.k_2.L0(errorCodes, code, true)) {
                                // The text "null" counts as no description and is replaced by the
                                // generic label.
                                if (!msg.equals("null")) {
                                    ScreenStateKt.showError(msg,4, code);
                                } else {
                                    String wrongLabel = getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong");
                                    ScreenStateKt.showError(wrongLabel,4, code);
                                }
                            } else {
                                if (!msg.equals("null")) {
                                    SnackbarMessages.showMessage(msg, 0L, 253);
                                } else {
                                    String wrongLabel = getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong");
                                    SnackbarMessages.showMessage(wrongLabel, 0L, 253);
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

    public static LocalizedLabels getStrings() {
        return (LocalizedLabels) ((Lazy) stringsLazy).getValue();
    }
}
