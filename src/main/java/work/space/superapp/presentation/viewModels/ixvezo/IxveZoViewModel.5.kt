package work.space.superapp.presentation.viewModels.ixvezo

import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.ads.zzbyx
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import shared.AddNumberCase
import shared.FamilyFormState
import shared.FamilyListItem
import shared.FamilyMember
import shared.FamilyRepository
import shared.FamilyService
import shared.MemberStatus
import org.koin.java.KoinJavaComponent
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity

class IxveZoViewModel : ViewModel() {

    companion object {
        // args: the view model and the fetched list
        @JvmStatic
        private fun setItems(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            val list = args[1] as List<FamilyListItem>?
            if (list != null && list.isEmpty()) {
                model.enabledFlow.value = true
            }
            model.itemsFlow.value = list
            return Unit
        }

        // args: the view model
        @JvmStatic
        private fun notifyFlagChanged(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            // The pending count is cleared before the callback runs, so the callback sees zero.
            // Nothing is invoked if no callback is set.
            model.pendingCount = 0
            model.onFlagChanged?.invoke(false)
            return null
        }

        // args: the view model, the entity and its flag
        @JvmStatic
        private fun updateEntity(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            val entity = args[1] as OfferInnerItemEntity
            val flag = args[2] as Boolean
            model.moveRouteScreen().onEntityFlag(entity, flag, false)
            return null
        }

        @JvmStatic
        private fun handleCodeDescription(model: IxveZoViewModel, description: CodeDescription) {
            model.onCodeDescription(description)
        }
    }

    private val stylusHandwriting: FamilyRepository by KoinJavaComponent.inject<FamilyRepository>(FamilyRepository::class.java)
    private val verticalScroll: FamilyService by KoinJavaComponent.inject<FamilyService>(FamilyService::class.java)

    private var pendingCount: Int = 0

    private var onFlagChanged: ((Boolean) -> Unit)? = null

    private val _state: MutableStateFlow<FamilyFormState> = MutableStateFlow(
        FamilyFormState(null, true)
    )
    val formState: StateFlow<FamilyFormState> = _state

    private val itemsFlow: MutableStateFlow<List<FamilyListItem>?> = MutableStateFlow(null)

    private lateinit var enabledFlow: MutableStateFlow<Boolean>

    private lateinit var loadingFlow: MutableStateFlow<Boolean>

    private lateinit var messageFlow: MutableStateFlow<String>

    private lateinit var flaggedFlow: MutableStateFlow<Boolean>

    private lateinit var busyFlow: MutableStateFlow<Boolean>

    private lateinit var contentFlow: MutableStateFlow<FamilyMember?>

    fun startCollecting() {
        // Loading and enabled are cleared before the fetch, so a later empty result is what turns
        // enabled back on.
        loadingFlow.value = false
        enabledFlow.value = false

        stylusHandwriting.fetchItems { items ->
            // The fetched items go to the static dispatcher together with this view model
            val firstSeed = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            val secondSeed = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            dispatch(
                -1933595612, arrayOf<Any?>(this, items),
                zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), 1933595625, firstSeed, secondSeed,
                zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            ) as Unit
        }
    }

    public fun reset() {
        enabledFlow.value = false
        // An empty list rather than null is stored, so observers see a finished, empty result.
        itemsFlow.value = emptyList()
    }

    // Owner first, then engaged members, then the rest
    public fun filterList(inputList: List<FamilyMember?>?): List<FamilyMember?> {
        val filteredList: MutableList<FamilyMember?> = ArrayList()
        // Only the first item whose owner is "1" is kept as the owner. Further owner items are
        // dropped, because the next filter excludes every owner.
        val ownerList = inputList?.find { item -> item?.owner == "1" }
        // Null items count as non-owners and, having no status, end up in the rest group. A null
        // input list yields an empty result.
        val otherList = inputList
            ?.filter { item -> item?.owner != "1" }
        val engagedList = otherList
            ?.filter { item -> item?.status == MemberStatus.Engaged.value }
        val tempFlow = otherList
            ?.filter { item -> item?.status != MemberStatus.Engaged.value }
        // The owner also becomes the current content, which later lookups read for its msisdn.
        // With no owner found, the earlier content stays.
        ownerList?.let {
            contentFlow.value = it
            filteredList.add(it)
        }
        engagedList?.let {
            filteredList.addAll(it)
        }
        tempFlow?.let {
            filteredList.addAll(it)
        }
        return filteredList
    }

    fun submitContactNumber(contactNumber: String, addNumberCase: AddNumberCase, currentEditNumber: String) {
        logE(
            "contactNumber = $contactNumber \naddNumberCase = $addNumberCase\ncurrentEditNumber = $currentEditNumber",
            "AddMember_"
        )
        // Without a current owner msisdn, an empty string is passed.
        stylusHandwriting.submitLookup(
            contactNumber,
            addNumberCase,
            currentEditNumber,
            contentFlow.value?.msisdn ?: "",
            { description -> handleCodeDescription(this, description) },
            { reason -> handleLookupResult(this, contactNumber, addNumberCase, currentEditNumber, reason) }
        )
    }

}
