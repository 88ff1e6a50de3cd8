/*
 * Carries either data or a throwable from a backend call, along with an optional status code and
 * url. Whether a result succeeded depends only on whether throwable is null.
 */
package br.com.bb.oewallet.core

import br.com.bb.oewallet.http.exception.BackendException

data class Result<out T>(
    val data: T? = null,
    val throwable: Throwable? = null,
    val code: Int? = null,
    val url: String? = null
) {

    val isSuccessful get() = throwable == null

    fun containsError() = !isSuccessful

    val isUnauthorized get() = false

    val isPreConditionFailed get() = throwable is BackendException.PreConditonFailed

    val isUnprocessable get() = throwable is BackendException.UnprocessableException

    /**
     * Returns an empty string when there is no throwable or when its message is null.
     */
    fun errorMessage() = throwable?.message ?: ""

    companion object {

        fun <T> error(msg: String?, code: Int? = null): Result<T> {
            return Result(throwable = Throwable(msg), code = code)
        }

        fun <T> error(throwable: Throwable, code: Int? = null): Result<T> {
            return Result(throwable = throwable, code = code)
        }

        /**
         * data can itself be null for a nullable T, and the result still counts as successful.
         */
        fun <T> success(data: T, code: Int? = null): Result<T> {
            return Result(data, code = code)
        }

    }
}
