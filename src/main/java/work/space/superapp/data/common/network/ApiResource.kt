/*
 * Maps a Resource's payload with transform while keeping its Success, Error or Loading state. A
 * null payload stays null, and transform is skipped.
 */
package work.space.superapp.data.common.network

import core.Resource

fun <T, R> Resource<out T>.tranforms(transform: (T) -> R): Resource<R> =
    when (val res = this) {
        is Resource.Success -> Resource.Success(data = res.data?.let { data -> transform(data) })
        is Resource.Error -> Resource.Error(data = res.data?.let { data -> transform(data) })
        is Resource.Loading -> Resource.Loading(data = res.data?.let { data -> transform(data) })
    }
