/*
 * Bundles a paged list's LiveData with its load and refresh states and the callbacks that refresh
 * or retry it.
 */
package br.com.bb.oewallet.datasource

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import br.com.bb.oewallet.core.NetworkState

data class Listing<T>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    private val refresh: () -> Unit,
    val retry: () -> Unit
)
