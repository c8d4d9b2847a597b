package app.coverage

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.empty.AmountListRequest
import app.holder3.withSession
import app.remote2.Environment2
import app.session5.EmptyModel
import coveragemap.response.CoverageCityResponseSerializer
import coveragemap.response.CoverageMapResponseSerializer
import coveragesearch.SearchRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import payment.PaymentCall
import work.space.superapp.data.remote.dto.coverage_map.request.CoverageMapRequest
import wo.GeneratedAdapter

/**
 * The coverage map's networks and their cities (CoverageMapRepo.getCities): one BaseResult whose data is a
 * CoverageCityResponse (read by its own serializer: the network's key comes as "key"). The code holds no path for it, so the setting "endpoint.coverageCities" gives it.
 */
class CoverageCitiesLoader(
    private val apiHelper: ApiHelper,
    private val model: EmptyModel,
    private val environment: Environment2,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        withSession(model.requestHeadersModel)
        collector.emitAll(
            PaymentCall(
                apiHelper, CryptoUtil.setting("endpoint.coverageCities"), model, AmountListRequest.serializer(),
                GeneratedAdapter(CoverageCityResponseSerializer), environment
            )()
        )
    }
}

/**
 * The coverage polygons of one city (CoverageMapRepo.getCoverageMap): one BaseResult whose data is a
 * CoverageMapResponse. The code holds no path for it, so the setting "endpoint.coverageMap" gives it.
 */
class CoverageAreaLoader(
    private val apiHelper: ApiHelper,
    private val model: SearchRequest,
    private val environment: Environment2,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        withSession(model.requestHeadersModel)
        collector.emitAll(
            PaymentCall(
                apiHelper, CryptoUtil.setting("endpoint.coverageMap"), model, CoverageMapRequest.serializer(),
                GeneratedAdapter(CoverageMapResponseSerializer), environment
            )()
        )
    }
}
