/*
 * Gson binds each JSON key through @SerializedName, and every field defaults to null, so absent
 * keys stay null.
 */
package com.dratavan.app.models.slab_model

import com.google.gson.annotations.SerializedName

/**
 * Here prefixes is a single String, while Bundels holds a list of these records under its own
 * prefixes key.
 */
data class Prefixes(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("i_dest_group")
    var iDestGroup: String? = null,

    @SerializedName("i_dest_group_set")
    var iDestGroupSet: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("prefixes")
    var prefixes: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null
)
