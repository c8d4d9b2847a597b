/*
 * Holds the fixed analytics text values for the presentation layer, grouped into nested singleton
 * objects: names of screens, popups and dialogs that were viewed, click labels paired with
 * underscore-joined event names, purchase keys with a currency code, and one splash screen name.
 * Every member is a read-only String with no logic, so callers reach values through paths such as
 * AppEventValues.ClickEvents.Skip_BUTTON_CLICKED. Nothing here changes after it is set or depends
 * on call order. Each value is the exact text handed to callers, so editing one changes what every
 * caller that reads it passes on.
 */
package work.space.superapp.presentation.common

/**
 * A Kotlin object is a singleton whose properties are set when the JVM first loads it. Each nested
 * object below is its own class, loaded on first access independently of the outer one.
 */
object AppEventValues{
    /**
     * Despite the name, these values also cover dialogs, popups and click actions as well as full
     * screens. The values are human-readable labels with spaces, and most are in title case.
     */
    object ScreenViewedEvents{
        /**
         * These two values use underscores and no spaces, unlike the screen labels that follow, so
         * they are in the same form as the event names in ClickEvents.
         */
        val Screen_Views="Screen_Views"
        val Screen_Viewed="Screen_Viewed"
        /**
         * This holds the same text as SplashScreenEvents.SPLASH_SCREEN, so the two constants give
         * identical values.
         */
        val Splash_Screen="Splash Screen"
        /**
         * This value is all lowercase, unlike the title-case labels around it. Kotlin string
         * equality is case-sensitive by default, so it will not match "Login Screen".
         */
        val Login_Screen="login screen"
        val OTP_Verification_Screen_Mobile_Number="OTP Verification Screen (Mobile Number)"
        val OTP_Verification_Screen_Email="OTP Verification Screen (Email)"
        val Dashboard_Screen="Dashboard Screen"
        val Supper_Dashboard_Screen="Supper Dashboard Screen"
        val Update_Contact_Details_Screen="Update Contact Details Screen"
        val OTP_Verification_Screen_Contact="OTP Verification Screen (Contact)"
        val Offer_Bundle_Listing_Screen="Offer/Bundle Listing Screen"
        val Subscriptions_Screen="Subscriptions Screen"
        val Help_And_Support_Screen="Help & Support Screen"
        val Complaints_Screen="Complaints Screen"
        val Complaint_Detail_Screen="Complaint Detail Screen"
        val Lodge_New_Complaint_Screen="Lodge New Complaint Screen"
        val Complaint_Lodged_Screen ="Complaint Lodged Screen"
        val Recharge_Screen="Recharge Screen"
        val Menu_Screen="Menu Screen"
        val Setting_Screen="Setting Screen"
        val Manage_Favorites_Screen="Manage Favorites Screen"
        val Privacy_Policy_Screen="Privacy Policy Screen"
        val Licenses_Screen="Licenses Screen"
        val About_Us_Screen="About Us Screen"
        val Pay_Bill_Screen="Pay Bill Screen"
        val Tax_Certificate_Screen="Tax Certificate Screen"
        val Terms_And_Conditions_Screen="Terms & Conditions Screen"
        val Store_Locator_Screen="Store Locator Screen"
        val Make_Your_Own_Bundle_Screen="Make Your Own Bundle Screen"
        val Account_Settings_Screen="Account Settings Screen"
        val Customize_Dashboard_Screen="Customize Dashboard Screen"
        val Notifications_Screen="Notifications Screen"
        val Manage_Profile_Screen="Manage Profile Screen"
        val Edit_Profile_Screen="Edit Profile Screen"
        val Add_New_Number_Screen="Add New Number Screen"
        val Choose_Avatar_Screen="Choose Avatar Screen"
        val Verify_OTP_Screen="Verify OTP Screen"
        val Profile_Details_Screen="Profile Details Screen"

