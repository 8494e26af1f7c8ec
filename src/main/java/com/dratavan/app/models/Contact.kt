/*
 * A Room entity stored in the favourite_destinations table and keyed by id. Room uses the
 * no-argument constructor, because the three-argument one is marked @Ignore and leaves image,
 * contactPrefix and isFavorite at their defaults.
 */
package com.dratavan.app.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "favourite_destinations")
class Contact() {
    @PrimaryKey
    var id: Int = 0
    var name: String? = null
    var number: String? = null
    var image: String? = null
    var contactPrefix: String? = null
    var isFavorite: Boolean = false

    @Ignore
    constructor(id: Int, name: String?, number: String?) : this() {
        this.id = id
        this.name = name
        this.number = number
    }
}
