package work.space.superapp.presentation.common

/**
 * Keys and values compared as exact strings, so a rename breaks data written under the old one.
 */
object EventData {
    const val USER = "user"
    const val PROFILE_ID = "profile_id"
    const val CARRIER_TYPE = "carrier_type"
    const val CARRIER_NETWORK = "carrier_network"
    const val CARRIER_NAME = "carrier_name"
    const val BALANCE = "balance"
    const val CUSTOMER_ID = "customer_id"
    const val FCM_ID = "fcmid"
    const val DEVICE_DETAILS = "deviceDetails"
    const val LOGIN_TYPE = "login_type"
    /**
     * This value is upper case while BRIDAVEX and GUEST are lower case; equality is case-sensitive.
     */
    const val PTCL = "PTCL"
    const val BRIDAVEX = "bridavex"
    const val GUEST = "guest"
}
