package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.models.TopDestination

/**
 * Same rows and layout as TopDestinationsAdapter, but every destination is shown.
 */
class TopDestinationsSendMoneyAdapter(private val context: Context, private val topDestinationList: List<TopDestination>, private val onMyOwnClickListener: OnMyOwnClickListener) : RecyclerView.Adapter<TopDestinationsSendMoneyAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View, var onMyOwnClickListener : OnMyOwnClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        var imgTopCountry: ImageView
        var linearLayout: LinearLayout
        var tvTopCountryLabel: TextView
        init {
            imgTopCountry = itemView.findViewById(R.id.img_top_country)
            linearLayout = itemView.findViewById(R.id.linearLayout)
            tvTopCountryLabel = itemView.findViewById(R.id.tv_top_country_label)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Read at tap time, so it follows moves; it is NO_POSITION (-1) if the item was
            // removed.
            onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition)
        }
    }

    //This is called when view holder is created for each recycler view item.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        //Inflating ths layout to work on.
        val view: View = LayoutInflater.from(context).inflate(R.layout.design_top_countries, null, false)
        return MyViewHolder(view, onMyOwnClickListener)
    }

    //This is called to attach data with their respective holders. This is called on each item when they are about to be shown.
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Indexes the list directly, so changes must be reported to the adapter before the next
        // bind.
        val topDestination = topDestinationList[position]
        holder.tvTopCountryLabel.text = topDestination.country_name
        try {
            // The lowercased country_prefix is the flag file name, e.g. "FR" becomes
            // ".../flags/fr.svg".
            val imgUrl =
                "https://hatscripts.github.io/circle-flags/flags/${topDestination.country_prefix.lowercase()}.svg"

            val imageLoader = ImageLoader.Builder(context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .build()
            //Flags are SVG files, so the request decodes them with SvgDecoder.
            val request = ImageRequest.Builder(holder.imgTopCountry.context)
                .data(imgUrl)
                .target(holder.imgTopCountry)
                .decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                .build()
            // Returns immediately; the SVG is decoded and set on imgTopCountry once downloaded.
            Coil.imageLoader(holder.imgTopCountry.context).enqueue(request)
        }
        catch (e: Exception){
            // Shown only when building or enqueuing the request throws.
            Glide.with(context).load("https://icons.iconarchive.com/icons/icons-land/vista-flags/256/Solid-Color-White-Flag-3-icon.png").into(holder.imgTopCountry)
        }
    }

    //Return the total number of items in recycler view.
    override fun getItemCount(): Int {
        // There is no cap here, unlike the five-row limit in TopDestinationsAdapter.
        return topDestinationList.size
    }

    interface OnMyOwnClickListener{
        fun onMyOwnClick(position: Int)
    }

    //Each position uses its own view type and its position as item id.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // No two positions share a type, so holders are not recycled between rows.
        return position
    }
}
