package shared

import work.space.superapp.config.common.logE
import work.space.superapp.data.common.utils.saveHeaders
import work.space.superapp.data.common.utils.setIsGuestChecked
import work.space.superapp.data.common.utils.setPrimaryMsisdnChecked
import work.space.superapp.data.common.utils.setSecondaryMsisdnChecked
import work.space.superapp.data.common.utils.setSubTokenChecked
import work.space.superapp.data.common.utils.setTokenChecked

/** The signed-in session the request headers carry (Koin single; Tools.logOut ends it). */
class SessionManager {
    /**
     * Ends [msisdn]'s session at once: the headers turn to a guest's (isGuest "true", no token or
     * numbers) and are saved, before the delayed logout steps run.
     */
    fun clearSession(msisdn: String) {
        logE("clearSession $msisdn", "session_")
        setIsGuestChecked("true")
        setTokenChecked("")
        setSubTokenChecked("")
        setPrimaryMsisdnChecked("")
        setSecondaryMsisdnChecked("")
        saveHeaders()
    }
}
