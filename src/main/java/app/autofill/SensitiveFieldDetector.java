/*
 * Decides whether a view's content counts as sensitive. isSensitiveField runs a fixed sequence of
 * tests on a TextView and returns true at the first match: a password input type or
 * PasswordTransformationMethod, then a Luhn-valid card number, then three further exact input type
 * values, then an email input type or text matching the platform email pattern. Each test runs in
 * its own try block that reports failures to CrashTracker and treats them as no match. The whole
 * method falls back to false on any other throwable.
 */
package app.autofill;

import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import app.reporting.CrashTracker;

import kotlin.text.Regex;

public final class SensitiveFieldDetector {
    public static final SensitiveFieldDetector INSTANCE = new SensitiveFieldDetector();

    public static final boolean isSensitiveField(View view) {
        SensitiveFieldDetector detector = INSTANCE;
        // When CrashTracker.isTracked reports this class, detection is skipped and every view
        // counts as not sensitive. The same check against the singleton is repeated before each
        // test.
        boolean inTracker = CrashTracker.isTracked(SensitiveFieldDetector.class);
        if (inTracker) {
            return false;
        }
        try {
            // Views that are not TextViews never qualify, since every test reads the input type or
            // the text.
            if (!(view instanceof TextView)) {
                return false;
            }

            boolean isPasswordField = false;
            inTracker = CrashTracker.isTracked(detector);
            if (!inTracker) {
                try {
                    // Compared with ==, so the input type must equal the value exactly; a type
                    // with any other flag bits set falls through to the transformation method
                    // test.
                    if ((((TextView) view).getInputType() == 128)) {
                        isPasswordField = true;
                    } else {
                        TransformationMethod method = ((TextView) view).getTransformationMethod();
                        isPasswordField = method instanceof PasswordTransformationMethod;
                    }
                } catch (Throwable throwable) {
                    CrashTracker.report(detector, throwable);
                    isPasswordField = false;
                }
            }
            if (isPasswordField) {
                return true;
            }

            // The card test runs before the remaining input-type tests, so a field whose text
            // passes the Luhn check is sensitive whatever its input type.
            if (!detector.isValidCardNumber((TextView) view)) {
                boolean isNumberField = false;
                inTracker = CrashTracker.isTracked(detector);
                if (!inTracker) {
                    try {
                        isNumberField = (((TextView) view).getInputType() == 96);
                    } catch (Throwable throwable) {
                        CrashTracker.report(detector, throwable);
                        isNumberField = false;
                    }
                }
                if (!isNumberField) {
                    boolean isVisiblePassword = false;
                    inTracker = CrashTracker.isTracked(detector);
                    if (!inTracker) {
                        try {
                            isVisiblePassword = (((TextView) view).getInputType() == 112);
                        } catch (Throwable throwable) {
                            CrashTracker.report(detector, throwable);
                            isVisiblePassword = false;
                        }
                    }
                    if (!isVisiblePassword) {
                        boolean isPhone = false;
                        inTracker = CrashTracker.isTracked(detector);
                        if (!inTracker) {
                            try {
                                isPhone = (((TextView) view).getInputType() == 3);
                            } catch (Throwable throwable) {
                                CrashTracker.report(detector, throwable);
                                isPhone = false;
                            }
                        }
                        if (!isPhone) {
                            boolean isEmail = false;
                            inTracker = CrashTracker.isTracked(detector);
                            if (!inTracker) {
                                try {
                                    if ((((TextView) view).getInputType() == 32)) {
                                        isEmail = true;
                                    } else {
                                        // The text check applies only to non-empty text; null or
                                        // empty text counts as not an email instead of reaching
                                        // the pattern matcher.
                                        String text = FavoriteItemClickHandler.getText((TextView) view);
                                        if ((text == null) || (text.length() == 0)) {
                                            isEmail = false;
                                        } else {
                                            isEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    CrashTracker.report(detector, throwable);
                                    isEmail = false;
                                }
                            }
                            // Reaching here means every test failed. Any earlier match skips past
                            // the nested ifs to the return true below.
                            if (!isEmail) {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            CrashTracker.report(SensitiveFieldDetector.class, throwable);
            return false;
        }
    }

    // Luhn checksum over 12 to 19 digits, ignoring whitespace.
    public final boolean isValidCardNumber(TextView field) {
        // A tracked instance yields false. So does a thrown exception, a length outside 12 to 19
        // after whitespace removal, or any non-digit character.
        boolean tracked = CrashTracker.isTracked(this);
        if (tracked) {
            return false;
        } else {
            try {
                String input = FavoriteItemClickHandler.getText(field);
                // The \s pattern strips every whitespace character, so "1234 5678 9012" becomes a
                // 12-digit string.
                String digits = (new Regex("\\s")).replace(input, "");
                int length = digits.length();
                if (length >= 12 && length <= 19) {
                    int sum = 0;
                    int doubleNext = 0;

                    // Walks from the rightmost digit leftward, doubling every second digit
                    // starting with the second from the right; doubleNext toggles between 0 and 1
                    // on each digit.
                    for(int index = length - 1; -1 < index; --index) {
                        char ch = digits.charAt(index);
                        if (!Character.isDigit(ch)) {
                            return false;
                        }

                        int digit = Character.digit((int) ch, 10);
                        if (digit < 0) {
                            String message = "Char " + ch + " is not a decimal digit";
                            throw new IllegalArgumentException(message.toString());
                        }

                        if (doubleNext != 0) {
                            digit *= 2;
                            if (digit > 9) {
                                // Doubled values above 9 are replaced by their digit sum: 7
                                // doubles to 14, and 14 % 10 + 1 gives 5, the same as 1 + 4.
                                digit = digit % 10 + 1;
                            }
                        }

                        sum += digit;
                        doubleNext ^= 1;
                    }

                    // The number is valid only when the total is a multiple of 10; otherwise
                    // control drops to the false return below.
                    if (sum % 10 == 0) {
                        return true;
                    }
                }
            } catch (Throwable throwable) {
                CrashTracker.report(this, throwable);
                return false;
            }

            return false;
        }
    }
}
