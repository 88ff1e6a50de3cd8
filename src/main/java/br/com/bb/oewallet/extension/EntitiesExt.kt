/*
 * Converts server responses and entities into the app's own models and derives display values from
 * them. Three kinds of login payload become LoginData, and a virtual card response becomes a
 * Cartao or refreshes an existing one. Card brands map to logo drawables, a financial transaction
 * becomes ReceiptData, and Base64 images are decoded to bitmaps with a placeholder fallback. The
 * classification checks isVirtual and isWearable feed isPlastic. No function here holds shared
 * state.
 */
package br.com.bb.oewallet.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64

import androidx.core.graphics.drawable.toBitmap

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.Base64Image
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.entity.ClassificacaoCartao
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.entity.TransacaoFinanceira
import br.com.bb.oewallet.http.request.RequisicaoListaTabelaOrdemVerificacao
import br.com.bb.oewallet.http.response.Cliente
import br.com.bb.oewallet.http.response.RespostaLoginCartao
import br.com.bb.oewallet.http.response.RespostaCartaoVirtual
import br.com.bb.oewallet.http.response.RespostaComprovante
import br.com.bb.oewallet.http.response.RespostaListaTabelaOrdemVerificacao
import br.com.bb.oewallet.http.response.RespostaLoginCarteira
import br.com.bb.oewallet.viewmodel.ReceiptData

import java.math.BigDecimal

import org.threeten.bp.YearMonth

/**
 * Falls back to the placeholder when the receiver or its text is null, the Base64 is invalid, or
 * the bytes are not a decodable image.
 */
fun Base64Image?.asBitmap(placeholder: Drawable? = null): Bitmap? = try {
    this?.encoded?.run {
        // Base64.decode throws IllegalArgumentException on malformed text, which the catch below
        // turns into the placeholder.
        Base64.decode(this, Base64.DEFAULT).run {
            // decodeByteArray returns null instead of throwing for bytes that are not an image, so
            // that case reaches the trailing elvis, not the catch.
            BitmapFactory.decodeByteArray(this, 0, size)
        }
    }
} catch (e: Exception) {
    // With a null placeholder, both fallbacks give null, so the function returns null for any
    // input that cannot be decoded.
    placeholder?.toBitmap()
} ?: placeholder?.toBitmap()

/**
 * Card login: isWallet is stored as isBiometric, nickname and deviceId come from the caller, and
 * the photo is wrapped only when image text is present.
 */
fun RespostaLoginCartao.asLoginData(isWallet: Boolean, nickname: String, deviceId:String) = LoginData(
    mci = mci,
    name = nomeCliente,
    photo = textoDadoImagem?.let { Base64Image(it) },
    isBiometric = isWallet,
    nickname = nickname,
    segmentation = codigoSegmentoComportamentoCliente,
    deviceId = deviceId,
    wallet = carteira
)

/**
 * Differs from the card login only in the name, which prefers nomeTratamento and falls back to
 * nomeClienteIdentificado when that is null.
 */
fun RespostaLoginCarteira.asLoginData(isWallet: Boolean, nickname: String, deviceId:String) = LoginData(
    mci = mci,
    name = nomeTratamento ?: nomeClienteIdentificado,
    photo = textoDadoImagem?.let { Base64Image(it) },
    isBiometric = isWallet,
    nickname = nickname,
    segmentation = codigoSegmentoComportamentoCliente,
    deviceId = deviceId,
    wallet = carteira
)

/**
 * Unlike the two mappings above, textoDadoImagem goes in without wrapping, and mci and
 * segmentoComportamento pass through toInt().
 */
fun Cliente.asLoginData(isWallet: Boolean, nickname: String, deviceId:String) = LoginData(
    mci = mci.toInt(),
    name = nomeTratamento,
    photo = textoDadoImagem,
    isBiometric = isWallet,
    nickname = nickname,
    segmentation = segmentoComportamento.toInt(),
    deviceId = deviceId,
    wallet = carteira
)

/**
 * A card counts as virtual only when its classification is OUROCARD_E.
 */
val Cartao.isVirtual: Boolean
    /**
     * On the JVM, both the getter and the isVirtual() function below would be isVirtual(Cartao).
     * Renaming the getter to isVirtualCard removes that clash, and Java callers use that name.
     */
    @JvmName("isVirtualCard") get() = classificacaoCartao == ClassificacaoCartao.OUROCARD_E

fun Cartao.isVirtual() = isVirtual

val Cartao.isWearable: Boolean
    /**
     * Same JVM name split as isVirtual: the getter becomes isWearableCard, so the isWearable()
     * function can keep its name.
     */
    @JvmName("isWearableCard") get() = classificacaoCartao == ClassificacaoCartao.WEARABLE

fun Cartao.isWearable() = isWearable

/**
 * The physical cards: neither a virtual card nor a wearable.
 */
fun Cartao.isPlastic() = !isVirtual && !isWearable

/**
 * Only a card with a credit limit has a limit bar to show.
 */
val Cartao.hasLimitsToShow: Boolean
    get() = valorLimite > BigDecimal.ZERO

/**
 * The virtual card as a Cartao, for the card lists.
 */
