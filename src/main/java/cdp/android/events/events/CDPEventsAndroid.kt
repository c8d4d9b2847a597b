/*
 * Sends analytics events over HTTP from a single configured instance, with a fallback URL and a
 * stored retry batch. logEvent fills the caller's params with the configured source, device,
 * environment, version, channel, headers and method, then posts a one-event batch to the primary
 * URL. If that post fails, the event is rebuilt and posted to the fallback URL. If the fallback
 * also fails, the event is appended under fallbackEventsMutex to a list kept in preferences,
 * capped at 50. After every primary response, the stored list is reposted to the primary URL and
 * then to the fallback URL once it reaches the threshold; posted entries are then removed, and
 * isReposting allows only one repost at a time. initLogData must run before getInstance or
 * logEvent.
 */
package cdp.android.events.events

import android.content.Context
import cdp.android.events.data.model.BaseURLTypeModel
import cdp.android.events.data.model.CDPEventParamModel
import cdp.android.events.data.model.CDPEventResponseHelperModel
import cdp.android.events.data.model.CDPEventsDataModel
import cdp.android.events.data.model.CDPEventsList
import cdp.android.events.data.utils.CDPEventMethodType
import cdp.android.events.data.utils.CDPNetworkRequestMethodType
import cdp.android.events.data.utils.Tools
import cdp.android.events.domain.preference.PreferencesManagerUtil
import cdp.android.events.domain.repository.EventLoggerRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.json.Json

/**
 * The constructor is private, so the only instance is the one that initLogData builds and stores
 * in the companion.
 */
class CDPEventsAndroid private constructor(){
    //Base URLs
    private lateinit var networkBaseURL: BaseURLTypeModel
    /**
     * The endpoint is posted to together with networkBaseURL, both for single events and for
     * reposting the stored batch.
     */
    private lateinit var networkBaseURLEndpoint: String
    /**
     * The fallback URL and its endpoint are used only after a primary post fails, for a single
     * event or for the stored batch.
     */
    private lateinit var networkFallbackBaseURL: BaseURLTypeModel
    private lateinit var networkFallbackBaseURLEndpoint: String
    /**
     * Holds the application context taken from the caller's context; the repost methods use it
     * because they receive no context parameter.
     */
    private lateinit var appContext: Context
    private lateinit var requestMethodType: CDPNetworkRequestMethodType
    /**
     * This is an empty map when initLogData gets null headers.
     */
    private lateinit var cdpEventsRequestHeaders: Map<String, String>

    //Event Delivery Method Type...eg, NetworkAPIOnly
    private lateinit var cdpEventMethodType: CDPEventMethodType

    //CDP Params
    private lateinit var environment: String
    private lateinit var channelName: String
    private lateinit var sourceName: String
    private lateinit var deviceID: String
    private lateinit var versionName: String

