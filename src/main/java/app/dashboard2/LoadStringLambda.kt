package app.dashboard2

import app.remote2.AppSession
import kotlin.jvm.internal.Ref

class LoadStringLambda(
    private val holder: Ref.ObjectRef<String?>,    // output holder
    private val session: DashboardRepository       // data access layer
) {
    /** step: get bannerLink of secondary msisdn */

    suspend operator fun invoke() {
        // Stays null when the secondary msisdn has no stored account or no bannerLink.
        holder.element = session.store.getAccount(AppSession.secondaryMsisdn)?.bannerLink
    }
}