fun RespostaCartaoVirtual.toCartao() = Cartao(
    conta = conta,
    agencia = codigoPrefixoAgencia,
    codigoSubModalidade = codigoSubModalidade,
    isHabilitadoUsoExterior = isHabilitadoUsoExterior,
    isHabilitadoUso = isHabilitadoUso,
    numeroPlasticoFormatado = numeroPlasticoFormatado,
    numeroPlastico = numeroPlastico,
    dataValidadePlastico = dataValidadePlastico,
    isPendenteLiberacaoPrimeiroUso = isPendenteLiberacaoPrimeiroUso,
    isFuncaoCreditoAtiva = isHabilitadoUso,
    isBloqueadoProvisoriamente = isBloqueadoProvisoriamente,
    isBloqueadoCompraVirtual = isBloqueadoCompraVirtual,
    isBloqueadoDefinitivamente = isBloqueadoDefinitivamente,
    limiteCompraVista = null,
    limiteCompraParcelada = null,
    limiteSaque = null,
    limiteCrediario = null,
    dataInicioHabilitacaoUsoExterior = dataInicioHabilitacaoExterior,
    dataFimHabilitacaoUsoExterior = dataFimHabilitacaoExterior,
    valorLimiteUtilizado = valorLimiteUtilizado,
    dataBasePeriodicidade = dataBasePeriodicidade,
    nomePersonalizado = nomePersonalizado,
    cvv = codigoVerificacaoValidade,
    valorLimite = valorLimite,
    tipoRecorrencia = tipoRecorrencia,
    codigoImagem = codigoImagemCartao,
    numeroAvisoRecebimento = numeroAvisoRecebimento,
    classificacaoCartao = codigoTipoClassificacaoCartao,
    quantidadeMaximaAutorizacoes = quantidadeMaximaTransacoes,
    valorMaximoTransacao = valorMaximoTransacao,
    quantidadeTransacoesAutorizadas = quantidadeTransacoesAutorizadas,
    bandeira = bandeira,
    vertical = false
)

/**
 * The card with the values the virtual card response changed; the rest of the card is kept.
 */
fun Cartao.update(virtual: RespostaCartaoVirtual) = copy(
    isHabilitadoUsoExterior = virtual.isHabilitadoUsoExterior,
    isHabilitadoUso = virtual.isHabilitadoUso,
    isBloqueadoProvisoriamente = virtual.isBloqueadoProvisoriamente,
    isBloqueadoDefinitivamente = virtual.isBloqueadoDefinitivamente,
    dataFimHabilitacaoUsoExterior = virtual.dataFimHabilitacaoExterior,
    valorLimiteUtilizado = virtual.valorLimiteUtilizado,
    dataBasePeriodicidade = virtual.dataBasePeriodicidade,
    nomePersonalizado = virtual.nomePersonalizado,
    valorLimite = virtual.valorLimite,
    tipoRecorrencia = virtual.tipoRecorrencia,
    quantidadeMaximaAutorizacoes = virtual.quantidadeMaximaTransacoes,
    valorMaximoTransacao = virtual.valorMaximoTransacao,
    quantidadeTransacoesAutorizadas = virtual.quantidadeTransacoesAutorizadas
)

/**
 * The brand logo, or null for an unknown brand.
 */
fun Bandeira.getImageResource(): Int? = when (this) {
    // The when has no else, so adding a Bandeira value breaks compilation until it is mapped here.
    Bandeira.VISA -> R.drawable.ic_visa_logo
    Bandeira.MASTERCARD -> R.drawable.ic_master_logo
    Bandeira.AMEX -> R.drawable.ic_amex_logo
    Bandeira.ELO -> R.drawable.ic_elo_logo
    Bandeira.DESCONHECIDA -> null
}

/**
 * The app has no icon per expense category yet, so every category shows the card icon.
 */
fun TransacaoFinanceira.categoryImageRes() = R.drawable.ic_credit_card_blue_24dp

/**
 * Same fixed card icon as for TransacaoFinanceira; nothing from the receipt is read.
 */
fun RespostaComprovante.categoryImageRes() = R.drawable.ic_credit_card_blue_24dp

/**
 * Keeps the year and month of the due date and drops the day, so invoices due on the 5th and the
 * 20th of one month give the same YearMonth. YearMonth.from throws DateTimeException when the
 * value lacks those fields.
 */
fun Fatura.dueDateAsYearMonth(): YearMonth = YearMonth.from(dataVencimentoFatura)

/**
 * The receipt of a timeline transaction; the value is shown in reais.
 */
fun TransacaoFinanceira.toReceiptData() = ReceiptData(
    transactionTitle = texto,
    transactionDate = dataHoraTransacao,
    transactionAuthorizationCode = codigoAprovacaoTransacao,
    cardNumber = numeroCartao,
    typeAuthorization = tipoAutorizacao,
    transactionType = tipoTransacao.codigo,
    mdu = codigoModuloProcessador,
    cardAccountNumber = numeroContaCartao,
    transactionValue = valorTransacaoReal.toMoney()
)

/**
 * The chosen verification step as a request item; text is the answer given, the step's own
 * description when the user typed nothing.
 */
fun RespostaListaTabelaOrdemVerificacao.toRequisicaoListaTabelaOrdemVerificacao(
    text: String = textoDescricaoParticularidadeMotivo
) = RequisicaoListaTabelaOrdemVerificacao(
    numeroOrdemVerificacaoTipo = numeroOrdemVerificacaoTipo,
    codigoParticularidadeMotivoOcorrencia = codigoParticularidadeMotivoOcorrencia,
    codigoCategoriaTipoTransacao = codigoCategoriaTipoTransacao,
    textoResultadoParticularidade = text
)
