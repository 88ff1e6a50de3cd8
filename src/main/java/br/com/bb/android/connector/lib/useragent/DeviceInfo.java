/*
 * Builds two string maps from a UserAgent and a Context when constructed. One map holds user-agent
 * properties under uppercase keys, and the other holds hardware details under camel-case keys.
 * Field-level Jackson visibility lets both private maps be serialized. The hardware map skips
 * optional strings that are null, stores booleans as "true" or "false", and always stores the
 * imei.
 */
package br.com.bb.android.connector.lib.useragent;

import android.content.Context;

import br.com.bb.android.util.AndroidUtil;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
@JsonAutoDetect (fieldVisibility=JsonAutoDetect.Visibility.ANY)
public class DeviceInfo {

    @SuppressWarnings("FieldCanBeLocal")
    private final Map<String, String> propriedadesUserAgent = new HashMap<>();
    @SuppressWarnings("FieldCanBeLocal")
    private final Map<String, String> informacoesDeHardware = new HashMap<>();

    public DeviceInfo(UserAgent userAgent, Context context) {
        montaMapPropriedadesUserAgent(userAgent, context);
        montaMapInformacoesDeHardware(userAgent);
    }

    private void montaMapPropriedadesUserAgent(UserAgent userAgent, Context context) {
        // Every key here is put unconditionally, so a null getter result is stored as a null
        // value, unlike the optional entries in the hardware map.
        propriedadesUserAgent.put("MARCA", userAgent.getBrand());
        propriedadesUserAgent.put("MODELO", userAgent.getModel());
        propriedadesUserAgent.put("SISTEMA_OPERACIONAL", userAgent.getOperationalSystem());
        propriedadesUserAgent.put("VERSAO_DO_SISTEMA_OPERACIONAL", userAgent.getOperationalSystemVersion());
        propriedadesUserAgent.put("BUILD_DO_SISTEMA_OPERACIONAL", userAgent.getOperationalSystemBuild());
        propriedadesUserAgent.put("APLICATIVO", userAgent.getApplication());
        propriedadesUserAgent.put("VERSAO_DO_APLICATIVO", userAgent.getApplicationVersion());
        // getLocale must not return null, because toString is called on it directly.
        propriedadesUserAgent.put("LOCALE", userAgent.getLocale().toString());
        propriedadesUserAgent.put("OPERADORA", userAgent.getOperadora());
        propriedadesUserAgent.put("CODIGO_AREA", userAgent.getCodigoArea());
        propriedadesUserAgent.put("TIPO_CONEXAO", userAgent.getTipoConexao());
        propriedadesUserAgent.put("TEMA_APLICATIVO", userAgent.getTemaAplicativo());
        // The only entry taken from the Context rather than from the UserAgent.
        propriedadesUserAgent.put("ACESSIBILIDADE", String.valueOf(AndroidUtil.isAccessibilityEnabled(context)));
    }

    private void montaMapInformacoesDeHardware(UserAgent userAgent) {
        // Null checks keep absent values out of the map, so a consumer sees a missing key instead
        // of a null value.
        if (userAgent.getCpu() != null) {
            informacoesDeHardware.put("cpu", userAgent.getCpu());
        }
        if (userAgent.getClock() != null) {
            informacoesDeHardware.put("clock", userAgent.getClock());
        }
        if (userAgent.getRam() != null) {
            informacoesDeHardware.put("ram", userAgent.getRam());
        }
        if (userAgent.getEspacoSDInterno() != null) {
            informacoesDeHardware.put("espacoSDInterno", userAgent.getEspacoSDInterno());
        }
        if (userAgent.getEspacoSDExterno() != null) {
            informacoesDeHardware.put("espacoSDExterno", userAgent.getEspacoSDExterno());
        }
        // Booleans are turned into "true" or "false" text so that every value in the map is a
        // String.
        informacoesDeHardware.put("isSmartphone", String.valueOf(userAgent.isSmartphone()));
        informacoesDeHardware.put("nfc", String.valueOf(userAgent.isNfc()));
        informacoesDeHardware.put("camera", String.valueOf(userAgent.isCameraTraseira()));
        informacoesDeHardware.put("cameraFrontal", String.valueOf(userAgent.isCameraFrontal()));
        informacoesDeHardware.put("root", String.valueOf(userAgent.isRoot()));
        informacoesDeHardware.put("reconhecimentoVoz", String.valueOf(userAgent.isReconhecimentoVoz()));
        if (userAgent.getResolucao() != null) {
            informacoesDeHardware.put("resolucao", userAgent.getResolucao());
        }
        if (userAgent.getDensidade() != null) {
            informacoesDeHardware.put("densidade", userAgent.getDensidade());
        }
        // Unlike the optional entries, imei has no null check, so a null imei is stored as a null
        // value under its key.
        informacoesDeHardware.put("imei", userAgent.getImei());
        if (userAgent.getSoID() != null) {
            informacoesDeHardware.put("soID", userAgent.getSoID());
        }
    }
}
