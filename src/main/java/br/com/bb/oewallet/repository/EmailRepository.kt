/*
 * Exposes the email service's add, edit, delete and list calls, plus reading and sending email
 * permissions, each forwarded unchanged through backgroundCall on the io dispatcher.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequestEmail
import br.com.bb.oewallet.http.request.RequestEmailPermissoes
import br.com.bb.oewallet.http.service.EmailService

class EmailRepository(
    private val emailService: EmailService,
    private val dispatchers: AppDispatchers
) {

    /**
     * Add, edit and delete all take the same RequestEmail type, so the operation that runs depends
     * only on which service method is called.
     */
    suspend fun addEmail(email: RequestEmail) =
        emailService.addEmail(email).backgroundCall(dispatchers.io)

    suspend fun editEmail(email: RequestEmail) =
        emailService.editEmail(email).backgroundCall(dispatchers.io)

    suspend fun deleteEmail(email: RequestEmail) =
        emailService.deleteEmail(email).backgroundCall(dispatchers.io)

    suspend fun listEmails() =
        emailService.listEmails().backgroundCall(dispatchers.io)

    suspend fun getPermissions() =
        emailService.getEmailPermissions().backgroundCall(dispatchers.io)

    /**
     * The whole permission list goes out in a single service call.
     */
    suspend fun sendPermissions(permissions: List<RequestEmailPermissoes>) =
        emailService.sendEmailPermissions(permissions).backgroundCall(dispatchers.io)
}
