/*
 * Shows recent calls in a RecyclerView: each row has a name or formatted number, how long ago the
 * call was, its duration, the local time in the number's time zone, a country flag, a number type,
 * and either a photo or initials. The constructor's list is displayed directly, and init keeps a
 * separate snapshot (filterList) that every search reads from. When a search finishes,
 * publishResults clears the displayed list and refills it from that snapshot. selectedPosition is
 * shared by binding, the option-icon toggle and publishing, so that at most one row shows its
 * remove button. Taps on a row or its remove button go through MyViewHolder to
 * OnMyOwnClickListener along with the adapter position.
 */
package com.dratavan.app.adapters

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.marlonlom.utilities.timeago.TimeAgo
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.dratavan.app.R
import com.dratavan.app.models.RecentCall
import com.dratavan.app.usage.CountryFlags
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.viewmodels.TAG
import com.dratavan.app.viewmodels.RecentCallViewModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The recentCallList passed in is the list on screen, and filtering mutates it in place, so the
 * caller's list always holds the current filtered view. application must be non-null, or
 * construction fails at the viewModel field.
 */
class RecentContactAdapterLatest(
    private val context: Context, application: Application?,
    private val recentCallList: MutableList<RecentCall>,
    private val onMyOwnClickListener: OnMyOwnClickListener
) : RecyclerView.Adapter<RecentContactAdapterLatest.MyViewHolder>(), Filterable {

    private val usageFunction = UsageFunction(context)
    /**
     * -1 means no row has its remove button open; any other value is the adapter position of the
     * single open row.
     */
    private var selectedPosition: Int = -1
    /**
     * The view model is queried only while READ_CONTACTS is granted, to look up number types per
     * caller id.
     */
    private val viewModel: RecentCallViewModel = RecentCallViewModel(application!!)

    /*Filter Text*/
    private var filterList: MutableList<RecentCall>

    /**
     * Builds the search snapshot from entries that have a name or a number. Entries missing both
     * can still appear before the first filter, but no search result ever includes them.
     */
    init {
        val tempList: MutableList<RecentCall> = ArrayList()
        for (i in recentCallList.indices) {
            if (recentCallList[i].name != null || recentCallList[i].contactNumber != null) {
                tempList.add(recentCallList[i])
            }
        }
        // This is a separate ArrayList, so recentCallList.clear() in publishResults leaves it
        // intact. The RecentCall objects themselves are shared between the two lists.
        filterList = ArrayList(tempList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view: View =
            inflater.inflate(R.layout.design_recent_contact_latest_gradient_white, parent, false)
        return MyViewHolder(view, onMyOwnClickListener)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // position indexes the displayed list, which is the filtered one after a search, not the
        // snapshot.
        val recentObj: RecentCall = recentCallList[position]
        if (recentObj.name != null) {
            try {
                val name: String = recentObj.name!!
                // A name that is really a number, for example "+1 555 0100", hides the number line
                // so the same digits are not shown twice.
                if (isNumeric(name)) {
                    holder.tvNumber.visibility =
                        View.GONE
                } else {
                    holder.tvNumber.visibility =
                        View.VISIBLE
                }
            } catch (e: Exception) {
            }
            holder.tvContactName.text =
                recentObj.name
        } else if (recentObj.contactNumber != null) {
            // The model is rewritten in place, so later binds and searches see the
            // international-format number instead of the raw one.
            recentObj.contactNumber =
                usageFunction.changeNumberIntoInternationalFormat(recentObj.contactNumber!!)
            holder.tvContactName.text = recentObj.contactNumber
        } else {
            holder.tvContactName.text = context.getString(R.string.no_name_found)
        }
        val contactName = holder.tvContactName.text.toString()
        // Names longer than 20 characters get a tap handler that shows the full text in a long
        // toast.
        if (contactName.length > 20) {
            holder.tvContactName.setOnClickListener {
                Toast.makeText(context, contactName, Toast.LENGTH_LONG).show()
            }
        }
        if (recentObj.lastCall != null) {
            // A lastCall that cannot be parsed gives 0 from convertIntoMillis, so TimeAgo measures
            // from the epoch.
            val lastCallTime = TimeAgo.using(convertIntoMillis(recentObj.lastCall))
            holder.tvLastCall.text = lastCallTime
        }
        if (recentObj.callDuration != null) {
            try {
                // callDuration is read as milliseconds. For example, "3725000" is 3725 seconds and
                // shows as "01:02:05".
                val aLong = recentObj.callDuration!!.toLong()
                if (aLong > 0) {
                    holder.tvDuration.text = context.getString(R.string.duration) + ": " +
                            callDurationFormat(aLong)
                } else {
                    // A zero or negative duration shows as "00:00:00", the same as the
                    // parse-failure branch and the null branch.
                    holder.tvDuration.text = context.getString(R.string.duration) + ": " +
                            callDurationFormat(0)
                }
            } catch (e: Exception) {
                holder.tvDuration.text = context.getString(R.string.duration) + ": " +
                        callDurationFormat(0)
            }
        } else {
            holder.tvDuration.text = context.getString(R.string.duration) + ": " +
                    callDurationFormat(0)
        }
        setContactImage(holder, recentObj)
        if (recentObj.contactNumber != null) {
            holder.tvNumber.text = recentObj.contactNumber
            try {
                val flagEmoji: String =
                    CountryFlags.getCountryFlagByCountryCode(getCountryCode(recentObj.contactNumber)!!)
                if (flagEmoji.isNotEmpty()) {
                    holder.tvFlag.text = flagEmoji
                } else {
                    holder.tvFlag.text = getEmojiByUnicode()
                }
            } catch (e: Exception) {
                holder.tvFlag.text = getEmojiByUnicode()
            }
        }
        /*Set Call Type -> Mobile or Other */
        if (checkPermission()) {
            // The label starts as "other" and is replaced by the contactType of any entry whose
            // number matches ignoring case; if several match, the last one wins. Without the
            // permission, the branch below asks libphonenumber instead.
            val mobileTypeObj = viewModel.getMobileTypes(recentObj.callerId.toString())
            if (mobileTypeObj.isNotEmpty()) {
                holder.tvCallService.text = context.getString(R.string.other)
                for (index in mobileTypeObj.indices) {
                    if (recentObj.contactNumber.equals(mobileTypeObj[index].number, true)) {
                        holder.tvCallService.text = mobileTypeObj[index].contactType
                    }
                }
            } else {
                holder.tvCallService.text = context.getString(R.string.other)
            }
        } else {
            val contactNumberCallType: String = getNumberType(recentObj.contactNumber)
            holder.tvCallService.text = contactNumberCallType
        }
        /*Local Time*/
        try {
            // Converts the call's wall-clock millis into the time zone derived from the number.
            // Any failure, including a missing lastCall, leaves the label with an empty value
            // after the colon.
            val localTime = usageFunction.convertMillisecondsToTimeZone(
                convertIntoMillis(recentObj.lastCall), usageFunction
                    .getTimeZoneOfNumber(recentObj.contactNumber)
            )
            holder.tvLocalTime.text = context.getString(R.string.local_time) + ": " + localTime
        } catch (e: Exception) {
            holder.tvLocalTime.text = context.getString(R.string.local_time) + ": "
        }
        /*Remove Button*/
        holder.imgOption.setOnClickListener {
            // position is the one captured when this row was bound.
            if (recentObj.isRemoveTextVisible) {
                recentObj.isRemoveTextVisible = false
                holder.btnRemove.visibility = View.GONE
                selectedPosition = -1
            } else {
                recentObj.isRemoveTextVisible = true
                holder.btnRemove.visibility = View.VISIBLE
                // Opening a row triggers a full refresh so the previously open row rebinds and
                // hides its button. Closing only hides this row's button, so no refresh is needed.
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
        // This check runs on every bind and keeps the model flag in step with selectedPosition, so
        // recycled or refreshed rows never show a stale remove button.
        if (selectedPosition == position) {
            recentObj.isRemoveTextVisible = true
            holder.btnRemove.visibility = View.VISIBLE
        } else {
            recentObj.isRemoveTextVisible = false
            holder.btnRemove.visibility = View.GONE
        }
    }

    /**
     * The whole row and its remove button share one click handler, so the listener must tell them
     * apart by the view it receives.
     */
    class MyViewHolder(
        itemView: View,
        var onMyOwnClickListener: OnMyOwnClickListener
    ) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var imgContact: CircleImageView
        var tvNoImage: TextView
        var tvContactName: TextView
        var tvLastCall: TextView
        var tvNumber: TextView
        var tvDuration: TextView
        var tvLocalTime: TextView
        var tvCallService: TextView
        var tvFlag: TextView
        var imgOption: ImageView
        private var fabCallType: FloatingActionButton
        var btnRemove: Button

        init {
            imgContact = itemView.findViewById(R.id.img_contact)
            tvNoImage = itemView.findViewById(R.id.tv_no_image)
            tvContactName = itemView.findViewById(R.id.tv_contact_name)
            tvLastCall = itemView.findViewById(R.id.tv_last_call)
            tvNumber = itemView.findViewById(R.id.tv_number)
            tvDuration = itemView.findViewById(R.id.tv_duration)
            tvLocalTime = itemView.findViewById(R.id.tv_local_time)
            tvCallService = itemView.findViewById(R.id.tv_call_service)
            tvFlag = itemView.findViewById(R.id.img_flag)
            imgOption = itemView.findViewById(R.id.img_option)
            fabCallType = itemView.findViewById(R.id.fab_call_type)
            btnRemove = itemView.findViewById(R.id.btn_remove)
            btnRemove.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer
            // attached to the adapter when the tap arrives.
            onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition, view)
        }
    }

    override fun getItemCount(): Int {
        Log.d(TAG, "RecentCallList -- > $recentCallList")
        return recentCallList.size
    }

    /**
     * The id is simply the position, so it changes whenever filtering reorders or shrinks the
     * list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Giving every position its own view type means a holder is reused only for the same position,
     * never for another row.
     */
    override fun getItemViewType(position: Int): Int = position

    private fun isNumeric(toCheck: String): Boolean {
        val regex =
            "-?[0-9]+(\\.[0-9]+)?" // with decimal point
        // Spaces are removed and one leading "+" is stripped before matching. "+44 20 7946"
        // becomes "44207946" and matches, while "12-34" and "Ann" do not.
        return toCheck.replace(" ", "").removePrefix("+").matches(regex.toRegex())
    }

    private fun setContactImage(holder: MyViewHolder, obj: RecentCall) {
        // A non-empty image URL is loaded with Picasso only when contacts permission is granted;
        // otherwise a placeholder drawable is shown in the same image view.
        if (obj.img != null) {
            if (obj.img!!.isNotEmpty()) {
                holder.tvNoImage.visibility = View.GONE
                holder.imgContact.visibility = View.VISIBLE
                if (checkPermission()) {
                    Picasso.get()
                        .load(obj.img)
                        .fit()
                        .into(holder.imgContact)
                } else {
                    Picasso.get()
                        .load(R.drawable.ic_circle_fav_no_dp)
                        .fit()
                        .into(holder.imgContact)
                }
                return
            }
        }
        try {
            // Initials are the first character plus the character after the first space, or the
            // second character if there is no space: "ann lee" gives "AL" and "Bob" gives "BO". A
            // null name, a one-letter name, or a name ending in a space throws, which falls back
            // to the first two characters of the number.
            var firstLetter = obj.name!![0].toString()
            val secondLetter: String = if (obj.name!!.contains(" ")) {
                obj.name!![obj.name!!.indexOf(" ") + 1].toString()
            } else {
                obj.name!![1].toString()
            }
            firstLetter += secondLetter
            holder.tvNoImage.text = firstLetter.uppercase(Locale.getDefault())
        } catch (e: Exception) {
            try {
                holder.tvNoImage.text = obj.contactNumber.toString().substring(0, 2)
            } catch (e: Exception) {
                // Used when the number text is shorter than two characters.
                holder.tvNoImage.text = ""
            }
        }
        holder.tvNoImage.visibility = View.VISIBLE
        holder.imgContact.visibility = View.GONE
    }

    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun convertIntoMillis(lastCallDateAndTime: String?): Long {
        // The pattern is parsed in the device's default locale and time zone. A null or malformed
        // input is caught and the method returns 0.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date: Date? = null
        try {
            date = simpleDateFormat.parse(lastCallDateAndTime!!)
        } catch (e: Exception) {
        }
        if (date != null) return date.time
        return 0
    }

    private fun getEmojiByUnicode(): String {
        return String(Character.toChars(0x1F3F3))
    }

    // Convert milliseconds into Hours, Minutes, Seconds
    /**
     * Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds
     */
    private fun callDurationFormat(milliseconds: Long): String {
        // Convert milliseconds time to Timer Format
        return String.format(
            "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(milliseconds), TimeUnit.MILLISECONDS.toMinutes(
                milliseconds
            ) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)),  // minutes
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    milliseconds
                )
            )
        )
    }

    private fun getCountryCode(mobileNo: String?): String? {
        // The stored "CountryNameCode" preference, default "", is the region used to parse numbers
        // without a country prefix. When parsing succeeds, the number's own region replaces it; on
        // a parse failure the stored value is returned unchanged.
        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
        var shortCountryCode: String? =
            MySharedPreferences.getStringValue(context, "CountryNameCode", "")
        try {
            val phonePrototype: Phonenumber.PhoneNumber =
                phoneUtil.parse(mobileNo, shortCountryCode)
            shortCountryCode = phoneUtil.getRegionCodeForNumber(phonePrototype)
        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
        }
        return shortCountryCode
    }

    private fun getNumberType(phoneNumber: String?): String {
        val phoneUtil = PhoneNumberUtil.getInstance()
        // A type missing from the mapping below keeps this default label of "mobile".
        var numberType = context.getString(R.string.mobile)
        try {
            val numberProto = phoneUtil.parse(
                phoneNumber, MySharedPreferences.getStringValue(
                    context, "CountryNameCode", ""
                )
            )
            // The enum name from libphonenumber is matched as a string and mapped to a localized
            // resource.
            val i = phoneUtil.getNumberType(numberProto).toString()

            when (i) {
                "FIXED_LINE" -> numberType = context.getString(R.string.landline)
                "MOBILE" -> numberType = context.getString(R.string.mobile)
                "SHARED_COST" -> numberType = context.getString(R.string.shared_cost)
                "PERSONAL_NUMBER" -> numberType = context.getString(R.string.personal_number)
                "TOLL_FREE" -> numberType = context.getString(R.string.toll_free)
                "FIXED_LINE_OR_MOBILE" -> numberType = context.getString(R.string.landline_or_mobile)
                "UAN" -> numberType = context.getString(R.string.uan)
                "VOIP" -> numberType = context.getString(R.string.voip)
                "PAGER" -> numberType = context.getString(R.string.pager)
                "UNKNOWN" -> numberType = context.getString(R.string.unknown)
                "PREMIUM_RATE" -> numberType = context.getString(R.string.premium_rate)
                "VOICEMAIL" -> numberType = context.getString(R.string.voicemail)
            }
            return numberType
        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
        }
        // Reached only when the number cannot be parsed, including when it is null.
        return context.getString(R.string.unknown)
    }

    interface OnMyOwnClickListener {
        fun onMyOwnClick(position: Int, view: View)
    }

    /**
     * Always returns the same Filter instance held in filteredList.
     */
    override fun getFilter(): Filter {
        return filteredList
    }

    var filteredList: Filter = object : Filter() {
        // Android's Filter runs this on a worker thread. It always searches the init snapshot, so
        // widening a query brings back rows that an earlier query removed.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<RecentCall> = ArrayList()
            if (constraint.isEmpty()) {
                filteredList.addAll(filterList)
            } else {
                for (items: RecentCall in filterList) {
                    // Names are matched first, ignoring case. Only when the name does not match is
                    // the number tried, in E.164 form, so "5550100" can find "+1 555-0100".
                    if (items.name?.lowercase(Locale.getDefault())
                            ?.contains(constraint, ignoreCase = true) == true
                    ) {
                        filteredList.add(items)
                    } else {
                        val validNumber: String =
                            usageFunction.changeNumberIntoE164Format(items.contactNumber ?: "").lowercase(
                                Locale.getDefault()
                            )
                        if (validNumber.contains(constraint, ignoreCase = true)) {
                            filteredList.add(items)
                        }

                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList

            return filterResults
        }

        // This runs on the UI thread. A non-empty query closes any open remove button, because the
        // old selectedPosition would point at a different row in the new list; an empty query
        // keeps it as it was.
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            if (constraint.isNotEmpty()) {
                selectedPosition = -1
                for (items: RecentCall in filterList) {
                    items.isRemoveTextVisible = false
                }
            }
            // Clearing and refilling the caller's list, rather than swapping in a new one, keeps
            // recentCallList the same object that getItemCount and onBindViewHolder read.
            recentCallList.clear()
            try {
                recentCallList.addAll((results.values as Collection<RecentCall>))
                notifyDataSetChanged()
            } catch (e: Exception) {
            }

        }
    }
}
