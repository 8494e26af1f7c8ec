// Stand-in for the dp helpers of a third-party styled-toast library that no registry here serves (see
// com.app.toast.ToastX): dp to px with the system display density.
package com.app.toast.expand

import android.content.res.Resources

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
