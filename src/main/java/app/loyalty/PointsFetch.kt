/*
 * Fetches loyalty session data for the secondary number. It wraps SubscribeRewardCoroutine over
 * the repository API into a source and uses SessionTouch as the start action, which stamps the
 * touch time, increments the pending count and shows the loader. The source is collected with
 * ActionHandler in mode 5.
 */
package app.loyalty

import app.dispatch.ActionHandler
import app.crypto.CryptoUtil
import app.dailyreward.SubscribeRewardCoroutine
import rewards2.GetLoyaltySessionModel
import app.net.tls.Dispatchers
import app.remote2.AppSession
import unnamed.RuntimeUtils
import ho.r_2
import ho.w0
import rewards.SavingsStateUpdater

class PointsFetch(
    val repository: RangeRepository,
    val savingsUpdater: SavingsStateUpdater
) : suspend () -> Unit {
    override suspend fun invoke() {
        val ref = RuntimeUtils.createBooleanRef(Unit)
        val dataSource = repository.repo
        val session = GetLoyaltySessionModel(CryptoUtil.encryptGcm(AppSession.secondaryMsisdn))
        val loyaltySessionI = dataSource.api
        val ioDispatcher = Dispatchers.current()

        val source = w0.f(SubscribeRewardCoroutine(loyaltySessionI, session, ioDispatcher, null))
        val startAction = SessionTouch()
        val flow = r_2(startAction, source)
        // The same BooleanRef fills both of the first two arguments, so those positions share one
        // flag.
        val collector = ActionHandler(ref, ref, savingsUpdater, 5)
        flow.collect(collector)
    }
}
