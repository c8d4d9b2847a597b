package work.space.superapp.presentation.viewModels.ixvezo

import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.ads.zzbyx
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import shared.FamilyListItem
import shared.FamilyMember
import shared.FormListState
import shared.OptOutAction
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity

/**
 * ViewModel for the family screen. Each action packs its arguments and hands them,
 * together with an action code, to the shared [dispatch] routine.
 */
class IxveZoViewModel : ViewModel() {

    /** Global state flows */
    private val _state = MutableStateFlow(FormListState(null, true))
    private val state: StateFlow<FormListState> = _state

    private val loading: MutableStateFlow<Boolean>
    private val errorMessage: StateFlow<String>
    private val message: MutableStateFlow<String>
    private val isBusy: MutableStateFlow<Boolean>
    private val selectedItem: MutableStateFlow<OfferInnerItemEntity>
    private val selectedItemFlow: StateFlow<OfferInnerItemEntity>
    private val visible: MutableStateFlow<Boolean>

    private var onItemSelected: ((Boolean, OfferInnerItemEntity) -> Unit)? = null

    private var onItemChanged: ((Boolean, OfferInnerItemEntity, Boolean) -> Unit)? = null

    private var onRemoveChanged: ((Boolean, FamilyMember, String) -> Unit)? = null

    private var onConfirm: ((Boolean, OptOutAction, String, Boolean) -> Unit)? = null

    fun getState(): StateFlow<FormListState> {
        val args = arrayOf<Any?>(this)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        @Suppress("UNCHECKED_CAST")
        return dispatch(
            1562872835, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), -1562872834,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        ) as StateFlow<FormListState>
    }

    fun getCount(): Int {
        val args = arrayOf<Any?>(this)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        return dispatch(
            125067282, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), -125067279,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        ) as Int
    }

    fun getOnItemChanged(): ((Boolean, FamilyMember, String) -> Unit)? {
        val args = arrayOf<Any?>(this)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        @Suppress("UNCHECKED_CAST")
        return dispatch(
            875130815, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), -875130804,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        ) as ((Boolean, FamilyMember, String) -> Unit)?
    }

    fun getEntityCallback(): ((Boolean, OfferInnerItemEntity, Boolean) -> Unit)? {
        val args = arrayOf<Any?>(this)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        @Suppress("UNCHECKED_CAST")
        return dispatch(
            -1682630783, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), 1682630790,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        ) as ((Boolean, OfferInnerItemEntity, Boolean) -> Unit)?
    }

    fun getRemoveCallback(): StateFlow<List<FamilyListItem>> {
        val args = arrayOf<Any?>(this)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        @Suppress("UNCHECKED_CAST")
        return dispatch(
            -1245140078, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), 1245140090,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        ) as StateFlow<List<FamilyListItem>>
    }

    // ------------------------------------------------------------------------------------
    // Public actions
    // ------------------------------------------------------------------------------------

    fun reset() {
        val args = arrayOf<Any?>(this)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        dispatch(
            752203061, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), -752203059,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        )
    }

    private fun load() {
        val args = arrayOf<Any?>(this)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        dispatch(
            1852659096, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), -1852659090,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        )
    }

    fun setOnBusy(item: OfferInnerItemEntity, confirm: Boolean) {
        val args = arrayOf<Any?>(this, item, confirm)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        dispatch(
            -1254670127, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), 1254670127,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        )
    }

    fun clear() {
        val args = arrayOf<Any?>(this)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        dispatch(
            -1474292547, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), 1474292561,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        )
    }

    fun submit(
        action: String,
        it: OptOutAction,
        setVisibility: Boolean
    ) {
        val args = arrayOf<Any?>(this, action, it, setVisibility)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        dispatch(
            1741682086, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), -1741682077,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        )
    }

    fun setOnBusyListener(callback: ((Boolean) -> Unit)?) {
        val args = arrayOf<Any?>(this, callback)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        dispatch(
            449784376, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), -449784371,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        )
    }

    fun bindOnItemSelected(callback: ((Boolean, OfferInnerItemEntity) -> Unit)?) {
        val args = arrayOf<Any?>(this, callback)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        dispatch(
            -1281983801, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), 1281983811,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        )
    }

    fun refresh() {
        val args = arrayOf<Any?>(this)
        val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        dispatch(
            -1042822973, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), 1042822977,
            first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
        )
    }

    companion object {
        private var intTable: IntArray? = null
        private val ENCODED_BYTES = byteArrayOf()

        @JvmStatic
        private fun onListLoaded(model: IxveZoViewModel, list: List<*>): Unit {
            val args = arrayOf<Any?>(model, list)
            val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            return dispatch(
                -1933595612, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), 1933595625,
                first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            ) as Unit
        }

        @JvmStatic
        private fun onStateChanged(model: IxveZoViewModel, items: Boolean, isMainPage: Boolean): Unit {
            val args = arrayOf<Any?>(model, items, isMainPage)
            val first = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            val second = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            return dispatch(
                -2072577774, args, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(), 2072577782,
                first, second, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            ) as Unit
        }

        @JvmStatic
        internal fun resetIntTable() {
            intTable = intArrayOf()
        }

        /** Builds a string from the encoded byte table, starting at the given seeds. */
        @JvmStatic
        private fun decodeString(indexSeed: Byte, valueSeed: Byte, lengthSeed: Short): String {
            val doubled = lengthSeed * 2
            var current = 119 - valueSeed * 7
            val source = ENCODED_BYTES
            var index = 4 - indexSeed * 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (source == null) {
                current += last
                index++
            }
            while (true) {
                position++
                result[position] = current.toByte()
                if (position == last) {
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
                    return java.lang.String(result, 0).toString()
                }
                current += source[index]
                index++
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown as T
        }
    }
}
