/*
 * String constants for shop listings: an open or closed status, lowercase product identifiers, and
 * capitalized labels for play types and device kinds. Also gives lazy access to a Translations
 * instance supplied by Koin.
 */
package work.space.superapp.presentation.common

import org.koin.java.KoinJavaComponent

import work.space.superapp.data.common.languages.Translations

object Shop {
    /**
     * inject returns a Koin Lazy, so Translations is resolved on first read, and Koin must be
     * started before then. The constants can be used without Koin.
     */
    val translation: Translations by KoinJavaComponent.inject(Translations::class.java)

    const val CLOSE = "closed"
    const val OPEN = "open"

    const val SHOP_PTCL_CONNECTION = "ptclconnection"
    const val SHOP_DUPLICATE_SIM = "ixvivan"
    const val SHOP_MOBILE_BRIDAVEX_CONNECTION = "ufonesim"
    /**
     * These labels are capitalized and contain spaces, unlike the identifiers above, so they must
     * be matched exactly as written.
     */
    const val PLAY_TYPE_SINGLE_PLAY = "Single Play"
    const val PLAY_TYPE_DOUBLE_PLAY = "Double Play"
    const val PLAY_TYPE_TRIPLE_PLAY = "Triple Play"
    const val BROADBAND_CONNECTION = "broadbandconnection"
    const val FLASH_FIBER_CONNECTION = "flashfiberconnection"
    const val DEVICES_SHOP = "devicesshop"
    const val BLAZE_CONNECTION = "blaze"
    const val BRIDAVEX_PRE_POST_PAID_CONNECTION = "ufonesimpostpaid"
    const val BRIDAVEX_PREPAID_CONNECTION = "ufonesimprepaid"
    const val SHOP_MOBILE_BROADBAND = "mobilebroadband"
    const val DEVICE_HANDSET_CONNECTION = "handsets"
    const val DEVICE_WIFI_EXTENDER_CONNECTION = "wifiextenders"
    /**
     * Mixed-case naming, unlike the other constants, so refer to it exactly as written.
     */
    const val Telephone = "Telephone"
    const val WIFI_EXTENDER = "Wifi Extenders"

}