        /**
         * These are plain val properties, not const val, so they compile to static fields read
         * through getters instead of being inlined at each call site.
         */
        val VAS_APP_SCREEN="VAS APP Screen"
        val Shop_Screen="Shop Screen"
        val PTCL_CONNECTION_SCREEN="PTCL Connection Screen"
        val Checkout_Screen="Checkout Screen"
        val Order_Confirmation_Payment_Screen ="Order Confirmation Payment Screen"

        val Friends_Family_Screen="Friends n Family Screen"
        /**
         * This value names a popup rather than a full screen, and its text uses the short form FnF
         * instead of the longer wording of Friends_Family_Screen.
         */
        val Friends_Family_Screen_Add_Pop_up="Add FnF Number Popup"
        val Coverage_Maps_Screen="Coverage Maps Screen"
        val Guest_Dashboard_Screen="Guest Dashboard Screen"
        val Usage_History_Screen="Usage History Screen"
        val What_is_My_Login_Id_Screen="What is My Login Id Screen"
        val Offer_Bundle_Detail_Screen="Offer/Bundle Detail Screen"
        val Share_Tax_Certificate_Screen ="Share Tax Certificate Screen"
        val Delete_Favourite_Confirmation_Screen="Delete Favourite Confirmation Screen"
        val Add_Card_Confirmation_Screen="Add Card Confirmation Screen"
        val Change_Language_Confirmation_Screen ="Change Language Confirmation Screen"

        val Select_Location_Screen="Select Location Screen"
        val Check_Availability_Screen="Check Availability Screen"
        val Availability_Result_Screen="Availability Result Screen"
        val Checkout_Step_One_Screen="Checkout Step One Screen"
        val Checkout_Step_Two_Screen ="Checkout Step Two Screen"
        val Checkout_Step_Three_Screen="Checkout Step Three Screen"
        val Checkout_Step_Four_Screen="Checkout Step Four Screen"

        val Get_New_Devices_Screen="Get New Devices Screen"
        val Device_Detail_Screen="Device Detail Screen"
        val Choose_Suitable_Device_Screen="Choose Suitable Device Screen"
        val Choose_Suitable_Device_Result_Screen="Choose Suitable Device Result Screen"
        val Buy_New_SIM_Screen="Buy New SIM Screen"
        val Buy_New_SIM_Pacakge_Screen="Buy New SIM Pacakge Screen"
        val My_Orders_Screen="My Orders Screen"
        val Track_Order_Screen="Track Order Screen"
        val Cart_Screen="Cart Screen"

        val Identity_Verification_Screen ="Identity Verification Screen"

        // Inapp Review Dialog Shown
        val InApp_Review_Rating_Dialog_Shown="InApp Review Rating Dialog Shown"
        /**
         * Each of these values names the screen or action that showed the review dialog. The value
         * text ends with "for Recharge", "for Bill Payment" and so on, while the constant names
         * use other wording.
         */
        val InApp_Review_Rating_Dialog_Shown_Recharge="InApp Review Rating Dialog for Recharge"
        val InApp_Review_Rating_Dialog_SpinWheel="InApp Review Rating Dialog for Spin Wheel"
        val InApp_Review_Rating_Edit_Profile_avatar="InApp Review Rating edit profile avatar"
        val InApp_Review_Rating_Edit_Profile_nick_name="InApp Review Rating edit profile nick name"
        val InApp_Review_Rating_Dialog_Shown_Bill_Payment="InApp Review Rating Dialog for Bill Payment"
        val InApp_Review_Rating_Dialog_Shown_Subscribe_offer="InApp Review Rating Dialog for Subscribe Offer"

        //VAS Services screen
        val VAS_MAIN_SCREEN="VAS Main Screen"
        /**
         * These four VAS labels differ only in their middle word, so changing one could easily
         * make it collide with a sibling value.
         */
        val VAS_DETAIL_SCREEN="VAS Detail Screen"
        val VAS_LISTING_SCREEN="VAS Listing Screen"
        val VAS_CATEGORY_SCREEN="VAS Category Screen"

        val PTCL_BOLTON_LISTING_SCREEN="PTCL Bolton Listing Screen"
        val PTCL_BOLTON_DETAIL_SCREEN="PTCL Bolton Detail Screen"

