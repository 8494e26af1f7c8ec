/*
 * Defines a Room row in the recent_calls table for one call entry. It implements Serializable, so
 * instances can go through Java serialization.
 */
package com.dratavan.app.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "recent_calls")
class RecentCall : Serializable{
    /**
     * Room assigns a new id on insert while this is 0, storing it in the recordIdAutoId column.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordIdAutoId")
    var id : Int = 0
    var callerId : Int = 0
    var name : String? = null
    var contactNumber : String? = null
    var img : String? = null
    var callStatus : String? = null
    var callDuration : String? = null
    var minutesLeft : String? = null
    var lastCall : String? = null
    /**
     * Nothing marks this field ignored, so Room stores it as a column too.
     */
    var isRemoveTextVisible : Boolean = false
}
