/*
 * Binds each Bundeldetail into a plan card that shows the plan name, the expiry date, remaining
 * minutes with a bar, the share of the plan period left, and an auto top-up switch.
 * onBindViewHolder reads one item and hands its date strings to convertedDate,
 * calculateDurationLeftPercentage and durationLeftForPackage, which in turn calls printDifference.
 * The fields durationLeft and isDaysLeft are shared by all rows and are overwritten on every bind.
 * Switch toggles and resubscribe taps go from MyViewHolder to the two listener interfaces, along
 * with the holder's adapter position.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dratavan.app.R
import com.dratavan.app.models.Bundeldetail
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Objects

class ActivePlansAdapter(
    private val context: Context,
    private val bundleList: List<Bundeldetail>,
    private val onClickChangeListener: OnClickChangeListener,
    private val onMyOwnClickListener: OnMyOwnClickListener
) : RecyclerView.Adapter<ActivePlansAdapter.MyViewHolder>() {

    /**
     * Set by printDifference for whichever row was bound last, so they never describe one row for
     * long.
     */
    private var durationLeft: String = ""
    private var isDaysLeft = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.design_active_plans, parent, false),
            onClickChangeListener,
            onMyOwnClickListener
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val obj : Bundeldetail = bundleList[position]
        holder.tvPlanName.text = obj.counterList?.vdpName
        val temp = holder.tvPlanName.text.toString()

        // Long plan names may be cut off, so show the full name on tap
        if (temp.length >= 20) {
            holder.tvPlanName.setOnClickListener { view ->
                Toast.makeText(
                    context,
                    temp,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // enddate must be non-null here; convertedDate shows the raw string if it cannot parse it.
        holder.tvExpiryDate.text = convertedDate(obj.bundelLogs?.enddate!!)
        val periodFrom = obj.bundelLogs?.startdate
        val periodTo = obj.bundelLogs?.enddate

        var pv : Double? = null
        try {
            // A missing remaining value counts as "0", so the resubscribe button shows. A
            // non-numeric value, or a null or non-numeric threshold (pv!! throws), lands in the
            // catch and shows the unlimited text. Example: remaining "45.6" and threshold "100"
            // give the text "46" (DecimalFormat rounds), max 100 and progress 45 (toInt
            // truncates).
            val minutesLeft = (obj.counterList?.remaining ?: "0").toDouble()
            holder.tvMinutesLeft.text = (DecimalFormat("0").format(minutesLeft))

            if (minutesLeft <= 0){
                holder.llResubscribe.visibility = View.VISIBLE
            } else holder.llResubscribe.visibility = View.GONE

            pv = obj.counterList?.threshold?.toDouble()
            holder.pbMinutesLeft.max = pv!!.toInt()
            holder.pbMinutesLeft.progress = minutesLeft.toInt()

        } catch (e : Exception){

            val unlimited = context.getString(R.string.unlimited)
            holder.tvMinutesLeft.text = unlimited
            holder.pbMinutesLeft.max = 100
            holder.pbMinutesLeft.progress = 0
        }

        // startdate must be non-null; the bar shows how much of the period is still left, not how
        // much has passed.
        holder.pbDaysLeft.progress = calculateDurationLeftPercentage(periodFrom!!, periodTo)
        // Shows the whole days left, "0" when under a day or already expired, or an empty string
        // if the end date fails to parse.
        holder.tvDaysLeft.text = durationLeftForPackage(periodTo!!)

        // The listener is detached while isChecked is assigned, so binding does not reach
        // onCheckClick.
        holder.switchAutoTopUp.setOnCheckedChangeListener(null)
        // Only the value 1 turns the switch on; any other value, or null, leaves it off.
        holder.switchAutoTopUp.isChecked = obj.autoBundle == 1
        holder.switchAutoTopUp.setOnCheckedChangeListener(holder)
        Log.d("Response", "obj.autoBundle == ${obj.autoBundle}")

    }

    /**
     * The current time is formatted and parsed again so that, like the end date, it has
     * whole-second precision. Only ParseException is caught.
     */
    private fun durationLeftForPackage(periodTo: String): String{

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate = Calendar.getInstance().time

        return try{
            val planTo = sdf.parse(periodTo)
            val currentFormatted = Objects.requireNonNull(sdf.parse(sdf.format(currentDate)))
            printDifference(Objects.requireNonNull(currentFormatted!!), Objects.requireNonNull(planTo))
        } catch (e : ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Splits the millisecond gap into days and then hours. Example: a gap of 29 h (104,400,000 ms)
     * gives 1 day with a remainder of 18,000,000 ms, which is 5 h, so it returns "1". A negative
     * gap, meaning the end date has passed, gives days ≤ 0 and returns "0".
     */
    private fun printDifference(startDate: Date, endDate: Date): String {

        //milliseconds
        var different = endDate.time - startDate.time

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        val elapsedDays = different / daysInMilli
        different %= daysInMilli

        val elapsedHours = different / hoursInMilli
        different %= hoursInMilli

        val elapsedMinutes = different / minutesInMilli

        return if (elapsedDays > 0){
            isDaysLeft = true


            durationLeft = "$elapsedDays ${context.resources.getString(R.string.days)} "
            return "$elapsedDays"
        }
        else {
            isDaysLeft = false

            durationLeft = "$elapsedHours ${context.resources.getString(R.string.hours)}"
            return "0"
        }
    }

    /**
     * Returns the percentage of the period still remaining. Example: from day 0 to day 10 with now
     * at day 4 gives (6·100)/10 = 60. It gives 100 before the start, and 0 once the end has passed
     * or when from is not before to. A null periodTo makes parse("") throw, which shows a Toast
     * and returns 0.
     */
    private fun calculateDurationLeftPercentage(periodFrom: String, periodTo: String?): Int{

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate = Calendar.getInstance().time
        try {
            val planFrom = sdf.parse(periodFrom)
            val planTo = sdf.parse(periodTo ?: "")
            val currentFormatted = sdf.parse(sdf.format(currentDate))

            var percentage = 0
            if (currentFormatted != null && planFrom != null && planTo != null) {

                val currentTime = currentFormatted.time
                val fromTime = planFrom.time
                val toTime = planTo.time

                if (fromTime < toTime && currentTime < toTime){

                    percentage = if (currentTime > fromTime){
                        (((toTime - currentTime) * 100) / (toTime - fromTime)).toInt()
                    } else 100
                }

            }
            return percentage

        } catch (e: Exception){
            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
        }
        return 0
    }


    /**
     * Reformats to dd/MM/yyyy and returns the input unchanged on any parse failure.
     */
    private fun convertedDate(date : String) : String {
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
        var finalDate = date
        try {
            val oneWayTripDate = sdf.parse(date)
            val myFormat = SimpleDateFormat("dd/MM/yyyy")
            if (oneWayTripDate != null) {
                finalDate = myFormat.format(oneWayTripDate)
            }
        }
        catch (e: Exception) {
        }
        return finalDate
    }

    override fun getItemCount(): Int {
        return bundleList.size
    }

    /**
     * Every position has its own view type, so a recycled holder is only reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Caches the card's views and registers itself as the listener for both the switch and the
     * resubscribe button.
     */
    class MyViewHolder(itemView : View,
                       var onClickChangeListener: OnClickChangeListener,
                       var onMyOwnClickListener: OnMyOwnClickListener) : RecyclerView.ViewHolder(itemView), CompoundButton.OnCheckedChangeListener, View.OnClickListener{
        var tvPlanName: TextView = itemView.findViewById(R.id.tv_plan_name)
        var tvExpiryDate: TextView = itemView.findViewById(R.id.tv_expiry_date)
        var tvMinutesLeft: TextView = itemView.findViewById(R.id.tv_minutes_left)
        var tvDaysLeft: TextView = itemView.findViewById(R.id.tv_days_left)

        var llResubscribe: LinearLayout = itemView.findViewById(R.id.btn_resubscribe)
        var pbMinutesLeft: LinearProgressIndicator = itemView.findViewById(R.id.pb_minutes_left)
        var pbDaysLeft: LinearProgressIndicator = itemView.findViewById(R.id.pb_days_left)

        var switchAutoTopUp: SwitchCompat = itemView.findViewById(R.id.switch_auto_top_up)

        init {
            switchAutoTopUp.setOnCheckedChangeListener(this)
            llResubscribe.setOnClickListener(this)
        }

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
            // bound to an item.
            onClickChangeListener.onCheckClick(absoluteAdapterPosition, buttonView, isChecked)
        }

        override fun onClick(view: View?) {
            onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition)
        }
    }

    /**
     * Implemented by the caller to receive auto top-up toggles with the row position.
     */
    interface OnClickChangeListener {
        fun onCheckClick(pos: Int, buttonView: CompoundButton, isChecked: Boolean)
    }

    /**
     * Implemented by the caller to receive resubscribe taps with the row position.
     */
    interface OnMyOwnClickListener {
        fun onMyOwnClick(pos: Int)
    }

}
