/*
 * Holds a contact entry whose fields default to 0 or empty strings.
 */
package com.dratavan.app.models

data class TopContact(
    var id: Int = 0,
    var number: String = "",
    var name: String = "",
    var imgFlag: String = ""
)
