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
 * Home-screen list of destinations, capped at five rows. Taps report only the adapter position.
 */
class TopDestinationsAdapter(private val context: Context, private val topDestinationList: List<TopDestination>, private val onMyOwnClickListener: OnMyOwnClickListener) : RecyclerView.Adapter<TopDestinationsAdapter.MyViewHolder>() {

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
            // Read at tap time, so it follows moves; it is NO_POSITION (-1) if the item is gone.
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
        val topDestination = topDestinationList[position]
        holder.tvTopCountryLabel.text = topDestination.country_name
        try {
            // The lowercased country_prefix is the flag file name, e.g. "GB" becomes
            // ".../flags/gb.svg".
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
            // Loads asynchronously; the image is set on imgTopCountry when the download finishes.
            Coil.imageLoader(holder.imgTopCountry.context).enqueue(request)
        }
        catch (e: Exception){
            // Used only when building or enqueuing the request throws.
            Glide.with(context).load("https://icons.iconarchive.com/icons/icons-land/vista-flags/256/Solid-Color-White-Flag-3-icon.png").into(holder.imgTopCountry)
        }
    }

    //Return the total number of items in recycler view.
    override fun getItemCount(): Int {
        // Caps the list at five. Eight destinations give 5 rows, three give 3, and an empty list
        // gives 0. Entries past index 4 are never bound.
        return if (topDestinationList.size<=5){
            topDestinationList.size
        } else{
            5
        }
    }

    interface OnMyOwnClickListener{
        fun onMyOwnClick(position: Int)
    }

    //Each position uses its own view type and its position as item id.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // A holder is reused only for the same position, because each position has its own type.
        return position
    }
}
