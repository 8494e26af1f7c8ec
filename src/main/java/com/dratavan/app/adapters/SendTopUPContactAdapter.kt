/*
 * Shows contacts as cards with either a loaded photo or text initials, narrows them by a search
 * string and supplies letter sections for a fast-scroll index. The constructor keeps its own list
 * of the contacts that have a name or number. The filter searches that list and writes the matches
 * back into the caller's contactList, which is what the rows are drawn from. getSections must run
 * before getPositionForSection, because only getSections records section positions. Taps on a card
 * or photo go to the supplied listener with the row's position.
 */
package com.dratavan.app.adapters

import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.models.Contact
import com.dratavan.app.usage.UsageFunction
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.io.IOException
import java.util.Locale

class SendTopUPContactAdapter(
    application: Application?,
    private val context: Context, private val contactList: MutableList<Contact>,
    private val onMyOwnClickListener: OnMyOwnClickListener
) : RecyclerView.Adapter<SendTopUPContactAdapter.MyViewHolder>(),  Filterable, SectionIndexer {
    private val usageFunction = UsageFunction(context)
    /**
     * Base list for every search, filled once in init; publishing results does not change it, so
     * an empty search restores all these contacts.
     */
    private var filterList: MutableList<Contact> = ArrayList()
    /**
     * Start index in contactList for each entry returned by getSections, in the same order; null
     * until getSections runs.
     */
    private var mSectionPositions: ArrayList<Int>? = null
    lateinit var filteredList: Filter

    interface OnMyOwnClickListener{
        fun onMyOwnClick(position: Int, view: View)
    }

    class MyViewHolder(itemView: View,var onMyOwnClickListener: OnMyOwnClickListener): RecyclerView.ViewHolder(itemView), View.OnClickListener{
        var tvNoImage: TextView = itemView.findViewById(R.id.tv_no_image)
        var tvContactName: TextView = itemView.findViewById(R.id.tv_contact_name)
        var imgContact: CircleImageView = itemView.findViewById(R.id.img_contact)
        var cardView: CardView = itemView.findViewById(R.id.card_view)

        init {
            imgContact.setOnClickListener(this)
            cardView.setOnClickListener(this)
        }
        /**
         * absoluteAdapterPosition can be RecyclerView.NO_POSITION, and it is passed on as is; any
         * exception from the listener is swallowed.
         */
        override fun onClick(view: View) {
            try {
                onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition, view)
            } catch (_: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.design_send_top_up_contact, parent, false)
        return MyViewHolder(view, onMyOwnClickListener)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val contact = contactList[position]

        holder.tvContactName.text = contact.name ?: "No name"
        if (contact.image == null) {
            // "Ann Lee" gives "AL" and "Bob" gives "BO"; a null or one-letter name throws, and the
            // first two characters of the number are shown instead.
            try {
                // Initials: first letter plus the letter after the first space, or the second letter
                val noImageName =
                    contact.name!![0].toString() + if (contact.name!!.contains(" ")) contact.name!![(contact.name!!.indexOf(" ") + 1)].toString() else contact.name!![1].toString()
                holder.tvNoImage.text = noImageName.uppercase()
            } catch (e: Exception) {
                // A null number, or one shorter than two characters, throws again and leaves the
                // initials blank.
                try {
                    holder.tvNoImage.text = contact.number!!.substring(0, 2)
                } catch (_: Exception) {
                    holder.tvNoImage.text = ""
                }
            }

            // Each bind sets both visibilities, so a row shows either the initials or the photo.
            holder.tvNoImage.visibility = View.VISIBLE
            holder.imgContact.visibility = View.GONE

        } else {
            holder.tvNoImage.visibility = View.GONE
            holder.imgContact.visibility = View.VISIBLE

            try {
                // The URI is decoded to a bitmap during binding, before Glide shows it; an
                // IOException shows the default no-photo drawable instead.
                val bitmap =
                    MediaStore.Images.Media.getBitmap(context.contentResolver,
                        Uri.parse(contact.image!!))
                Glide.with(context)
                    .load(bitmap)
                    .fitCenter()
                    .into(holder.imgContact)
            } catch (e: IOException) {
                e.printStackTrace()
                Picasso.get()
                    .load(R.drawable.ic_circle_fav_no_dp)
                    .fit()
                    .centerInside()
                    .into(holder.imgContact)
            }
        }

    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Makes one section per distinct uppercased contactPrefix and records where each first
     * appears; a "★" section goes to the front and points at 0. Prefixes A, A, B, ★ give sections
     * ★, A, B at positions 0, 0, 2. A null prefix ends the scan and appends an empty section.
     */
    override fun getSections(): Array<String> {
        val sections: MutableList<String> = ArrayList()
        try {
            mSectionPositions = ArrayList()
            for (i in 0 until contactList.size) {
                val section = contactList[i].contactPrefix!!.uppercase(Locale.getDefault())
                if (!sections.contains(section)) {
                    if (section == "★") {
                        sections.add(0, section)
                        mSectionPositions!!.add(0, 0)
                    } else {
                        sections.add(section)
                        mSectionPositions!!.add(i)
                    }
                }
            }
        } catch (_: Exception) {
            sections.add("")
        }

        return sections.toTypedArray()
    }

    /**
     * An index out of range, or no earlier getSections call, gives 0.
     */
    override fun getPositionForSection(i: Int): Int {
        return try {
            mSectionPositions!![i]
        } catch (_: Exception) {
            0
        }
    }

    /**
     * Every position maps to the first section.
     */
    override fun getSectionForPosition(i: Int): Int {
        return 0
    }

    override fun getFilter(): Filter {
        return filteredList
    }

    /**
     * Runs after the property initializers above, so filterList and usageFunction already exist
     * when the filter is built.
     */
    init {
        for (i in 0..contactList.size-1){
            if (contactList[i].name!=null || contactList[i].number!=null){
                filterList.add(contactList[i])
            }
        }

        filteredList = object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                var filteredList: MutableList<Contact>

                // The empty check comes before trimming, so a constraint of only spaces trims to
                // "", and every contact contains that.
                if (constraint.isEmpty()){
                    filteredList = filterList
                }else{
                    val tempList: MutableList<Contact> = ArrayList()
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }

                    // A contact matches on its lowercased name or its E.164-formatted number, with
                    // null treated as "". " Jo " becomes "jo" and matches "John".
                    for (contact in filterList){
                        if ((contact.name ?: "").lowercase(Locale.getDefault()).contains(filterPattern) ||
                            usageFunction.changeNumberIntoE164Format(contact.number ?: "").lowercase(Locale.getDefault()).contains(filterPattern))  {
                            tempList.add(contact)
                        }
                    }

                    filteredList = tempList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            // Refills, in place, the list passed to the constructor, so the caller's list changes
            // too, then redraws every row.
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                try {
                    contactList.clear()
                    contactList.addAll(results.values as Collection<Contact>)
                    notifyDataSetChanged()
                }catch (_: Exception) {
                }
            }
        }
    }
}
