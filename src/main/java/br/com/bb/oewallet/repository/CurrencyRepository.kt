/*
 * Loads the currency list from the bundled currencies.json asset and parses it with Gson on the
 * computation dispatcher; the file is reopened and parsed again on every call, and use closes the
 * stream even when parsing throws.
 */
package br.com.bb.oewallet.repository

import android.content.Context
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.entity.Moeda
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext

class CurrencyRepository(
    private val context: Context,
    private val dispatchers: AppDispatchers
) {

    suspend fun findCurrencies(): List<Moeda> = withContext(dispatchers.computation) {
        context.assets.open("currencies.json")
            .use { Gson().fromJson<List<Moeda>>(it.bufferedReader().readText(), object : TypeToken<List<Moeda>>() {}.type) }
    }

}