    //Prefs-Related Declarations
    private var numberOfEventsForRepostingFromPreferencesThreshold: Int = 0
    /**
     * Reads and writes the stored fallback batch; initLogData's clearAll uses
     * PreferencesManagerUtil.getInstance instead.
     */
    private lateinit var preferencesManagerUtil: PreferencesManagerUtil
    /**
     * Serialises the read-modify-write of the stored list between the append on fallback failure
     * and removePostedEvents, so a concurrent append and removal cannot overwrite each other's
     * result.
     */
    private val fallbackEventsMutex = Mutex()
    /**
     * Set to true only by the compareAndSet in checkEventDataInPreferencesForReposting, and reset
     * either after removePostedEvents or when the fallback repost fails.
     */
    private val isReposting = AtomicBoolean(false)
    companion object{
        // Stays null until initLogData finishes its apply block.
        private var instance: CDPEventsAndroid? = null

        // Throws IllegalStateException if called before initLogData.
        fun getInstance():CDPEventsAndroid{
            return instance ?: throw IllegalStateException("CDPEventsAndroid must be initialized!")
        }

        // Builds the instance on the first call only; later calls return without effect, whatever
        // their arguments. A threshold of 0 lets any stored batch trigger a repost.
        fun initLogData(context: Context,
                        environment: String = "",
                        channelName: String = "",
                        sourceName: String = "",
                        versionName: String = "",
                        showRawLogs: Boolean = false,
                        showApiLogs: Boolean = false,
                        dontCallAPI: Boolean = false,
                        networkBaseURL: BaseURLTypeModel,
                        networkFallbackBaseURL: BaseURLTypeModel,
                        networkBaseURLEndpoint: String,
                        networkFallbackBaseURLEndpoint: String,
                        cdpEventMethodType: CDPEventMethodType,
                        cdpEventsRequestHeaders: Map<String, String>? = null,
                        preferencesManagerUtil: PreferencesManagerUtil,
                        requestMethodType: CDPNetworkRequestMethodType = CDPNetworkRequestMethodType.Post,
                        numberOfEventsForRepostingFromPreferencesThreshold: Int
        ){
            // The first check skips the lock once the instance exists; the second check inside the
            // lock stops two racing callers from both building one.
            if(instance == null){
                synchronized(this){
                    if(instance == null){
                        //Clear Shared Preference First
                        CoroutineScope(Dispatchers.IO).launch {
                            // The clear is launched on IO and not awaited, so it runs at the same
                            // time as the setup below and the first logged events.
                            PreferencesManagerUtil.getInstance(context).clearAll()
                        }
                        CDPEventsAndroid().apply {
                            // These Tools flags are global, so the settings from the first
                            // initialising call apply to every log and API call.
                            Tools.showRawLogs = showRawLogs
                            Tools.showApiLogs = showApiLogs
                            Tools.dontCallAPI = dontCallAPI
                            this.appContext =  context.applicationContext
                            this.networkBaseURL = networkBaseURL
                            this.networkBaseURLEndpoint = networkBaseURLEndpoint
                            this.networkFallbackBaseURL = networkFallbackBaseURL
                            this.networkFallbackBaseURLEndpoint = networkFallbackBaseURLEndpoint
                            this.environment = environment
                            this.channelName = channelName
                            this.sourceName = sourceName
                            // The device ID is read once here and cached; logEvent stamps it onto
                            // every event.
                            this.deviceID = Tools.getDeviceID(context)
                            this.versionName = versionName
                            this.cdpEventMethodType = cdpEventMethodType
                            this.requestMethodType = requestMethodType
                            this.preferencesManagerUtil = preferencesManagerUtil
                            this.cdpEventsRequestHeaders = cdpEventsRequestHeaders ?: emptyMap()
                            this.numberOfEventsForRepostingFromPreferencesThreshold =
                                numberOfEventsForRepostingFromPreferencesThreshold
                            // The instance is assigned last, after every lateinit field has been
                            // set.
                            instance = this
                        }
                    }
                }
            }
        }
    }
    /**
     * Only NetworkAPIOnly sends anything; other method types return without logging. The copy
     * replaces the caller's source, device, environment, version, channel, headers and method with
     * the configured values.
     */
    suspend fun logEvent(params: CDPEventParamModel){
        when(cdpEventMethodType){
            CDPEventMethodType.NetworkAPIOnly->{
                logNetworkAPIEvent(appContext,
                    params.copy(
                        sourceName = sourceName,
                        deviceId = deviceID,
                        environment = environment,
                        version = versionName,
                        channel = channelName,
                        cdpEventsRequestHeaders = cdpEventsRequestHeaders,
                        requestMethodType = requestMethodType,
                        cdpEventMethodType = cdpEventMethodType
                    )
                )
            }
            else -> {}
        }
    }
    /**
     * Builds a one-event payload, posts it to the primary URL, and sends the same model to
     * logNetworkAPIFallBackEvent when the post fails.
     */
    private suspend fun logNetworkAPIEvent(context: Context, model: CDPEventParamModel){
        Tools.showLog("cdpX:::Network Event Firing ~!:::${model.eventName}")
        val dateTime = Tools.getCurrentDateTime()
        // Null optional fields are sent as empty strings, so every standard key is always present
        // in the attributes.
        val eventsMap = mutableMapOf<String, String>().apply {
            put("dateTime", dateTime)
            put("eventName", model.eventName)
            put("environment", environment)
            put("version", versionName)
            put("channel", channelName)
            put("deviceId", model.deviceId ?: "")
            put("city", model.city ?: "")
            put("region", model.region ?: "")
            put("latitude", model.latitude ?: "")
            put("longitude", model.longitude ?: "")
            put("screenName", model.screenName)
            put("profileId", model.profileId ?: "")
            put("screenClass", model.screenClass ?: "")
            put("carrierName", model.carrierName ?: "")
            put("carrierType", model.carrierType ?: "")
            put("networkConnectionMode", model.networkConnectionMode ?: "")
            put("signalStrength", model.signalStrength ?: "")
            // The custom attributes are added last, so they overwrite standard keys: an attribute
            // "city" of "X" replaces model.city in the payload.
            model.eventAttributes?.let { putAll(it) }
        }

        // The single event is wrapped in a list so that it has the same CDPEventsDataModel shape
        // as the stored batch that is reposted.
        val eventData = listOf(
            CDPEventsList(
                eventName = model.eventName,
                sourceName = model.sourceName,
                dateTime = dateTime,
                eventAttributes = eventsMap
            )
        )

        val eventsDataModel = CDPEventsDataModel(eventData)
        val jsonMap = Json.encodeToString(eventsDataModel)
        Tools.showLog("cdpX:::jsonString ~!:::${jsonMap}")
        // A new repository is created for each post; this class keeps none.
        val apiRepository = EventLoggerRepoImpl()
        // The request method defaults to Post when the model has none; headers are passed as the
        // model carries them, which logEvent set from the configuration.
        apiRepository.logCPDEvent(
            networkBaseURL,
            context,
            networkBaseURLEndpoint,
            jsonMap,
            model.requestMethodType ?: CDPNetworkRequestMethodType.Post,
            model.cdpEventsRequestHeaders
        ) { response ->
            //After Event Posting, Check Event Data in SharedPreferences
            CoroutineScope(Dispatchers.IO).launch {
                // Runs after every primary response, success or failure, so stored events are
                // retried whenever a new event is sent and no repost is already running.
                checkEventDataInPreferencesForReposting(model)
            }
            // The log shows the instance's headers and method, while the request used the model's;
            // for events from logEvent the two are the same.
            Tools.showLog(
                "cdpX:::Request Body: $jsonMap\nRequest headers: $cdpEventsRequestHeaders\n" +
                        "BaseURL: $networkBaseURL\n" +
                        "Endpoint: $networkBaseURLEndpoint\n" +
                        "Request Method: $requestMethodType"
            )
            // On success, the debug mode counts the event per device; on failure, the same model
            // goes to the fallback path, which takes a new dateTime, so the fallback payload's
            // timestamp is later than the primary attempt's.
            if (response.isSuccess) {
                //Check if it's in Debugging Events Mode
                if(Tools.isDebugMode(context)) {
                    PreferencesManagerUtil.getInstance(context)
                        .logEventsCount(Tools.getDeviceID(context))
                }
            }else{
                //Log Network Primary API Failure
                CoroutineScope(Dispatchers.IO).launch {
                    logNetworkAPIFallBackEvent(context, model)
                }
            }
        }
        return
    }
    /**
     * Builds the same payload as the primary path, but with a fresh timestamp, and posts it to the
     * fallback URL. If that fails, the event is appended to the stored batch used for reposting.
     */
    internal suspend fun logNetworkAPIFallBackEvent(context: Context, model: CDPEventParamModel){
        Tools.showLog("cdpX:::Network Event Firing ~!:::${model.eventName}")
        val dateTime = Tools.getCurrentDateTime()
        val eventsMap = mutableMapOf<String, String>().apply {
            put("dateTime", dateTime)
            put("eventName", model.eventName)
            put("environment", environment)
            put("version", versionName)
            put("channel", channelName)
            put("deviceId", model.deviceId ?: "")
            put("city", model.city ?: "")
            put("region", model.region ?: "")
            put("latitude", model.latitude ?: "")
            put("longitude", model.longitude ?: "")
            put("screenName", model.screenName)
            put("profileId", model.profileId ?: "")
            put("screenClass", model.screenClass ?: "")
            put("carrierName", model.carrierName ?: "")
            put("carrierType", model.carrierType ?: "")
            put("signalStrength", model.signalStrength ?: "")
            put("networkConnectionMode", model.networkConnectionMode ?: "")
            model.eventAttributes?.let { putAll(it) }
        }

        val eventData = listOf(
            CDPEventsList(
                eventName = model.eventName,
                sourceName = model.sourceName,
                dateTime = dateTime,
                eventAttributes = eventsMap
            )
        )
        val eventsDataModel = CDPEventsDataModel(eventData)
        val jsonMap = Json.encodeToString(eventsDataModel)
        Tools.showLog("cdpX:::jsonMap ~!:::${jsonMap}")
        val apiRepository = EventLoggerRepoImpl()
        apiRepository.logCPDEvent(
            networkFallbackBaseURL,
            context,
            networkFallbackBaseURLEndpoint,
            jsonMap,
            model.requestMethodType ?: CDPNetworkRequestMethodType.Post,
            model.cdpEventsRequestHeaders
        ) { response ->
            Tools.showLog(
                "cdpX:::Request Body: $jsonMap\nRequest headers: $cdpEventsRequestHeaders\n" +
                        "BaseURL: $networkBaseURL\n" +
                        "Endpoint: $networkBaseURLEndpoint\n" +
                        "Request Method: ${model.requestMethodType ?: CDPNetworkRequestMethodType.Post}"
            )

            // On success the event is only counted in debug mode and logged; nothing is written to
            // storage.
            if (response.isSuccess) {
                //Check if it's in Debugging Events Mode
                if(Tools.isDebugMode(context)) {
                    PreferencesManagerUtil.getInstance(context)
                        .logEventsCount(Tools.getDeviceID(context))
                }
                Tools.showLog("cdpX:::logNetworkAPIFallBackEvent Event Logged Success: $response")
            }else{
                // From here the event is kept for a later repost instead of being dropped.
                Tools.showLog("cdpX:::logNetworkAPIFallBackEvent Event Logged Error: $response")
                //Request Failed for Fallback! Save Event To Sharedpreferences
                CoroutineScope(Dispatchers.IO).launch { fallbackEventsMutex.withLock {
                // The stored list is read inside the mutex so that no removal can happen between
                // this read and the write below.
                val cdpFallbackEvents = preferencesManagerUtil.getCDPFallbackEvents()
                if(cdpFallbackEvents != null && cdpFallbackEvents.events.toString().isNotEmpty()) {
                    // The list is copied and the new event appended at the end, so the list stays
                    // oldest first.
                    var updatedEventsList: List<CDPEventsList> = ArrayList<CDPEventsList>().apply {
                        addAll(cdpFallbackEvents.events)
                        add(CDPEventsList(
                            dateTime = eventsDataModel.events.first().dateTime,
                            eventName = eventsDataModel.events.first().eventName,
                            sourceName = eventsDataModel.events.first().sourceName,
                            eventAttributes = eventsDataModel.events.first().eventAttributes
                        ))
                    }
                    //Saving max. 50 events only in Preferences at a time
                    updatedEventsList = if (updatedEventsList.count() > 50){
                        // takeLast keeps the newest entries: 50 stored plus 1 new gives 51, so the
                        // oldest is dropped and 50 remain.
                        updatedEventsList.takeLast(50)
                    }else{
                        updatedEventsList
                    }
                    val updatedCDPEventsDataModelSave = CDPEventsDataModel(updatedEventsList)
                    // The capped list replaces the whole stored value.
                    preferencesManagerUtil.setCDPFallbackEvents(updatedCDPEventsDataModelSave)
                    Tools.showLog("Event Post failed!\nEvent's Data Saved to Shared Preferences! ${updatedCDPEventsDataModelSave}")
                    //FOR DEBUGGING ONLY
                    preferencesManagerUtil.getCDPFallbackEvents()?.let{events->
                        Tools.showLog("Updated Event _logNetworkAPIFallBackEvent:::${Json.encodeToString(events)}")
                    }
                }else{
                    //First Event After Clearing
                    preferencesManagerUtil.setCDPFallbackEvents(eventsDataModel)
                }
                } }
            }
        }
        return
    }
    //EVENT REPOSTING CONTROLS
    internal fun checkEventDataInPreferencesForReposting(params: CDPEventParamModel){
        // Launches its own IO coroutine and returns at once, so the response callback that calls
        // it is not held up by reading storage.
        CoroutineScope(Dispatchers.IO).launch {
            // This snapshot is read without the mutex; events appended after it are not in this
            // repost and stay stored.
            val cdpFallbackEvents = preferencesManagerUtil.getCDPFallbackEvents()
            Tools.showLog("cdpX:::checkEventDataInPreferencesForReposting ~!:::${cdpFallbackEvents?.events?.size}")
            // The compareAndSet comes last, so the flag is claimed only when the count passes.
            // With a threshold of 5, four stored events do nothing; five start a repost unless one
            // is already running.
            if (cdpFallbackEvents != null && cdpFallbackEvents.toString().isNotEmpty() &&
                (cdpFallbackEvents.events.size >= numberOfEventsForRepostingFromPreferencesThreshold) &&
                isReposting.compareAndSet(false, true)
                ) {
                // Copies the configured URLs and endpoints into the params given to the batch
                // posting.
                val updatedPreferenceParam = params.copy(
                    networkBaseURL = networkBaseURL,
                    networkFallbackBaseURL = networkFallbackBaseURL,
                    networkBaseURLEndpoint = networkBaseURLEndpoint,
                    networkFallbackBaseURLEndpoint = networkFallbackBaseURLEndpoint,
                    requestMethodType = params.requestMethodType,
                    cdpEventsRequestHeaders = params.cdpEventsRequestHeaders
                )
                // The snapshot goes out as one request, and isReposting stays true until that
                // request either succeeds and its events are removed, or fails on both URLs.
                preferenceEventPosting(cdpFallbackEvents, updatedPreferenceParam)
            }
        }
    }
    /**
     * Sends the whole stored batch to the primary URL; success removes the posted events from storage, and failure retries
     * the same batch on the fallback URL.
     */
    private suspend fun preferenceEventPosting(
        cdpFallbackEvents: CDPEventsDataModel,
        params: CDPEventParamModel
    ) {
        // The whole stored batch is encoded into one body, so it succeeds or fails as a unit.
        val jsonMap = Json.encodeToString(cdpFallbackEvents)
        Tools.showLog("cdpX:::preferenceEventPosting jsonMap ~!:::${jsonMap}")
        val apiRepository = EventLoggerRepoImpl()
        // The request uses the instance's primary URL and endpoint, with the method and headers
        // from params.
        apiRepository.logCPDEvent(
            networkBaseURL,
            appContext,
            networkBaseURLEndpoint,
            jsonMap,
            params.requestMethodType ?: CDPNetworkRequestMethodType.Post,
            params.cdpEventsRequestHeaders
        ) { response ->
            Tools.showLog(
                "cdpX:::Request Body: $jsonMap\nRequest headers: $cdpEventsRequestHeaders\n" +
                        "BaseURL: $networkBaseURL\n" +
                        "Endpoint: $networkBaseURLEndpoint\n" +
                        "Request Method: ${params.requestMethodType ?: CDPNetworkRequestMethodType.Post}"
            )
            // Success triggers the removal of exactly the events in this snapshot, which also
            // releases isReposting.
            if (response.isSuccess) {
                //Successfully posted — remove from SharedPreferences
                CoroutineScope(Dispatchers.IO).launch {
                    removePostedEvents(cdpFallbackEvents)
                }
            } else {
                //If APIRecall Fails Here!, Prepare Fallback CDPEventParamModel
                CoroutineScope(Dispatchers.IO).launch {
                    // The retry uses the instance's configured method and headers in place of
                    // those in params.
                    val retryParams = params.copy(
                        networkFallbackBaseURL = params.networkFallbackBaseURL,
                        networkFallbackBaseURLEndpoint = params.networkFallbackBaseURLEndpoint,
                        requestMethodType = requestMethodType,
                        cdpEventsRequestHeaders = cdpEventsRequestHeaders
                    )
                    // The same snapshot is retried, so any event appended in the meantime is still
                    // not included.
                    retryPreferenceEventPostingWithFallbackBaseURL(cdpFallbackEvents, retryParams)
                }
            }
        }
    }
    /**
     * Posts the stored snapshot to the fallback URL. On success the posted events are removed; on
     * failure only the repost flag is cleared, so the events stay stored for the next check.
     */
    internal suspend fun retryPreferenceEventPostingWithFallbackBaseURL(
        cdpFallbackEvents: CDPEventsDataModel,
        params: CDPEventParamModel
    ){
        // The body is built from the same snapshot as the primary attempt.
        val json = Json.encodeToString(cdpFallbackEvents)
        Tools.showLog("cdpX:::retryPreferenceEventPostingWithFallbackBaseURL jsonMap ~!:::$json")

        val apiRepository = EventLoggerRepoImpl()
        apiRepository.logCPDEvent(
            networkFallbackBaseURL,
            appContext,
            networkFallbackBaseURLEndpoint,
            json,
            params.requestMethodType ?: CDPNetworkRequestMethodType.Post,
            params.cdpEventsRequestHeaders
        ) { response ->
            Tools.showLog(
                "cdpX:::Retry Fallback from Prefs Request Body: ${Json.encodeToString(cdpFallbackEvents)}\n" +
                        "Retry Fallback from Prefs Request headers: ${Json.encodeToString(cdpEventsRequestHeaders)}\n" +
                        "Retry Fallback from Prefs BaseURL: $networkFallbackBaseURL\n" +
                        "Retry Fallback from Prefs Endpoint: $networkFallbackBaseURLEndpoint\n" +
                        "Retry Fallback from Prefs Request Method: ${params.requestMethodType ?: CDPNetworkRequestMethodType.Post}"
            )

            // Success removes the posted events, and removePostedEvents then clears isReposting.
            if (response.isSuccess) {
                CoroutineScope(Dispatchers.IO).launch {
                    removePostedEvents(cdpFallbackEvents)
                }
            } else {
                // After failure on both URLs, the batch stays stored and the next primary response
                // can start a new repost.
                isReposting.set(false)
            }
        }
    }
    /**
     * Removes posted events by comparing their JSON. If storage holds [A, B, C] and [A, B] were
     * posted, C is kept. Equal duplicates of a posted event are all removed, and entries already
     * dropped by the 50 cap are simply not found.
     */
    private suspend fun removePostedEvents(postedEvents: CDPEventsDataModel) {
        // Each event is encoded once into a set, so each stored entry is checked by a set lookup.
        val postedJson = postedEvents.events.map { Json.encodeToString(it) }.toSet()
        // The mutex makes the read, filter and write one step against appends from the fallback
        // failure path.
        fallbackEventsMutex.withLock {
            preferencesManagerUtil.getCDPFallbackEvents()?.let { stored ->
                val remaining = stored.events.filterNot { Json.encodeToString(it) in postedJson }
                // An empty result clears the stored value instead of saving an empty model.
                if (remaining.isEmpty()) preferencesManagerUtil.clearCDPFallbackEvents()
                else preferencesManagerUtil.setCDPFallbackEvents(CDPEventsDataModel(remaining))
            }
        }
        // The flag is released only after storage is updated, so the next check sees the reduced
        // list.
        isReposting.set(false)
    }
    /**
     * Clears the whole stored batch, whatever was posted, through
     * PreferencesManagerUtil.getInstance rather than the preferencesManagerUtil field.
     */
    internal fun removePostedEventFromPreferences(){
        PreferencesManagerUtil.getInstance(appContext).apply {
            // The clear runs on IO after this method has already returned.
            CoroutineScope(Dispatchers.IO).launch {
                clearCDPFallbackEvents()
                Tools.showLog("CDP events successfully posted and removed from shared preferences.")
            }
            // This return exits the method right after launching the clear, without waiting for
            // it.
            return
        }
    }
}
