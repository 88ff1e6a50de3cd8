package br.com.bb.oewallet.usecase

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.Result

import kotlinx.coroutines.withContext

/**
 * Dispatchers are private, so subclasses can pass them up but not read them.
 */
abstract class BaseUseCase<Param, Output>(private val dispatchers: AppDispatchers) {

    abstract suspend fun execute(param: Param): Output

    /**
     * Runs execute on the IO dispatcher; an exception it throws comes back as a failed Result.
     */
    suspend operator fun invoke(param: Param): Result<Output> =
        withContext(dispatchers.io) {
            try {
                Result.success(execute(param))
            } catch (e: Exception) {
                Result.error<Output>(e)
            }
        }
}
