/*
 * Decides the device identifier once and keeps it in memory for getId. handleId first reads the
 * stored value through IdDeviceDAO. Only when that is empty does it take a value from shared
 * preferences or, failing that, from obtainID, optionally hashing it with MD5, and then persist it
 * with hyphens stripped. Whether the GCS SDK path or the Android ID/random UUID path is used
 * depends on useGcsSdk, so setGcsSdk must be called before handleId to take effect.
 */
package br.com.bb.android.reactnative.id;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import br.com.bb.android.util.AndroidUtil;
import br.com.bb.android.util.StringUtil;
import br.com.bb.gcs.sdk.GcsMovSdk;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Classe responsável por coletar o id de acordo com a configuração do terminal.
 *
 */
public class IdManager {

    private static IdManager instance = new IdManager();
    private String cacheId = "";
    private boolean useGcsSdk = true;
    private boolean atualizado;

    public static IdManager getInstance() {
        return instance;
    }

    /**
     * Faz a coleta e geração do ID.
     *
     */
    public synchronized void handleId(Context context) {
        cacheId = IdDeviceDAO.getInstance(context).getIdDevice();
        // When the database already holds an id, that id is used as is and nothing is written.
        if (StringUtil.isEmptyString(cacheId)) {
            String id;
            SharedPreferences prefs = context.getSharedPreferences("novoId", Context.MODE_PRIVATE);
            if (prefs.getString("idDeInstalacao", null) != null) {
                id = prefs.getString("idDeInstalacao", "");
            } else {
                id = obtainID(context);
                // Only ids from the non-SDK path are hashed. An empty hash result means MD5 was
                // unavailable, and the raw id is kept.
                if (!useGcsSdk) {
                    String m = md5(id);
                    if (!"".equals(m)) {
                        id = m;
                    }
                }
            }
            persistId(id, context);
        }

    }

    /**
     * Executa a codificação do ID com hash MD5.
     *
     */
    private String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes(Charset.forName("US-ASCII")), 0, s.length());
            byte[] magnitude = digest.digest();
            BigInteger bi = new BigInteger(1, magnitude);
            // The width is twice the digest length, so a 16-byte MD5 digest formats as %032x and
            // leading zero bytes stay as zeros. The signum 1 above keeps the number non-negative.
            String hash = String.format("%0" + (magnitude.length << 1) + "x", bi);

            return hash;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Coloca o ID sem o "-" na memória do aplicativo e o salva no banco.
     *
     */
    private synchronized void persistId(String id, Context context) {
        // For example, a 36-character UUID loses its four hyphens and is stored as 32 characters.
        cacheId = id.replace("-", "");

        IdDeviceDAO.getInstance(context).insert(cacheId);
    }

    /**
     * Registra se foi atualizado.
     *
     */
    public void saveInfo(boolean tracked) {
        atualizado = tracked;
    }

    protected String obtainID(Context context) {
        if (useGcsSdk) {
            return GcsMovSdk.getApi((Application) context.getApplicationContext()).getDeviceId();
        } else {
            if (AndroidUtil.supportsNewAndroidID()) {
                try {
                    return AndroidUtil.getAndroidID(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return UUID.randomUUID().toString(); // ID aleatório
        }
    }

    public void setGcsSdk(boolean useGcsSdk, Context context) {
        this.useGcsSdk = useGcsSdk;
    }

    public String getId() {
        return cacheId;
    }
}
