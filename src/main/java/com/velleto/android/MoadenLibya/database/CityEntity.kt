package com.velleto.android.MoadenLibya.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is never generated, so callers must supply it, and it decides whether CityDao.insert adds or
 * replaces a row.
 */
@Entity(tableName = "city_table")
data class CityEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int = 0,
    val name: String = "",
    val lat: String = "",
    val lng: String = "",
    @ColumnInfo(name = "isChecked")
    var checked:Boolean = false
)
