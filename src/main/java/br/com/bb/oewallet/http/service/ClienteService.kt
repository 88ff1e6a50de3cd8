package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.response.RespostaPontos
import retrofit2.Call
import retrofit2.http.GET

/**
 * Calls about the logged-in client as a whole.
 */
interface ClienteService {

    @GET("pontos")
    fun pontos(): Call<RespostaPontos>

}