        /**
         * This holds the same text as Offer_Bundle_Detail_Screen above, so the two constants give
         * identical values.
         */
        val OFFER_BUNDLE_DETAIL_SCREEN="Offer/Bundle Detail Screen"
        val PAYMENT_BILL_AMOUNT_SCREEN="Pay Bill Amount Screen"
        val PAYMENT_WEBVIEW_SCREEN ="Payment Webview Screen"
        val OFFER_PROMOTION_SCREEN ="Offer Promotion Screen"
        val IN_APP_WEBVIEW_SCREEN ="In App Webview Screen"
        val PTCL_IN_APP_WEBVIEW_SCREEN ="PTCL Chat In App Webview Screen"
        val SHOP_COMING_SOON_SCREEN ="SHOP Coming Soon Screen"

        val DASHBOARD_MY_PAYMENT_SCREEN ="Dashboard My Payment Screen"

        val REWARD_MAIN_SCREEN="Reward Main Screen"
        val REWARD_HISTORY_SCREEN="Reward History Screen"
        val DAILY_REWARD_SCREEN="Daily Reward Screen"
        val TROUBLE_SHOOT_FEEDBACK_SCREEN="Trouble Shoot Feedback Screen"


        val LOCATION_BASE_PROVINCE_SCREEN="Locationbase Province  Screen"
        val EXCLUSIVE_OFFER_SCREEN="Exclusive Offer  Screen"
        val LOGIN_LINK_SCREEN="Login Link Screen"
        val HELP_AND_SUPPORT_VIDEO_SCREEN="Help & Support Video Screen"

        val QUESTION_ANSWER_SCREEN="Question Answer Screen"

        val PROVISION_SETTINGS_SCREEN="Provision Settings Screen"
        val PIN_PUK_CODE_SCREEN="Pin/Puk Code Screen"
        val PRICE_PLAN_SCREEN="Pricing Plan Screen"

        val PRICE_PLAN_DETAIL_SCREEN="Price Plan Detail Screen"
        val ACCESS_LEVEL_PROVISION_SCREEN="Access Level Provisioning Screen"
        val BLOCK_NUMBER_SCREEN="Block Number Screen"
        val CREDIT_LIMIT_SCREEN="Credit Limit Screen"
        val LIVE_CHAT_SCREEN="Live Chat Screen"
        val BLAZE_SCREEN="Blaze Screen"
        val BLAZE_DETAIL_SCREEN="Blaze Detail Screen"

        /**
         * IxroRix, IxveZo and similar names are used exactly as written in both constant names and
         * values; keep their spelling unchanged so the values stay stable.
         */
        val WELCOME_IXRORIX_SCREEN="Welcome IxroRix Screen"
        val CREATE_IXRORIX_ACCOUNT_SCREEN="Create IxroRix Account Screen"
        val IXRORIX_ACCOUNT_CREATED_SCREEN="IxroRix Accounted Created Screen"
        val ADD_DIGITAL_WALLET_SCREEN="Add Digital Wallet Screen"
        val DIGITAL_WALLET_OTP_SCREEN="Digital Wallet OTP Screen"
        val Digital_Wallet_Success_Receipt_Screen ="Digital Wallet Success Receipt Screen"

        /**
         * The Duplicate SIM labels all share the "Duplicate SIM" prefix, which lets them be
         * grouped by the start of the string.
         */
        val Duplicate_SIM_Main_Screen="Duplicate SIM Main Screen"
        val Duplicate_SIM_Franchise_Screen="Duplicate SIM Franchise Screen"
        val Duplicate_SIM_Franchise_MAP_Screen="Duplicate SIM Franchise MAP Screen"
        val Duplicate_SIM_OTP_Verification_Screen="Duplicate SIM OTP Verification Screen"
        val Duplicate_SIM_Address_Payment_Screen ="Duplicate SIM Address Payment Screen"
        val Duplicate_SIM_Place_Order_Screen="Duplicate SIM Place Order Screen"

