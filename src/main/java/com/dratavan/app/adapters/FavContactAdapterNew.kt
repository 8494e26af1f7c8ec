/*
 * Shows contacts in a RecyclerView, each row with a photo or a two-letter placeholder and a
 * favourite icon that is looked up in FavContactRepo every time the row is bound. Rows are read
 * from contactList, which the caller passes in and which the filter clears and refills. filterList
 * is a copy taken once at construction, and searches always run against it, so narrowing
 * contactList never shrinks what a later search can match. Taps on four views in a row go to the
 * caller's OnMyOwnClickListener with the row position and the view that was tapped.
 */
package com.dratavan.app.adapters

import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.Log
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.models.Contact
import com.dratavan.app.repositories.FavContactRepo
import com.dratavan.app.usage.UsageFunction
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.io.IOException
import java.util.Locale

class FavContactAdapterNew(
    application: Application?,
    private val context: Context,
    // mutable so that the filter can replace the shown contacts
    private val contactList: MutableList<Contact>,
    private val onFavClickListener: OnMyOwnClickListener

) : RecyclerView.Adapter<FavContactAdapterNew.MyViewHolder>(), Filterable {

    /**
     * This is the search source for the filter. It is copied from contactList in init and not
     * changed afterwards in this class.
     */
    private var filterList: MutableList<Contact>
    private val favContactRepo: FavContactRepo
    /**
     * Used only while filtering, to turn each contact number into E.164 form before it is compared
     * with the query.
     */
    private val usageFunction = UsageFunction(context)

    init {
        filterList = ArrayList(contactList)
        favContactRepo = FavContactRepo(application)
    }

    /**
     * Looks up the row's views once and keeps the click listener it was built with.
     */
    class MyViewHolder(itemView: View, var onFavClickListener: OnMyOwnClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var imgContact: CircleImageView = itemView.findViewById(R.id.img_contact)
        var tvNoImage: TextView = itemView.findViewById(R.id.tv_no_image)
        var tvContactName: TextView = itemView.findViewById(R.id.tv_contact_name)
        var cardView: CardView = itemView.findViewById(R.id.card_view)
        var imgFavTrueOrNot: ImageView = itemView.findViewById(R.id.img_fav_true_or_not)

        override fun onClick(v: View) {
            try {
                // Any exception from the listener is logged. absoluteAdapterPosition can be
                // NO_POSITION (-1) and is passed through without a check.
                onFavClickListener.onFavClickListener(absoluteAdapterPosition, v)
            } catch (e: Exception) {
                Log.e("FavContactAdapterNew", "Click listener failed", e)
            }
        }

        /**
         * All four views share one onClick, so the listener can tell which part of the row was
         * tapped only by the view it receives.
         */
        init {
            imgFavTrueOrNot.setOnClickListener(this)
            imgContact.setOnClickListener(this)
            cardView.setOnClickListener(this)
            tvContactName.setOnClickListener(this)
        }
    }

    interface OnMyOwnClickListener {

        fun onFavClickListener(position: Int, view: View)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.design_contact_new, parent, false)
        return MyViewHolder(view, onFavClickListener)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The position indexes contactList, which after a search holds only the matching contacts.
        val contact: Contact = contactList[position]
        holder.tvContactName.text = contact.name

        if (contact.image == null) {
            // 'try' and 'catch' code is to just create a string from the contact name to place in imgView as text.
            try {
                // The first letter of the name is joined to the letter after the first space, or
                // to the second letter if there is no space. For example, "john smith" gives
                // 'j'+'s' = "JS" and "Ann" gives "AN". A one-letter name or a null name throws,
                // which falls through to the catch below.
                val novalues: String = (contact.name?.get(0)).toString() + (
                        if (contact.name!!.contains(" ")) {
                            contact.name!![contact.name!!.indexOf(" ") + 1]
                        } else {
                            contact.name!![1]
                        }).toString()
                holder.tvNoImage.text = novalues.uppercase(Locale.ROOT)

            } catch (e: Exception) {
                try {
                    // In this fallback the first two characters of the number are shown, so
                    // "+4477…" gives "+4". A null number or one shorter than two characters leaves
                    // the text empty.
                    holder.tvNoImage.text = contact.number!!.substring(0, 2)
                } catch (e: Exception) {
                    holder.tvNoImage.text = ""
                }
            }
            holder.tvNoImage.visibility = View.VISIBLE
            holder.imgContact.visibility = View.GONE

        } else {
            holder.tvNoImage.visibility = View.GONE
            holder.imgContact.visibility = View.VISIBLE

            try {
                // The image URI is decoded into a full bitmap on the calling thread before Glide
                // is given it. An IOException shows the placeholder drawable instead.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    context.contentResolver, Uri.parse(contact.image)
                )
                Glide.with(context).load(bitmap).fitCenter().into(holder.imgContact)
            } catch (e: IOException) {

                Picasso.get()

                    // placeholder image when the contact image can't be loaded
                    .load(R.drawable.ic_circle_fav_no_dp)

                    // resize the image
                    .fit().centerInside().into(holder.imgContact)
            }
        }

        // to load the favourites true or false image..
        contact.isFavorite = favContactRepo.checkIfFavourite(contact.id)
        // The flag is read again from the repository and written back onto the contact on every
        // bind. The icon therefore follows the stored favourite state, not the value the list
        // arrived with.
        if (contact.isFavorite) {
            Picasso.get().load(R.drawable.ic_menu_favorite_true).into(holder.imgFavTrueOrNot)
        } else {
            Picasso.get().load(R.drawable.ic_menu_favorite_false).into(holder.imgFavTrueOrNot)
        }
    }

    override fun getFilter(): Filter {
        return filteredList
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread.
     */
    var filteredList: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            var filteredList: MutableList<Contact> = ArrayList()
            // An empty query returns the whole snapshot, which restores every contact.
            if (constraint.isEmpty()) {
                filteredList = filterList
            } else {
                // The query is lower-cased and trimmed of leading and trailing spaces and control
                // characters, so " Jo " becomes "jo".
                val str = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (contact in filterList) {
                    // This matches case-insensitively on the name or the E.164 form of the number,
                    // and a null number or name is searched as "".
                    if ((contact.name ?: "").lowercase(Locale.getDefault()).contains(str) ||
                        usageFunction.changeNumberIntoE164Format(contact.number ?: "").lowercase(
                            Locale.getDefault()
                        ).contains(str)
                    ) {
                        filteredList.add(contact)
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Clearing first is possible because the results list is never contactList itself. It
            // is either filterList or a new list.
            contactList.clear()
            contactList.addAll(results.values as Collection<Contact>)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    /**
     * Item ids are just positions, so an id does not stay with a contact after filtering.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
