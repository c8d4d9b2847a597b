/*
 * Holds deprecation rules read from the app's event settings JSON and drops deprecated events from
 * event lists. loadDeprecatedEvents fills deprecatedEventNames and deprecatedEvents; with no
 * settings or empty JSON it returns and keeps the earlier contents. filterDeprecatedEvents then
 * removes, in place, each event whose name is in deprecatedEventNames, and only while enabled is
 * true. filterDeprecatedEvents reports any Throwable to CrashGuard, while loadDeprecatedEvents
 * drops Exceptions and reports only other Throwables.
 */
package app.analytics2

import crashguard.CrashGuard
import events.LoggedEvent
import org.json.JSONObject
import sdk.SdkConfig
import settings.AppSettingsManager
import settings.JsonLists
import java.util.ArrayList
import java.util.HashSet

object DeprecatedEventFilter {
	@JvmField
	var enabled = false
	@JvmField
	val deprecatedEvents: ArrayList<DeprecatedParam> = ArrayList()
	@JvmField
	val deprecatedEventNames: HashSet<String> = HashSet()

	@JvmStatic
	fun filterDeprecatedEvents(events: ArrayList<LoggedEvent>) {
		if (CrashGuard.isTracked(DeprecatedEventFilter::class.java)) {
			return
		}
		try {
			if (enabled) {
				// Removing through the iterator keeps the walk valid; the per-parameter rules in
				// deprecatedEvents are not applied here.
				val it = events.iterator()
				while (it.hasNext()) {
					val mightHaveBlockedEvent = it.next()
					if (deprecatedEventNames.contains(mightHaveBlockedEvent.name)) {
						it.remove()
					}
				}
			}
		} catch (th: Throwable) {
			CrashGuard.report(DeprecatedEventFilter::class.java, th)
		}
	}

	@Synchronized
	fun loadDeprecatedEvents() {
		if (CrashGuard.isTracked(this)) {
			return
		}
		try {
			val s = AppSettingsManager.query(SdkConfig.applicationId(), false) ?: return
			val rawData = s.eventSettingsJson
			if (rawData != null && rawData.isNotEmpty()) {
				val obj = JSONObject(rawData)
				deprecatedEvents.clear()
				val keys = obj.keys()
				while (keys.hasNext()) {
					val key = keys.next()
					val itObj = obj.getJSONObject(key)
					if (itObj != null) {
						// Example:
						// {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} adds
						// "a" to the names and a DeprecatedParam for "b" with ["x"]; an entry with
						// neither field gets an empty list.
						if (itObj.optBoolean("is_deprecated_event")) {
							deprecatedEventNames.add(key)
						} else {
							val params = itObj.optJSONArray("deprecated_param")
							val paramsList: MutableList<String> = ArrayList()
							val obj2 = DeprecatedParam()
							obj2.eventName = key
							obj2.deprecatedParams = paramsList
							if (params != null) {
								obj2.deprecatedParams = JsonLists.toStringList(params)
							}
							deprecatedEvents.add(obj2)
						}
					}
				}
			}
		} catch (ignored: Exception) {
		} catch (th: Throwable) {
			CrashGuard.report(this, th)
		}
	}
}
