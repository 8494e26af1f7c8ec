/*
 * Turns History records into transaction rows showing a signed, coloured amount, a local date and
 * time, a label for the other party, an optional call duration, and either a fixed icon or two
 * initials. The label is first chosen by iService. A numeric code read from cld ("digits -") or
 * from history ("COMMENT=digits") replaces it when handleTransactionType knows that code.
 * isNegative is written by the amount step of onBindViewHolder and read by the iService 2 branch
 * in the same call, so the amount step must come first. Clicks pass the position and the clicked
 * view to OnMyOwnClickListener.
 */
package com.dratavan.app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.models.History
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.UsageFunction
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class TransactionHistoryAdapterNew(private val context: Context, private val transactionHistoryList: List<History>, private val onMyOwnClickListener: OnMyOwnClickListener) : RecyclerView.Adapter<TransactionHistoryAdapterNew.MyViewHolder>() {
    /**
     * Only meaningful within a single bind: it is true only for a positive charge, and each bind
     * sets it again.
     */
    private var isNegative = false
    private val usageFunction = UsageFunction(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.design_transaction_new, parent, false)
        return MyViewHolder(view, onMyOwnClickListener)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val transactionHistoryData = transactionHistoryList[position]

        // A negative charge is money added, so -5.0 is shown green as "+ ", then the symbol, then
        // 5.0. Zero is shown grey with no sign, and a positive charge uses the primary colour with
        // "- ".
        if (transactionHistoryData.chargedAmount!! < 0) {
            isNegative = false
            val positive = abs(-transactionHistoryData.chargedAmount!!)
            holder.tvPaymentAmount.setTextColor( ContextCompat.getColor(context, R.color.colorGreen))
            holder.tvPaymentAmount.text = "+ "+AppUtils.getCurrencySymbol(context)+positive.toString()
        } else {
            if (transactionHistoryData.chargedAmount == 0.0) {
                isNegative = false
                holder.tvPaymentAmount.setTextColor(ContextCompat.getColor(context, R.color.colorLightGray))
                holder.tvPaymentAmount.text = AppUtils.getCurrencySymbol(context)+"" + transactionHistoryData.chargedAmount
            } else {
                // A positive charge is the only case that makes the iService 2 label read as a
                // debit.
                isNegative = true
                holder.tvPaymentAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                holder.tvPaymentAmount.text = "- "+AppUtils.getCurrencySymbol(context)+"" + transactionHistoryData.chargedAmount
            }
        }

        // connectTime comes either as date"T"time or as date, space, time, and both forms are
        // rebuilt as "date time" for getDate. If anything throws (for example no time part),
        // tvDateTime keeps whatever text it had before.
        try {
            if (transactionHistoryData.connectTime!!.contains("T")) {
                val transaction_date = transactionHistoryData.connectTime?.split("T")!!
                val start = transaction_date[0] + " " + transaction_date[1]
                holder.tvDateTime.text = getDate(start)
            } else {
                val transactionDate = transactionHistoryData.connectTime?.split(" ")!!
                val start = transactionDate[0] + " " + transactionDate[1]
                holder.tvDateTime.text = getDate(start)
            }

        } catch (e: Exception) {
        }

        var imgOrText = ""
        try {
            var cldText: String?
            if (transactionHistoryData.iService != null && transactionHistoryData.iService == 2) {
                val endofString = if (isNegative) {
                    context.getString(R.string.global_debit)
                }else{
                    context.getString(R.string.global_credit)
                }
                cldText = endofString
                holder.tvDurationCall.visibility = View.GONE
                imgOrText = "logo"
            } else if (transactionHistoryData.iService != null && transactionHistoryData.iService == 3) {
                cldText = usageFunction.changeNumberIntoInternationalFormat("+" + transactionHistoryData.cld)
                holder.tvDurationCall.text = calculateCallDuration(transactionHistoryData.unixDisconnectTime!! - transactionHistoryData.unixConnectTime!!)
                holder.tvDurationCall.visibility = View.VISIBLE
                imgOrText = "find"
            } else if (transactionHistoryData.iService != null && transactionHistoryData.iService == 4) {
                cldText = transactionHistoryData.cld
                holder.tvDurationCall.visibility = View.GONE
                imgOrText = "logo"
            } else if (transactionHistoryData.iService != null &&  transactionHistoryData.iService == 1) {
                cldText = transactionHistoryData.cld
                holder.tvDurationCall.visibility = View.GONE
                imgOrText = "logo"
            } else {
                cldText = ""
            }

            var convertedString: String? = null

            // For example, a cld of "001 - x" yields "001", which maps to the credit string. A
            // code with no table entry gives null and leaves the iService label in place.
            val cld = transactionHistoryData.cld
            if (cld != null) {
                convertedString = extractCode(cld, "(\\d+) -")
            }
            convertedString = handleTransactionType(convertedString)

            // history is searched only when cld gave no known code. If history's code is also
            // unknown, the iService label stays.
            if (convertedString == null) {
                val transactionHistory = transactionHistoryData.history
                if (transactionHistory != null) {
                    val transactionHistoryString = extractCode(transactionHistory, "COMMENT=(\\d+)")
                    convertedString = handleTransactionType(transactionHistoryString)
                    if (convertedString != null) {
                        cldText = convertedString
                    }
                }
            } else {
                cldText = convertedString
            }
            holder.tvCld.text = cldText

        } catch (e: Exception) {
            // On any failure the raw cld is shown in place of the label.
            holder.tvCld.text = transactionHistoryData.cld
        }

        // Compared ignoring case. Only "logo" shows the icon, while "find" and the empty value
        // both show initials.
        if (imgOrText.equals("logo",true)) {
            Picasso.get().load(R.drawable.ic_ns_icon_transaction).into(holder.imgContact)
            holder.tvNoImage.visibility = View.GONE
            holder.imgContact.visibility = View.VISIBLE
        } else {
            try {
                // Takes the first character plus the one after the first space, otherwise the
                // second character: "ab cd" gives "AC" and "12345" gives "12". A trailing space or
                // a one-character cld throws here and falls through to the catch.
                val text = transactionHistoryData.cld!![0].toString() + if (transactionHistoryData.cld!!.contains(" ")) {
                    transactionHistoryData.cld!![transactionHistoryData.cld?.indexOf(" ")!! + 1].toString()
                } else {
                    transactionHistoryData.cld!![1].toString()
                }
                holder.tvNoImage.text = text.uppercase(Locale.ROOT)
            } catch (e: Exception) {
                try {
                    // substring(0,2) also throws for cld shorter than two characters. The text is
                    // then cleared.
                    holder.tvNoImage.text = transactionHistoryData.cld?.substring(0,2)
                }catch (e: Exception){
                    holder.tvNoImage.text = ""
                }
            }
            holder.tvNoImage.visibility = View.VISIBLE
            holder.imgContact.visibility = View.GONE
        }
    }

    /**
     * Matches exact strings only. From ten upward the table keys carry a "00" prefix, so "010" or
     * "1" returns null, as does "0016", which has no entry.
     */
    private fun handleTransactionType(pStr: String?): String? {
        return when (pStr) {
            "001" -> context.getString(R.string.credit)
            "002" -> context.getString(R.string.refund)
            "003" -> context.getString(R.string.credit)
            "004" -> context.getString(R.string.bonus_credit)
            "005" -> context.getString(R.string.bonus_credit)
            "006" -> context.getString(R.string.credit)
            "007" -> context.getString(R.string.bonus_credit)
            "008" -> context.getString(R.string.credit)
            "009" -> context.getString(R.string.credit)
            "0010" -> context.getString(R.string.bonus_credit)
            "0011" -> context.getString(R.string.bonus_credit)
            "0012" -> context.getString(R.string.credit)
            "0013" -> context.getString(R.string.declined_failed)
            "0014" -> context.getString(R.string.credit)
            "0015" -> context.getString(R.string.credit)
            "0017" -> context.getString(R.string.credit)
            "0018" -> context.getString(R.string.send_to_up)
            "0019" -> context.getString(R.string.bundle_charge)
            "0020" -> context.getString(R.string.credit)
            "0021" -> context.getString(R.string.credit)
            else -> null
        }
    }

    /**
     * Returns group 1 of the first match anywhere in input, or null when nothing matches.
     */
    private fun extractCode(input: String, pattern: String): String? {
        val regex = Regex(pattern)
        val matchResult = regex.find(input)
        return matchResult?.groups?.get(1)?.value
    }

    /**
     * Parses the text as UTC and reformats it as a 12-hour time with AM/PM in the device zone.
     * parse(String) ignores trailing text such as fractional seconds. Below API 26 the output
     * formatter keeps its default zone. On any failure the input string is returned unchanged.
     */
    private fun getDate(ourDate1: String): String {
        var ourDate = ourDate1
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val value = formatter.parse(ourDate)

            val dateFormatter = SimpleDateFormat("yyyy-MM-dd hh:mm aa")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dateFormatter.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
            }
            ourDate = dateFormatter.format(value!!)
        } catch (e: Exception) {
        }
        return ourDate
    }

    @SuppressLint("DefaultLocale")
    private fun calculateCallDuration(totalSecs: Int): String {
        val hours = totalSecs / 3600
        val minutes = totalSecs % 3600 / 60
        val seconds = totalSecs % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun getItemCount(): Int {
        return transactionHistoryList.size
    }

    /**
     * As in the price adapter, a unique type per position stops holders from being reused across
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class MyViewHolder(itemView: View, var onMyOwnClickListener: OnMyOwnClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var tvNoImage: TextView = itemView.findViewById(R.id.tv_no_image)
        var tvCld: TextView = itemView.findViewById(R.id.tv_cld)
        var tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)
        var tvPaymentAmount: TextView = itemView.findViewById(R.id.tv_payment_amount)
        var tvDurationCall: TextView = itemView.findViewById(R.id.tv_duration_call)
        var imgContact: CircleImageView = itemView.findViewById(R.id.img_contact)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The clicked view is passed along with the position so the listener can tell which
            // row view was tapped.
            onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition, view)
        }
    }

    interface OnMyOwnClickListener {
        fun onMyOwnClick(position: Int, view: View)
    }
}
