package app.remote2

import app.crypto.CryptoUtil

class Environment2(val baseUrl: String) {
    /** The backend this machine's setting backend.baseUrl names (a base URL ending in "/"). */
    constructor() : this(CryptoUtil.setting("backend.baseUrl"))

    /**
     * Plain concatenation with no separator handling, so "a/" and "/b" give "a//b".
     */
    fun resolveUrl(path: String): String = baseUrl + path

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Environment2) return false
        return baseUrl == other.baseUrl
    }

    override fun hashCode(): Int = baseUrl.hashCode()

    override fun toString(): String = "Environment(baseUrl=$baseUrl)"
}
