/*
 * Menu entry with a required title; the one-argument constructor leaves the subtitle null.
 */
package com.dratavan.app.models

class ProfileMenu {
    lateinit var title: String
    var subTitle: String? = null

    constructor(title: String, subTitle: String?) {
        this.title = title
        this.subTitle = subTitle
    }

    constructor(title: String) {
        this.title = title
    }
}
