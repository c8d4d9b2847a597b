/*
 * Turns each reward-claim result emitted by a flow into state changes on DailyRewardsViewModel. It
 * first winds down the shared loaderCount that LoaderStartAction raised, and hides the loader once
 * no requests remain. It then copies the response code and description into Ref holders that the
 * caller also reads. On a qualifying success it marks the reward claimed, logs an analytics event,
 * opens a web URL built by decodeString, and refreshes the reward data. Otherwise it clears the
 * message.
 */
package work.space.superapp.presentation.viewModels.rewards

import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import shared.CipherState
import runtime.MethodCache

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.network.NetworkCacheUsaCase
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.common.utils.network
import work.space.superapp.presentation.common.TecAnalytics
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

class DailyRewardsResponseCollector<T : Any>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val responseCodeRef: Ref.ObjectRef<String?>,
    private val responseDescriptionRef: Ref.ObjectRef<String?>,
    private val successCodeRef: Ref.ObjectRef<String?>,
    private val viewModel: DailyRewardsViewModel,
    private val successDescriptionRef: Ref.ObjectRef<String?>,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    /**
     * Each emitted value is handled in the order it arrives; nothing runs concurrently inside this
     * collector.
     */
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        handleResult(value)
    }

    suspend fun handleResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // This undoes the increment from LoaderStartAction, so each start with showLoader set
            // must be matched by one collected result.
            loaderCount--
            logE("$loaderCount", "currentCount_")
            // While other requests are still counted, the hide is handed to a delayed recheck
            // instead of happening now.
            if (loaderCount > 0) {
                launchOnIOWithMainCompletion(LoaderDelayAction(), LoaderTimeoutRecheck())
            } else {
                // This resets the count, so extra emissions cannot push it negative for later
                // requests; for example, a count of 0 becomes -1 and is reset to 0 here.
                loaderCount = 0
                hideLoading()
            }
        }

        when (result) {
            is BaseResult.Error -> {
                // A missing code becomes "0", so the Ref holders never receive a null code.
                val cd =
                    CodeDescription(
                        code = result.cacheResponse.responseCode ?: "0",
                        description = result.cacheResponse.responseDesc,
                    )
                responseCodeRef.element = cd.code
                // A missing description is stored as an empty string, not null.
                responseDescriptionRef.element = cd.description.orEmpty()

                // The dialog handler gets the same "0" fallback and the whole response, and it is
                // told whether a loader is active.
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(result.cacheResponse.responseCode ?: "0", result.cacheResponse, showLoader)
                }
                result.cacheResponse.data
                // An error always clears the displayed message.
                viewModel.setMessage("")
            }

            is BaseResult.Success -> {
                val cd =
                    CodeDescription(
                        code = result.responseData.responseCode ?: "0",
                        description = result.responseData.responseDesc,
                    )
                responseCodeRef.element = cd.code
                responseDescriptionRef.element = cd.description.orEmpty()

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(result.responseData.responseCode ?: "0", result.responseData, showLoader)
                }

                val data = result.responseData.data
                // A result reaches the claim path only if its code is not "993" and successCodeRef
                // already holds "200"; this collector never writes successCodeRef itself. For
                // example, code "200" with the holder at "200" claims, while code "993" or a null
                // holder only clears the message.
                if (result.responseData.responseCode != "993" && successCodeRef.element == "200") {
                    viewModel.markClaimed()
                    TecAnalytics.socialMediaEvents("Daily Reward")
                    viewModel.webView.openWebUrl(
                        if (network.lowercase() == "".lowercase()) {
                            decodeString(charArrayOf(), ExpandableListView.getPackedPositionGroup(0L)).intern()
                        } else {
                            decodeString(charArrayOf(), KeyEvent.getMaxKeyCode() shr 16).intern()
                        },
                        NetworkCacheUsaCase.DAILY_REWARDS,
                    )
                    // The safe call skips this step when no callback is set.
                    viewModel.getOnSplitTypeOrDefault?.invoke(true)

                    // The current rewardStats value is re-applied so the view model recomputes its
                    // derived reward state after markClaimed.
                    val response = viewModel.rewardStats.value
                    viewModel.applyRewardData(response)
                    // The cast requires successDescriptionRef to hold a non-null value by this
                    // point.
                    viewModel.setMessage(successDescriptionRef.element as String)
                } else {
                    viewModel.setMessage("")
                }
            }
        }
    }

    companion object {
        /**
         * Used in two ways: XORed with a mask to seed the buffer, and passed unchanged to every
         * per-character step.
         */
        private const val CIPHER_KEY = -78355059765371785L

        // Restores an encoded string constant; the per-character step is resolved reflectively.
        private fun decodeString(encoded: CharArray, variant: Int): String {
            val state = CipherState()
            // prepareBuffer receives the masked key, the input and the variant, and returns the
            // working buffer.
            val buffer = CipherState.prepareBuffer(CIPHER_KEY xor 0x1d5922d6952202cbL, encoded, variant)
            // The first four buffer slots act as a repeating key block, so decoding starts at slot
            // 4.
            state.position = 4
            while (state.position < buffer.size) {
                // Output positions count from zero, four behind the buffer position.
                state.outputIndex = state.position - 4
                val index = state.position
                try {
                    // Each character is XORed with one of the four key slots (position % 4) before
                    // being passed to the step method with its output index and the key.
                    val decodeArgs =
                        arrayOf<Any?>(
                            (buffer[state.position].code xor buffer[state.position % 4].code).toLong(),
                            state.outputIndex.toLong(),
                            CIPHER_KEY,
                        )
                    // The resolved Method is cached by an integer id, so reflective resolution
                    // happens only on the first miss.
                    var decodeMethod = MethodCache.lookup(566926161)
                    if (decodeMethod == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        decodeMethod =
                            MethodCache.invoke(
                                (7694 - AndroidCharacter.getMirror('0').code).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 44,
                                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 9625,
                                -1396334141,
                                false,
                                "",
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                            )
                    }
                    // The decoded character replaces the encoded one in place, so later slots see
                    // earlier results.
                    buffer[index] = (decodeMethod as Method).invoke(null, *decodeArgs) as Char

                    // Nothing else in the loop changes state.position, so the loop ends only
                    // because this call moves it forward.
                    val advanceArgs = arrayOf<Any?>(state, state)
                    var advanceMethod = MethodCache.lookup(369303055)
                    if (advanceMethod == null) {
                        advanceMethod =
                            MethodCache.invoke(
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                56 - (ViewConfiguration.getTapTimeout() shr 16),
                                (ViewConfiguration.getTouchSlop() shr 8) + 28531,
                                -1693703011,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    // Reflection wraps failures in an invocation exception, so the underlying
                    // cause is rethrown when it exists.
                    throw e.cause ?: e
                }
            }
            // The four key slots are dropped; the result length is buffer.size - 4.
            return String(buffer, 4, buffer.size - 4)
        }
    }
}
