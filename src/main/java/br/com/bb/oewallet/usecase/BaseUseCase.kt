package br.com.bb.oewallet.usecase

import br.com.bb.oewallet.AppDispatchers

/**
 * Dispatchers are private, so subclasses can pass them up but not read them.
 */
abstract class BaseUseCase<Param, Output>(private val dispatchers: AppDispatchers)
