package qp

import com.telmetec.R
import java.util.Locale

/** The bundled banner of a network (FlashFiber has its own within PTCL), shown until a banner URL loads. */
fun defaultBannerFor(network: String?, connectionType: String?): Int = when (network?.lowercase(Locale.ROOT)) {
    "ptcl" -> if (connectionType?.lowercase(Locale.ROOT) == "flashfiber") R.drawable.flash_fiber_default_banner else R.drawable.ptcl_default_banner
    "charji" -> R.drawable.ptcl_default_banner
    else -> R.drawable.bridavex_default_banner
}
