/*
 * Declares navigation callbacks by destination id, id with a bundle, coupon type, or URI.
 */
package com.dratavan.app.interfaces

import android.net.Uri
import android.os.Bundle

interface TargetsNavigationCallback {
   fun redirectWithID(navigationId:Int)
   fun redirectWithIDAndBundle(navigationId:Int,bundle: Bundle)
   fun onCouponCall(couponType:String)
   fun navigateWithURI(uri: Uri)
}
