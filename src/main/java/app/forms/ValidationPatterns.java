package app.forms;

import kotlin.text.Regex;

public abstract class ValidationPatterns {
    public static final Regex anyPattern = new Regex(".*");
    public static final Regex emailPattern = new Regex("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    public static final Regex numericPattern = new Regex("^(([0-9]*)|(([0-9]*)([0-9]*)))$");
    public static final Regex phonePattern = new Regex("^(0)?|(03)\\d*$");
    public static final Regex localPhonePattern = new Regex("^(0)?|(0)\\d*$");
    /**
     * This is the same expression as arabicLatinDigitsPattern, and both accept an empty string.
     */
    public static final Regex namePattern = new Regex("^[\\p{Script=Arabic}\\p{Script=Latin}\\d ]*$");
    public static final Regex postalCodePattern = new Regex("^\\d{0,5}-?\\d{0,7}-?\\d$");

    static {
        // Address pattern is built but never stored
        new Regex("\\d{1,5}\\s\\w.\\s(\\b\\w*\\b\\s){1,2}\\w*\\.");
    }

    public static final Regex noSpacePattern = new Regex("^[^\\s@]*@?[^\\s@]*$");
    public static final Regex arabicLatinDigitsPattern = new Regex("^[\\p{Script=Arabic}\\p{Script=Latin}\\d ]*$");
    public static final Regex arabicLatinPattern = new Regex("^[\\p{Script=Arabic}\\p{Script=Latin} ]*$");
    /** A card or wallet number as the schedule form shows it: digits, spaces and the mask's stars (SchedulePaymentComposables). */
    public static final Regex cardNumberPattern = new Regex("[0-9* ]*");
    /** A schedule's name on the edit screen: letters, digits and spaces. */
    public static final Regex scheduleName = new Regex("^[\\p{Script=Arabic}\\p{Script=Latin}\\d ]*$");
    /** The edit screen's payment method number: the card pattern. */
    public static final Regex paymentMethod = cardNumberPattern;
}
