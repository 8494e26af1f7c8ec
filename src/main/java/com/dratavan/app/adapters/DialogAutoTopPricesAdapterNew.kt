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
import com.dratavan.app.models.plan_model.Data

/**
 * Shows Price entries in the same layout as the older adapter but manages selection itself. A tap
 * marks only the tapped entry as selected, redraws the list and then hands a Data built from that
 * entry to the callback. Selection is stored in the isSelected flags of the Price objects, which
 * the adapter shares with whoever supplied the list, so the caller's list changes too.
 */
class DialogAutoTopPricesAdapterNew(
    private val context: Context,
    private val priceList: List<Price>,
    private val onDialogTopUpClick: (Data) -> Unit,
) :
    RecyclerView.Adapter<DialogAutoTopPricesAdapterNew.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        var priceLayout: CardView = itemView.findViewById(R.id.price_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.design_circular_price_old, null, false)
        return MyViewHolder(view)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val price = priceList[position]
        holder.tvPrice.text = price.price
        if (price.isSelected) {
            holder.tvPrice.setBackgroundResource(R.drawable.shape_round_border_color_primary)
        } else {
            holder.tvPrice.setBackgroundResource(R.drawable.shape_button_border_shadow_top_up)
        }

        // A new listener is attached on every bind, and it keeps the position from that bind
        // rather than reading the holder's current position.
        holder.itemView.setOnClickListener {
            // The Data carries only the entry's identifier, its price text and isPlan set to
            // false.
            val data = Data()
            data.iProduct = priceList[position].identifier
            data.isPlan = false
            data.price = priceList[position].price

            // Clears every flag before setting the tapped one, so exactly one entry stays
            // selected. With three prices and a tap on index 1, the flags become false, true,
            // false.
            val size = priceList.size
            for (i in 0 until size) {
                priceList[i].isSelected = false
            }
            priceList[position].isSelected = true
            // All rows are redrawn before the callback runs, so each row is rebound with the
            // updated flags.
            notifyDataSetChanged()
            onDialogTopUpClick(data)
        }

    }

    override fun getItemCount(): Int {
        return priceList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

}
