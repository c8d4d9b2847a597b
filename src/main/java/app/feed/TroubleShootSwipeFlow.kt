/*
 * Runs one troubleshooting request built from the given device details through a
 * TroubleshootExecutor flow. When collection starts, it stamps SessionClock and shows loading.
 * Each emission then goes to a TroubleShootResultCollector, which writes into the shared error
 * flag and response holders.
 */
package app.feed

import app.feedresult.TroubleShootResultCollector
import app.net.tls.Dispatchers
import app.remote2.CodeDescription
import app.troubleshoot.TroubleShootModel
import app.troubleshoot3.TroubleshootExecutor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart

class TroubleShootSwipeFlow(private val ownerViewModel: InputViewModel,
    private val imsi: String, private val imei: String, private val vendor: String,
    private val model: String, private val fcmToken: String, private val osVersion: String,
    private val location: String, private val remarks: HashMap<String, String>) {
            suspend operator fun invoke() {
                // Ref holders are shared with the collector so it can update them in place; they
                // start with the error flag set and a blank CodeDescription.
                val showError = Ref.BooleanRef()
                showError.element = true
                val response = Ref.ObjectRef<CodeDescription>()
                response.element = CodeDescription("", "")

                val session = ownerViewModel.getSession()
                val pm = session.client
                val env = Dispatchers.environment()
                val usecase = TroubleshootExecutor(api = pm.api,
                    model = TroubleShootModel(imsi, imei, vendor, model, fcmToken, osVersion, location, remarks),
                    environment = env)
                val lambda = RecordTimestampLambda()
                // The collector stores the outcome in showError and response
                val handler = TroubleShootResultCollector(response, showError, ownerViewModel, showError, response)
                // Suspends until the flow completes; onStart runs the timestamp lambda before any
                // upstream value is produced.
                usecase.asFlow().onStart { lambda(this) }.collect(handler)
            }
        }
