/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, which RetrofitClient turns into a
 * working implementation. Each relative path resolves against RetrofitClient's base URL, and JSON
 * replies are read by its lenient Gson converter. Most methods pass the caller's token in the
 * Authorization header and send either query parameters or form fields. Non-suspend methods return
 * a Call that the caller must execute or enqueue, while suspend methods return a Response from a
 * coroutine. Methods returning ResponseBody skip Gson, and several names are overloaded on one
 * path, differing only in which extra form field they add.
 */
package com.dratavan.app.retrofit

import com.example.example.NotificationResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dratavan.app.flash_banner_model.FlashBannerResponse
import com.dratavan.app.models.ActivatedBundleResponse
import com.dratavan.app.models.ApprovedCountriesResponse
import com.dratavan.app.models.ClearAllNotificationModel
import com.dratavan.app.models.CountryRatesResponse
import com.dratavan.app.models.CouponModel
import com.dratavan.app.models.DowngradeModle
import com.dratavan.app.models.ProductResponse
import com.dratavan.app.models.Profile
import com.dratavan.app.models.QueueResponse
import com.dratavan.app.models.ReadNotificationResponse
import com.dratavan.app.models.ReferralRewards
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.models.RewardResponse
import com.dratavan.app.models.TopDestinationsModel
import com.dratavan.app.models.TransactionHistory
import com.dratavan.app.models.TransactionReceiptData
import com.dratavan.app.models.VerificationResponse
import com.dratavan.app.models.banner.BannerResponse
import com.dratavan.app.models.bundle_counter.BundleCounter
import com.dratavan.app.models.expired_plan_model.ExpiredPlan
import com.dratavan.app.models.plan_model.PlanResponse
import com.dratavan.app.models.referred_user_response.ReferredUserResponse
import com.dratavan.app.models.referred_user_response.RemoveImageResponseModel
import com.dratavan.app.models.send_top_up.SendTopUp
import com.dratavan.app.models.send_top_up_payment.SendTopUpPaymentResponse
import com.dratavan.app.models.slab_model.SlabWithBundleResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit checks these annotations when a method is first invoked, so a mistake such as a
 * form-encoded method with no field fails at run time rather than at compile time.
 */
interface RetrofitInterface {

