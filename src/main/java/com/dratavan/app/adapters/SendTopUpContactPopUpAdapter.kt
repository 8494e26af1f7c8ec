/*
 * Lists phone numbers in a pop-up, each in international format beside a flag character, and
 * reports a tapped row to the supplied callback. The flag comes from the country found in the
 * number. When no country is found, it falls back to the country code saved in preferences, which
 * is read once when the adapter is built.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.models.DialogContacts
import com.dratavan.app.usage.CountryFlags
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction

class SendTopUpContactPopUpAdapter(
    private val context: Context, private val contactList: List<DialogContacts>,
    private val onSendTopUpContactClicked: OnSendTopUpContactClicked
) : RecyclerView.Adapter<SendTopUpContactPopUpAdapter.MyViewHolder>() {
    private val usageFunction = UsageFunction(context)
    /**
     * Read only at construction, so a saved country changed later is not seen here.
     */
    private val countryNameCode: String = MySharedPreferences.getStringValue(context, "CountryNameCode","")!!

    interface OnSendTopUpContactClicked{
        fun onSendTopUpContactClickedFun(position: Int, view: View)
    }

    class MyViewHolder(itemView: View,
                       var onSendTopUpContactClicked: OnSendTopUpContactClicked
    ) : RecyclerView.ViewHolder(itemView) {
        var tv_contact_number: TextView = itemView.findViewById(R.id.tv_send_top_up_contact_number)
        var img_flag:TextView = itemView.findViewById(R.id.img_send_top_up_contact_flag)

        init {
            // The whole row is the tap target, and it reports absoluteAdapterPosition at the
            // moment of the tap.
            itemView.setOnClickListener {
                onSendTopUpContactClicked.onSendTopUpContactClickedFun(absoluteAdapterPosition, itemView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.design_contact_list_for_send_top_up, parent, false)
        return MyViewHolder(view, onSendTopUpContactClicked)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val contacts = contactList[position]

        // A row with a null number gets neither text nor a flag set.
        if (contacts.contactNumber != null){
            holder.tv_contact_number.text = usageFunction.changeNumberIntoInternationalFormat(contacts.contactNumber!!)

            // Flag of the number's country, or of the saved country when it can't be detected
            try {
                // This local shadows the field, so the else branch uses this. A null ISO code
                // throws, and in the catch the name means the saved field again, because the local
                // is out of scope there.
                val countryNameCode = usageFunction.getCountryISOCode(contacts.contactNumber!!)!!
                var flag = if (countryNameCode.isNotEmpty()){
                    CountryFlags.getCountryFlagByCountryCode(countryNameCode)
                }else{
                    CountryFlags.getCountryFlagByCountryCode(this.countryNameCode)
                }
                holder.img_flag.text =  flag
            } catch (e: Exception) {
                val country = CountryFlags.getCountryFlagByCountryCode(countryNameCode)
                holder.img_flag.text =  country
            }
        }

    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
