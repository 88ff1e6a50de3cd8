/*
 * Receives Firebase push messages and reports each one carrying a codigoDoPush to the server
 * through PushNotificationRepository. The report includes the device nickname and the IdManager
 * id. On success the server's response goes to BBRNNotificationManager for display. On failure the
 * error message and HTTP code go to analytics instead. AndroidInjection runs in onCreate before
 * super.onCreate.
 */
package br.com.bb.oewallet.service

import br.com.bb.android.analytics.lib.managers.AnalyticsManager
import br.com.bb.android.reactnative.BBRNNotificationManager
import br.com.bb.android.reactnative.id.IdManager
import br.com.bb.android.reactnative.utils.DeviceNicknameManager
import br.com.bb.oewallet.repository.PushNotificationRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

/**
 * Each push is handled to its end on the calling thread before onMessageReceived returns, as the
 * service may be destroyed right after it; onDestroy cancels the scope's job.
 */
class OurocardMessagingService : FirebaseMessagingService(), CoroutineScope {
    lateinit var repo: PushNotificationRepository

    private val job: CompletableJob = SupervisorJob()

    /**
     * Passed as the notification state in every updateNotification call made by this service.
     */
    private val estadoNotificacaoRecebido: Int = 2

    /**
     * Combines the Main dispatcher with the SupervisorJob. Cancelling job in onDestroy cancels
     * work launched in this scope, and one failing child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        runBlocking {
            // Pushes with no data payload, or with no codigoDoPush, are dropped: nothing is sent
            // to the server and nothing is logged.
            if (remoteMessage.data.isNotEmpty()) {
                val codigoDoPush = remoteMessage.data["codigoDoPush"]
                if (codigoDoPush != null) {
                    val deviceNickname = DeviceNicknameManager.getDeviceNickname(applicationContext)
                    val result = repo.updateNotification(codigoDoPush, estadoNotificacaoRecebido, deviceNickname, IdManager.getInstance().id)

                    if (result.isSuccessful) {
                        BBRNNotificationManager.sendNotificationData(result.data?.response, codigoDoPush, applicationContext)
                    } else {
                            // params, holding the message and code, goes only to the Google
                            // Analytics screen event. The Piwik event receives just the error
                            // message.
                            val params = java.util.HashMap<String,String>()
                            params["exception"] = "Mensagem de erro: " + result.errorMessage() + " - code: " + result.code
                            AnalyticsManager.sendPiwikEvent("PUSH_NOTIFICATION_UPDATE_NOTIFICATION", "EXCEPTION", result.errorMessage(), applicationContext)
                            AnalyticsManager.sendScreenGoogleAnalytics("PUSH_NOTIFICATION_UPDATE_NOTIFICATION_EXCEPTION", params, applicationContext)
                    }

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

}
