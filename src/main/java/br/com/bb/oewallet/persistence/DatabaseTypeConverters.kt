/*
 * Room converters that map column values to and from Base64Image, EstadoCarteira and string lists,
 * with the lists stored as Gson JSON text.
 */
package br.com.bb.oewallet.persistence

import androidx.room.TypeConverter
import br.com.bb.oewallet.entity.Base64Image
import br.com.bb.oewallet.http.response.EstadoCarteira
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DatabaseTypeConverters {

    @TypeConverter
    fun base64ImageToString(image: Base64Image?): String? {
        return image?.encoded
    }

    @TypeConverter
    fun base64ImageFromString(string: String?): Base64Image? {
        return string?.let(::Base64Image)
    }

    @TypeConverter
    fun estadoCarteiraToInt(ec: EstadoCarteira): Int {
        return ec.codigo
    }

    @TypeConverter
    fun estadoCarteiraFromInt(int: Int): EstadoCarteira {
        // An unknown stored code returns INDEFINIDO instead of throwing.
        return EstadoCarteira.values().find { it.codigo == int } ?: EstadoCarteira.INDEFINIDO
    }

    @TypeConverter
    fun fromStringToArrayList(string: String?): ArrayList<String>? {
        // The anonymous TypeToken subclass keeps the ArrayList<String> element type, which Gson
        // needs to build the list.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(string, type)
    }

    @TypeConverter
    fun fromArrayListToString(array: ArrayList<String>?): String {
        // A null list is written as the text "null", not SQL NULL, and fromJson reads that text
        // back as null.
        return Gson().toJson(array)
    }

}
