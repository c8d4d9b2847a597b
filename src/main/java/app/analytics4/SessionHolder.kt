package app.analytics4

import app.plans.PlanRepository

/** What ConnectivityUpdater reads from its holder (UserActivity); written from that caller, no file declared it. */
interface SessionHolder {
    val planRepository: Lazy<PlanRepository>
    val cdpEventsData: Lazy<CdpEventsData>

    companion object {
        /** The holder ViewModelAndSingleDefinitions 18 builds over the app's context: the lookups UserActivity's makes. */
        operator fun invoke(context: android.content.Context): SessionHolder = object : SessionHolder {
            override val planRepository: Lazy<PlanRepository> = org.koin.java.KoinJavaComponent.inject(PlanRepository::class.java)
            override val cdpEventsData: Lazy<CdpEventsData> =
                lazy { org.koin.java.KoinJavaComponent.get<shared.CdpLogEventsData>(shared.CdpLogEventsData::class.java).getCdpState().value }
        }
    }
}
