/*
 * Holds the argument keys and case names passed between login, OTP, profile and contact-update
 * screens. The receiving screen reads a value by the same key to choose its flow.
 */
package work.space.superapp.presentation.common

object LoginArguments {
    /**
     * Each Dashboard key is its base key plus the suffix "Dashboard", so the two stay distinct
     * when compared.
     */
    const val UNLOCK_PROFILE = "unlockProfile"
    const val UNLOCK_PROFILE_DASHBOARD = "unlockProfileDashboard"
    const val VERIFY_EMAIL_ADDRESS = "verifyEmailAddress"
    const val VERIFY_EMAIL_ADDRESS_DASHBOARD = "verifyEmailAddressDashboard"
    const val VERIFY_NEW_EMAIL_ADDRESS = "verifyNewEmailAddress"
    const val UPDATE_PROFILE = "updateProfile"
    /**
     * Same string as INAppWebView.Title, so both keys read the same entry if they share one
     * bundle.
     */
    const val TITLE = "title"
    const val VIDEO_URL = "videoURL"
    const val ADD_NEW_NUMBER = "addNewNumber"
    /**
     * Same strings as PaymentType.JAZZ_CASH and PaymentType.IXRORIX; each resend form appends
     * "_resend".
     */
    const val JAZZCASH_CASE = "jazzcash"
    const val JAZZCASH_RESEND_CASE = "jazzcash_resend"
    const val IXRORIX_CASE = "ixrorix"
    const val IXRORIX_RESEND_CASE = "ixrorix_resend"
    const val CONTACT_UPDATE_CONTACT_CASE = "contactUpdateContactCase"
    const val CONTACT_UPDATE_EMAIL_CASE = "contactUpdateEmailCase"

    /**
     * The contact-details variant has its own key, so the two payloads never overwrite each other.
     */
    const val OTP_SCREEN_TRANSFER_DATA = "OTPScreenTransferData"
    const val OTP_SCREEN_TRANSFER_DATA_FOR_Contact_Details = "OTPScreenTransferDataForContactDetails"
    const val LOGIN_CASE = "loginCase"
    const val IS_SHOW_SECOND_LABEL = "isShowSecondLabel"
    const val QUESTIONS_ANSWER = "questionAnswer"
    /**
     * The value does not match the constant's name;
     * ProfileDetailsArgument.IS_DUPLICATE_SIM_USECASE uses the same "IxviVan" stem.
     */
    const val DUPLICATE_SIM = "ixviVan"
    const val UPDATE_PROFILE_DETAILS = "updateProfileDetails"
}
