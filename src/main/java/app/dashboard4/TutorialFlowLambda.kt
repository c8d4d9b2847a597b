package app.dashboard4

import app.home.HomeViewModel
import app.remote2.PreferenceStore
import app.profile.ProfileKind as RevealTarget
import kotlinx.coroutines.delay

class TutorialFlowLambda(private val host: HomeViewModel) {
    suspend operator fun invoke() {
        // Returns at once once the flag is false. A missing flag counts as true.
        if (!(host.offerService as Lazy<*>).value.let {
                (it as PreferenceStore).getLocalString("inAppTutorials", "true")
            }.toBoolean()) return
        // If menuState is null, nothing is revealed but the flag is still cleared, so the tutorial
        // never runs again.
        delay(2000L)
        host.profileTheme?.reveal(RevealTarget.Profile)
        (host.offerService as Lazy<*>).value.let { (it as PreferenceStore).putLocalString("inAppTutorials", "false") }
    }
}
