package br.com.bb.android.reactnative.nativeutils;

import android.content.Context;

import br.com.bb.android.reactnative.BBRNNativeScreen;
import br.com.bb.android.reactnative.cardreader.CardReaderActivity;

import java.util.HashMap;

/**
 * Gerenciador principal referente a customizacoes de telas nativas
 */
public class NativeScreenManager {

    /**
     * Cria um Hash com todas as telas disponiveis
     * @return Hash de telas disponiveis
     */
    private HashMap<String, Class> configureActivitiesMap() {
        // Builds a new map on every call. Keys are the screen names looked up later, and values
        // are the activity classes to launch.
        HashMap<String, Class> activitiesMap = new HashMap<>();

        //Entre aqui com o import das telas que se deseja criar
        activitiesMap.put("CARD_READER", CardReaderActivity.class);

        return activitiesMap;
    }

    /**
     * Atribui um HashMap de activities com todas as telas nativas customizaveis.
     * @param context Contexto util para alguns fluxos.
     */
    public void configureNativeScreen(Context context) {
        // The context parameter is not used. Each call hands a newly built map to
        // BBRNNativeScreen.
        BBRNNativeScreen.setActivitiesMap(configureActivitiesMap());
    }
}
