package models

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

/** The deeplink lookup's result (DashboardRepo.getDeeplinkData), collected like the other repository results. */
typealias DeeplinkResult<T> = BaseResult<WrappedResponse<T>, WrappedResponse<T>>
