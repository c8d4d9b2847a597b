package com.facebook

import android.content.Intent

import com.facebook.internal.CallbackManagerImpl

/**
 * Manages Facebook SDK callbacks.
 */
interface CallbackManager {

    /**
     * Attempts to handle the activity result by calling the callback that was registered for it.
     *
     * @param requestCode  The request code sent via the result intent.
     * @param resultCode   The result code received
     * @param data         The result intent received.
     * @return True if the result was handled.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Class to hold parameters required to process intent data in
     * [android.app.Activity.onActivityResult].
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )

    object Factory {
        /**
         * Creates a CallbackManager.
         *
         * @return The CallbackManager.
         */
        @JvmStatic
        fun create(): CallbackManager {
            // Returns a new instance on every call.
            return CallbackManagerImpl()
        }
    }
}
