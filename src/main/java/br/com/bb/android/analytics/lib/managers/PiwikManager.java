package br.com.bb.android.analytics.lib.managers;

import android.content.Context;

import br.com.bb.android.util.log.BBLog;

import java.net.MalformedURLException;
import java.util.Map;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.TrackHelper;

/**
 * Singleton around one Matomo tracker that every event in this class is sent through.
 */
public class PiwikManager {
    private String piwikPath = "";
    /**
     * Atributo que contem a instancia do gerenciado do Piwiki;
     */
    private static PiwikManager instance;
    /**
     * Tag para ser utilizada como identificação para os logs do próprio Piwiki;
     */
    private static final String TAG = "PiwikManager";
    /**
     * Atributo que contem uma instancia do Tracker do Piwiki;
     */
    private Tracker mPiwikTracker;

    /**
     * Atributo para armazenar a latitude do usuário
     */
    private String mLatitude = "";
    /**
     * Atributo para armazenar a longitude do usuário
     */
    private String mLongitude = "";

    private String mBundle = "";


    /**
     * Construtor da Classe. Sera inicializado um Tracker para ser usado nas contagens dos eventos.
     *
     * @param context Deve vir, preferencialmente, da classe Application do projeto.
     * @throws MalformedURLException se a url de tracking for invalida
     */
    private PiwikManager(final Context context, boolean isLogable) throws MalformedURLException {
        // Reads sPiwikUrl and sPiwikSiteId as they are at construction, so setEnvironment only
        // takes effect if it runs before the first getInstance. Queued hits are dispatched every
        // 5000 ms, i.e. 5 seconds.
        mPiwikTracker = TrackerBuilder.createDefault(sPiwikUrl, sPiwikSiteId)
                .setApplicationBaseUrl("https://app.example/")
                .build(Matomo.getInstance(context))
                .setDispatchInterval(5000L);
    }

    /**
     * Atributo que contem o endereco com o qual o Trecker vai dar tracking
     */
    private static String sPiwikUrl = "https://tracking.example/stats/";
    private static int sPiwikSiteId = 460;

    /**
     * Método para retornar o objeto singleton do PiwikManager
     *
     * @param context Contexto qualquer (Deve ser o do Aplication de preferencia, ou da activity
     */

    public static synchronized PiwikManager getInstance(Context context) {
        // If the constructor throws, the error is logged and null is returned; a later call tries
        // to build the tracker again.
        if (instance == null) {
            try {
                instance = new PiwikManager(context, false);
            } catch (Exception e) {
                BBLog.e(TAG, e.getMessage());
            }
        }
        return instance;
    }

    /**
     * Método para setar url de Tracking do Piwiki
     * @param url url de tracking
     * @param idSite id do site no Piwiki
     */

    public static void setEnvironment(String url, int idSite){
         // Changes nothing in an instance that already exists, since its tracker was built with
         // the old values.
         sPiwikUrl = url;
         sPiwikSiteId = idSite;
     }

    /**
     * Envia um evento para o servidor do Piwiki
     *
     * @param category Representa a categoria do evento;
     * @param action   Representa a ação efetuada;
     * @param name     Representa o nome dado ao evento;
     */
    public void sendEvent(String category, String action, String name) {

        TrackHelper.track().event(category, action).name(name).with(mPiwikTracker);
    }

    /**
     * Envia um evento para o servidor do Piwiki
     *
     * @param category Representa a categoria do evento;
     * @param action   Representa a ação efetuada;
     * @param name     Representa o nome dado ao evento;
     * @param trackProperties   Lista das variáveis mapeadas;
     */

    public void sendEventWithPersonalizedVariables(String category, String action, String name, Map<String, String> trackProperties) {
        TrackHelper.EventBuilder event =  TrackHelper.track().event(category, action).name(name);

        if(trackProperties!= null){
            // Custom variable slots start at 1 and follow the map's iteration order, e.g. {a=x,
            // b=y} puts a in slot 1 and b in slot 2.
            int i =1;
            for(String key:  trackProperties.keySet()){
                event.variable(i, key, trackProperties.get(key));
                i++;
            }
        }
        // The event is sent only after all variables have been attached.
        event.with(mPiwikTracker);
    }

    /**
     * Retorna uma instancia do Tracker
     *
     * @return instancia do tracker
     */
    public Tracker getPiwikTracker(){
        return mPiwikTracker;
    }

}
