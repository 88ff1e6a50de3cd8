/*
 * Builds paths by joining parts with the platform separator, deletes single files or whole
 * directory trees recursively, and splits file names at their last dot.
 */
package br.com.bb.android.reactnative.utils

import java.io.File

object FileUtil {

  private val TAG = FileUtil::class.java.name

  @JvmStatic
  fun getFileAtPath(vararg parts: String): File {
    return File(joinPathParts(*parts))
  }

  @JvmStatic
  fun joinPathParts(vararg parts: String): String {
    return parts.joinToString(File.separator)
  }

  @JvmStatic
  fun deleteFile(file: File): Boolean {
    // Children are deleted first because File.delete fails on a non-empty directory; the returned
    // value reflects only this file's own deletion.
    if (file.exists() && file.isDirectory) {
      file.listFiles()!!.forEach { fileEntry ->
        deleteFile(fileEntry)
      }
    }
    return file.delete()
  }

  @JvmStatic
  fun deleteFile(path: String, fileName: String): Boolean {
    val file = getFileAtPath(path, fileName)
    return deleteFile(file)
  }

  @JvmStatic
  fun getExtension(filename:String):String {
    // With no dot the whole name comes back, e.g. "readme" gives "readme".
    return filename.split(".").last()
  }

  @JvmStatic
  fun removeExtension(filename:String):String {
    // Keeps everything before the last dot ("a.b.zip" gives "a.b"); a name without a dot throws,
    // since lastIndexOf returns -1.
    return filename.substring(0, filename.lastIndexOf('.'))
  }
}
