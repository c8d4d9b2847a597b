package plans

import java.util.Locale

/** A number's plan as shown on the profile card: its subscriber type with a capital ("prepaid" gives "Prepaid"). */
fun planName(productType: String): String = productType.replaceFirstChar { it.titlecase(Locale.ROOT) }
