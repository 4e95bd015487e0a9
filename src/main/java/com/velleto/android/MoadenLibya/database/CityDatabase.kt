/*
 * Builds the Room database for CityEntity rows and keeps one shared instance for the whole
 * process, from which callers reach cityDao.
 */
package com.velleto.android.MoadenLibya.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = arrayOf(CityEntity::class), version = 2)
abstract class CityDatabase : RoomDatabase() {

    abstract fun cityDao(): CityDao

    companion object {

        @Volatile
        private var INSTANCE: CityDatabase? = null

        fun getInstance(context: Context): CityDatabase {

            // Locking on the companion means concurrent first calls build the database only once,
            // and @Volatile makes the stored INSTANCE visible to other threads.
            synchronized(this) {

                var instance = INSTANCE
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity. On a
                    // version change, destructive migration drops and recreates the tables, losing
                    // stored cities.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        CityDatabase::class.java,
                        "city_database"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }

                return instance

            }

        }

    }

}
