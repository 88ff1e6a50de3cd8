/*
 * Abstract RoomDatabase whose only accessor returns the ClientDao.
 */
package br.com.bb.oewallet.persistence

import androidx.room.RoomDatabase
import br.com.bb.oewallet.persistence.dao.ClientDao

abstract class OurocardDatabase : RoomDatabase() {

    abstract fun clientDao(): ClientDao

    companion object
}
