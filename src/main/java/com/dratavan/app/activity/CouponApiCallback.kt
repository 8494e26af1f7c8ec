/*
 * Handles the coupon lookup reply. On HTTP 200 with body code 2000, it copies the first coupon
 * entry and its first identifier's bundle details onto MainActivity. It then packs them with
 * dataBundle into the activity's shared bundle and navigates to a screen chosen by the entry type
 * and the bundle detail type. Body code 2001 shows a coupon-expired toast. Other body codes, HTTP
 * 401 and other statuses are reported through app-wide response-code or error LiveData. Every
 * response and failure path clears MainActivity.loading.
 */
package com.dratavan.app.activity

import android.os.Bundle
import android.widget.Toast
import com.dratavan.app.R
import com.dratavan.app.models.CouponModel
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.usage.App
import com.dratavan.app.usage.addCreditDialog
import com.dratavan.app.utils.handleNavHostVisibility
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * couponTy is the code that was sent in the request, and it is forwarded unchanged to dataBundle.
 */
class CouponApiCallback(private val activity: MainActivity,private val couponTy:String?):Callback<CouponModel> {
    override fun onResponse(call: Call<CouponModel>, response: Response<CouponModel>) {
        Timber.e("responseCodeAPiCall>>>" + response.code())
        // Only status 200 reads the body; 401 and every other status are handled in the branches
        // below.
        if (response.code() == 200) {
            MainActivity.loading.postValue(false)
            val res = response.body()
            // A missing body makes res?.code null, which falls through to the else branch.
            when (res?.code) {
                2000 -> {
                    // runCatching swallows any exception thrown while reading the entry or
                    // navigating, so a malformed entry leaves the screen as it is instead of
                    // crashing.
                    kotlin.runCatching {
                        val res = response.body() ?: return@runCatching
                        val data = res.data
                        // A null or empty data list ends processing here without navigating.
                        if (data.isNullOrEmpty())
                            return@runCatching
                        else {
                            Timber.e("data${res.data}")
                            Timber.e("data identifer-- > ${res.data[0].identifiers}")
                            // Most fields are copied only when non-null, so a value from an
                            // earlier coupon stays on the activity if this reply omits it.
                            // bundleType is the exception: it is always overwritten, possibly with
                            // null.
                            res.data[0].identifiers?.getOrNull(0)?.bundle_detail?.cprefix?.let {
                                activity.countryPrefix = it
                            }
                            activity.bundleType = res.data[0].identifiers?.getOrNull(0)?.bundle_detail?.type?.toString()
                            res.data[0].identifiers?.getOrNull(0)?.identifier?.let {
                                activity.identifierType =
                                    it
                            }
                            res.data[0].identifiers?.getOrNull(0)?.bundle_detail?.price?.let {
                                activity.amounts=it
                            }
                            res.data[0].identifiers?.getOrNull(0)?.bundle_detail?.name?.let {
                                activity.names=it
                            }
                            res.data[0].coupon?.let {
                                activity.coupon=it
                            }
                            res.data[0].amount?.let {
                                activity.discountAmount=it
                            }

                            Timber.e("bundle detail type-- > ${res.data[0].identifiers?.getOrNull(0)?.bundle_detail?.type}")
                            // Entry type 1 picks a screen by bundle detail type. Type 2 opens the
                            // top-up credit dialog. Any other entry type does nothing.
                            when (res.data[0].type) {
                                1 -> {
                                    if (res.data[0].identifiers?.getOrNull(0)?.bundle_detail?.type == 4) {
                                        // Bundle detail type 4 sets the second flag to true and
                                        // fixes the amount at "0" instead of using
                                        // activity.amounts.
                                        activity.dataBundle(activity.identifierType,couponTy,activity.discountAmount,activity.countryPrefix?:"",activity.bundleType,activity.names,false,true,false,false,"0")
                                        activity.bundle.putSerializable("obj", activity.data)
                                        // Navigation runs only when the first entry lists
                                        // identifiers.
                                        if (res.data[0].identifiers?.isNotEmpty() == true) {
                                            Timber.d(
                                                activity.TAG,
                                                "Data identifer-- > ${res.data[0].identifiers}"
                                            )
                                            activity.navController.navigate(
                                                R.id.unlimitedBundleFM,
                                                activity.bundle
                                            )
                                        }

                                    } else if (res.data[0].identifiers?.getOrNull(0)?.bundle_detail?.type == 2) {
                                        // Bundle detail type 2 passes the stored price with all
                                        // four flags false.
                                        activity.dataBundle(activity.identifierType,couponTy,activity.discountAmount,activity.countryPrefix?:"",activity.bundleType,activity.names,false,false,false,false,activity.amounts)
                                        activity.bundle.putSerializable("obj", activity.data)
                                        if (res.data[0].identifiers?.isNotEmpty() == true) {
                                            Timber.d(
                                                activity.TAG,
                                                "Data identifer-- > ${res.data[0].identifiers}"
                                            )
                                            activity.navController.navigate(
                                                R.id.bundleSlaveFM,
                                                activity.bundle
                                            )
                                        }

                                    } else {
                                        // Any other bundle detail type, including a missing one
                                        // (null is neither 4 nor 2), goes to payment method
                                        // selection with the second flag true.
                                        activity.dataBundle(activity.identifierType,couponTy,activity.discountAmount,activity.countryPrefix?:"",activity.bundleType,activity.names,false,true,false,false,activity.amounts)
                                        activity.bundle.putSerializable("obj", activity.data)
                                        if (res.data[0].identifiers?.isNotEmpty() == true) {
                                            activity.navController.navigate(
                                                R.id.choosePaymentMethodFragment,
                                                activity.bundle
                                            )
                                        }
                                    }
                                }
                                2 -> {
                                    // This path needs an identifier from this reply or an earlier
                                    // one; without one, nothing happens.
                                    if(!activity.identifierType.isNullOrEmpty()){
                                        activity.dataBundle(activity.identifierType,couponTy,activity.discountAmount,activity.countryPrefix?:"",activity.bundleType,activity.names,false,false,false,false,"0")
                                        activity.bundle.putSerializable("obj",activity.data)
                                        val priceList = res.data
                                        // The dialog is filled from activity.priceList, which
                                        // TopUpValuesCallback stores. This reply's data only
                                        // decides whether the dialog opens.
                                        if (priceList.isNotEmpty()) {
                                            addCreditDialog(activity, activity.priceList) {

                                                // A payment-request event is logged only when the
                                                // picked price has both a product id and a price.
                                                it.iProduct?.let { productId ->
                                                    it.price?.let { amount->
                                                        (activity.application as App?)?.appEventTracking?.paymentRequestEvent(
                                                            productId,
                                                            amount
                                                        )
                                                    }
                                                }
                                                // The picked price object goes to the top-up payment
                                                // screen together with its amount and product id,
                                                // flagged as an auto top-up.
                                                activity.navController.navigate(
                                                    R.id.sendTopUpPaymentFragment,
                                                    Bundle().apply {
                                                        putSerializable("obj",it)
                                                        putBoolean("isFromAutoTopUp",true)
                                                        putString("amount",it.price)
                                                        putString("product_id",it.iProduct)
                                                    }
                                                )
                                                activity.handleNavHostVisibility(false, false)
                                            }
                                        }


                                    }




                                }
                            }
                        }
                    }
                }
                // Body code 2001 shows the coupon_expires string as a short toast.
                2001 -> {
                    Toast.makeText(activity,activity.resources.getString(R.string.coupon_expires), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // The HTTP status, which is 200 on this path, is published rather than the
                    // body code. Setting value directly relies on Retrofit delivering callbacks on
                    // the Android main thread.
                    val paymentError = ResponseCode()
                    paymentError.code = response.code()
                    paymentError.message = response.message()
                    (activity.application as App).responseCodeMutableLiveData?.value = response.code()
                }
            }
        } else if (response.code() == 401) {
            // A 401 status publishes 401 to the same app-wide response-code LiveData.
            MainActivity.loading.postValue(false)
            (activity.application as App).responseCodeMutableLiveData?.value = 401
        } else {
            MainActivity.loading.postValue(false)
            // Other statuses post the raw error body text. A missing error body produces the text
            // "null".
            MainActivity.errorMessage.postValue("${response.errorBody()?.string()}")
        }
    }

    /**
     * Network failures only clear the loading flag; no message is shown.
     */
    override fun onFailure(call: Call<CouponModel>, t: Throwable) {
        MainActivity.loading.postValue(false)
    }
}
