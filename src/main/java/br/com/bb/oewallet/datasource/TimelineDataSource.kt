/*
 * Loads timeline items for a paged list and filters each page by a text query; the first page also
 * gets a banner group and, optionally, a coupon entry. The first page is fetched synchronously in
 * loadInitial and later pages asynchronously in loadAfter. Both post Loading, Loaded or Error to
 * networkState and initialState. A failed load stores a closure that repeats it, and
 * retryAllFailed runs that closure once. The page field, not the paging key, picks the server
 * page, while nextPageKey only decides when paging stops.
 */
package br.com.bb.oewallet.datasource

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.NetworkState
import br.com.bb.oewallet.entity.CupomItem
import br.com.bb.oewallet.entity.Propaganda
import br.com.bb.oewallet.entity.Propagandas
import br.com.bb.oewallet.entity.TimelineItem
import br.com.bb.oewallet.extension.containsIgnoreCase
import br.com.bb.oewallet.http.service.TimelineService

import com.squareup.picasso.Picasso

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class TimelineDataSource(
    private val timelineService: TimelineService,
    private val cupomDisponibilidade: Boolean,
    private val isListingCreditTransactions: Boolean,
    private val isListingDebitTransactions: Boolean,
    context: Context,
    internal val query: String?
) : PageKeyedDataSource<Int, TimelineItem>() {

    /**
     * Set after a failed load and cleared by the next success; the closure repeats that load with
     * its original params and callback.
     */
    private var retry: (() -> Unit)? = null
    val networkState = MutableLiveData<NetworkState>()
    val initialState = MutableLiveData<NetworkState>()
    /**
     * Counts successful loads to build the keys passed to the paging callbacks; same-named locals
     * inside the filter lambdas shadow it and leave it unchanged.
     */
    private var nextPageKey = 1
    /**
     * Server page number sent to listar; loadAfter raises it before the request and lowers it
     * again on failure, so a retry asks for the same page.
     */
    var page = 1

    /**
     * Clears the stored retry before running it, so a load that fails again can store a new retry
     * without it being wiped afterwards.
     */
    fun retryAllFailed() {
        val prevRetry = retry
        retry = null
        prevRetry?.invoke()
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, TimelineItem>
    ) {
        initialState.postValue(NetworkState.Loading)
        networkState.postValue(NetworkState.Loading)

        // execute() blocks the calling thread until the response arrives, which is why states are
        // posted with postValue rather than set directly.
        try {
            val response =
                timelineService.listar(
                    isListingCreditTransactions,
                    isListingDebitTransactions, page
                ).execute()
            if (response.isSuccessful) {
                retry = null
                response.body()?.apply {
                    // nextPageKey starts at 1 and becomes 2 here, so key is 1 and the callback
                    // gets previous key 1 and next key 2.
                    val key = (++nextPageKey) - 1
                    // Keeps only items whose texto contains the query, ignoring case; items with a
                    // null texto are dropped.
                    val result = mapIndexed { _, item ->
                        var nextPageKey: TimelineItem? = null
                        item.takeIf { it.texto?.containsIgnoreCase(query.toString()) == true }?.let {
                            nextPageKey =
                                item
                        }
                        nextPageKey
                    }.mapNotNull { it }.toMutableList()

                    // The banner group goes in at index 0 before the coupon is inserted, so the
                    // coupon lands at index 1, right after the banners.
                    loadAD(result)

                    if (cupomDisponibilidade)
                        result.add(1,
                            CupomItem(texto = ""))

                    callback.onResult(result, key, nextPageKey)

                    networkState.postValue(NetworkState.Loaded)
                    initialState.postValue(NetworkState.Loaded)
                }
            } else {
                // An unsuccessful response and a thrown exception are handled the same way: a
                // retry closure that repeats this call, and an Error on both LiveData.
                retry = { loadInitial(params, callback) }
                val error = NetworkState.Error(response.message())
                initialState.postValue(error)
                networkState.postValue(error)
            }
        } catch (e: Exception) {
            Timber.e(e)
            retry = { loadInitial(params, callback) }
            val error = NetworkState.Error(e.message)
            initialState.postValue(error)
            networkState.postValue(error)
        }
    }

    /**
     * Puts one Propagandas item at the front, built from the promotional banner endpoint, and
     * downloads each image synchronously through Picasso. An unsuccessful response, an empty list,
     * or any exception, including a failed image download, uses the built-in banners instead and
     * drops any banners built so far.
     */
    private fun loadAD(result: MutableList<TimelineItem>) {
        try {
            val response = timelineService.obterBannersPromocionais().execute()
            if (response.isSuccessful) {
                response.body()?.apply {
                    size.takeIf { it > 0 }?.run {

                        var propagandaList: MutableList<Propaganda> = mutableListOf()
                        forEach {
                            val intent = Intent(Intent.ACTION_VIEW)

                            intent.data = Uri.parse(it.link)
                            propagandaList.add(
                                Propaganda(
                                    imageBitMap = Picasso.get()
                                        .load("https://wallet.bank.example/mbp-server${it.urlBanner}")
                                        .get(),
                                    intent = intent
                                )
                            )
                        }

                        val item = Propagandas(propagandaList)
                        result.add(0, item)
                    } ?: run {
                        setDefaultAD(result)
                    }
                }
            } else {
                setDefaultAD(result)
            }
        } catch (e: Exception) {
            setDefaultAD(result)
        }
    }

    /**
     * Puts a Propagandas item at the front that holds two bundled banner drawables, each paired
     * with an ACTION_VIEW intent to a fixed web address.
     */
    private fun setDefaultAD(result: MutableList<TimelineItem>) {
        val defaultPropagandaList = mutableListOf<Propaganda>()

        val intetTester = Intent(Intent.ACTION_VIEW)
        intetTester.data = Uri.parse("https://testers.bank.example")

        val intentOuro = Intent(Intent.ACTION_VIEW)
        intentOuro.data = Uri.parse("https://www.bank.example/portal/home-beneficios#/")

        defaultPropagandaList.add(Propaganda(
            imagemResource = R.drawable.banner_bb_tester,
            intent = intetTester
        ))
        defaultPropagandaList.add(Propaganda(
            imagemResource = R.drawable.banner_beneficios_ourocard,
            intent = intentOuro
        ))

        result.add(0, Propagandas(defaultPropagandaList))
    }

    /**
     * Ignores params.key and asks for the next server page from the page field; the request runs
     * asynchronously and its callback posts the resulting state.
     */
    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, TimelineItem>
    ) {
        // initialState is also set to Loading here, so observers of either LiveData see appends in
        // progress.
        initialState.postValue(NetworkState.Loading)
        networkState.postValue(NetworkState.Loading)

        timelineService.listar(
            isListingCreditTransactions,
            isListingDebitTransactions, ++page
        )
            .enqueue(object : Callback<List<TimelineItem>> {
                override fun onResponse(
                    call: Call<List<TimelineItem>>,
                    response: Response<List<TimelineItem>>
                ) {
                    if (response.isSuccessful) {
                        retry = null
                        response.body()?.apply {
                            // nextPageKey is 2 after loadInitial. The first append makes it 3 and
                            // passes 3; the second makes it 4 and passes null, which stops paging
                            // after three server pages.
                            nextPageKey++
                            val result = mapIndexed { _, item ->
                                var nextPageKey: TimelineItem? = null
                                item.takeIf {
                                    it.texto?.containsIgnoreCase(query.toString()) == true
                                }?.let { nextPageKey = item }
                                nextPageKey
                            }.filterNotNull().toMutableList()
                            callback.onResult(result, if (nextPageKey <= 3) nextPageKey else null)
                            initialState.postValue(NetworkState.Loaded)
                            networkState.postValue(NetworkState.Loaded)
                        }

                    } else {
                        page--
                        retry = { loadAfter(params, callback) }
                        val error = NetworkState.Error(response.message())
                        initialState.postValue(error)
                        networkState.postValue(error)
                    }
                }

                // Network-level failures take the same page rollback and retry path as
                // unsuccessful responses.
                override fun onFailure(call: Call<List<TimelineItem>>, t: Throwable) {
                    Timber.e(t)
                    page--
                    retry = { loadAfter(params, callback) }
                    val error = NetworkState.Error(t.message)
                    initialState.postValue(error)
                    networkState.postValue(error)
                }
            })
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, TimelineItem>
    ) {
        // ignored, since we only ever append to our initial load
    }

}
