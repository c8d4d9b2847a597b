/*
 * Backs the daily rewards screen: it loads reward days, reward history and claim outcomes from
 * DailyRewardsRepo and publishes each result into a StateFlow that the UI reads. Every repository
 * call runs on Dispatchers.IO, and every Failure is reported by calling the registered error
 * callback with true. A tap on a reward goes through onRewardClicked, which either claims straight
 * away or first routes through a local ad, an AdMob rewarded ad or a web page. claimReward reads
 * selectedReward, isLoading, source and typeOfDailyRewardClaim at call time, so these must be set
 * before a claim starts.
 */
package work.space.superapp.presentation.viewModels.rewards

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.AdManager
import common.AdReadyState
import common.ClaimResult
import common.ClaimState
import work.space.superapp.domain.repositories.daily_rewards.DailyRewardsRepo
import common.InterstitialAd
import common.RemoteConfigRepo
import common.RewardDay
import common.RewardHistory
import common.RewardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.domain.models.NetworkResponse
import work.space.superapp.domain.models.daily_rewards.request.ClaimRewardRequestModel
import work.space.superapp.domain.models.daily_rewards.request.RewardHistoryRequestModel
import work.space.superapp.domain.repositories.userdata.UserDataRepo
import work.space.superapp.domain.usecases.clearcache.ClearCacheUseCase
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.routes.HomeGraph

class DailyRewardsViewModel : ViewModel() {

    /**
     * Each dependency is resolved from Koin lazily, on first access, not when the ViewModel is
     * built.
     */
    val navHost: ParentNavHost by inject(ParentNavHost::class.java)
    val remoteConfig: RemoteConfigRepo by inject(RemoteConfigRepo::class.java)
    private val repo: DailyRewardsRepo by inject(DailyRewardsRepo::class.java)
    private val clearCacheUseCase: ClearCacheUseCase by inject(ClearCacheUseCase::class.java)

    private var urlCallback: ((String) -> Unit)? = null

    fun setUrlCallback(cb: ((String) -> Unit)?) { urlCallback = cb }
    fun getUrlCallback() = urlCallback

    /**
     * The UI registers these callbacks, and passing null clears one; the repository calls below
     * invoke onError with true on a Failure.
     */
    fun setOnLoaded(cb: ((Boolean) -> Unit)?) { onLoadedCallback = cb }
    fun setOnError(cb: ((Boolean) -> Unit)?) { onErrorCallback = cb }
    fun setOnDismiss(cb: ((Boolean) -> Unit)?) { onDismissCallback = cb }

    fun getOnLoaded() = onLoadedCallback
    fun getOnError() = onErrorCallback
    fun getOnDismiss() = onDismissCallback

    private var onLoadedCallback: ((Boolean) -> Unit)? = null
    private var onErrorCallback: ((Boolean) -> Unit)? = null
    private var onDismissCallback: ((Boolean) -> Unit)? = null

    /**
     * Each of these flows stays null until its matching load or action writes a value, so null
     * means nothing has arrived yet.
     */
    val history = MutableStateFlow<RewardHistory?>(null)
    val adReadyState = MutableStateFlow<AdReadyState?>(null)
    val dayNames = MutableStateFlow<List<String>?>(null)
    val rewardDayTexts = MutableStateFlow<List<RewardDay>?>(null)
    val rewardDays = MutableStateFlow<List<RewardItem>?>(null)
    val adFlags = MutableStateFlow<ArrayList<Boolean>?>(null)
    val localVideoUrl = MutableStateFlow<String?>(null)

    /**
     * These two queries also carry local ad media: onRewardClicked writes a local video URL into
     * searchQuery and a local image URL into dateQuery.
     */
    val searchQuery = MutableStateFlow("")
    val dateQuery = MutableStateFlow("")
    private val isLoading = MutableStateFlow(false)
    val claimType = MutableStateFlow("")

    private val claimResult = MutableStateFlow<ClaimResult?>(null)
    val claimResultFlow = claimResult.asStateFlow()

    /**
     * The page number is kept as a String, starting at "1".
     */
    val page = MutableStateFlow("1")

    val selectedReward = MutableStateFlow<RewardItem?>(null)
    val pendingReward = MutableStateFlow<RewardItem?>(null)

    private val adProvider = MutableStateFlow<String?>(null)
    private val adMediaType = MutableStateFlow<String?>(null)
    val source = MutableStateFlow<String?>(null)
    val extraData = MutableStateFlow<String?>(null)

    private var currentUserId: String = ""
    private var selectedDateText: String = ""
    var typeOfDailyRewardClaim: String = ""

    private val claimState = MutableStateFlow<ClaimState?>(null)
    val claimStateFlow = claimState.asStateFlow()

    /**
     * Readiness is held as the text "false" rather than as a Boolean.
     */
    private val adReadyMutable = MutableStateFlow("false")
    val adReadyFlow = adReadyMutable.asStateFlow()


    /**
     * Back clears one query per press, searchQuery before dateQuery, and pops navigation only when
     * both are empty; with both set, leaving the screen takes three presses.
     */
    fun onBackPressed() {
        when {
            searchQuery.value.isNotEmpty() -> setSearchQuery("")
            dateQuery.value.isNotEmpty() -> setDateQuery("")
            else -> navHost.popBackStack()
        }
    }


