/*
 * Serializable delivery option that pairs its text fields with a drawable resource id for the card
 * image.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.data

import androidx.annotation.DrawableRes
import kotlinx.serialization.Serializable

/**
 * If isSelected is missing, it decodes as null.
 */
@Serializable
data class DeliveryOptionData(
    val title: String,
    val identifier: String,
    val description: String,
    val isSelected: Boolean? = null,
    @DrawableRes
    val cardImage: Int
)
