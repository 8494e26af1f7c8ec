/*
 * Draws a list of Wallets as circular minute options. Each circle's background, tick icon and text
 * colour come from the item's isSelected code. The adapter only reads these codes. The caller
 * changes them in the list and tells the adapter to refresh. Taps on the item or on its circle
 * report the position through OnMyOwnClickListener.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dratavan.app.R
import com.dratavan.app.models.slab_model.Wallets

import de.hdodenhof.circleimageview.CircleImageView

class MinutesCircularAdaptor(
    private val context: Context,
    private val addMoreMinutesList: List<Wallets>,
    private val onMyOwnClickListener: OnMyOwnClickListener
) :
    RecyclerView.Adapter<MinutesCircularAdaptor.AddMoreMinuteViewHolder>() {

    class AddMoreMinuteViewHolder(itemView: View, var onMyOwnClickListener: OnMyOwnClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var tvMints: TextView = itemView.findViewById(R.id.country_minutes_tv)
        var circularCardView: RelativeLayout =
            itemView.findViewById(R.id.add_more_minutes_card_view)
        var imgTickRed: CircleImageView = itemView.findViewById(R.id.image_tick_red)
        var imgTickGreen: CircleImageView = itemView.findViewById(R.id.image_tick_green)
        var imgTickGray: CircleImageView = itemView.findViewById(R.id.image_tick_gray)

        override fun onClick(v: View) {
            // absoluteAdapterPosition is -1 (NO_POSITION) while the item is being removed or laid
            // out again, and such taps are dropped.
            if (absoluteAdapterPosition >= 0) {
                onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition, v)
            }
        }

        /**
         * The whole item and the circle inside it both forward to onClick, so a tap on either
         * counts as choosing this option.
         */
        init {
            itemView.setOnClickListener(this)
            circularCardView.setOnClickListener(this)
        }
    }

    interface OnMyOwnClickListener {

        fun onMyOwnClick(position: Int, view: View?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddMoreMinuteViewHolder {

        // The layout is inflated without a parent, so RecyclerView gives the item its default
        // layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.design_mins_circular, null, false)
        return AddMoreMinuteViewHolder(view, onMyOwnClickListener)
    }

    override fun onBindViewHolder(holder: AddMoreMinuteViewHolder, position: Int) {

        val addMoreMinute = addMoreMinutesList[position]
        holder.tvMints.text = addMoreMinute.mins
        // Code 0 means plain, with no tick. Code 1 means selected, with a red tick. Code 2 means
        // default choice, with a green tick and white text. Code 3 means plain, with a grey tick
        // and light grey text. Any other code changes nothing, so a reused holder keeps the look
        // of the item it showed before.
        when (addMoreMinute.isSelected) {
            0 -> {
                holder.circularCardView.setBackgroundResource(R.drawable.shape_mints_not_selected)
                holder.tvMints.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                holder.imgTickGreen.visibility = View.GONE
                holder.imgTickRed.visibility = View.GONE
                holder.imgTickGray.visibility = View.GONE
            }

            1 -> {
                holder.circularCardView.setBackgroundResource(R.drawable.shape_mints_selected)
                holder.tvMints.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                holder.imgTickGreen.visibility = View.GONE
                holder.imgTickGray.visibility = View.GONE
                holder.imgTickRed.visibility = View.VISIBLE
            }

            // Each branch sets all three ticks, so a reused holder never keeps a tick from an
            // earlier item.
            2 -> {
                holder.circularCardView.setBackgroundResource(R.drawable.shape_mints_default_selected)
                holder.imgTickGreen.visibility = View.VISIBLE
                holder.imgTickRed.visibility = View.GONE
                holder.imgTickGray.visibility = View.GONE
                holder.tvMints.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            3 -> {
                holder.circularCardView.setBackgroundResource(R.drawable.shape_mints_not_selected)
                holder.imgTickGreen.visibility = View.GONE
                holder.imgTickRed.visibility = View.GONE
                holder.imgTickGray.visibility = View.VISIBLE
                holder.tvMints.setTextColor(ContextCompat.getColor(context, R.color.colorLightGray))
            }

        }
    }

    /**
     * The count is the size of the list given to the constructor. This adapter never adds or
     * removes items itself.
     */
    override fun getItemCount(): Int {
        return addMoreMinutesList.size
    }

}
