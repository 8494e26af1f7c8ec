/*
 * Holds one notification record that Gson fills from the keys id, title, body, image, target and
 * status; any absent key stays null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("body") var body: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("target") var target: String? = null,
    @SerializedName("status") var status: String? = null
)
