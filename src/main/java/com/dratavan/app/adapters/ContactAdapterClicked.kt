/*
 * Displays a RecyclerView list of contacts in which every row shares the same display name and
 * picture, given to the constructor, while the phone number and country flag vary per row.
 * onCreateViewHolder inflates each row and hands it to MyViewHolder, and onBindViewHolder fills
 * the row from contactList. Taps on a row's call button go through the holder to the
 * OnMyContactClicked callback along with the row position. The country code saved in shared
 * preferences is read once, at construction, and is the fallback for flags.
 */
package com.dratavan.app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dratavan.app.R
import com.dratavan.app.models.DialogContacts
import com.dratavan.app.usage.CountryFlags
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.io.IOException
import java.util.Locale

class ContactAdapterClicked(
    private val context: Context,
    private val contactList: List<DialogContacts>,
    private val name: String,
    private val dp: String?,
    private val onMyContactClicked: OnMyContactClicked,
) : RecyclerView.Adapter<ContactAdapterClicked.MyViewHolder>() {

    private val usageFunction = UsageFunction(context)
    /**
     * The !! throws a NullPointerException during construction if the stored value comes back
     * null.
     */
    private val countryNameCode: String =
        MySharedPreferences.getStringValue(context, "CountryNameCode", "")!!

    /**
     * In onCreateViewHolder, we inflate the design_contact_clicked layout as a View, then
     * pass it to the ViewHolder constructor (our custom one defined below)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        val cardView = inflater.inflate(R.layout.design_contact_clicked, parent, false)

        return MyViewHolder(cardView, onMyContactClicked)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val contacts = contactList[position]
        // Every row gets the constructor's name, not a per-contact name.
        holder.tv_contact_name.text = name
        if (contacts.contactNumber != null) {
            holder.tv_contact_number.text = usageFunction
                .changeNumberIntoInternationalFormat(contacts.contactNumber!!)
            try {
                // A flag comes from the number's own ISO code. If that code is empty, or any
                // exception is thrown (including the !! on a null code), the saved country code is
                // used instead.
                val countryISOCode = usageFunction.getCountryISOCode(contacts.contactNumber)!!
                val s = if (countryISOCode.isNotEmpty())
                    CountryFlags.getCountryFlagByCountryCode(countryISOCode)
                else CountryFlags.getCountryFlagByCountryCode(countryNameCode)

                holder.img_flag.text = s
            } catch (e: java.lang.Exception) {
                val s = CountryFlags.getCountryFlagByCountryCode(countryNameCode)
                holder.img_flag.text = s
            }
        }

        if (dp == null) {
            // Show initials: first letter plus the letter after the first space, or the second letter
            try {
                val c1 = name[0].toString()
                // For example, "John Smith" gives "J" + "S" = "JS", and "anna" gives "an", which
                // becomes "AN". A one-letter name makes name[1] throw.
                val c2 = if (name.contains(" ")) name[name.indexOf(" ") + 1].toString()
                else name[1].toString()
                holder.tv_no_image.text = "$c1$c2".uppercase(Locale.ROOT)
            } catch (e: Exception) {
                try {
                    // This is reached when the initials lookup throws. For example, "Ann " has its
                    // space at index 3, so name[4] is out of range and the text becomes "An", not
                    // uppercased. For names shorter than two characters this also throws, and the
                    // text is left as it was.
                    val abc = name.substring(0, 2)
                    holder.tv_no_image.text = abc
                } catch (e: java.lang.Exception) {
                }
            }
            holder.tv_no_image.visibility = View.VISIBLE
            holder.img_contact.visibility = View.GONE
        } else {
            holder.tv_no_image.visibility = View.GONE
            holder.img_contact.visibility = View.VISIBLE
            try {
                // dp is parsed as a content URI and decoded through the content resolver before
                // Glide displays it. Only an IOException falls back to the placeholder drawable.
                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, Uri.parse(dp))
                Glide
                    .with(context)
                    .load(bitmap)
                    .fitCenter()
                    .into(holder.img_contact)
            } catch (e: IOException) {
                e.printStackTrace()
                Picasso.get().load(R.drawable.ic_circle_fav_no_dp).fit().centerInside()
                    .into(holder.img_contact)
            }
        }
    }

    // Return the size of your dataSet (invoked by the layout manager)
    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun getItemId(position: Int): Long {
        // Item ids equal positions, so they follow a row's place in the list, not its contact.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position
    }

    /**
     * Holds the views of one contact row; clicks on the call button are passed to the listener.
     */
    class MyViewHolder(itemView: View, var onMyContactClicked: OnMyContactClicked) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var img_contact: CircleImageView = itemView.findViewById(R.id.img_contact)
        var tv_no_image: TextView = itemView.findViewById(R.id.tv_no_image)
        var tv_contact_name: TextView = itemView.findViewById(R.id.tv_contact_name)
        var tv_contact_number: TextView = itemView.findViewById(R.id.tv_contact_number)
        var img_flag: TextView = itemView.findViewById(R.id.img_flag)
        var fab_call: FloatingActionButton = itemView.findViewById(R.id.fab_call)

        init {
            // Only the call button listens for clicks. A tap elsewhere on the row does nothing.
            fab_call.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder's item is
            // no longer in the adapter.
            onMyContactClicked.onMyContactClicked(absoluteAdapterPosition, view)
        }
    }

    interface OnMyContactClicked {
        fun onMyContactClicked(position: Int, view: View)
    }

}
