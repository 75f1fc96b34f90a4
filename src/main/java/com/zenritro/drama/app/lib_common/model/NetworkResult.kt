/*
 * Sealed three-state result: Success with data, Error with a message and an optional code, or
 * Loading.
 */
package com.zenritro.drama.app.lib_common.model

sealed interface NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>
    /**
     * Through out-variance, Error and Loading, typed Nothing, fit any NetworkResult<T>.
     */
    data class Error(val message: String, val code: Int? = null) : NetworkResult<Nothing>
    data object Loading : NetworkResult<Nothing>
}
