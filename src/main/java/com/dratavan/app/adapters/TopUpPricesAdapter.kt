/*
 * Shows a list of Price entries in a RecyclerView, one inflated item per entry with its price
 * string in tv_price. Each holder listens for clicks on its whole item view and passes the adapter
 * position to the OnTopUpClick callback given to the adapter, so the caller maps that position
 * back into its own list.
 */
package com.dratavan.app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.models.Price

class TopUpPricesAdapter(private val context: Context, private val priceList: List<Price>, private val onTopUpClick: OnTopUpClick) : RecyclerView.Adapter<TopUpPricesAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // With a null parent, the root layout params declared in design_circular_price are not
        // applied to the inflated view.
        val view: View = LayoutInflater.from(context).inflate(R.layout.design_circular_price, null, false)
        return MyViewHolder(view, onTopUpClick)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val price = priceList[position]
        holder.tvPrice.text = price.price
    }

    override fun getItemCount(): Int {
       return priceList.size
    }

    /**
     * Each position gets its own view type, so RecyclerView never recycles a holder from one
     * position into another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class MyViewHolder(itemView: View, var onTopUpClick: OnTopUpClick) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        @SuppressLint("CutPasteId")
        var tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        var relativeLayout: RelativeLayout = itemView.findViewById(R.id.rl)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no
            // longer bound, and that value reaches the callback unchanged.
            onTopUpClick.onTopUpClick(absoluteAdapterPosition)
        }
    }

    interface OnTopUpClick {
        fun onTopUpClick(position: Int)
    }
}
