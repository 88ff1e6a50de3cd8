package br.com.bb.android.analytics.lib.managers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import br.com.bb.android.util.log.BBLog;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.SessionFrame;

import java.util.UUID;

/**
 * Singleton; every tracking method below does nothing until init() has run with both a URL and a
 * key set.
 */
public class AppDynamicsManager {

    private static String sAppDynamicsUrl;

    private boolean configured = false;
    private static SessionFrame sessionFrame = null;
    private static final String TAG = "AppDynamicsManager";
    private static AppDynamicsManager instance;
    private Context context;
    private int CRASHES_AND_SESSIONS = 1;
    private static String sAppDynamicsKey;

    /**
     * Cria a instancia do gerenciador do App Dynamics;
     *
     * @return devolve a instancia do gerenciador.
     */
    public static synchronized AppDynamicsManager getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new AppDynamicsManager(context);
            } catch (Exception e) {
                BBLog.e(TAG, e.getMessage());
            }
        }
        return instance;
    }

    /**
     * Must run before init(); the values are static, so they apply to the single shared instance.
     */
    public static void setEnvironment(String _sAppDynamicsUrl, String _sAppDynamicsKey){
        sAppDynamicsUrl = _sAppDynamicsUrl;
        sAppDynamicsKey = _sAppDynamicsKey;
    }

    /**
     * Construtor da classe
     *
     * @param context Deve vir, preferencialmente, da classe Application do projeto.
     */
    private AppDynamicsManager(Context context) {
        this.context = context;
    }

    /**
     * Inicializa o AppDynamics
     */
    public void init() {
        // With either value null, init does nothing and configured keeps its previous value.
        if(sAppDynamicsKey!=null && sAppDynamicsUrl!=null) {
            // Stays false if Instrumentation.start throws, so later calls keep skipping the agent.
            configured = false;
            Instrumentation.start(AgentConfiguration.builder()
                    .withAppKey(sAppDynamicsKey)
                    .withContext(context)
                    .withCollectorURL(sAppDynamicsUrl)
                    .withInteractionCaptureMode(-1)
                    .build());
            Log.i("AppDynamics", "AppDynamics configurado!");
            // Each init call tags the agent with a new random session ID.
            Instrumentation.setUserData("sessionID", UUID.randomUUID().toString());
            configured = true;
        }
    }

    /**
     * Inicia uma sessão para a aplicação.
     *
     * @param name nome da sessão que deve ser enviado.
     *
     */
    public void startSession(String name) {
           if (configured) {
               // Only one session frame is open at a time: the previous one is ended before a new
               // one starts. The frame is static and shared across calls.
               if(sessionFrame != null){
                   sessionFrame.end();
                   sessionFrame = null;
               }
               sessionFrame = Instrumentation.startSessionFrame(name);
           }
    }

    /**
     * Coloca o MCI do usuario na instancia do App Dynamics
     *
     * @param mci MCI do usuario.
     */
    public void setUserDataMCILogado(String mci) {
        if (configured) {
            Instrumentation.setUserData("mci", mci);
        }
    }

    /**
     * Coloca os dados da agencia e conta do usuario, na instancia do App Dynamics
     *
     * @param agencia Agencia do usuario
     * @param conta   Conta na agencai do usuario
     */
    public void setUserDataAgenciaContaLogada(String agencia, String conta) {
        if (configured) {
            Instrumentation.setUserData("agencia", agencia);
            Instrumentation.setUserData("conta", conta);
        }
    }

    /**
     * Coloca o codigo da instalação na instancia do App Dynamics
     */
    public void setInstallation(String txt) {
        if (configured) {
            Instrumentation.setUserData("instalação", txt);
        }
    }

    /**
     * Coloca o nome amigavel do dispositivo, associado ao cliente na instancia do App Dynamics
     */
    public void setDeviceName(String deviceName) {
        if (configured) {
            Instrumentation.setUserData("Apelido", deviceName);
        }
    }

    /**
     * Coloca o status do dispositivo, associado ao cliente na instancia do App Dynamics
     */
    public void setStatusDispositivo(String txt) {
        if (configured) {
            Instrumentation.setUserData("Status", txt);
        }
    }

    /**
     * Coloca a versão da aplicação que o cliente está usando na instancia do App Dynamics
     */
    public void setVersaoNaVisita() {
        if (configured) {
            // This text is sent instead when the package lookup fails.
            String versionName = "Não foi possível coletar";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException nnfe) {

            }
            Instrumentation.setUserData("Versão do app na visita do cliente", versionName);
        }
    }

    /**
     * Coloca um breadcrumb na instancia do App Dynamics
     *
     * @param breadCrumb String contendo o breadcrumb
     */
    public void leaveBreadCrumb(String breadCrumb) {
        if (configured) {
            Instrumentation.leaveBreadcrumb(breadCrumb, CRASHES_AND_SESSIONS);
        }
    }

    /**
     * Inicia um timer na instancia do App Dynamics
     *
     * @param timer nome do Timer que sera iniciado.
     */
    public void startTimerWithName(String timer) {
        if (configured) {
            Instrumentation.startTimer(timer);
        }
    }

    /**
     * Para o timer na instancia do App Dynamics
     *
     * @param timer Nome do timer que sera finalizado.
     */

    public void stopTimerWithName(String timer) {
        // The name has to match the one given to startTimerWithName for the same timer.
        if (configured) {
            Instrumentation.stopTimer(timer);
        }
    }
}
