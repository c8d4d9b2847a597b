/*
 * A view model for the help and support screen. It resolves its dependencies through
 * ComposeScreens.lazyInject and exposes contacts, selected items and errors as read-only state
 * flows. findSupportItem picks the help_and_support ad from the injected ads configuration.
 * copyContacts rebuilds the non-null selected video items as new VideoDetailItem objects and opens
 * the video list route with them.
 */
package app.contactinfo

import app.helpsupport.videodetail.VideoDetailItem
import app.navhost.NavHostState
import app.screens3.VideoListScreen
import app.startup2.ResourceProvider
import app.support.SupportClickHandler
import ad.mob.dto.AdMobResponse
import androidx.lifecycle.ViewModel
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import login.LoginService
import app.screens2.ComposeScreens
import unnamed.SwitchLambda

class SupportViewModel : ViewModel() {

    private val session   by ComposeScreens.lazyInject(NavHostState::class.java)
    private val supportConfiguration by ComposeScreens.lazyInject(ResourceProvider::class.java)
    val json = ComposeScreens.lazyInject(Json::class.java)
    private val analytics by ComposeScreens.lazyInject(LoginService::class.java)

    /**
     * Contacts and selection start as null until something sets them.
     */
    private val _contacts = MutableStateFlow<Any?>(null)
    val contacts: StateFlow<Any?> = _contacts.asStateFlow()

    private val _selected = MutableStateFlow<List<VideoDetailItem?>?>(null)
    val selected: StateFlow<List<VideoDetailItem?>?> = _selected.asStateFlow()

    private val lastIndex = -1
    private val _loading = MutableStateFlow<Boolean?>(null)
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * Returns null when adsConfig or ads is null or no ad matches; a non-null adsConfig of another
     * type makes the cast throw.
     */
    fun findSupportItem() =
        (supportConfiguration.adsConfig as AdMobResponse?)?.ads?.firstOrNull {
            it?.screenName == "help_and_support"
        }

    fun copyContacts() {
        val selectedList = ArrayList<VideoDetailItem>()
        // Null when there was nothing selected to copy
        val copied = selected.value?.let {
            // Null entries are skipped and each kept item is rebuilt field by field, so [a, null,
            // b] yields two new items.
            selected.value?.forEach {
                if (it != null) {
                    selectedList.add(
                        VideoDetailItem(
                            image = it.image,
                            videoPath = it.videoPath,
                            videoCategory = it.videoCategory,
                            description = it.description,
                            title = it.title,
                            storeId = it.storeId,
                            isFeatured = it.isFeatured,
                            tutorialId = it.tutorialId,
                            sortOrder = it.sortOrder,
                            androidCategoryIcon = it.androidCategoryIcon,
                        )
                    )
                }
            }
        }
        // Opens the route even with nothing selected, passing the possibly empty list and the
        // null-or-not result.
        VideoListScreen.instance.route.open(SwitchLambda(this, selectedList, copied), SupportClickHandler(this, 1))
    }
}
