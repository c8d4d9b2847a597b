/*
 * Encodes a settings menu response as JSON and stores it under a key that includes the current
 * secondary number, so each number has its own list.
 */
package app.account

import app.remote2.AppSession
import data.dashboard.ChildMenuResponse

internal class SaveSettingListLambda(private var repository: AccountManager, private var settings: ChildMenuResponse) {
    operator fun invoke() {
        val key = "settingList-${AppSession.secondaryMsisdn}"
        val settingListJson = repository.json.encodeToString(ChildMenuResponse.serializer(), settings)
        repository.prefs.putString(key, settingListJson)
    }
}
