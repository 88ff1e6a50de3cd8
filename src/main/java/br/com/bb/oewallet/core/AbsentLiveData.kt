package br.com.bb.oewallet.core

import androidx.lifecycle.LiveData

/**
 * A LiveData whose value is null from the start and never changes.
 */
class AbsentLiveData<T : Any?> private constructor() : LiveData<T>() {

    init {
        // postValue keeps creation safe off the main thread.
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
