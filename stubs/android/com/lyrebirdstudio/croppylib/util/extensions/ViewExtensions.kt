// Stand-in for a view helper of a third-party image-crop library that no registry here serves.
package com.lyrebirdstudio.croppylib.util.extensions

import android.view.View

fun View.invisible() {
    visibility = View.INVISIBLE
}
