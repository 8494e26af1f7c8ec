/*
 * Loads each flash banner's image into a card and reports card taps to the given callback by
 * adapter position. Image URLs are built from a host taken from a system property, with a built-in
 * host as the fallback.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.flash_banner_model.FlashBanner

class ProfileBannerAdapter(private val context: Context, private val bannerList: List<FlashBanner>, private val profileBannerOnClick: ProfileBannerOnClick) : RecyclerView.Adapter<ProfileBannerAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View, profileBannerOnClick: ProfileBannerOnClick) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        // Initializing Views
        var image: ImageView = itemView.findViewById(R.id.image)

        /**
         * Receives the absolute adapter position of each tap. The callback maps it back into
         * bannerList itself.
         */
        private var profileBannerOnClick: ProfileBannerOnClick = profileBannerOnClick

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            this.profileBannerOnClick.onBannerClick(absoluteAdapterPosition)
        }
    }

    interface ProfileBannerOnClick {
        fun onBannerClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflated with a null parent, so the layout's root layout parameters from the parent are
        // not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.design_banner_marketing, null, false)
        return MyViewHolder(view,profileBannerOnClick)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // image is appended to the API server's host with no separator added, so it must begin with its
        // own "/".
        val url = (System.getProperty("dratavan.api.url")?.substringBefore("/api/") ?: "https://api.calling-app.example") + bannerList[position].image
        // The base keeps only the part of the dratavan.api.url property before "/api/", so
        // "<scheme>://<host>/api/<rest>" becomes "<scheme>://<host>". When the property is unset,
        // the built-in host is used. The image is then scaled to fit its view.
        Glide.with(context).load(url).fitCenter().into(holder.image)
    }

    override fun getItemCount(): Int {
        return bannerList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets a distinct view type, so holders are not shared between banner positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
