/*
 * Room data-access interface for city_table: suspend writes of single rows, plus Flow queries that
 * emit all cities or the row with a given id.
 */
package com.velleto.android.MoadenLibya.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CityDao {
    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cityEntity: CityEntity)

    @Update
    suspend fun update(cityEntity: CityEntity)

    @Delete
    suspend fun delete(cityEntity: CityEntity)

    @Query("SELECT * FROM city_table")
    fun fetchAllCities(): Flow<List<CityEntity>>

    @Query("SELECT * FROM city_table where id=:id")
    fun fetchAllCitiesById(id: Int): Flow<CityEntity>
}
