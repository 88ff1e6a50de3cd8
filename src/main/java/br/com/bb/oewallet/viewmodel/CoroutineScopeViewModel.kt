package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.bb.oewallet.repository.ClientRepository

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch as launchInScope

/**
 * A ViewModel that is its own CoroutineScope on the main thread; its jobs are cancelled when it is
 * cleared. It also holds the client's mci and device nickname used by the analytics events, and
 * the url of the last failed request.
 */
abstract class CoroutineScopeViewModel : ViewModel(), CoroutineScope {

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    @Inject
    lateinit var clientRepo: ClientRepository

    /**
     * Starts block in this view model's scope, on the main thread; it is cancelled with the
     * view model.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block = block)

    val mci = MutableLiveData<String>()
    val deviceNickname = MutableLiveData<String>()
    val url = MutableLiveData<String>()

    /**
     * Loads the stored login data and publishes its mci and nickname; nothing is published when
     * no client is stored.
     */
    @JvmName("loadMci")
    fun getMci() {
        launch {
            clientRepo.findLoginData()?.let {
                mci.value = it.mci.toString()
                deviceNickname.value = it.nickname
            }
        }
    }

    fun getMci_2() = getMci()

    val mci_2: Unit
        @JvmName("loadMci_2") get() = getMci()

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
