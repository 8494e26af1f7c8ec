/*
 * Displays ProfileMenuNew entries as rows with a title and an image that Glide loads. Each holder
 * registers itself as its row's click listener and forwards the tapped row's adapter position to
 * the caller's OnMyOwnClickListener.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.models.ProfileMenuNew

class ProfileMenuNewAdapter(
    private val context: Context,
    private val profileMenuList: List<ProfileMenuNew>,
    private val onMyOwnClickListener: OnMyOwnClickListener
) : RecyclerView.Adapter<ProfileMenuNewAdapter.MyViewHolder>() {

    interface OnMyOwnClickListener {
        fun onMyOwnClick(position: Int)
    }

    class MyViewHolder(itemView: View, var onMyOwnClickListener: OnMyOwnClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var title: TextView = itemView.findViewById(R.id.title)
        var image: ImageView = itemView.findViewById(R.id.image)

        override fun onClick(view: View) {
            // The position is RecyclerView.NO_POSITION (-1) when the holder is not bound to an
            // item, which falls outside the list's index range.
            onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflated with no parent, so the layout_* attributes on the XML root are not applied to
        // the row.
        val row = LayoutInflater.from(context).inflate(R.layout.design_profile_menu_new, null, false)
        return MyViewHolder(row, onMyOwnClickListener)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val profileMenu = profileMenuList[position]
        holder.title.text = profileMenu.title

        // Glide loads asynchronously and ties the request to the ImageView, so rebinding this
        // holder replaces its previous request.
        Glide.with(context)
            .load(profileMenu.image)
            .into(holder.image)
    }

    override fun getItemCount(): Int {
        return profileMenuList.size
    }
}