    /**
     * The reply is kept as a raw ResponseBody with no Gson parsing, so the caller reads the body
     * and must close it.
     */
    @POST("v6/authping")
    fun checkUserLoggedInOrNot(@Header("Authorization") authKey: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST("v6/user/token")
    fun sendDeviceTokenInServer(
        @Header("Authorization") authKey: String,
        @Field("device_token") device_token: String,
        @Field("voip_token") voip_token: String
    ): Call<ResponseCode>

    /**
     * Sends no Authorization header, just the device_token form field.
     */
    @FormUrlEncoded
    @POST("v6/temp/device")
    fun sendTempDeviceToken(
        @Field("device_token") device_token: String
    ): Call<ResponseCode>

    /**
     * notificationId goes into the URL query string even though this is a POST, so the request
     * body is empty.
     */
    @POST("v6/read/notification")
    fun updateReadNotification(
        @Header("Authorization") authKey: String,
        @Query("notification_id") notificationId: Int
    ): Call<ReadNotificationResponse>

    @POST("v6/clear/notifications")
    fun clearAllNotifications(
        @Header("Authorization") authKey: String
    ): Call<ClearAllNotificationModel>

    /**
     * Start and end times are sent as the caller formatted them; nothing here parses or converts
     * them.
     */
    @POST("v6/save/cdr")
    @FormUrlEncoded
    fun saveCDR(
        @Header("Authorization") authKey: String,
        @Field("msisdn") msisdn: String,
        @Field("start_time") start_time: String,
        @Field("end_time") end_time: String
    ): Call<ResponseCode>

    @POST("v6/delete/account")
    fun deleteMyAccount(
        @Header("Authorization") authKey: String
    ): Call<ResponseCode>

    /**
     * As a suspend method, this returns the Response even for a non-2xx status, so callers check
     * isSuccessful; network failures throw instead.
     */
    @POST("v6/profile/picture/delete")
    suspend fun deleteProfilePicture(
        @Header("Authorization") authKey: String
    ): Response<RemoveImageResponseModel>

    @POST("v6/logout")
    fun logoutUser(@Header("Authorization") authKey: String): Call<ResponseCode>


    @GET("v6/approved/countries")
    fun approvedCountries(): Call<ApprovedCountriesResponse>

    @GET("v6/get/top/calling/destination")
    fun getTopDestinations(@Header("Authorization") authKey: String): Call<TopDestinationsModel>

    /**
     * A null countryPrefix leaves cprefix out of the query string entirely rather than sending an
     * empty value.
     */
    @GET("v6/bundles")
    fun getCountryPlans(
        @Header("Authorization") authKey: String,
        @Query("cprefix") countryPrefix: String?
    ): Call<PlanResponse>

    /**
     * This shares its path with getWelcomeOfferBundle; here a null cprefix or type is left out of
     * the URL, and type 2 is sent as type=2.
     */
    @GET("v6/with/slab/bundles")
    fun getBundlesLatest(
        @Header("Authorization") authKey: String,
        @Query("cprefix") cPrefix: String?,
        @Query("type") type: Int?,
    ): Call<SlabWithBundleResponse>

    /**
     * Both queries are required here, and type is a String, so passing "2" produces the same
     * type=2 that getBundlesLatest sends for the Int 2.
     */
    @GET("v6/with/slab/bundles")
    fun getWelcomeOfferBundle(
        @Header("Authorization") authKey: String,
        @Query("cprefix") cPrefix: String,
        @Query("type") type: String
    ): Call<SlabWithBundleResponse>


    /**
     * Any null among msisdn, countryCode, reCaptchaToken and smsPlatform is left out of the form
     * body, so only deviceType is sent on every call.
     */
    @FormUrlEncoded
    @POST("v8/signup")
    fun signUp(
        @Field("msisdn") msisdn: String?,
        @Field("countryCode") countryCode: String?,
        @Field("deviceType") deviceType: String,
        @Field("reCaptchaToken") reCaptchaToken: String?,
        @Field("smsPlatform") smsPlatform: String?
    ): Call<ResponseCode>

    /**
     * All four parameters are non-null, so every field is present in each request.
     */
    @FormUrlEncoded
    @POST("v8/verify")
    fun smsVerification(
        @Field("msisdn") msisdn: String,
        @Field("deviceType") deviceType: String,
        @Field("verifyCode") verifyCode: String,
        @Field("device_token") deviceToken: String
    ): Call<VerificationResponse>

    @GET("v6/notifications")
    fun getNotification(@Header("Authorization") authKey: String): Call<NotificationResponse>

    @GET("v6/user/reward")
    fun getRewards(
        @Header("Authorization") authKey: String,
        @Query("timezone") timeZone: String
    ): Call<RewardResponse>

    @POST("v6/get/profile/detail")
    fun getProfile(@Header("Authorization") authKey: String): Call<Profile>

    /**
     * The Authorization header sits between form fields in the parameter list; Retrofit places
     * each value by its annotation, so this order does not change the request. The reply is a
     * JsonElement tree that the caller inspects itself.
     */
    @FormUrlEncoded
    @POST("v8/update/profile")
    fun profileUpdate(
        @Field("msisdn") msisdn: String,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Header("Authorization") authKey: String,
        @Field("email") email: String,
        @Field("currency") currency: String
    ): Call<JsonElement>

    /**
     * A null image part or a null authKey is skipped, which gives a multipart request without the
     * picture or without the header.
     */
    @Multipart
    @POST("v6/profile/picture/upload")
    fun uploadProfilePic(
        @Header("Authorization") authKey: String?,
        @Part image: MultipartBody.Part?
    ): Call<JsonElement>

    @GET("v6/banner")
    fun getBanner(): Call<BannerResponse>

    //  FlashBanner
    @GET("v6/flashbanners")
    fun getFlashBanners(
        @Header("Authorization") authKey: String
    ): Call<FlashBannerResponse>

    /**
     * The dates are sent as caller-formatted strings, and the Response comes back whatever the
     * HTTP status.
     */
    @POST("v6/get/history")
    @FormUrlEncoded
    suspend fun getHistory(
        @Header("Authorization") authKey: String,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String
    ): Response<TransactionHistory>

    /**
     * A GET request that sends i_product as a query parameter; a null identifier or authKey is
     * dropped from the request.
     */
    @GET("v6/assign/bundles")
    fun assignBundle(
        @Header("Authorization") authKey: String?,
        @Query("i_product") identifier: String?
    ): Call<ResponseCode>

    @GET("v6/assign/bundle/check")
    fun getPaymentQueueResponse(@Header("Authorization") authKey: String?): Call<QueueResponse>

    /**
     * The JsonObject is written by Gson as the JSON request body. Retrofit throws an
     * IllegalArgumentException when building the request if this body is null, even though the
     * type allows null.
     */
    @POST("v6/get/destination/rates")
    fun getRatesFromNumbers(
        @Header("Authorization") authKey: String?,
        @Body numberList: JsonObject?
    ): Call<CountryRatesResponse>

    /**
     * This and getRatesNew share one path: this one returns a Call and accepts nullable arguments,
     * while getRatesNew is a suspend method with non-null ones.
     */
    @POST("v6/get/destination/rates/country/prefix")
    fun getRatesWithPrefix(
        @Header("Authorization") authKey: String?,
        @Body countryNameList: JsonObject?
    ): Call<CountryRatesResponse>

    @POST("v6/get/destination/rates/country/prefix")
    suspend fun getRatesNew(
        @Header("Authorization") authKey: String,
        @Body countryNameList: JsonObject
    ):Response<CountryRatesResponse>


    @GET("v6/bundles/details")
    fun getBundleDetails(
        @Header("Authorization") authKey: String?
    ): Call<ActivatedBundleResponse>

    @GET("v6/all/bundle/counter")
    fun getAllBundleCounter(
        @Header("Authorization") authKey: String?
    ): Call<BundleCounter>

    /**
     * The parameter named paypal is sent as the type query, and it is omitted when null.
     */
    @GET("v6/get/products")
    fun getProductRates(
        @Header("Authorization") authKey: String,
        @Query("type") paypal: String?
    ): Call<ProductResponse>

    @POST("v6/enable/caller/id")
    fun enableCallerId(@Header("Authorization") authKey: String): Call<JsonElement>

    @POST("v6/disable/caller/id")
    fun disableCallerId(@Header("Authorization") authKey: String): Call<JsonElement>


    /**
     * The Accept: text/html header is fixed on every call, and the reply stays a raw ResponseBody.
     * rewardID is sent as decimal text, so 12 becomes reward_id=12.
     */
    @FormUrlEncoded
    @Headers("Accept: text/html")
    @POST("v6/paypal/payment")
    fun paymentWithPaypalRewardsNew(
        @Header("Authorization") authKey: String,
        @Field("identifier") identifier: String,
        @Field("debug") debug: String,
        @Field("is_bundel") isBundle: String,
        @Field("auto") autoTopUp: String,
        @Field("has_slab") hasSlab: String,
        @Field("slab_amount") slabAmount: String,
        @Field("reward_id") rewardID: Int
    ): Call<ResponseBody>

    /**
     * This takes the same fields as paymentWithPaypalRewardsNew and differs only in posting to
     * v6/paypal instead of v6/paypal/payment.
     */
    @FormUrlEncoded
    @Headers("Accept: text/html")
    @POST("v6/paypal")
    fun paymentWithPaypalRewards(
        @Header("Authorization") authKey: String,
        @Field("identifier") identifier: String,
        @Field("debug") debug: String,
        @Field("is_bundel") isBundle: String,
        @Field("auto") autoTopUp: String,
        @Field("has_slab") hasSlab: String,
        @Field("slab_amount") slabAmount: String,
        @Field("reward_id") rewardID: Int
    ): Call<ResponseBody>

    /**
     * The coupon field is left out when coupon is null, which it is by default, and a null authKey
     * drops the header.
     */
    @FormUrlEncoded
    @Headers("Accept: text/html")
    @POST("v6/paypal/payment")
    fun paymentWithPaypal(
        @Header("Authorization") authKey: String?,
        @Field("identifier") identifier: String,
        @Field("debug") debug: String,
        @Field("is_bundel") isBundle: String,
        @Field("auto") autoTopUp: String,
        @Field("has_slab") hasSlab: String,
        @Field("slab_amount") slabAmount: String,
        @Field("coupon") coupon: String? = null
    ): Call<ResponseBody>

    /**
     * Both paymentWithStripe overloads post to v7/paypal. The eighth parameter is uuid here but
     * coupon in the overload below, so a positional call with eight arguments can put a value in a
     * different field than meant; named arguments avoid that.
     */
    @FormUrlEncoded
    @Headers("Accept: text/html")
    @POST("v7/paypal")
    fun paymentWithStripe(
        @Header("Authorization") authKey: String,
        @Field("identifier") identifier: String,
        @Field("debug") debug: String,
        @Field("is_bundel") isBundle: String,
        @Field("auto") autoTopUp: String,
        @Field("has_slab") hasSlab: String,
        @Field("slab_amount") slabAmount: String,
        @Field("uuid") uuid: String,
        @Field(value = "urlonly") urlonly: String? = null
    ): Call<ResponseBody>


    /**
     * Every parameter here is nullable, and each null one is left out of the form body or headers,
     * so a call can send any subset of these fields.
     */
    @FormUrlEncoded
    @Headers("Accept: text/html")
    @POST("v7/paypal")
    fun paymentWithStripe(
        @Header("Authorization") authKey: String?,
        @Field("identifier") identifier: String?,
        @Field("debug") debug: String?,
        @Field("is_bundel") isBundle: String?,
        @Field("auto") autoTopUp: String?,
        @Field("has_slab") hasSlab: String?,
        @Field("slab_amount") slabAmount: String?,
        @Field("coupon") coupon: String? = null,
        @Field("uuid") uuid: String? = null,
        @Field("urlonly") urlonly: String? = null
    ): Call<ResponseBody>


    /**
     * The Boolean debug is sent as "true" or "false" and is omitted when null.
     */
    @FormUrlEncoded
    @Headers("Accept: text/html")
    @POST("v6/paypal/payment")
    fun paymentWithPaypalFromAutoTopUp(
        @Header("Authorization") authKey: String,
        @Field("identifier") identifier: String,
        @Field("amount") amount: String,
        @Field("debug") debug: Boolean?,
    ): Call<ResponseBody>

    /**
     * itopup and debug are sent as "true" or "false" and omitted when null, while the String
     * fields are required and always sent.
     */
    @FormUrlEncoded
    @Headers("Accept: text/html")
    @POST("v6/paypal/payment")
    fun paymentWithPaypalFromSendTopUp(
        @Header("Authorization") authKey: String,
        @Field("identifier") identifier: String,
        @Field("itopup") itopup: Boolean?,
        @Field("pname") pname: String,
        @Field("to_msisdn") to_msisdn: String,
        @Field("amount") amount: String,
        @Field("debug") debug: Boolean?,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("v6/user/coupon/verify")
    fun uploadCouponVerification(
        @Header("Authorization") authKey: String?,
        @Field("coupon") coupon: String?
    ): Call<ResponseCode>

    /**
     * This and getCoupons below hit the same path: this is a suspend method with non-null
     * arguments, while getCoupons returns a Call and drops any null argument from the request.
     */
    @GET("v7/coupon/detail")
    suspend fun getCoupon(
        @Header("Authorization") authKey: String,
        @Query("coupon") coupon: String
    ): Response<CouponModel>

    @GET("v7/coupon/detail")
    fun getCoupons(
        @Header("Authorization") authKey: String?,
        @Query("coupon") coupon: String?
    ): Call<CouponModel>

    /**
     * The three assignWithSlabBundle overloads share their first five parameters. This one sends
     * auto and has_slab as "true" or "false" and omits any null value.
     */
    @FormUrlEncoded
    @POST("v6/assign/with/slab/bundles")
    fun assignWithSlabBundle(
        @Header("Authorization") authKey: String?,
        @Field("i_product") iProduct: String?,
        @Field("auto") auto: Boolean?,
        @Field("has_slab") hasSlab: Boolean?,
        @Field("slab_amount") slabAmount: String?
    ): Call<ResponseCode>

    /**
     * This overload adds reward_id as an Int, which is always sent. A sixth argument of null
     * cannot be an Int, so such a call resolves to the coupon overload below.
     */
    @FormUrlEncoded
    @POST("v6/assign/with/slab/bundles")
    fun assignWithSlabBundle(
        @Header("Authorization") authKey: String?,
        @Field("i_product") iProduct: String?,
        @Field("auto") auto: Boolean?,
        @Field("has_slab") hasSlab: Boolean?,
        @Field("slab_amount") slabAmount: String?,
        @Field("reward_id") rewardID: Int
    ): Call<ResponseCode>

    /**
     * This overload adds a coupon field that is omitted when null, so passing a null coupon sends
     * the same fields as the five-argument overload.
     */
    @FormUrlEncoded
    @POST("v6/assign/with/slab/bundles")
    fun assignWithSlabBundle(
        @Header("Authorization") authKey: String?,
        @Field("i_product") iProduct: String?,
        @Field("auto") auto: Boolean?,
        @Field("has_slab") hasSlab: Boolean?,
        @Field("slab_amount") slabAmount: String?,
        @Field("coupon") coupon: String?
    ): Call<ResponseCode>

    /**
     * The identifier is sent under the form field name "indentifier", as written here, in all
     * three upgradeSlabBundle overloads. As with assignWithSlabBundle, the other two overloads add
     * either reward_id or coupon.
     */
    @FormUrlEncoded
    @POST("v6/bundle/topup/activate")
    fun upgradeSlabBundle(
        @Header("Authorization") authKey: String?,
        @Field("indentifier") identifier: String?,
        @Field("price") price: String?
    ): Call<ResponseCode>

    @FormUrlEncoded
    @POST("v6/bundle/topup/activate")
    fun upgradeSlabBundle(
        @Header("Authorization") authKey: String?,
        @Field("indentifier") identifier: String?,
        @Field("price") price: String?,
        @Field("reward_id") rewardID: Int
    ): Call<ResponseCode>

    @FormUrlEncoded
    @POST("v6/bundle/topup/activate")
    fun upgradeSlabBundle(
        @Header("Authorization") authKey: String?,
        @Field("indentifier") identifier: String?,
        @Field("price") price: String?,
        @Field("coupon") coupon: String?
    ): Call<ResponseCode>

    /**
     * The package query is an Int and is always sent; a null mobileNumber is left out of the URL.
     */
    @GET("v6/get/product/by/number")
    fun getSendTopUpProviderDetail(
        @Header("Authorization") authKey: String,
        @Query("mobileNumber") mobileNumber: String?,
        @Query("package") type: Int
    ): Call<SendTopUp>

    /**
     * This posts to the same v7/paypal path as paymentWithStripe but carries the itopup, amount,
     * pname and to_msisdn fields instead of the bundle fields.
     */
    @FormUrlEncoded
    @Headers("Accept: text/html")
    @POST("v7/paypal")
    fun sendTopUpPaymentWithPaypal(
        @Header("Authorization") authKey: String?,
        @Field("identifier") identifier: String?,
        @Field("itopup") itopup: Boolean?,
        @Field("amount") amount: String?,
        @Field("pname") pname: String?,
        @Field("to_msisdn") to_msisdn: String?,
        @Field("uuid") uuid: String? = null,
        @Field(value = "urlonly") urlonly: String? = null
    ): Call<ResponseBody>

    @GET("v6/autotop/activate")
    fun afterEndCallApi(@Header("Authorization") authKey: String?): Call<ResponseCode>

    /**
     * has_slab and slab_amount are omitted when null, while i_product and action are always sent;
     * the Response is returned whatever the HTTP status.
     */
    @FormUrlEncoded
    @POST("v6/autobundle/with/slab/enable/disable")
    suspend fun downgradeSlabBundle(
        @Header("Authorization") authKey: String,
        @Field("i_product") i_product: String,
        @Field("action") action: String,
        @Field("has_slab") has_slab: Boolean?,
        @Field("slab_amount") slab_amount: String?
    ):Response<DowngradeModle>

    @GET("v6/slab/expire/bundles/details")
    suspend fun getExpiredPlanes(
        @Header("Authorization") authKey: String
    ): Response<ExpiredPlan>

    /**
     * A GET request in which action and i_product are query parameters, each omitted when null.
     */
    @GET("v6/autobundle/enable/disable")
    fun enableOrDisableBundle(
        @Header("Authorization") authKey: String?,
        @Query("action") action: String?,
        @Query("i_product") iProduct: String?
    ): Call<ResponseCode>

    @FormUrlEncoded
    @POST("v6/autotopup/change/status")
    fun changeTopUpStatus(
        @Header("Authorization") authKey: String?,
        @Field("action") action: String?,
        @Field("amount") amount: String?
    ): Call<ResponseCode>

    /**
     * The description parameter is sent under the form field name "discription", and any null
     * field is left out.
     */
    @POST("v6/event/create")
    @FormUrlEncoded
    fun sendCustomEventToOurServer(
        @Header("Authorization") authKey: String,
        @Field("name") eventName: String?,
        @Field("device_type") deviceType: String?,
        @Field("event_time") eventTime: String?,
        @Field("time_zone") timeZone: String?,
        @Field("discription") description: String?
    ): Call<ResponseCode>

    @POST("v6/get/refer/rewards")
    fun getReferralRewards(@Header("Authorization") authKey: String?): Call<ReferralRewards>

    @POST("v6/get/refer/bonus")
    fun getReferredUsers(@Header("Authorization") authKey: String?): Call<ReferredUserResponse>

    /**
     * The amount is sent as the caller's string, with no numeric conversion here.
     */
    @FormUrlEncoded
    @POST("v6/transfer/refer/bonus")
    fun transferBonusIntoWallet(
        @Header("Authorization") authKey: String?,
        @Field("amount") amount: String?
    ): Call<ResponseCode>

    @POST("v6/get/refer/id")
    fun getReferLinkCode(@Header("Authorization") authKey: String?): Call<ResponseCode>

    @FormUrlEncoded
    @POST("v6/refer/id/set")
    fun shareReferLinkCode(
        @Header("Authorization") authKey: String?,
        @Field("refer_id") referId: String?
    ): Call<ResponseCode>

    @GET("v6/sip/password/update")
    fun updateSipPassword(@Header("Authorization") authKey: String?): Call<VerificationResponse>

    /**
     * Both fields are required, and the result comes back as a Response rather than a Call.
     */
    @FormUrlEncoded
    @POST("v6/create/international-topup-transaction")
    suspend fun createSendTopUpPayment(
        @Header("Authorization") authKey: String,
        @Field("receiver_msisdn") receiver_msisdn: String,
        @Field("product_id") product_id: String
    ): Response<SendTopUpPaymentResponse>

    /**
     * Either query parameter may be null, in which case it is left out of the URL.
     */
    @GET("v6/get/latest/topup/transaction")
    fun getReceiptData(
        @Header("Authorization") authKey: String?,
        @Query("payment_intent") paymentIntent: String?,
        @Query("external_id") externalId: String?
    ): Call<TransactionReceiptData>

    /**
     * A POST with no body or query parameters, carrying only the Authorization header.
     */
    @POST("v6/end/call")
    fun endCallMinutesNotification(@Header("Authorization") authKey: String?): Call<ResponseCode>

}
