/*
 * Removes parameters from an Android Bundle whose values fail per-key rules, and loads those rules
 * from JSON. loadRules fills two shared maps, regexRules and exactRules, keyed by parameter name.
 * filterBundle then reads them, so it removes nothing until rules have been loaded. A key with
 * rules in either map is kept when its value satisfies a regex rule or equals an exact rule
 * ignoring case; otherwise it is removed, and keys with no rules are left alone. When
 * CrashTracker.isTracked reports this object or class, the methods return without doing any work,
 * and caught throwables go to CrashTracker.report.
 */
package app.events

import android.os.Bundle
import jsonutils.JsonSets
import org.json.JSONArray
import app.reporting.CrashTracker
import java.util.HashSet

object EventParamFilter {
    @JvmField
    var disabled: Boolean = false

    // Regex rules per parameter key
    @JvmField
    val regexRules: java.util.HashMap<String, java.util.HashSet<String>?> = java.util.HashMap()

    // Exact-match values per parameter key
    @JvmField
    val exactRules: java.util.HashMap<String, java.util.HashSet<String>?> = java.util.HashMap()

    @JvmStatic
    fun filterBundle(bundle: Bundle?) {
        if (CrashTracker.isTracked(EventParamFilter::class.java)) {
            return
        }
        try {
            if (!disabled && bundle != null) {
                val filteredParams = ArrayList<String>()
                for (key in bundle.keySet()) {
                    // Kotlin's toString on a null value yields the text "null", so a null entry is
                    // compared as that string.
                    val value = bundle.get(key).toString()
                    val regexRulesFlag = regexRules[key] != null
                    val exactRulesFlag = exactRules[key] != null
                    // Only keys with a non-null set in at least one map are tested. For example,
                    // rules only for "plan" leave "screen" in the bundle whatever its value.
                    if (regexRulesFlag || exactRulesFlag) {
                        val regexRule = regexRules[key]
                        val isRegexMatch = when {
                            CrashTracker.isTracked(this) -> false
                            regexRule == null -> false
                            else -> try {
                                // A pattern that throws is reported and counts as no match; the
                                // exact rules are still checked below.
                                regexRule.any { rule -> Regex(rule).b(value) }
                            } catch (e: Throwable) {
                                CrashTracker.report(this, e)
                                false
                            }
                        }
                        val isExactMatch = matchesAnyIgnoreCase(value, exactRules[key])
                        if (!isRegexMatch && !isExactMatch) {
                            filteredParams.add(key)
                        }
                    }
                }
                // Removal waits until the key loop ends, so the key set is not changed while it is
                // being iterated.
                for (param in filteredParams) {
                    bundle.remove(param)
                }
            }
        } catch (e: Throwable) {
            // A throwable from the key loop means no key is removed, since removal happens only
            // after the loop.
            CrashTracker.report(EventParamFilter::class.java, e)
        }
    }

    /**
     * Compares lowercased forms, so "Gold" matches a rule "GOLD". A null rule set or a tracked
     * object gives false.
     */
    fun matchesAnyIgnoreCase(value: String, rules: Set<String>?): Boolean {
        if (CrashTracker.isTracked(this) || rules == null) {
            return false
        }
        return try {
            rules.any { it.lowercase() == value.lowercase() }
        } catch (e: Throwable) {
            CrashTracker.report(this, e)
            false
        }
    }

    /**
     * Expects an array of objects, each with a non-empty "key" and a "value" array whose entries
     * carry "require_exact_match" and a "potential_matches" array. The maps are not cleared first,
     * so repeated calls merge into the existing sets for a key.
     */
    fun loadRules(jsonArray: JSONArray?) {
        val regex = this.regexRules
        val exact = this.exactRules
        if (CrashTracker.isTracked(this) || jsonArray == null) {
            return
        }
        try {
            if (this.disabled) return
            val len = jsonArray.length()
            for (i in 0 until len) {
                val json = jsonArray.getJSONObject(i)
                val key = json.getString("key")
                // Entries with an empty key are skipped.
                if (key == null || key.isEmpty()) continue
                try {
                    val rules = json.getJSONArray("value")
                    val size = rules.length()
                    for (j in 0 until size) {
                        val isExact = rules.getJSONObject(j).getBoolean("require_exact_match")
                        val value = rules.getJSONObject(j).getJSONArray("potential_matches")
                        val ruleSet: HashSet<String>? = if (CrashTracker.isTracked(this)) {
                            null
                        } else {
                            try {
                                try {
                                    // A conversion that throws or returns null yields an empty
                                    // set. The key then has rules that no value satisfies, and
                                    // filterBundle removes it unless its other map matches.
                                    JsonSets.toHashSet(value) ?: HashSet()
                                } catch (e: java.lang.Exception) {
                                    HashSet()
                                }
                            } catch (t: Throwable) {
                                CrashTracker.report(this, t)
                                null
                            }
                        }
                        // Example: two entries for "plan", one exact with ["a"] and one not with
                        // ["b.*"], put {a} in exactRules and {b.*} in regexRules under the same
                        // key.
                        if (isExact) {
                            val existing = exact[key]
                            if (existing != null) {
                                existing.addAll(ruleSet!!)
                            }else{
                                exact[key] = ruleSet
                            }
                        } else {
                            val existing = regex[key]
                            if (existing != null) {
                                existing.addAll(ruleSet!!)
                            }else{
                                regex[key] = ruleSet
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // A malformed rule entry discards every rule for this key in both maps,
                    // including rules merged from earlier entries or calls.
                    exact.remove(key)
                    regex.remove(key)
                }
            }
        } catch (t: Throwable) {
            // A failure outside a key's own try, such as a non-object element, stops the loop;
            // keys already processed keep their rules.
            CrashTracker.report(this, t)
        }
    }
}
