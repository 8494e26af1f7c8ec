/*
 * Shows ReferredUser entries as rows with a username label, and sends row taps to the callback as
 * the holder's adapter position. onBindViewHolder picks the label from the entry's name fields,
 * and uses the adapter's UsageFunction to format a phone-style name when first and last names are
 * missing.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.models.referred_user_response.ReferredUser
import com.dratavan.app.usage.UsageFunction

class ReferredUserAdapter(
    private val context: Context,
    private val priceList: List<ReferredUser>,
    private val onMyOwnClickListener: OnMyOwnClickListener
) : RecyclerView.Adapter<ReferredUserAdapter.MyViewHolder>() {
    /**
     * Built once from the adapter's context and shared by every bind.
     */
    private val usageFunction = UsageFunction(context)
    class MyViewHolder(
        itemView: View,
        var onMyOwnClickListener: OnMyOwnClickListener
    ) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
            var tvUsername: TextView = itemView.findViewById(R.id.tv_username)
        private var tvStatus: TextView = itemView.findViewById(R.id.tv_status)
            var cardView: CardView = itemView.findViewById(R.id.card_view)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition)
        }
    }

    interface OnMyOwnClickListener {
        fun onMyOwnClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.design_referred_user,parent,false)
        return MyViewHolder(itemView,onMyOwnClickListener)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val referredUser = priceList[position]
        val first_name = referredUser.firstName ?: ""
        val last_name = referredUser.lastName ?: ""
        var name = referredUser.name ?: ""
        // An empty or null name gives "No Name" even when first and last names are set. A
        // non-empty name with both name parts gives "First Last". Otherwise the name gets a "+"
        // prefix before formatting, so "15551234567" is passed as "+15551234567".
        if (name.isNotEmpty()){
            if (first_name.isNotEmpty() && last_name.isNotEmpty()) {
                holder.tvUsername.text = "${referredUser.firstName} ${referredUser.lastName}"
            } else {
                holder.tvUsername.text = usageFunction.changeNumberIntoInternationalFormat("+${referredUser.name}")
            }
        }else{
            holder.tvUsername.text = "No Name"
        }
    }

    override fun getItemCount(): Int {
        return priceList.size
    }

    override fun getItemId(position: Int): Long {
        // The ID is the index, so it describes a position, not a particular referred user.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so onCreateViewHolder runs per position instead of
        // reusing holders across rows.
        return position
    }
}
