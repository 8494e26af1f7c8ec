/*
 * Plain notification record whose only constructor fills all four fields, so its lateinit strings
 * are set before any read.
 */
package com.dratavan.app.models

class Notification {
    lateinit var title: String
    lateinit var description: String
    lateinit var notificationId: String
    /**
     * Starts at 0, but the constructor always replaces it.
     */
    var notificationImage = 0

    constructor(
        notificationId: String,
        title: String,
        description: String,
        notificationImage: Int
    ) {
        this.title = title
        this.description = description
        this.notificationId = notificationId
        this.notificationImage = notificationImage
    }
}
