package br.com.bb.android.analytics.lib.managers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

public class FirebaseManager{

    /**
     * Gates every call to Firebase; nothing in this class sets it to false.
     */
    private static boolean enable = true;

    /**
     * Irá registrar um evento no firebase
     *
     * @param context  - contexto para criar o firebase;
     * @param name - nome do evento que solicita uma informarção a parte a ser registrada.
     */
    private static void eventRegister(Context context, String name, Map<String, String> trackProperties) {
        // A null or empty name still produces an event, logged under this placeholder.
        if(name == null || name.isEmpty()) {
            name = "EVENTO_SEM_NOME";
        }

        if(enable) {
            Bundle eventBundle = new Bundle();

            if(trackProperties!= null) {
                for (Map.Entry<String, String> entry : trackProperties.entrySet()) {
                    // Spaces become underscores in keys and in the event name, e.g. "tela inicial"
                    // becomes "tela_inicial".
                    String key = entry.getKey().replace(" ", "_");
                    String value = entry.getValue();
                    eventBundle.putString(key, value);
                }
            }

            FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(context);
            firebaseAnalyticsInstance.logEvent(name.replace(" ", "_"), eventBundle);
        }
    }
    /**
     * Increase a action to be event from your screen. This action has title and value associated.
     *
     * @param trackProperties you can send dynamic properties of your event. This is based in a Map of String, String.
     */
    public static void event(Context context, String name, Map<String, String> trackProperties){
        eventRegister(context, name, trackProperties);
    }
    /**
     * logException - > registra uma exceção no Crashlytics.
     */
    public static void logException(Exception exception) {
        if(enable) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * log - > registra uma mensagem no Crashlytics.
     *
     * @param message - mensagem que processada no Crashlytics
     */
    public static void log(String message) {
        if(enable) {
            FirebaseCrashlytics.getInstance().log(message);
        }
    }
}
