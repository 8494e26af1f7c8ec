/*
 * Builds the fixed list of settings menu entries from string resources and hands it out wrapped in
 * a LiveData.
 */
package com.dratavan.app.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.app.R
import com.dratavan.app.models.ProfileMenu

class SettingRepositories(private val context: Context) {
    /**
     * The list is built synchronously, so the LiveData already holds its value when returned, and
     * each call creates a new LiveData instance.
     */
    fun getSettingItems(): LiveData<List<ProfileMenu>> {
        val mutableLiveData = MutableLiveData<List<ProfileMenu>>()
        mutableLiveData.value = setSettingItems()
        return mutableLiveData
    }

    /**
     * The order of the adds fixes the order of the menu entries, and the titles are resolved
     * through the context's resources at call time.
     */
    private fun setSettingItems(): List<ProfileMenu> {
        val settingItems = ArrayList<ProfileMenu>()
        settingItems.add(ProfileMenu(context.resources.getString(R.string.connection_setup)))
        settingItems.add(ProfileMenu(context.resources.getString(R.string.rate_our_app)))
        settingItems.add(ProfileMenu(context.resources.getString(R.string.privacy_policy)))
        settingItems.add(ProfileMenu(context.resources.getString(R.string.delete_my_account)))
        settingItems.add(ProfileMenu(context.resources.getString(R.string.logout)))
        return settingItems
    }
}
