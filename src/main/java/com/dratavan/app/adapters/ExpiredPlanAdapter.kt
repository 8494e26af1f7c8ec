/*
 * Lists expired plans, each row showing the bundle name, its minutes, a whole-cent cost per
 * minute, a price-per-period line and the expiry date in day/month/year form. updateExpireList
 * replaces the list and redraws every row. Tapping either the row or its resubscribe button calls
 * the holder's onClick. onClick passes only the adapter position to OnReSubscribeClicked, and the
 * receiver must look up the plan itself.
 */
package com.dratavan.app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.databinding.DesignExpiredPackageBinding
import com.dratavan.app.models.expired_plan_model.Data
import com.dratavan.app.usage.AppUtils
import java.text.SimpleDateFormat

class ExpiredPlanAdapter(
    private var expiredList: List<Data>,
    private val onReSubscribeClick: OnReSubscribeClicked
) :
    RecyclerView.Adapter<ExpiredPlanAdapter.ExpiredPlanViewHolder?>() {
    @SuppressLint("NotifyDataSetChanged")
    fun updateExpireList(newExpireList: List<Data>) {
        expiredList = newExpireList
        notifyDataSetChanged()
    }

    class ExpiredPlanViewHolder(
        var binding: DesignExpiredPackageBinding,
        onReSubscribeClick: OnReSubscribeClicked
    ) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * bind fills these with the values of the plan it last showed, and each rebind overwrites
         * them.
         */
        var name = ""
        var price = ""
        var description = ""
        var balance = ""
        private var iProduct = ""
        private var onResubscribeClicked: OnReSubscribeClicked

        fun bind(expiredList: Data) {
            binding.tvPlanName.text = expiredList.bundel.name
            binding.tvTotalMinutes.text = expiredList.bundel.minutes
            binding.tvCentPerMinute.text =
                convertIntoCents(expiredList.bundel.price, expiredList.bundel.minutes)+"¢"
            val days: String
            try {
                // Validaty is read as a whole number of days. The values 1, 7, 30 and 365 map to
                // named periods, and any other number is shown as a count followed by the days
                // string, so "45" becomes "45 days".
                val intData = expiredList.bundel.Validaty.toInt()
                days = when (intData) {
                    1 -> {
                        binding.root.context.resources.getString(R.string.one_day)
                    }
                    7 -> {
                        binding.root.context.resources.getString(R.string.week)
                    }
                    30 -> {
                        binding.root.context.resources.getString(R.string.month)
                    }
                    365 -> {
                        binding.root.context.resources.getString(R.string.year)
                    }
                    else -> {
                        "$intData ${binding.root.context.resources.getString(R.string.days)}"
                    }
                }
                binding.tvPlanValidity.text =
                    AppUtils.getCurrencySymbol(binding.root.context) + expiredList.bundel.price + " / $days"
            } catch (e: Exception) {
                binding.tvPlanValidity.text =
                    AppUtils.getCurrencySymbol(binding.root.context) + expiredList.bundel.price + " / 0 ${binding.root.context.resources.getString(R.string.days)}"
            }
            binding.tvExpiryDateLabel.text =
                "${binding.root.context.resources.getString(R.string.expired_on)} ${convertedDate(expiredList.enddate)}"
            val date = expiredList.enddate
            val day = date.replaceAfter(" ", "")
            iProduct = expiredList.indentifier
            name = expiredList.bundel.name
            price = expiredList.bundel.price
            description = expiredList.bundel.description
        }

        private fun convertIntoCents(price: String, minutes: String): String {
             // Text that cannot be parsed falls back to "0". Minutes "0" gives a non-finite
             // result, which also falls back to "0".
             val convertedCents = try {
                ((price.toDouble() / minutes.toDouble())*100).takeIf { it.isFinite() } ?: "0"
            } catch (e :Exception){
                 "0"
            }

            // Drops the decimals instead of rounding. For example, price "5" over minutes "300"
            // gives about 1.67, which is shown as "1". The "0" fallback has no dot, so it passes
            // through unchanged.
            return "$convertedCents".substringBefore(".")
        }

        override fun onClick(view: View?) {
            onResubscribeClicked.onReSubscribeClicked(absoluteAdapterPosition)
        }

        private fun convertedDate(date: String): String {
            // Parses the stored end date using a 12-hour hour field and rewrites it as
            // day/month/year. Any text that does not parse is returned exactly as it came in.
            val input = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
            return try {
                val dateFormat = input.parse(date)
                val outputFormat = SimpleDateFormat("dd/MM/yyyy")
                outputFormat.format(dateFormat!!)
            } catch (e: Exception) {
                date
            }
        }

        /**
         * The row and the button share one listener, so both report the same position. The
         * callback is stored here because the constructor parameter is not declared as a property.
         */
        init {
            itemView.setOnClickListener(this)
            binding.btnResubscribe.setOnClickListener(this)
            onResubscribeClicked = onReSubscribeClick
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpiredPlanViewHolder {
        // Inflated against the parent without attaching to it, so the row takes its layout params
        // from the RecyclerView.
        val binding = DesignExpiredPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExpiredPlanViewHolder(binding, onReSubscribeClick)
    }

    override fun onBindViewHolder(holder: ExpiredPlanViewHolder, position: Int) {
        holder.bind(expiredList[position])
    }

    override fun getItemCount(): Int {
        return expiredList.size
    }

    interface OnReSubscribeClicked {
        fun onReSubscribeClicked(position: Int)
    }
}
