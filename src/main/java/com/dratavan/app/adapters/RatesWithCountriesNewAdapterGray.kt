/*
 * Binds a list of RateWithCountry items to rows that show a country name, an optional contacts
 * line and a round flag image. onCreateViewHolder inflates a row and hands it the click callback,
 * and onBindViewHolder fills that row from the list entry at the same index. The flag is an SVG
 * fetched by a lowercased country code and decoded by Coil, with Glide loading a PNG instead if
 * setting up that request throws. A tap on a row reaches the callback as the holder's current
 * adapter position.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.load
import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.models.RateWithCountry
import de.hdodenhof.circleimageview.CircleImageView

class RatesWithCountriesNewAdapterGray(
    private val context: Context,
    private val rateWithCountryList: List<RateWithCountry>,
    private val onMyOwnClickRateClicked: OnMyOwnClickRateClicked
) : RecyclerView.Adapter<RatesWithCountriesNewAdapterGray.MyViewHolder>() {

    class MyViewHolder(itemView: View, var onMyOwnClickRateClicked: OnMyOwnClickRateClicked) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        var imgFlag: CircleImageView
        var tvCountryName: TextView
        var tvContactsHere: TextView

        init {
            imgFlag = itemView.findViewById(R.id.img_flag)
            tvCountryName = itemView.findViewById(R.id.tv_country_name)
            tvContactsHere = itemView.findViewById(R.id.tv_contacts_here)


            itemView.setOnClickListener(this)
        }

        /**
         * absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed
         * before the tap was handled, and it is passed on unchanged.
         */
        override fun onClick(view: View) {
            onMyOwnClickRateClicked.onMyOwnClickRate(absoluteAdapterPosition)
        }

    }

    interface OnMyOwnClickRateClicked {
        fun onMyOwnClickRate(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatesWithCountriesNewAdapterGray.MyViewHolder {
        // Inflating against the parent applies the layout_* attributes on the row's root view.
        val itemViewCallingCards = LayoutInflater.from(context)
            .inflate(R.layout.design_contacts_here, parent, false)

        return RatesWithCountriesNewAdapterGray.MyViewHolder(itemViewCallingCards, onMyOwnClickRateClicked)
    }

    override fun onBindViewHolder(holder: RatesWithCountriesNewAdapterGray.MyViewHolder, position: Int) {
        val data = rateWithCountryList[position]
        holder.tvCountryName.text = data.countryName
        // A count of 0 hides the contacts line. Any other count shows the localized label, a
        // space, then contactsHere. Nothing here sets the line back to VISIBLE.
        if (data.count == 0){
            holder.tvContactsHere.visibility = View.GONE
        }else{
            holder.tvContactsHere.text = "${context.getString(R.string.your_contacts_here)} ${data.contactsHere}"
        }

        try {
            // The code is lowercased before it goes into the file name, so "US" requests "us.svg".
            val iso = data.imgFlag?.lowercase() ?: "xx" // Fallback flag code when none is set
            val coilImageLoader = ImageLoader.Builder(context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .build()
            holder.imgFlag.load("https://hatscripts.github.io/circle-flags/flags/$iso.svg") {
                            // The decoder factory makes this one request decode with SvgDecoder
                            // whatever the response type.
                            decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                        }
        }catch (e: Exception){
            Glide.with(context).load("https://icons.iconarchive.com/icons/icons-land/vista-flags/256/Solid-Color-White-Flag-3-icon.png")
                .into(holder.imgFlag)
        }
    }

    override fun getItemCount(): Int {
        return rateWithCountryList.size
    }

    /**
     * The ID is just the index, so it follows the position rather than the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, so holders are not reused
        // between different positions.
        return position
    }
}