        val IXVEZO_BUNDLES_SCREEN="IxveZo Bundles Screen"
        val IXVEZO_MANAGE_SCREEN="IxveZo Manage Screen"
        /**
         * From here down, most IxveZo entries are popups or click actions, even though they sit
         * in the screen-view object.
         */
        val IXVEZO_MANAGE_NUMBER_POPUP="IxveZo Manage Number Popup"
        /**
         * The value text is shorter than the constant name and drops the word "Number", so the
         * name alone is not a reliable guide to the text.
         */
        val IXVEZO_MANAGE_NUMBER_UNSUBSCRIBE_CLICKED="IxveZo Manage Unsubscribe Clicked"
        val IXVEZO_MANAGE_NUMBER_BUY_AGAIN_CLICKED="IxveZo Manage Buy Agin Clicked"
        val IXVEZO_SUBSCRIBE_PRICE_CONFIRMATION_POPUP="IxveZo Subscribe Price Confirmation Popup"
        val IXVEZO_SUBSCRIBE_PRICE_CONFIRMATION_CANCEL="IxveZo Subscribe Price Confirmation Cancel Clicked"
        val IXVEZO_SUBSCRIBE_PRICE_CONFIRMATION_YES="IxveZo Subscribe Price Confirmation Yes Clicked"

        val IXVEZO_ADD_MEMBER_POPUP="IxveZo Add Member Popup"
        val IXVEZO_ADD_MEMBER_CANCEL_CLIKED="IxveZo Add Member Cancel Clicked"
        val IXVEZO_ADD_MEMBER_YES_CLIKED="IxveZo Add Member YES Clicked"
        val IXVEZO_ADD_MEMBER_CONFIRMATION_POPUP="IxveZo Add Member Confirmation Popup"
        val IXVEZO_ADD_MEMBER_CONFIRMATION_CANCEL_CLICKED="IxveZo Add Member Confirmation Cancel Clicked"
        val IXVEZO_ADD_MEMBER_CONFIRMATION_YES_CLICKED="IxveZo Add Member Confirmation YES Clicked"

        val IXVEZO_Edit_POPUP="IxveZo Edit Popup"
        val IXVEZO_EDIT_CANCEL_CLICKED="IxveZo Edit Cancel Clicked"
        val IXVEZO_EDIT_YES_CLICKED="IxveZo Edit YES Clicked"
        val IXVEZO_REMOVE_POPUP="IxveZo Remove Popup"
        val IXVEZO_REMOVE_CANCEL_CLICKED="IxveZo Remove Cancel Clicked"
        val IXVEZO_REMOVE_CLICKED="IxveZo Remove Clicked"
        /**
         * The full overlay is also logged as a click through
         * ClickEvents.Full_Overlay_CLICKED_Event_Name, whose form is underscore-joined and uses
         * the word clicked.
         */
        val FULL_OVERLAY_Screen ="Fulloverlay Screen"

        val PTCL_OFFER_DETAIL_SCREEN="PTCL Offer Detail Screen"

        val Loyalty_Points_Dashboard_Screen ="Loyalty Points Dashboard Screen"
        val Loyalty_Points_Screen ="Loyalty Points Screen"
        val Savings_Screen ="Savings Screen"
        val My_Voucher_Screen ="My Voucher Screen"
        val Claimed_Voucher_Screen ="Claimed Voucher Screen"
        /**
         * The value says "Offer Confirmation Popup", not "Claimed", so look up the text here
         * rather than deriving it from the constant name.
         */
        val Offer_Claimed_Pop_Up="Offer Confirmation Popup"
        val Offer_Sucess_Pop_Up="Offer Success Popup"
    }

    /**
     * Most labels here come in pairs: a readable label with spaces, followed by an _Event_Name
     * value in underscore-joined form. Within a pair, the two wordings can differ.
     */
    object ClickEvents{
        val CONTINUE_AS_GUEST_CLICKED="Continue as a guest clicked"
        val CONTINUE_AS_GUEST_CLICKED_Event_Name="Continue_as_a_guest_clicked"
        val RESEND_OTP_CLICKED="Resend OTP clicked"
        /**
         * This pair differs more than the others: the label says "Resend OTP clicked", but the
         * event name is "RESEND_button_clicked", with different wording and casing.
         */
        val RESEND_OTP_CLICKED_Event_Name="RESEND_button_clicked"

