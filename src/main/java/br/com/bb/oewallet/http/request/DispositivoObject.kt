/*
 * Builds a Dispositivo for the current device from Build constants, the resource configuration and
 * helper checks. It adds fixed app and system values, and passes the caller's latitude and
 * longitude through unchanged.
 */
package br.com.bb.oewallet.http.request

import android.content.Context
import android.os.Build
import androidx.core.os.ConfigurationCompat
import br.com.bb.android.reactnative.id.IdManager
import java.io.IOException

object DispositivoObject {

    @Throws(IOException::class)
    fun get(context: Context, latitude: String?, longitude: String?) = Dispositivo(
        apelidoDispositivo = Build.DEVICE,
        sistemaOperacional = "Android",
        smartphone = (!isTablet(context)).toString(),
        locale = ConfigurationCompat.getLocales(context.resources.configuration).get(0).toString(),
        marca = "${Build.MANUFACTURER} ${Build.BRAND}",
        modelo = Build.MODEL,
        aplicativo = "Ourocard",
        versaoAplicativo = "4.20.15",
        versaoSistemaOperacional = Build.VERSION.SDK_INT.toString(),
        camera = checkCamera(context).toString(),
        cameraFrontal = checkFrontCamera(context).toString(),
        // MHz truncated to an integer, then shown in GHz
        clock = "${getCPUInfo()?.get("cpu_MHz")?.toDouble()?.toInt()?.div(1000.0)}GHz",
        cpu = "${getCPUInfo()?.get("vendor_id")} ${getCPUInfo()?.get("cpu_model")}",
        espacoSdExterno = getTotalExternalMemorySize(context),
        espacoSdInterno = getTotalInternalMemorySize(),
        nfc = isNFC(context).toString(),
        ram = getRam(context),
        reconhecimentoVoz = "true",
        resolucao = getScreenResolution(context),
        rom = Build.DISPLAY,
        root = isRooted(context).toString(),
        idDispositivo = IdManager.getInstance().id,
        latitude = latitude,
        longitude = longitude
    )
}
