/*
 * Holds a title and description as an immutable value, kept from code shrinking by @Keep.
 */
package work.space.superapp.domain.models.settings.provisioning

import androidx.annotation.Keep

@Keep
data class ProvisioningSettingModel(
    val title: String,
    val description: String
)