    /**
     * The history is stored before loading because loadRewardHistory reads its userId.
     */
    fun setHistory(item: RewardHistory) {
        history.update { item }
        loadRewardHistory()
    }

    fun setSearchQuery(query: String) { searchQuery.update { query } }

    fun setDateQuery(link: String) { dateQuery.update { link } }

    fun setLoading(value: Boolean) { isLoading.update { value } }

    private fun setSelectedReward(item: RewardItem?) { pendingReward.update { item } }

    private fun setClaimType(link: String) { claimType.update { link } }

    fun setSelectedDateText(date: String) {
        selectedDateText = date
    }

    fun getSelectedDateText() = selectedDateText

    /**
     * onStart emits Loading first, and that value falls to the else branch; only Success or
     * Failure changes state.
     */
    fun loadRewardDays() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getRewardDays()
                .onStart { emit(NetworkResponse.Loading) }
                .collect { state ->
                    when (state) {
                        is NetworkResponse.Success -> {
                            rewardDayTexts.value = state.data
                        }

                        is NetworkResponse.Failure -> {
                            getOnError()?.invoke(true)
                        }

                        else -> Unit
                    }
                }
        }
    }

    fun loadRewardHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no history set, the request goes out with an empty user id.
            repo.getRewardHistory(RewardHistoryRequestModel(history.value?.userId ?: ""))
                .onStart { emit(NetworkResponse.Loading) }
                .collect { state ->
                    when (state) {
                        is NetworkResponse.Success -> {
                            rewardDays.value = state.data
                        }

                        is NetworkResponse.Failure -> {
                            getOnError()?.invoke(true)
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * Request fields come from selectedReward, and each missing field becomes "", so a null
     * selection still sends a request of empty strings.
     */
    fun claimReward() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.claimReward(
                ClaimRewardRequestModel(
                    selectedReward.value?.value ?: "",
                    selectedReward.value?.apId ?: "",
                    selectedReward.value?.day ?: "",
                    selectedReward.value?.dayIdentifier ?: "",
                    // The source is only sent while the flag is set
                    if (isLoading.value) source.value ?: "" else "",
                    typeOfDailyRewardClaim,
                    selectedReward.value?.price ?: "",
                )
            )
                .onStart { emit(NetworkResponse.Loading) }
                .collect { state ->
                    when (state) {
                        is NetworkResponse.Success -> {
                            // The claim outcome is published through claimStateFlow.
                            claimState.value = state.data
                        }

                        is NetworkResponse.Failure -> {
                            getOnError()?.invoke(true)
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * Any source other than "ads", in any letter case, claims at once; a null source becomes ""
     * here and also claims.
     */
    fun onRewardClicked(activity: Activity) {
        if (!source.value.orEmpty().equals("ads", true)) {
            claimReward()
            return
        }

        when {
            // Provider and media checks ignore case, so "LOCAL" and "Video" match as well.
            adProvider.value.orEmpty().equals("local", true) -> {
                if (adMediaType.value.orEmpty().equals("video", true)) {
                    // For a local video ad only its URL is published; nothing is claimed on this
                    // path.
                    setSearchQuery(selectedReward.value?.local?.video ?: "")
                } else {
                    // For a local image ad the image URL goes to dateQuery and the timer text to
                    // claimType.
                    setDateQuery(selectedReward.value?.local?.image ?: "")
                    setClaimType(selectedReward.value?.local?.timer ?: "")

                }
            }

            adProvider.value.orEmpty().equals("ad_mob", true) -> {
                // The second lambda runs claimReward, so on this path the claim is sent by the ad
                // callback; the first lambda does nothing.
                AdManager.showRewardedAd(activity, "daily_rewards", {}, {
                    claimReward()
                })
            }

            else -> {
                // Every other provider, including a null one, opens the reward's Google link with
                // an empty title.
                openWebUrl(selectedReward.value?.google?.link ?: "", "")
            }
        }
    }

    /**
     * The URL is saved in UserDataRepo before navigation, and only the title travels as a route
     * argument.
     */
    private fun openWebUrl(url: String, title: String) {
        KoinJavaComponent.inject<UserDataRepo>(UserDataRepo::class.java).value
            .saveWebUrlData(url)

        HomeGraph.Options.route.navigateWithArgs(
            {
                it.put("title", title); it },{
                navHost.navigate(it)
            })
    }

    /**
     * Null results are skipped, so claimResultFlow keeps the last non-null result.
     */
    fun onClaimFinished() {
        repo.observeClaimResult { result ->
            if (result != null) {
                claimResult.update { result }
            }
        }
    }

    /**
     * Returns the interstitial of the first ads entry whose screenName is exactly "rewards", or
     * null when the config, its ads list or a matching entry is absent.
     */
    fun findRewardsInterstitial(): InterstitialAd? {
        return remoteConfig.getAdsConfig()?.ads
            ?.firstOrNull { it?.screenName == "rewards" }
            ?.interstitial
    }
}
