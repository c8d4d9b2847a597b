/*
 * Writes the loaded account's title to result.element. A null info or title writes an empty
 * string.
 */
package app.search

import kotlin.jvm.internal.Ref

internal class LoadTitleLambda(
    val result: Ref.ObjectRef<String>,
    val request: SearchRequestData
) : suspend () -> Unit {
    override suspend fun invoke() {
        val res = request.accountManager.loadAccountInfo()
        result.element = res?.title ?: ""
    }
}
