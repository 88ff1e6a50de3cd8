/*
 * Drives an email settings screen: it lists, adds, edits and deletes registered email addresses,
 * and reads and saves email communication permissions through EmailRepository. Each operation
 * starts a coroutine with launch and returns nothing, so the screen sees results only through the
 * observable fields. loading brackets the write calls, message carries the snackbar to show, and
 * viewFlipperChild picks the view to show. When a call fails, the result's url is copied into url
 * before the message is posted. sendEmail is the single public way to save an address and routes
 * to add or edit.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.ErrorResource.Snackbar.Companion.success
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.helper.Messages.ResponseMessages
import br.com.bb.oewallet.http.request.RequestEmail
import br.com.bb.oewallet.http.request.RequestEmailPermissoes
import br.com.bb.oewallet.http.response.RespostaEmail
import br.com.bb.oewallet.http.response.RespostaEmailPermissoes
import br.com.bb.oewallet.repository.EmailRepository

class TermoEmailViewModel(private val emailRepository: EmailRepository, private val messages: Messages) :
    CoroutineScopeViewModel() {

    /**
     * Set to true before and false after each repository write, inside the same coroutine.
     */
    val loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val message: SingleLiveEvent<ResponseMessages> = SingleLiveEvent()
    /**
     * listEmails and getEmailPermissions reset this to 0 when they start, then set 1 when data
     * arrives or 2 for the empty or error state.
     */
    val viewFlipperChild = MutableLiveData(0)

    val emails = MutableLiveData<List<RespostaEmail>>()
    val emailTerm = MutableLiveData<RespostaEmailPermissoes>()

    /**
     * Reached only from sendEmail when no existing record is given; on success the snackbar is
     * built with false as the second argument, and on failure it shows the throwable's message.
     */
    private fun addEmail(email: RequestEmail) {
        launch {
            loading.value = true
            val result = emailRepository.addEmail(email)
            if (result.isSuccessful) {
                message.value =
                    ResponseMessages(success(messages.getMessage(R.string.email_cadastrado_sucesso)), false)
            } else {
                url.value = result.url.orEmpty()
                message.value = ResponseMessages(ErrorResource.Snackbar(result.throwable?.message))
            }
            loading.value = false
        }
    }

    /**
     * Reached from sendEmail only when an existing record was passed, so the request already
     * carries that record's codigoSequencial.
     */
    private fun editEmail(email: RequestEmail) {
        launch {
            loading.value = true
            val result = emailRepository.editEmail(email)
            if (result.isSuccessful) {
                message.value =
                    ResponseMessages(success(messages.getMessage(R.string.email_alterado_sucesso)), false)
            } else {
                url.value = result.url.orEmpty()
                message.value = ResponseMessages(ErrorResource.Snackbar(result.throwable?.message))
            }
            loading.value = false
        }
    }

    fun listEmails() {
        launch {
            viewFlipperChild.value = 0
            val result = emailRepository.listEmails()
            if (result.isSuccessful) {

                // A successful call that returns null or an empty list is handled like a failure:
                // view 2 and the "no email found" text.
                if (result.data == null || result.data.isNullOrEmpty()) {
                    url.value = result.url.orEmpty()
                    viewFlipperChild.value = 2
                    message.value =
                        ResponseMessages(ErrorResource.Snackbar(messages.getMessage(R.string.nenhum_email_encontrado)))
                } else {
                    emails.value = result.data
                    viewFlipperChild.value = 1
                }

            } else {
                viewFlipperChild.value = 0
                url.value = result.url.orEmpty()
                viewFlipperChild.value = 2
                // A failed call shows the same "no email found" text instead of the throwable's
                // message, with isRefresh set to true.
                message.value = ResponseMessages(ErrorResource.Snackbar(messages.getMessage(R.string.nenhum_email_encontrado)),
                    isRefresh = true)
            }
        }
    }

    fun deleteEmail(email: RespostaEmail) {
        launch {
            loading.value = true
            // Only codigoSequencial identifies the record to delete; the text is blank and aceito
            // is false.
            val result = emailRepository.deleteEmail(RequestEmail(codigoSequencial = email.codigoSequencia,
                textoEmail = "",
                aceito = false))
            if (result.isSuccessful) {
                // Works on a copy so emails receives a new list instance. Removal relies on
                // RespostaEmail equality; for example, 3 items minus 1 leaves 2 and updates
                // emails, while 1 minus 1 leaves emails unchanged and switches to view 2.
                val list = ArrayList(emails.value)
                list.remove(email)
                if (list.isNotEmpty()) {
                    emails.value = list
                } else {
                    viewFlipperChild.value = 2
                    message.value =
                        ResponseMessages(success(messages.getMessage(R.string.nenhum_email_encontrado)), false)
                }
                // Posted after the empty-state message within the same coroutine, so this is the
                // value message holds last.
                message.value = ResponseMessages(success(messages.getMessage(R.string.email_excluido_sucesso)),
                    isToPopBack = false,
                    isRetryVisible = true)
            } else {
                viewFlipperChild.value = 0
                url.value = result.url.orEmpty()
                viewFlipperChild.value = 2
                message.value = ResponseMessages(ErrorResource.Snackbar(result.throwable?.message),
                    isRetryVisible = true,
                    isRefresh = true)
            }
            loading.value = false
        }
    }

    fun getEmailPermissions() {
        launch {
            viewFlipperChild.value = 0
            try {
                val result = emailRepository.getPermissions()
                if (result.isSuccessful) {
                    // A successful result with null data throws here and falls into the catch
                    // below, which shows the error view.
                    emailTerm.value = result.data!!

                    viewFlipperChild.value = 1
                } else {
                    url.value = result.url.orEmpty()
                    viewFlipperChild.value = 2
                    message.value = ResponseMessages(ErrorResource.Snackbar(result.throwable?.message),
                        isRefresh = true)
                }
            } catch (t: Exception) {
                // A thrown exception carries no result url, so url is cleared.
                url.value = ""
                viewFlipperChild.value = 2
                message.value = ResponseMessages(ErrorResource.Snackbar(t.message),
                    isRefresh = true)
            }
        }
    }

    fun sendEmailPermissions(isPromotions: Boolean, isInfoEmail: Boolean, isManagerEmail: Boolean) {
        launch {
            loading.value = true
            // Builds three entries, each using the same code for tipoPermissao and
            // codigoCategoriaComunicacao: 2 for promotions, 6 for info emails and 7 for manager
            // emails. ativo takes the matching flag.
            val list = listOf(RequestEmailPermissoes(tipoPermissao = 2,
                codigoCategoriaComunicacao = 2,
                ativo = isPromotions),
                RequestEmailPermissoes(tipoPermissao = 6, codigoCategoriaComunicacao = 6, ativo = isInfoEmail),
                RequestEmailPermissoes(tipoPermissao = 7,
                    codigoCategoriaComunicacao = 7,
                    ativo = isManagerEmail))
            val result = emailRepository.sendPermissions(list)
            if (result.isSuccessful) {
                message.value =
                    ResponseMessages(success(messages.getMessage(R.string.mensagem_permissoes_alteradas_sucesso)), false)
            } else {
                url.value = result.url.orEmpty()
                message.value = ResponseMessages(ErrorResource.Snackbar(result.throwable?.message),
                    isRetryVisible = true,
                    isRefresh = true)
            }
            loading.value = false
        }
    }

    /**
     * A null email adds a new address. Otherwise the existing codigoSequencia is copied into the
     * request and the record is edited. Either way this returns before the call finishes.
     */
    fun sendEmail(textoEmail: String, accepted: Boolean, email: RespostaEmail?) {
        val requestEmail = RequestEmail(textoEmail = textoEmail, aceito = accepted)
        if (email != null) {
            requestEmail.setCodigoSequencial(email.codigoSequencia)
            editEmail(requestEmail)
        } else {
            addEmail(requestEmail)
        }
    }

}