        val NOT_MY_CONTACT_INFORMATION_CLICKED="NOT MY CONTACT INFORMATION clicked"
        val NOT_MY_CONTACT_INFORMATION_CLICKED_Event_Name="NOT_MY_CONTACT_INFORMATION_clicked"
        val APP_LAUNCH_CLICKED="App Launch"
        val APP_LAUNCH_CLICKED_Event_Name="App_Launch"

        /**
         * These labels contain a literal " _ " between words, unlike the underscore-joined event
         * names that pair with them.
         */
        val FREQ_TRANSACTION_CLICKED="Frequent Transaction _ clicked"
        val FREQ_TRANSACTION_CLICKED_Event_Name="Frequent_Transaction_clicked"
        val PROMOTION_CLICKED="Promotion _ clicked"
        val Promotion_CLICKED_Event_Name="Promotion_clicked"


        val VAS_SERVICE_CLICKED="VAS Service _ clicked"
        val VAS_SERVICE_CLICKED_Event_Name="VAS_Service_clicked"

        val Verify_BUTTON_CLICKED="Verify button clicked"
        val VerifY_BUTTON_CLICKED_Event_Name="Verify_button_clicked"


        val Skip_BUTTON_CLICKED="Skip clicked"
        val Skip_BUTTON_CLICKED_Event_Name="Skip_clicked"

        val Link_BUTTON_CLICKED="Link clicked"
        val Link_BUTTON_CLICKED_Event_Name="Link_clicked"

        val Sort_BUTTON_CLICKED="sort icon clicked"
        val Sort_BUTTON_CLICKED_Event_Name="sort_icon_clicked"

        val Filter_CLICKED="Filter clicked"
        val Filter_clicked_Event_Name="Filter_clicked"

        /**
         * This label is only "_ clicked", with no leading word, so it is the shortest value in the
         * object.
         */
        val Offer_Type_CLICKED="_ clicked"
        val Offer_Type_CLICKED_Event_Name="offer_type_clicked"

        val OFFER_NAME_CLICKED="Offers _ clicked"
        val Offers_CLICKED_Event_Name="Offers_clicked"


         val VAS_TAB_CLICKED="VAS _ clicked"
        val VAS_Offers_tab_clicked_Event_Name="VAS_Offers_tab_clicked"

        val Unsubscribe_VAS_Offer_CLICKED="Unsubscribe VAS _ clicked"
        val Unsubscribe_VAS_Offer_clicked_Event_Name="Unsubscribe_VAS_clicked"


        /**
         * Avail_CLICKED has no _Event_Name partner, unlike most labels in this object.
         */
        val Avail_CLICKED="Avail clicked"

        /**
         * Close_CLICKED is followed by Full_Overlay_CLICKED_Event_Name, whose wording does not
         * match it the way other pairs do.
         */
        val Close_CLICKED="close clicked"
        val Full_Overlay_CLICKED_Event_Name="Fulloverlay_clicked"
    }


    /**
     * These are underscore-joined strings in the same form as the click event names, and each is
     * paired with a product attribute by its constant name.
     */
    object PurchaseEvents{
        val Product_Name="Product_Name"
        val Product_Price="Product_Price"
        val Product_Id="Product_Id"
        /**
         * ANALYTICS_PURCHASE_CURRENCY is the only const val in this file, so its value is inlined
         * at compile time at every use. It is a three-letter ISO 4217 code.
         */
        const val ANALYTICS_PURCHASE_CURRENCY="PKR"
    }
    object SplashScreenEvents{
        /**
         * This holds the same text as ScreenViewedEvents.Splash_Screen. Changing one does not
         * change the other, so they can drift apart.
         */
        val SPLASH_SCREEN="Splash Screen"
    }

}
