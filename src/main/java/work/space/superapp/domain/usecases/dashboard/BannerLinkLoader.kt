package work.space.superapp.domain.usecases.dashboard

import kotlin.jvm.internal.Ref
import work.space.superapp.data.common.utils.secondaryMsisdn
import work.space.superapp.data.navigation.savable.UserProfileDetails

class BannerLinkLoader(private val bannerLinkRef: Ref.ObjectRef<String?>, private val dashboardUseCase: DashboardUseCase) {
    suspend fun run() {
        val secondaryCurrentProfile =
            dashboardUseCase.userDataRepo.getCurrentSelectedProfile(
                secondaryMsisdn
            ) as UserProfileDetails?
        bannerLinkRef.element = secondaryCurrentProfile?.bannerLink
    }
}
