/*
 * Delegates to HomeViewModel.loadMenu with the held service and the possibly null BaseResponse
 * request.
 */
package app.home

import response.BaseResponse as ConfigRequest

class ConfigLoadCoroutine(
    private val service: HomeViewModel,
    private val request: ConfigRequest?,
) {
    suspend fun run() {
        HomeViewModel.loadMenu(service, request)
    }
}
