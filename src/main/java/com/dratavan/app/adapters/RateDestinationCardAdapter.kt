/*
 * Binds a list of plan bundles into rate cards in a RecyclerView, showing each plan's name,
 * validity, price, minutes and per-minute cost from the string fields of its data object.
 * onCreateViewHolder inflates the card and gives each holder the shared listener; onBindViewHolder
 * then fills that holder by position. Each numeric field is parsed in its own try block, so a bad
 * value shows a placeholder and the rest of the card still binds.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dratavan.app.R
import com.dratavan.app.models.plan_model.Bundel
import com.dratavan.app.usage.AppUtils

import java.text.DecimalFormat

class RateDestinationCardAdapter constructor(
    private val context: Context,
    private val destinationList: List<Bundel>,
    private val cardOnClickListener: CardOnClickListener
) :
    RecyclerView.Adapter<RateDestinationCardAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val containerView: View =
            LayoutInflater.from(context).inflate(R.layout.design_card_rate, parent, false)
        return MyViewHolder(containerView, cardOnClickListener)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val dataResponse = destinationList[position]
        holder.tv_plan_name.text = dataResponse.data?.name

        // Validity "30", "7" and "1" map to the month, week and day strings; any other value, such
        // as "14", shows as "14" plus the days string.
        val time = if (dataResponse.data?.validaty.equals("30", ignoreCase = true)) {
            context.resources.getString(R.string.month)
        } else if (dataResponse.data?.validaty.equals("7", ignoreCase = true)) {
            context.resources.getString(R.string.week)
        } else if (dataResponse.data?.validaty.equals("1", ignoreCase = true)) {
            context.resources.getString(R.string.day)
        } else {
            dataResponse.data?.validaty.toString() + " " + context.resources.getString(R.string.days)
        }

        // Price "9.99" formats with "##.#" to "10", giving the currency symbol, "10 / " and the
        // validity text; a null or non-numeric price throws and shows "-- / --".
        try {
            holder.tv_plan_price.text = AppUtils.getCurrencySymbol(context) + "${
                DecimalFormat("##.#").format(dataResponse.data?.price?.trim()?.toDouble())
            }" + " / $time"
        } catch (e: Exception) {
            holder.tv_plan_price.text = "-- / --"
        }

        try {
            holder.tv_total_minutes.text = dataResponse.data?.minutes
                ?: context.resources.getString(R.string.unlimited)
        } catch (e: Exception) {
            holder.tv_total_minutes.text = context.resources.getString(R.string.unlimited)
        }

        try {
            // Per-minute cost in cents: price "10" over minutes "200" gives 0.05 × 100 = "5.0",
            // which formats to "5". A null value fails at the !!, and zero minutes gives
            // "Infinity", which has no decimal part; both end in "0¢".
            var perMinutePrice =
                ((dataResponse.data?.price?.toDouble()!! / dataResponse.data?.minutes?.toDouble()!!) * 100).toString()
            // Drop the last digit when more than one decimal digit remains
            val afterDecimal = perMinutePrice.split(".")
            if (afterDecimal[1].length > 1) {
                perMinutePrice = perMinutePrice.substring(0, perMinutePrice.length - 1)
            }
            val series1ModifiedDecimalView =
                DecimalFormat("##.#").format(java.lang.Double.valueOf(perMinutePrice))
            holder.tv_per_minute.text = "${series1ModifiedDecimalView}\u00a2"
        } catch (e: Exception) {
            holder.tv_per_minute.text = "0\u00a2"
        }

        // An active plan greys out the subscribe area, makes it stop responding to taps and swaps
        // the subscribe label for the subscribed one.
        if (dataResponse.active == 1){
            holder.ll_subscribe.setBackgroundColor(ContextCompat.getColor(context, R.color.colorLightGray))
            holder.ll_subscribe.isClickable = false
            holder.ll_subscribe.isEnabled = false
            holder.tv_subscribe.visibility = View.GONE
            holder.tv_subscribed.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return destinationList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position as the view type gives every row its own type, so a recycled holder
     * is only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up the card's views once and forwards taps on the subscribe area, not the whole card,
     * to the listener.
     */
    class MyViewHolder(itemView: View, var cardOnClickListener: CardOnClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var tv_plan_name: TextView = itemView.findViewById(R.id.tv_plan_name)
        var tv_plan_price: TextView = itemView.findViewById(R.id.tv_plan_price)
        var tv_total_minutes: TextView = itemView.findViewById(R.id.tv_total_minutes)
        var tv_per_minute: TextView = itemView.findViewById(R.id.tv_per_minute)
        var ll_subscribe: LinearLayout = itemView.findViewById(R.id.ll_subscribe)
        var card_view: CardView = itemView.findViewById(R.id.card_view)
        var tv_subscribe: TextView = itemView.findViewById(R.id.tv_subscribe)
        var tv_subscribed: TextView = itemView.findViewById(R.id.tv_subscribed)

        init {
            ll_subscribe.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // absoluteAdapterPosition is RecyclerView.NO_POSITION when the row is no longer bound,
            // so the listener can receive -1.
            cardOnClickListener.onCardClick(absoluteAdapterPosition, view)
        }
    }

    interface CardOnClickListener {
        fun onCardClick(position: Int, view: View)
    }
}
