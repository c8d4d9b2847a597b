/*
 * Builds the privacy and settings menu rows from the child entries of the account's settings menu
 * and publishes them to owner. The children are sorted with SortComparator(5). Each child's
 * identifier picks the target list and the row's type, icon or label. The two lists are then
 * assigned to owner's eventsState and itemsState. It runs the same way as a coroutine-scope lambda
 * or through a direct invoke.
 */
package app.billing

import app.account.AccountManager
import app.home.SortComparator
import app.screens2.ComposeScreens
import java.util.ArrayList
import app.language.LanguageManager
import settingsitems.PrivacyItem
import settingsitems.SettingItem

class SettingsListLoader(
    private val owner: SettingsViewModel,
    private val privacyItems: ArrayList<Any?>,
    private val settingsItems: ArrayList<Any?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As AccountScreens.AccountContent launches it: the compiled lambda's continuation slot, which it fills with null. */
    constructor(owner: SettingsViewModel, privacyItems: ArrayList<Any?>, settingsItems: ArrayList<Any?>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(owner, privacyItems, settingsItems)

    /**
     * The scope is ignored; both entry points do the same work.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend fun invoke() {
        // The settings menu entry the dashboard's menu load stored for the selected number.
        val data = ComposeScreens.lazyInject<AccountManager>().value.getSettingList()
        // The caller's lists are appended to in place, so items already in them stay ahead of the
        // new rows.
        val privacy = privacyItems
        val settings = settingsItems

        // A null settings list or childMenu skips the loop, but the lists are still published.
        data?.childMenu?.let { list ->
            list.sortedWith(SortComparator(5)).forEach { item ->
                val key = item.identifier
                val order = item.tileName
                // entries without a key or with an unknown key are skipped
                when (key) {
                    "aboutus", "licenses", "termsandconditions" -> {
                        privacy.add(PrivacyItem(order, null, null, key))
                    }
                    "privacypolicy" -> {
                        privacy.add(PrivacyItem(order, null, null, key))
                    }
                    "customizedashboard" -> {
                        settings.add(SettingItem(order, "lefIcon", key))
                    }
                    "provisionsettings" -> {
                        // Only this privacy row carries label text, read from the session
                        // repository at load time.
                        privacy.add(
                            PrivacyItem(
                                order,
                                owner.sessionRepository.value.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_update_your_provision_privacy_settings"),
                                "lefIcon",
                                key
                            )
                        )
                    }
                    "biometriclogin", "notificationsettings" -> {
                        settings.add(SettingItem(order, "switch", key))
                    }
                    "applanguage" -> {
                        // Shows the current language's name: English when LanguageManager reports
                        // the first language, otherwise the Urdu name.
                        settings.add(
                            SettingItem(
                                order,
                                if (LanguageManager.isFirstLanguage()) "English" else "اردو",
                                key
                            )
                        )
                    }
                }
            }
        }
        // Assigned after the loop, so the states receive the fully built lists.
        owner.eventsState.value = privacy
        owner.itemsState.value = settings
    }
}
