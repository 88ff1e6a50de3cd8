/*
 * Gathers device facts: CPU fields, screen class and resolution, camera and NFC, storage and RAM,
 * and heuristic root and emulator checks. Byte counts go through formatSize. No state is shared,
 * so the functions can be called in any order.
 */
package br.com.bb.oewallet.http.request

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

// Reads /proc/cpuinfo into "key: value" pairs
@Throws(IOException::class)
fun getCPUInfo(): Map<String, String> {
    val reader = BufferedReader(FileReader("/proc/cpuinfo"))

    var str: String = ""
    val output: MutableMap<String, String> = HashMap<String, String>()

    while (reader.readLine()?.also { str = it } != null) {
        // Only the text between the first and second colon becomes the value, and lines without a
        // colon are skipped. A key that repeats, such as processor on multi-core devices, is
        // overwritten, so the last entry wins.
        val data = str.split(":")
        if (data.size > 1) {
            // For example, "model name" becomes model_name, which is then renamed cpu_model.
            var key = data[0].trim { it <= ' ' }.replace(" ", "_")
            if (key == "model_name")
                key = "cpu_model"

            output[key] = data[1].trim { it <= ' ' }
        }
    }
    reader.close()
    return output
}

fun isTablet(context: Context): Boolean {
    // Both LARGE and XLARGE size classes count as tablet.
    val screenSize: Int = Configuration.SCREENLAYOUT_SIZE_MASK and context.getResources().getConfiguration().screenLayout
    return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

fun checkCamera(context: Context): Boolean{
  return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
}

fun checkFrontCamera(context: Context): Boolean{
  return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
}

fun getTotalExternalMemorySize(context: Context): String {
  return if (externalMemoryAvailable()) {
    val path = context.getExternalFilesDir(null)
    val stat = StatFs(path?.path)
    val blockSize = stat.blockSizeLong
    val totalBlocks = stat.blockCountLong
    // For example, 1,000,000 blocks of 4096 bytes is 4,096,000,000 bytes, which formatSize shows
    // as 3,906MB.
    formatSize(totalBlocks * blockSize)
  } else {
    "Dado não disponível"
  }
}

fun getTotalInternalMemorySize(): String {
    val path: File = Environment.getDataDirectory()
    val stat = StatFs(path.getPath())
    val blockSize = stat.blockSizeLong
    val totalBlocks = stat.blockCountLong
    return formatSize(totalBlocks * blockSize)
}

fun externalMemoryAvailable(): Boolean {
    // A read-only mount counts as unavailable.
    return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}

fun formatSize(size: Long): String {
    var size = size
    var suffix: String? = null
    // Dividing at most twice keeps large values in MB, and integer division truncates, so 1536
    // bytes gives 1KB.
    if (size >= 1024) {
        suffix = "KB"
        size /= 1024
        if (size >= 1024) {
            suffix = "MB"
            size /= 1024
        }
    }
    val resultBuffer = StringBuilder(java.lang.Long.toString(size))
    // Commas go in every three digits from the right, so 1234567 becomes 1,234,567.
    var commaOffset = resultBuffer.length - 3
    while (commaOffset > 0) {
        resultBuffer.insert(commaOffset, ',')
        commaOffset -= 3
    }
    if (suffix != null) resultBuffer.append(suffix)
    return resultBuffer.toString()
}

fun isNFC(context: Context): Boolean{
  val nfcManager =  context.getSystemService(Context.NFC_SERVICE) as? NfcManager;
  val nfcAdapter: NfcAdapter? =
  if(nfcManager != null){
    nfcManager.getDefaultAdapter()
  }else {
    null
  }

  if (nfcAdapter != null)
    return nfcAdapter.isEnabled()
  else
    return false
}

fun getRam(context: Context): String{
  var activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
  var memoryInfo = ActivityManager.MemoryInfo()
  activityManager!!.getMemoryInfo(memoryInfo)
  return formatSize(memoryInfo.totalMem)
}

fun getScreenResolution(context: Context): String{
  val displayMetrics = context.getResources().getDisplayMetrics()
  val height = displayMetrics.heightPixels
  val density = displayMetrics.density;
  // For example, 1080×2340 px at density 3.0 gives "360, 780", with width first.
  val dpHeight = height / density;
  val dpWidth = (displayMetrics.widthPixels / density).toInt()

  return (dpWidth.toString())+", "+(dpHeight.toInt().toString())
}

fun isRooted(context: Context): Boolean {
    val isEmulator = isEmulator(context)
    val tags = Build.TAGS
    // Because && binds tighter than ||, any one of three tests makes this true: test-keys on a
    // non-emulator, Superuser.apk on any device, or su on a non-emulator.
    return !isEmulator && tags != null && tags.contains("test-keys") || File(
        "/system/app/Superuser.apk"
    ).exists() || !isEmulator && File("/system/xbin/su").exists()
}

@SuppressLint("HardwareIds")
fun isEmulator(context: Context): Boolean {
  val androidId = Settings.Secure.getString(
    context.contentResolver, Settings.Secure.ANDROID_ID
  )
  val product = Build.PRODUCT
  return ("sdk" == product || "google_sdk" == product) || androidId == null
}
