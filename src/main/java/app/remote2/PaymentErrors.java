/*
 * Turns a response code and a response into a message for the user, or into no message. showError
 * acts only when payLoad is true and the response data is null or a BaseDetailItem. Known codes
 * get a fixed label or trigger startup work, and other codes fall back to the response
 * description. Labels come from one LocalizedLabels object that is created lazily and reached
 * through getStrings.
 */
package app.remote2;

import app.analytics4.StartupHelper;
import app.forms.ScreenStateKt;
import app.language.LocalizedLabels;
import app.request.BaseDetailItem;
import kotlin.Lazy;

public abstract class PaymentErrors {

    /**
     * Created once at class load; getStrings casts it to a kotlin Lazy, so it must hold one.
     */
    public static final Object stringsLazy = ha.b_2.x(LocalizedLabels.class);

    public static void showError(String code, WrappedResponse response, boolean payLoad) {
        String msg = response.getResponseDesc();
        // Read before any check below, so a label lookup happens even when nothing ends up shown.
        String errorCodes = getStrings().getLabel("COMMON_SCREEN_error_codes");
        if (payLoad) {
            Object payloadObj = response.getData();
            if (payloadObj == null || payloadObj instanceof BaseDetailItem) {

                // Matching is on the exact string, so a code such as "0530" or " 530" falls
                // through to default.
                switch (code) {
                    case "530":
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
                        ui2.ScreenStateKt.showMessage(getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong"));
                        break;
                    case "900":
                        String failLabel = getStrings().getLabel("Please Check your Internet");
                        ui2.ScreenStateKt.showMessage(failLabel);
                        break;
                    case "508":
                        ui2.ScreenStateKt.showMessage(getStrings().getLabel("MY_PAYMENT_SCREEN_lbl_went_wrong"));
                        break;

                    case "404":
                        getStrings().getLabel("pageNotFound");
                        break;


                    // A null description shows nothing. Otherwise the code is searched for inside
                    // errorCodes as a case-insensitive substring, so code "50" matches a list that
                    // holds "508". Matched codes go to the forms showError along with the code,
                    // and unmatched ones become a plain message. A description that is the literal
                    // text "null" is replaced by the generic something-wrong label.
                    default:
                        if (msg != null) {
                            if (kotlin.text.StringsKt.contains(errorCodes, code, true)) {
                                if (!msg.equals("null")) {
                                    ScreenStateKt.showError(msg, code);
                                } else {
                                    String wrongLabel = getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong");
                                    ScreenStateKt.showError(wrongLabel, code);
                                }
                            } else {
                                if (!msg.equals("null")) {
                                    ui2.ScreenStateKt.showMessage(msg);
                                } else {
                                    String wrongLabel = getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong");
                                    ui2.ScreenStateKt.showMessage(wrongLabel);
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Resolves the Lazy on the first call; later calls return the same LocalizedLabels.
     */
    public static LocalizedLabels getStrings() {
        return (LocalizedLabels) ((Lazy) stringsLazy).getValue();
    }
}
