package br.com.bb.oewallet.core

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each new value once: after a configuration change the observer does not
 * receive the last value again. Only one observer is notified of each change.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * For events without data, e.g. SingleLiveEvent<Unit>.
     */
    @MainThread
    fun call() {
        value = null
    }

    /**
     * Like call, from any thread: the event is delivered on the main thread.
     */
    fun post() {
        postValue(null)
    }
}
