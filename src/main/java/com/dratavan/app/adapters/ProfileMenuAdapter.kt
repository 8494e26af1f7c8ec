/*
 * Displays a fixed list of ProfileMenu entries, each row showing a title and, when present, a
 * subtitle. The caller supplies the list and an OnMyOwnClickListener. Every view holder keeps that
 * listener and, when its row is tapped, passes the row's adapter position back, so the caller maps
 * the position to its own list.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dratavan.app.R
import com.dratavan.app.models.ProfileMenu

class ProfileMenuAdapter(
    private val context: Context,
    private val profileMenuList: List<ProfileMenu>,
    private val onMyOwnClickListener: OnMyOwnClickListener
) : RecyclerView.Adapter<ProfileMenuAdapter.MyViewHolder>() {

    interface OnMyOwnClickListener {
        fun onMyOwnClick(position: Int)
    }

    class MyViewHolder(itemView: View, var onMyOwnClickListener: OnMyOwnClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var tv_text: TextView = itemView.findViewById(R.id.tv_text)
        var tv_sub_text: TextView = itemView.findViewById(R.id.tv_sub_text)

        /**
         * absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound to
         * an item, which falls outside the list's index range.
         */
        override fun onClick(view: View) {
            onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    /**
     * Each position is its own view type, so a holder is only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val row = LayoutInflater.from(context).inflate(R.layout.design_profile_menu, parent, false)
        return MyViewHolder(row, onMyOwnClickListener)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val profileMenu = profileMenuList[position]
        holder.tv_text.text = profileMenu.title
        // A null subtitle collapses the view with GONE so the title takes the space. Both branches
        // set visibility, so a rebound holder never keeps the other state.
        if(profileMenu.subTitle != null) {
            holder.tv_sub_text.visibility = View.VISIBLE
            holder.tv_sub_text.text = profileMenu.subTitle
        } else {
            holder.tv_sub_text.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return profileMenuList.size
    }
}
