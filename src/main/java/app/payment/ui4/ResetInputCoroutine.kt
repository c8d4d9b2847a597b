@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.payment.ui4

import androidx.compose.runtime.MutableState
import z0.y8_2
import z0.*

class ResetInputCoroutine(
    private val service: y8_2,
    private val loadingFlag: MutableState<Boolean>,
    private val inputText: MutableState<String>,
) {

    /**
     * service.b() runs first, then the loader is cleared and the typed input emptied.
     */
    suspend fun reset() {
        service.b()
        loadingFlag.value = false
        inputText.value = ""
    }
}
