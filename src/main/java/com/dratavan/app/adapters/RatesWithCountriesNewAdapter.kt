/*
 * Lists countries in a RecyclerView, each row showing the country name, an optional contacts line
 * and a circular flag. Coil fetches the flag as an SVG from a remote source keyed on the
 * lowercased country code. Glide loads a fixed remote image only when building or enqueuing that
 * request throws. Taps anywhere on a row go back through OnMyOwnClickRateClicked with the row's
 * adapter position.
 */
package com.dratavan.app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.models.RateWithCountry

import de.hdodenhof.circleimageview.CircleImageView

class RatesWithCountriesNewAdapter constructor(
    private val context: Context,
    private val rateWithCountryList: List<RateWithCountry>,
    private val onMyOwnClickRateClicked: OnMyOwnClickRateClicked
) :
    RecyclerView.Adapter<RatesWithCountriesNewAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val containerView: View =
            LayoutInflater.from(context).inflate(R.layout.design_contacts_here_white, parent, false)
        return MyViewHolder(containerView, onMyOwnClickRateClicked)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val rateCountry = rateWithCountryList[position]
        holder.tvCountryName.text = rateCountry.countryName

        // A count of 0 hides the contacts line; any other count shows the your_contacts_here
        // string, a space and contactsHere.
        if (rateCountry.count == 0) {
            holder.tvContactsHere.visibility = View.GONE
        } else {
            holder.tvContactsHere.text = context.getString(R.string.your_contacts_here) + " " + rateCountry.contactsHere
        }

        try {

            // "US" becomes "us"; a missing code falls back to "xx", and the request is still made
            // with it.
            val flag = rateCountry.imgFlag?.lowercase() ?: "xx"

            ImageLoader.Builder(context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .build()

            // The decoder factory makes this request decode its response as SVG, whatever decoders
            // the default loader has.
            val request = ImageRequest.Builder(holder.imgFlag.context)
                .data("https://hatscripts.github.io/circle-flags/flags/$flag.svg")
                .target(holder.imgFlag)
                .decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                .build()
            // Enqueue returns at once and the image loads asynchronously, so only exceptions
            // thrown while building or enqueuing reach the Glide fallback.
            Coil.imageLoader(holder.imgFlag.context).enqueue(request)
        } catch (e: Exception) {

            Glide.with(context).load("https://icons.iconarchive.com/icons/icons-land/vista-flags/256/Solid-Color-White-Flag-3-icon.png")
                .into(holder.imgFlag)
        }

    }

    override fun getItemCount(): Int {
        return rateWithCountryList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * As in the rate cards, each position is its own view type, so holders are reused only at the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class MyViewHolder(itemView: View, var onMyOwnClickRateClicked: OnMyOwnClickRateClicked) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var imgFlag: CircleImageView = itemView.findViewById(R.id.img_flag)
        var tvCountryName: TextView = itemView.findViewById(R.id.tv_country_name)
        var tvContactsHere: TextView = itemView.findViewById(R.id.tv_contacts_here)

        init {
            // The whole row is the click target, and the callback gets the position only, not the
            // view.
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            onMyOwnClickRateClicked.onMyOwnClickRate(absoluteAdapterPosition)
        }
    }

    interface OnMyOwnClickRateClicked {
        fun onMyOwnClickRate(position: Int)
    }
}
