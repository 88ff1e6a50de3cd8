/*
 * Extracts a zip bundle from the app's assets into a folder under a destination directory. The
 * public method opens the asset as a ZipInputStream and passes it to unzip, which walks the
 * entries, creating directories and replacing files. For each file, createZipFile checks that its
 * canonical path stays inside the target before copying the bytes. Only an IOException while
 * opening the asset makes the result false.
 */
package br.com.bb.android.reactnative.utils

import android.content.Context
import br.com.bb.android.util.log.BBLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipUtil {

  /**
   * Unzip a zip file from assets directory to a determined destination directory.
   */
  @JvmStatic
  fun unzipBundleFromAssets(context: Context, dirBundles: String, fileName: String, destination: String): Boolean {
    try {
      val inputStream = ZipInputStream(context.resources.assets.open(FileUtil.joinPathParts(dirBundles, fileName)))
      // The folder name is the text before the first dot of the file name: "main.android.zip"
      // under "/data/b" becomes "/data/b/main".
      val pathParts = arrayOf( destination,
        Regex("\\.").split(fileName).dropLastWhile { it.isEmpty() }
          .toTypedArray()[0]
      )
      val outputDir = FileUtil.joinPathParts(*pathParts)
      unzip(inputStream, outputDir)
    } catch (e: IOException) {
      BBLog.e("ZipUtil",
        "unzipFromAssets: " + e.message
      )
      return false
    }
    return true
  }

  private fun unzip(inputStream: ZipInputStream, targetDirectory: String) {
    var zipEntry: ZipEntry?
    val target = File(targetDirectory)
    if (!target.exists()) {
      target.mkdirs()
    }
    try {
      inputStream.use {
        while (true) {
          zipEntry = it.nextEntry
          when(zipEntry) {
            null -> break
            else -> {
              BBLog.v("ZipUtil", "Unzipping " + zipEntry!!.name)
              // Entry names are appended as given, so they may hold subpaths; createZipFile checks
              // where they resolve.
              val filePath = targetDirectory + File.separator + zipEntry!!.name
              if (zipEntry!!.isDirectory) {
                val dir = File(filePath)
                if (!dir.exists()) {
                  dir.mkdirs()
                }
              } else {
                val file: File = File(filePath)
                // An existing file is removed first; if that delete fails, FileOutputStream still
                // truncates and overwrites it.
                if (file.exists()) {
                  when (file.delete()) {
                    true -> BBLog.v("ZipUtil", "File deleted " + zipEntry!!.name)
                    else -> BBLog.v("ZipUtil", "File updated " + zipEntry!!.name)
                  }
                }
                createZipFile(file, it, target)
                inputStream.closeEntry()
              }
            }
          }
        }
      }
    } catch (e: Exception) {
      // A failure here stops the loop, and entries already written stay on disk.
      BBLog.e("ZipUtil", "unzip", e)
    }
  }

  private fun createZipFile(file: File, inputStream: ZipInputStream, target: File) {
    val buffer = ByteArray(10240)
    var fileOutputStream: FileOutputStream
    try {
      // Adding the separator keeps a sibling such as "/x/bundle2" from passing as inside
      // "/x/bundle".
      val dirPath = target.canonicalPath
      val filePath = file.canonicalPath
      // Reject entries that resolve outside the target directory
      if (!filePath.startsWith(dirPath + File.separator)) {
        throw Exception("SecurityException on createZipFile")
      }
      fileOutputStream = FileOutputStream(file)
    } catch (e: Exception) {
      BBLog.e("ZipUtil", "creating file", e)
      // A rejected or unopenable file is skipped, and unzip moves on to the next entry.
      return
    }
    try {
      fileOutputStream.use {
        while(true) {
          // read returns -1 at the end of the current entry, not at the end of the whole archive.
          val read = inputStream.read(buffer)
          when(read) {
            -1 -> break
            else -> {
              fileOutputStream.write(buffer, 0, read)
            }
          }
        }
      }
    } catch (e: Exception) {
      BBLog.e("ZipUtil", "creating file", e)
    }
  }
}
