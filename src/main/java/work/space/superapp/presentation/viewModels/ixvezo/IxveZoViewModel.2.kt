package work.space.superapp.presentation.viewModels.ixvezo

import androidx.lifecycle.ViewModel

import common.FamilyInteractor
import common.FamilyItem
import common.FamilyRepository
import common.FormState
import common.ResultStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.java.KoinJavaComponent
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.domain.usecases.clearcache.ClearCacheUseCase
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.routes.MoveRouteScreen

class IxveZoViewModel: ViewModel() {

    private var onResult: ((Boolean, String, ResultStatus, String) -> Unit)? = null
    private var onOfferSelected: ((Boolean, OfferInnerItemEntity, Boolean) -> Unit)? = null
    private var onFlagChanged: ((Boolean) -> Unit)? = null
    private var onOfferClicked: ((Boolean, OfferInnerItemEntity) -> Unit)? = null

    /**
     * Koin resolves these lazily from the global context on first access, so Koin must be started
     * before any of them is first used.
     */
    private val parentNavHost by KoinJavaComponent.inject<ParentNavHost>(ParentNavHost::class.java)
    private val moveRouteScreen by KoinJavaComponent.inject<MoveRouteScreen>(MoveRouteScreen::class.java)
    private val stylusHandwriting by KoinJavaComponent.inject<FamilyRepository>(FamilyRepository::class.java)
    private val handwritingDetector by KoinJavaComponent.inject<FamilyInteractor>(FamilyInteractor::class.java)
    private val clearCacheUseCase by KoinJavaComponent.inject<ClearCacheUseCase>(ClearCacheUseCase::class.java)

    private val _formState = MutableStateFlow(FormState(null, true))
    private val formState: StateFlow<FormState> = _formState

    /**
     * This stays null until a list is set, so "no list yet" and an empty list remain distinct.
     */
    private val _items = MutableStateFlow<List<FamilyItem>?>(null)
    private val items: StateFlow<List<FamilyItem>?> = _items

    /**
     * Each of these must be assigned before its getter runs. Reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var isBusyFlow: MutableStateFlow<Boolean>
    private lateinit var isBusy: StateFlow<Boolean>
    private lateinit var _isValid: MutableStateFlow<Boolean>
    private lateinit var isValid: StateFlow<Boolean>
    private lateinit var _isEmpty: MutableStateFlow<Boolean>
    private lateinit var isEmpty: StateFlow<Boolean>
    private lateinit var _errorMessage: MutableStateFlow<String>
    private lateinit var errorMessage: StateFlow<String>
    private lateinit var _isRefreshing: MutableStateFlow<Boolean>
    private lateinit var isRefreshing: StateFlow<Boolean>
    private lateinit var title: StateFlow<String>
    private lateinit var isVisible: StateFlow<Boolean>
    private lateinit var selectedOffer: StateFlow<OfferInnerItemEntity>
    private lateinit var allSelectableYear: StateFlow<Boolean>

    fun getIsBusy(): StateFlow<Boolean>{
        return isBusy
    }

    fun getIsValid(): StateFlow<Boolean>{
        return isValid
    }

    fun getIsEmpty(): StateFlow<Boolean>{
        return isEmpty
    }

    fun getErrorMessageState(): StateFlow<String> {
        return errorMessage
    }

    fun getIsRefreshing(): StateFlow<Boolean> = isRefreshing

    fun getTitle(): StateFlow<String>{
        return title
    }

    fun getIsVisible(): StateFlow<Boolean>{
        return isVisible
    }

    fun getSelectedDate(): StateFlow<OfferInnerItemEntity> {
        return selectedOffer
    }

    fun getAllSelectableYear(): StateFlow<Boolean> {
        return allSelectableYear
    }

    /**
     * This returns null until assignOnFlagChanged stores a callback.
     */
    fun getOnFlagChanged(): ((Boolean) -> Unit)? {
        return onFlagChanged
    }

    fun setOnOfferSelected(callback: (Boolean, OfferInnerItemEntity, Boolean) -> Unit) {
        onOfferSelected = callback
    }

    companion object {

        // Helpers called with packed arguments: args[0] is the view model, args[1] the value if any.

        private fun formStateOf(args: Array<Any?>): Any? {
            // A first argument that is not a IxveZoViewModel throws ClassCastException here.
            val model = args[0] as IxveZoViewModel
            return model.formState
        }

        private fun itemsOf(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            return model.items
        }

        @Suppress("UNCHECKED_CAST")
        private fun assignOnFlagChanged(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            // Only the Function1 arity is checked at runtime. Wrong parameter types fail later,
            // when the callback is invoked. A null argument clears the callback.
            val callback = args[1] as ((Boolean) -> Unit)?
            model.onFlagChanged = callback
            // Setters return null so every helper keeps the same Array<Any?> to Any? shape.
            return null
        }

        private fun onOfferSelectedOf(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            return model.onOfferSelected
        }

        @Suppress("UNCHECKED_CAST")
        private fun assignOnOfferClicked(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            // As above, only the arity is checked. A null argument clears the stored click
            // callback.
            val callback = args[1] as ((Boolean, OfferInnerItemEntity) -> Unit)?
            model.onOfferClicked = callback
            return null
        }
    }

}
