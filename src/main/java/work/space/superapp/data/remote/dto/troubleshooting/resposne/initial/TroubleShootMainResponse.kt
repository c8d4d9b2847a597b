/*
 * Models one troubleshooting step response for kotlinx.serialization and overrides every property
 * of the aliased snapshot base class, so callers can use it through that base type. Most values
 * are nullable and default to null, lists default to empty, and options defaults to an
 * ExecuteOptionsResponse built from null and an empty list. Only jsessionid and pstn must be
 * passed in.
 */
package work.space.superapp.data.remote.dto.troubleshooting.resposne.initial

import kotlinx.serialization.Serializable
import o.snapshotIfNeededdefault as MCAResponseTroubleShootSnapShot
import work.space.superapp.data.remote.dto.troubleshooting.resposne.excute.ExecuteOptionsResponse

/**
 * With default Json settings, decoding fails if the JSON lacks jsessionid or pstn, because neither
 * has a default; any other missing key takes its default.
 */
@Serializable
data class TroubleShootMainResponse(
    override var instanceId: String? = null,
    override var step: String? = null,
    override var stepId: String? = null,
    override var percentage: String? = null,
    override var proposedText: String? = null,
    override var isDone: Boolean? = null,
    override var signals: List<SignalsDataTroubleShootResponse> = arrayListOf(),
    override var hasSignal: Boolean? =null,
    override var inputs: List<InputDataTroubleShootResponse> = arrayListOf(),
    override var hasInput: Boolean? = null,
    override var options: ExecuteOptionsResponse = ExecuteOptionsResponse(null,
        listOf()
    ),
    override var hasOption: Boolean? = null,
    override var healthCheckMessage: String? = null,
    override var completedTitle: String? = null,
    override var completedDetails: String? = null,
    override var images: ArrayList<String> = arrayListOf(),
    override val stepTitle: String? = null,
    override val responseCode: String? = null,
    override val responseDesc: String? = null,
    override val jsessionid: String?,
    override val pstn: String?
) : MCAResponseTroubleShootSnapShot()
