package com.velleto.android.MoadenLibya.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates id for a row inserted with the default 0; an id given decides whether
 * CityDao.insert adds or replaces a row.
 */
@Entity(tableName = "city_table")
data class CityEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val name: String = "",
    val lat: String = "",
    val lng: String = "",
    @ColumnInfo(name = "isChecked")
    var checked:Boolean = false
)
