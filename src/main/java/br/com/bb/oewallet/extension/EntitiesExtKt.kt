package br.com.bb.oewallet.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64

import androidx.core.graphics.drawable.toBitmap

import br.com.bb.oewallet.entity.Base64Image
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.http.response.Cliente
import br.com.bb.oewallet.http.response.RespostaLoginCartao
import br.com.bb.oewallet.http.response.RespostaLoginCarteira

/**
 * Falls back to the placeholder when the receiver or its text is null, the Base64 is invalid, or
 * the bytes are not a decodable image.
 */
fun Base64Image?.asBitmap(placeholder: Drawable?): Bitmap? = try {
    this?.encoded?.run {
        Base64.decode(this, Base64.DEFAULT).run {
            BitmapFactory.decodeByteArray(this, 0, size)
        }
    }
} catch (e: Exception) {
    placeholder?.toBitmap()
} ?: placeholder?.toBitmap()

fun RespostaLoginCartao.asLoginData(isWallet: Boolean, nickname: String, deviceId:String) = LoginData(
    mci = mci,
    nomeTratamento = nomeCliente,
    imagem = textoDadoImagem?.let { Base64Image(it) },
    isWallet = isWallet,
    fingerLogOption = nickname,
    segmenteeParam = codigoSegmentoComportamentoCliente,
    deviceId = deviceId,
    carteira = carteira
)

fun RespostaLoginCarteira.asLoginData(isWallet: Boolean, nickname: String, deviceId:String) = LoginData(
    mci = mci,
    nomeTratamento = nomeTratamento ?: nomeClienteIdentificado,
    imagem = textoDadoImagem?.let { Base64Image(it) },
    isWallet = isWallet,
    fingerLogOption = nickname,
    segmenteeParam = codigoSegmentoComportamentoCliente,
    deviceId = deviceId,
    carteira = carteira
)

fun Cliente.asLoginData(isWallet: Boolean, nickname: String, deviceId:String) = LoginData(
    mci = mci.toInt(),
    nomeTratamento = nomeTratamento,
    imagem = textoDadoImagem,
    isWallet = isWallet,
    fingerLogOption = nickname,
    segmenteeParam = segmentoComportamento.toInt(),
    deviceId = deviceId,
    carteira = carteira
)
