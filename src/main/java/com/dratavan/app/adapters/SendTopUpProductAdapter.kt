package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dratavan.app.R
import com.dratavan.app.models.send_top_up.Data

/**
 * Shows one row per product name. Taps go to the listener passed to this constructor, and then to
 * any listener set with setOnItemClickListener, with the adapter position and the tapped row.
 */
class SendTopUpProductAdapter(private val context: Context, private val productList: MutableList<Data>, private val onSendTopUpContactClicked: OnSendTopUpProductClicked) :
    RecyclerView.Adapter<SendTopUpProductAdapter.MyViewHolder>() {
    private var listener: OnSendTopUpProductClicked? = null

    fun setOnItemClickListener(listener: OnSendTopUpProductClicked) {
        this.listener = listener
    }

    class MyViewHolder(itemView: View, var onSendTopUpProductClicked: OnSendTopUpProductClicked) :
        RecyclerView.ViewHolder(itemView) {
        var tv_product_name: TextView

        init {
            tv_product_name = itemView.findViewById(R.id.tv_send_top_up_product_name)
            // The position is read when the tap happens, so it follows later moves. It is
            // RecyclerView.NO_POSITION (-1) if the item was removed before the tap is handled.
            itemView.setOnClickListener { onSendTopUpProductClicked.onSendTopUpProductClickedFun(absoluteAdapterPosition, itemView) }
        }
    }

    //This is called when view holder is created for each recycler view item.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        //Inflating ths layout to work on.
        val view: View = LayoutInflater.from(context).inflate(R.layout.design_send_top_up_product_list, parent, false)
        return MyViewHolder(view, object : OnSendTopUpProductClicked {
            override fun onSendTopUpProductClickedFun(position: Int, view: View) {
                onSendTopUpContactClicked.onSendTopUpProductClickedFun(position, view)
                listener?.onSendTopUpProductClickedFun(position, view)
            }
        })
    }

    //This is called to attach data with their respective holders. This is called on each item when they are about to be shown.
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Indexes productList directly, so the list must not change without notifying the adapter.
        holder.tv_product_name.text = productList[position].product_name
    }

    //Return the total number of items in recycler view.
    override fun getItemCount(): Int {
        return productList.size
    }

    interface OnSendTopUpProductClicked {
        fun onSendTopUpProductClickedFun(position: Int, view: View)
    }

    //Each position uses its own view type and its position as item id.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * No two positions share a type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
