package app.logger

/** Switches of the provisioning settings screens. */
object ProvisioningFlags {
    /** The access-level screen shows the international-dialling note and the helpline link. */
    const val PROVISIONING_SETTINGS_FROM_PROFILE_ENABLED = true
}
