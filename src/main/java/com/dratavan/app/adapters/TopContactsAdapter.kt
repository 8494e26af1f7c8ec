package com.dratavan.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.dratavan.app.databinding.DesignTopContactsBinding
import com.dratavan.app.models.TopContact

/**
 * Taps are reported to the lambda with the row's adapter position and its view.
 */
class TopContactsAdapter(private val contactList: List<TopContact>, private val onMyItemClickListener: (position: Int, view: View) -> Unit) : RecyclerView.Adapter<TopContactsAdapter.ViewHolder>() {

    class ViewHolder(private val itemBinding: DesignTopContactsBinding, private val onMyItemClickListener: (position: Int, view: View) -> Unit) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind (topContact: TopContact){
            itemBinding.tvName.text = topContact.name
            itemBinding.tvNumber.text = topContact.number
            try {
                // The lowercased imgFlag value is used as the file name, e.g. "US" becomes
                // ".../flags/us.svg".
                val imgUrl =
                    "https://hatscripts.github.io/circle-flags/flags/${topContact.imgFlag.lowercase()}.svg"

                val imageLoader = ImageLoader.Builder(itemBinding.root.context)
                    .components {
                        add(SvgDecoder.Factory())
                    }
                    .build()
                //Flags are SVG files, so the request decodes them with SvgDecoder.
                val request = ImageRequest.Builder(itemBinding.imgFlag.context)
                    .data(imgUrl)
                    .target(itemBinding.imgFlag)
                    .decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                    .build()
                // enqueue returns at once. The SVG is fetched in the background and set on imgFlag
                // when it arrives.
                Coil.imageLoader(itemBinding.imgFlag.context).enqueue(request)
            }
            catch (e: Exception){
                // If building or enqueuing the request throws, a fixed white-flag PNG is shown
                // instead.
                Glide.with(itemBinding.root.context).load("https://icons.iconarchive.com/icons/icons-land/vista-flags/256/Solid-Color-White-Flag-3-icon.png").into(itemBinding.imgFlag)
            }
            // The listener is set again on every bind. The position is read at tap time, so it
            // follows moves and may be NO_POSITION (-1).
            itemView.setOnClickListener {
                onMyItemClickListener.invoke(absoluteAdapterPosition, itemView)
            }
        }
    }

    //This is called when view holder is created for each recycler view item.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopContactsAdapter.ViewHolder {
        // Passing the parent with attachToParent false gives the row the parent's layout params,
        // while RecyclerView still attaches the row itself.
        val binding = DesignTopContactsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onMyItemClickListener)
    }

    //This is called to attach data with their respective holders. This is called on each item when they are about to be shown.
    override fun onBindViewHolder(holder: TopContactsAdapter.ViewHolder, position: Int) {
        holder.bind(contactList[position])
    }

    //Return the total number of items in recycler view.
    override fun getItemCount(): Int {
        return contactList.size
    }


    //Each position uses its own view type and its position as item id.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so holders are never shared between rows.
        return position
    }
}
