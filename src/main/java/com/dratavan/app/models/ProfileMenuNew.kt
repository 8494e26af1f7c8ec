/*
 * Menu entry pairing a title with an Int image value.
 */
package com.dratavan.app.models

class ProfileMenuNew(var title: String, var image: Int)
