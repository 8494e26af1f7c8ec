/*
 * Shows a list of Price entries as tappable rows, giving the selected entry a highlighted border
 * and the others a plain one. Each view holder registers its own click listener and passes only
 * the tapped adapter position to OnDialogTopUpClick. The receiver decides what a tap changes, and
 * it must call setData or a notify method before the new selection appears on screen.
 */
package com.dratavan.app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.models.Price

class DialogAutoTopPricesAdapter(
    private val context: Context,
    var priceList: List<Price>,
    private val onDialogTopUpClick: OnDialogTopUpClick,
) :
    RecyclerView.Adapter<DialogAutoTopPricesAdapter.MyViewHolder>() {


    @SuppressLint("NotifyDataSetChanged")
    fun setData(pList: List<Price>) {
        // Copies the incoming list, so later changes to the caller's list do not alter what the
        // adapter shows until setData is called again.
        priceList = ArrayList(pList)
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View, var onDialogTopUpClick: OnDialogTopUpClick) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        var priceLayout: CardView = itemView.findViewById(R.id.price_layout)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Reports the holder's current adapter position, not the position it had when it was
            // bound.
            onDialogTopUpClick.onDialogTopUpClick(absoluteAdapterPosition)
        }
    }

    interface OnDialogTopUpClick {
        fun onDialogTopUpClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.design_circular_price_old, null, false)
        return MyViewHolder(view, onDialogTopUpClick)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val price = priceList[position]
        holder.tvPrice.text = price.price
        if (price.isSelected) {
            holder.tvPrice.setBackgroundResource(R.drawable.shape_round_border_color_primary)
        } else {
            holder.tvPrice.setBackgroundResource(R.drawable.shape_button_border_shadow_top_up)
        }

    }

    override fun getItemCount(): Int {
        return priceList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * row at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
