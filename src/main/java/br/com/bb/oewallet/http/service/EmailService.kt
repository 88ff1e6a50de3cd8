/*
 * Declares Retrofit calls on termo-recebimento to read, add, edit and delete e-mail addresses, and
 * to read and send permissions.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.http.request.RequestEmail
import br.com.bb.oewallet.http.request.RequestEmailPermissoes
import br.com.bb.oewallet.http.response.RespostaEmail
import br.com.bb.oewallet.http.response.RespostaEmailPermissoes
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface EmailService {

    @GET("termo-recebimento/emails")
    fun listEmails(): Call<List<RespostaEmail>>

    @POST("termo-recebimento/emails")
    fun addEmail(@Body requestEmail: RequestEmail): Call<Unit>

    @PUT("termo-recebimento/emails")
    fun editEmail(@Body requestEmail: RequestEmail): Call<Unit>

    @HTTP(method = "DELETE", path = "termo-recebimento/emails", hasBody = true)
    fun deleteEmail(@Body requestEmail: RequestEmail): Call<Unit>

    @GET("termo-recebimento/permissoes")
    fun getEmailPermissions(): Call<RespostaEmailPermissoes>

    /**
     * The whole list goes as one body, so an empty list still makes one request.
     */
    @POST("termo-recebimento/permissoes")
    fun sendEmailPermissions(@Body permissoes: List<RequestEmailPermissoes>): Call<Unit>

}
