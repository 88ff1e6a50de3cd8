/*
 * Groups the coroutine dispatchers used for main-thread, CPU and IO work, defaulting to the
 * standard Dispatchers pools.
 */
package br.com.bb.oewallet

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppDispatchers(
    private val main: CoroutineDispatcher = Dispatchers.Main,
    val computation: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO
)
