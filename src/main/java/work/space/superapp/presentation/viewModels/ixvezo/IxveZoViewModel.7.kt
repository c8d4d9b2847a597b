package work.space.superapp.presentation.viewModels.ixvezo

import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.ads.zzbyx
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent
import kotlin.Lazy
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import shared.EnquiryType
import shared.UFamilyAction
import shared.UFamilyItem
import shared.UFamilyRepository
import work.space.superapp.config.common.launchTask
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.secondaryMsisdn
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.presentation.widgets.showSnackBar

class IxveZoViewModel : ViewModel() {
    companion object {
        // Shared step counters; some paths throw depending on their parity.
        private var stateSlotB: Int = 0
        private var stateSlotA: Int = 0

        private fun handleCodeResult(model: IxveZoViewModel, description: CodeDescription): Unit {
            // Counters stay within 0..127. For example, 100 + 67 = 167 is stored as 39.
            var step = stateSlotA + 67
            stateSlotB = step % 128
            // Exact string match. Only "200" runs decodeValue first, and every code is then passed
            // to handleCodeDescription.
            if (description.code.equals("200")) {
                step = stateSlotB + 13
                stateSlotA = step % 128
                val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                decodeValue(
                    1852659096, arrayOf<Any?>(model), zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(),
                    -1852659090, first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                )
                step = stateSlotB + 89
                stateSlotA = step % 128
            }
            model.handleCodeDescription(description)
            return Unit
        }

        private fun showError(
            screen: IxveZoViewModel,
            typeBindEnquiry: EnquiryType,
            message: String?
        ): Unit {
            var resolvedMessage = message
            // A null message falls back to the translated "something wrong" label, so the snackbar
            // always has text.
            if (resolvedMessage == null) {
                val step = stateSlotA + 7
                stateSlotB = step % 128
                resolvedMessage = screen.getTranslations().getString("COMMON_SCREEN_lbl_something_wrong")
            }
            showSnackBar(title = resolvedMessage)
            // Branches go by ordinal, so reordering EnquiryType constants changes behaviour.
            // Ordinals 0 and 2 retry loading, 1 runs decodeValue with the screen, 3 sets loading,
            // and any later ordinal throws NoWhenBranchMatchedException.
            when (typeBindEnquiry.ordinal) {
                0 -> screen.retryLoad()
                1 -> {
                    val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                    val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                    decodeValue(
                        752203061, arrayOf<Any?>(screen), zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(),
                        -752203059, first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                    )
                    val step = stateSlotB + 67
                    stateSlotA = step % 128
                }
                2 -> {
                    screen.retryLoad()
                    val step = stateSlotA + 39
                    stateSlotB = step % 128
                }
                else -> {
                    val step = stateSlotA + 121
                    stateSlotB = step % 128
                    if (typeBindEnquiry.ordinal == 3) {
                        screen.setLoading()
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            return Unit
        }

        private fun updateLookupState(
            success: Ref.BooleanRef,
            description: Ref.ObjectRef<String>,
            response: CodeDescription
        ): Unit {
            val step = stateSlotB + 61
            stateSlotA = step % 128
            if (step % 2 == 0) {
                // Only the exact string "200" counts as success.
                success.element = response.code == "200"
                response.description
                throw NullPointerException()
            }
            success.element = response.code == "200"
            var resolved = ""
            val text = response.description
            // A null description is stored as "", so description.element stays non-null.
            if (text == null) {
                val inner = stateSlotB + 51
                stateSlotA = inner % 128
            } else {
                resolved = text
            }
            description.element = resolved
            return Unit
        }
    }

    private var retryCount: Int = 0
    /**
     * Resolved on first access, not when the view model is built.
     */
    private val translations: Lazy<Translations> = KoinJavaComponent.inject(Translations::class.java)
    private val ixveZoRepository: Lazy<UFamilyRepository> = KoinJavaComponent.inject(UFamilyRepository::class.java)

    private val loadingFlow = MutableStateFlow(false)
    private val errorFlow = MutableStateFlow("")
    private val messageFlow = MutableStateFlow("")
    private val subscribedFlow = MutableStateFlow(false)
    private val selectedFlow = MutableStateFlow(false)
    private val contentFlow = MutableStateFlow<UFamilyItem?>(null)

    private var onItemSelected: ((Boolean, OfferInnerItemEntity) -> Unit)? = null
    private var onMsisdnDialog: ((Boolean, EnquiryType, String, Boolean) -> Unit)? = null
    private var onSubscribedOwnerSelected: ((Boolean, OfferInnerItemEntity, Boolean) -> Unit)? = null
    private var onStatusCallback: ((Boolean, UFamilyAction, String) -> Unit)? = null
    private var onClearCallback: ((Boolean, String) -> Unit)? = null

    fun setLoading() {
        // The route flag is set inside the launched task, so it may change after this returns.
        launchTask {
            routeScreen(this@IxveZoViewModel).setRouteSelected(true)
        }
        val step = stateSlotB + 39
        stateSlotA = step % 128
        if (step % 2 == 0) {
            47 / 0
        }
    }

    fun clearError(id: String) {
        var step = stateSlotB + 63
        stateSlotA = step % 128
        // Loading and error are cleared before the callbacks, so they observe the reset state.
        loadingFlow.update { false }
        errorFlow.value = ""
        val clearCallback = onClearCallback
        if (clearCallback != null) {
            step = stateSlotB + 113
            stateSlotA = step % 128
            // The clear callback always gets false together with the id.
            clearCallback(false, id)
        }
        val statusCallback = onStatusCallback
        if (statusCallback != null) {
            step = stateSlotA + 77
            stateSlotB = step % 128
            statusCallback(step % 2 == 0, UFamilyAction.EditNumber, id)
        }
        step = stateSlotB + 19
        stateSlotA = step % 128
    }

    fun selectOffer(
        item: OfferInnerItemEntity,
        isLoggedIn: Boolean = false,
        typeBindEnquiry: EnquiryType,
        currentlySelected: Boolean
    ) {
        if (!isLoggedIn) {
            val step = stateSlotB + 27
            stateSlotA = step % 128
            // The child flag is checked before the owner flag, so an item marked "1" for both
            // takes the child path.
            if (item.attributes?.ixveZoSubscribedChild == "1") {
                if (currentlySelected) {
                    setLoading()
                    return
                }
                // The dialog gets the enquiry type and secondaryMsisdn. An already selected child
                // item only sets loading instead.
                onMsisdnDialog?.invoke(true, typeBindEnquiry, secondaryMsisdn, false)
                return
            }
        }
        if (!isLoggedIn) {
            val step = stateSlotB + 109
            stateSlotA = step % 128
            val attributes = item.attributes
            if (step % 2 == 0) {
                29 / 0
            }
            // Owner path: an already selected item sets loading. Otherwise the owner callback gets
            // true, the item and false.
            if (attributes?.ixveZoSubscribedOwner == "1") {
                if (currentlySelected) {
                    val selectedStep = stateSlotB + 7
                    stateSlotA = selectedStep % 128
                    setLoading()
                    if (selectedStep % 2 == 0) {
                        3 / 0
                    }
                    return
                }
                val ownerCallback = onSubscribedOwnerSelected
                if (ownerCallback != null) {
                    val ownerStep = stateSlotA + 117
                    stateSlotB = ownerStep % 128
                    ownerCallback(true, item, false)
                }
                return
            }
        }
        // Reached when logged in, or when neither flag is exactly "1", including when attributes
        // is null.
        proceedWithOffer(item)
        val step = stateSlotB + 87
        stateSlotA = step % 128
    }

    fun requestLookup(item: OfferInnerItemEntity) {
        var step = stateSlotA + 33
        var slot = step % 128
        stateSlotB = slot
        val itemSelected = onItemSelected
        if (itemSelected != null) {
            slot += 3
            stateSlotA = slot % 128
            // Listeners hear of the item with false before the lookup starts.
            itemSelected(false, item)
        }
        // Ref holders let both lookup callbacks share the result of one lookup.
        val success = Ref.BooleanRef()
        val description = Ref.ObjectRef<String>()
        // Starts as an empty string so the error callback never reads null, even if no response
        // arrives.
        description.element = ""
        val model = this
        getIxveZoRepository().lookup({ response ->
            val before = stateSlotA + 97
            stateSlotB = before % 128
            val unit = updateLookupState(success, description, response)
            val after = stateSlotB + 115
            stateSlotA = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            unit
        }, { next ->
            val before = stateSlotA + 13
            stateSlotB = before % 128
            // showErrorIfFlagged reads whatever the first callback stored. If it runs before that
            // callback, it sees false and an empty description.
            val unit = showErrorIfFlagged(success, model, description, next)
            val after = stateSlotB + 49
            stateSlotA = after % 128
            unit
        })
        step = stateSlotB + 53
        stateSlotA = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }
}
