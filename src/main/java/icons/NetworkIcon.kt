package icons

import com.telmetec.R
import java.util.Locale

/** The logo of a number's network; a PTCL FlashFiber line gets the fibre logo, an unknown network the mobile one. */
fun networkIcon(network: String, productType: String): Int = when (network.lowercase(Locale.ROOT)) {
    "ptcl" -> if (productType.lowercase(Locale.ROOT) == "flashfiber") R.drawable.flash_icon else R.drawable.ptcl_logo
    "charji" -> R.drawable.charji_logo
    else -> R.drawable.bridavex_logo
}
