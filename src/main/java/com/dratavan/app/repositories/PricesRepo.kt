/*
 * Loads product rates and turns them into display prices. Each call to getAllThePrice creates its
 * own LiveData, enqueues a Retrofit request with the bearer token and returns that LiveData at
 * once. The callback fills it later, while the shared isLoading LiveData tracks the request. The
 * token and the currency symbol are read only once, when the repository is built.
 */
package com.dratavan.app.repositories

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.dratavan.app.models.Price
import com.dratavan.app.models.ProductResponse
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.MySharedPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PricesRepo(context: Context) {
    private val isLoading = MutableLiveData<Boolean>()

    /**
     * Shared across all calls, so with two overlapping loads the first one to finish clears it.
     */
    fun isLoading() : MutableLiveData<Boolean> {
        return isLoading
    }

    private val authKey: String = MySharedPreferences.getStringValue(context, "AuthToken", "")!!
    private val currencySymbol = AppUtils.getCurrencySymbol(context)
    /**
     * Callers must observe the returned instance, because a second call returns a new LiveData and
     * never updates the first. It must run on the main thread because it sets isLoading.value.
     */
    fun getAllThePrice(): MutableLiveData<List<Price>> {
        val data = MutableLiveData<List<Price>>()

        val priceList: MutableList<Price> = ArrayList()

        isLoading.value = true

        // With no client or api, the returned LiveData never receives a value.
        val call = RetrofitClient.getInstance()?.api?.getProductRates("Bearer $authKey", "paypal")?: return data

        call.enqueue(object : Callback<ProductResponse> {
            override fun onResponse(call: Call<ProductResponse>, response: Response<ProductResponse>) {
                isLoading().value = false
                if (response.code() == 200) {
                    val productResponse = response.body()
                    if (productResponse != null) {
                        when(productResponse.code) {
                            2000 -> {
                                // The !! on products and on identifier throws when the body code
                                // is 2000 but the list or an identifier is null, and that
                                // exception is raised inside the main-thread callback.
                                for (i in 0 until productResponse.products!!.size) {
                                    // The display name is the currency symbol followed by the
                                    // credit value, so symbol "€" with credit value 5 gives "€5".
                                    val productName =
                                        currencySymbol + productResponse.products!![i].creditValue
                                    val identifier = productResponse.products!![i].identifier
                                    priceList.add(
                                        Price(
                                            false,
                                            productName,
                                            identifier!!
                                        )
                                    )
                                    Log.d("Response", "Product Name $productName")
                                }
                                data.value = priceList
                            }
                            else -> {
                                // priceList is only filled in the 2000 branch, so other body codes
                                // publish an empty list. A non-200 status also publishes an empty list.
                                if (priceList.isEmpty()) data.value = priceList
                            }
                        }
                    }
                } else {
                    data.value = priceList
                }
            }

            override fun onFailure(call: Call<ProductResponse>, throwable: Throwable) {
                isLoading().value = false
                // priceList is still empty here, so on failure observers get an empty list rather
                // than no value.
                if (priceList.isEmpty()) data.value = priceList
            }
        })
        return data
    }
}
