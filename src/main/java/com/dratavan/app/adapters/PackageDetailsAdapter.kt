/*
 * Binds each bundle to a plan card showing its name, formatted expiry date, remaining minutes
 * against the bundle's threshold, and the share of its active period still to run. Binding runs in
 * two separate try blocks. If the minutes data fails, the card falls back to an "unlimited"
 * display. If the dates fail, only the days views are left unset. Every click on a card, its
 * switch, its add-more-minutes area or its resubscribe button goes to the one listener, with the
 * row position, the switch's checked state and the clicked view.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dratavan.app.R
import com.dratavan.app.models.Bundeldetail
import com.dratavan.app.usage.getDaysFromDateAndTime
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class PackageDetailsAdapter(private val context: Context, private val bundleList: List<Bundeldetail>,private val onMyOwnClickListener: OnMyOwnClickListener) : RecyclerView.Adapter<PackageDetailsAdapter.MyViewHolder>() {

    /**
     * Written only by printDifference, together with durationLeft.
     */
    private var isDaysLeft: Boolean = false
    private var durationLeft: String = ""

    /**
     * One holder serves as the click listener for four targets, so the receiver must tell them
     * apart by the view it is given.
     */
    class MyViewHolder(itemView: View, onMyOwnClickListener: OnMyOwnClickListener) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        // Initializing Views
        var tvPlanName: TextView = itemView.findViewById(R.id.tv_plan_name)
        var tvExpiryDate: TextView = itemView.findViewById(R.id.tv_expiry_date)
        var tvMinutesLeft: TextView = itemView.findViewById(R.id.tv_minutes_left)
        var tvDaysLeft: TextView = itemView.findViewById(R.id.tv_days_left)
        var daysIndicator: LinearProgressIndicator = itemView.findViewById(R.id.pb_days_left)
        var minutesIndicater: LinearProgressIndicator = itemView.findViewById(R.id.pb_minutes_left)
        var autoTopUpBundle: SwitchCompat = itemView.findViewById(R.id.switch_auto_top_up)
        var addMoreMinutesLayout: RelativeLayout = itemView.findViewById(R.id.layout_add_more_minutes)

        var llAutoRenew: LinearLayout = itemView.findViewById(R.id.ll_auto_renew)
        var llResubscribe: LinearLayout = itemView.findViewById(R.id.btn_resubscribe)


        var onMyOwnClickListener: OnMyOwnClickListener = onMyOwnClickListener

        init {

            autoTopUpBundle.setOnClickListener(this)

            addMoreMinutesLayout.setOnClickListener(this)
            llResubscribe.setOnClickListener(this)


            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // For a switch click, a CompoundButton toggles itself before calling its click
            // listener, so the Boolean already holds the new state. For the other targets, it is
            // the switch's current state.
            this.onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition, autoTopUpBundle.isChecked, view)
        }
    }

    interface OnMyOwnClickListener {
        fun onMyOwnClick(position: Int, action: Boolean, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.design_active_plans, parent, false)
        return MyViewHolder(view, onMyOwnClickListener)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val bundeldetail: Bundeldetail = bundleList[position]

        try {
            // Only counters whose i_vd_type is "2" offer the add-more-minutes area.
            if (bundeldetail.counterList?.i_vd_type == "2") {
                holder.addMoreMinutesLayout.visibility = View.VISIBLE
            } else {
                holder.addMoreMinutesLayout.visibility = View.GONE
            }
            holder.tvPlanName.text = bundeldetail.counterList?.vdpName
            holder.tvExpiryDate.text = bundeldetail.bundelLogs?.enddate?.let { convertedDate(it) }
            // A missing threshold gives a maximum of 0. A non-numeric one throws, which sends the
            // card to the catch branch.
            val maxMinutes: String = (bundeldetail.counterList?.threshold) ?: "0.0"
            // The value is parsed as a Double and truncated, so "120.7" gives a maximum of 120.
            holder.minutesIndicater.max = (maxMinutes).toDouble().toInt()
            // A null counterList throws here, which also leads to the "unlimited" fallback.
            val minutesLeft: String? = bundeldetail.counterList!!.remaining
            holder.tvMinutesLeft.text = (minutesLeft?.toDouble()?.toInt() ?: 0).toString()
            holder.minutesIndicater.progress = minutesLeft?.toDouble()?.toInt() ?: 0

            // Auto renew is hidden for bundle types "3", "0", "1" and "5". For other types, this
            // code does not touch its visibility.
            if(bundeldetail.bundleType == "3" || bundeldetail.bundleType == "0" || bundeldetail.bundleType == "1" || bundeldetail.bundleType == "5"){
                holder.llAutoRenew.visibility = View.GONE
            }

            // Elvis binds tighter than the comparison, so a null remaining counts as 0 and shows
            // the resubscribe button.
            if (minutesLeft?.toDouble()?.toInt() ?: 0 <= 0) {
                holder.llResubscribe.visibility = View.VISIBLE
            } else {
                holder.llResubscribe.visibility = View.GONE
            }

        } catch (e: Exception) {
            Log.d("Response", e.message.toString())
            if (bundeldetail.counterList?.i_vd_type == "2") {
                holder.addMoreMinutesLayout.visibility = View.VISIBLE
            } else {
                holder.addMoreMinutesLayout.visibility = View.GONE
            }
            holder.tvPlanName.text = bundeldetail.counterList?.vdpName
            holder.tvExpiryDate.text = bundeldetail.bundelLogs?.enddate?.let { convertedDate(it) }
            // The fallback treats unreadable counter data as an unlimited bundle: the bar is full
            // and resubscribe is hidden.
            holder.tvMinutesLeft.text = context.getString(R.string.unlimited)
            holder.minutesIndicater.max = 100
            holder.minutesIndicater.progress = 100
            holder.llResubscribe.visibility = View.GONE

        }

        try {
            val currentTime: LocalDateTime = LocalDateTime.now()
            // A missing bundelLogs, start date or end date throws here. It is logged, and the days
            // bar, days text and switch are not set for this bind.
            var periodFrom = bundeldetail.bundelLogs!!.startdate!!
            val periodTo = bundeldetail.bundelLogs!!.enddate!!
            val days = getDaysFromDateAndTime(periodFrom,periodTo,currentTime)

            holder.daysIndicator.progress = calculateDurationLeftPercentage(periodFrom,periodTo)
            holder.tvDaysLeft.text = days
            // The switch is checked only when autoBundle equals 1.
            holder.autoTopUpBundle.isChecked = bundeldetail.autoBundle==1
        }catch (exception:Exception){
            Log.d("Date Formatter Issue","Api leve 26 is required")
        }
    }

    /**
     * Converts the server's date-time text into a month abbreviation, day and year. If parsing
     * fails, the input is returned unchanged.
     */
    private fun convertedDate(date: String): String {

        val format = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")

        return try {
            val requiredDate: Date? = format.parse(date)
            var desiredFormat = SimpleDateFormat("MMM d, yyyy")
            desiredFormat.format(requiredDate!!)

        } catch (e: Exception) {

            date
        }
    }

    override fun getItemCount(): Int {
        return bundleList.size
    }

    /**
     * Gives the percentage of the period still remaining, in whole numbers. For example, with a
     * start at 0, an end at 10 days and now at day 4, it gives (10-4)*100/(10-0) = 60.
     */
    private fun calculateDurationLeftPercentage(periodFrom: String, periodTo: String?): Int {
        val strdate = "yyyy-MM-dd HH:mm:ss"
        val simpleDate1 = SimpleDateFormat(strdate)
        val present = Calendar.getInstance().time

        try {
            val ff = simpleDate1.parse(periodFrom)
            // A null end date is parsed as "", which throws. The message is shown as a toast and 0
            // is returned.
            val nn = simpleDate1.parse(periodTo ?: "")
            // Formatting now and parsing it again drops the milliseconds, so the current time has
            // the same precision as the API dates.
            val d = simpleDate1.parse(simpleDate1.format(present))
            if (d != null && ff != null && nn != null) {
                val tot = nn.time;
                val left = ff.time;
                val right = d.time;

                // If now is at or after the end, or the start is not before the end, the result is
                // 0.
                if ((left < tot) && (right < tot)) {
                    // If now is at or before the start, the full period is left, so the result is
                    // 100.
                    if (right > left)
                        return ((tot - right) * 100 / (tot - left)).toInt()
                    else
                        return 100;
                } else {
                    return 0

                }
            }
        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0

    }

     /**
      * Splits the gap into whole days, leftover hours and leftover minutes. For a gap of 1.5 days
      * it returns "1" and stores the day count with the days label. Under a day, it stores the
      * hours with the hours label and returns "0".
      */
     private fun printDifference(startDate: Date, endDate: Date): String {
        //milliseconds
        var different = endDate.time - startDate.time
        val Days =
            TimeUnit.MILLISECONDS.toDays(different)
        val Diffhours =
            TimeUnit.MILLISECONDS.toHours(different) -
                    TimeUnit.DAYS.toHours(
                        TimeUnit.MILLISECONDS.toDays(
                            different
                        )
                    )
        val Diffminutes =
            TimeUnit.MILLISECONDS.toMinutes(different) -
                    TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            different
                        )
                    )
        return if (Days > 0) {
            isDaysLeft = true
            durationLeft = Days.toString() + " " + context.resources.getString(R.string.days)
            Days.toString()
        } else {
            isDaysLeft = false
            durationLeft = Diffhours.toString() + " " + context.resources.getString(R.string.hours)
            "0"
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position has its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
