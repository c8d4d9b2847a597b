package cardstyle

import androidx.compose.material3.RippleConfiguration

/**
 * What the location offers' province chips and section titles (app/coroutines/LocationOffersScreens.kt) provide to
 * LocalRippleConfiguration (`l8_2.b`) around their cards: no ripple configuration, so the cards draw no ripple.
 */
object CardLocalValues {
    val provided: RippleConfiguration? = null
}
