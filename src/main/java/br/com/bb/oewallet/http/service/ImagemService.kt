/*
 * Declares one multipart Retrofit upload to imagens that sends a modality code part and a file
 * part and returns an ArquivoTO.
 */
package br.com.bb.oewallet.http.service

import br.com.bb.oewallet.entity.ArquivoTO
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImagemService {

    @Multipart
    @POST("imagens")
    fun upload(@Part("codigoModalidade") codigoModalidade: Int, @Part arquivo: MultipartBody.Part): Call<ArquivoTO>


}
