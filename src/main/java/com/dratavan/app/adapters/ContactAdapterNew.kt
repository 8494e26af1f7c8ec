/*
 * Shows contacts in a RecyclerView with a photo or initials, a favourite star, text search and a
 * fast-scroll section index. The constructor copies every contact that has a name or number into
 * filterList, which the filter searches, and the filter writes its matches back into contactList,
 * which binding, item count and sections all read. Each bind stores the favourite flag and a
 * one-character contactPrefix on the contact, and getSections reads that prefix back.
 * getPositionForSection only reads positions recorded by the latest getSections call. Clicks on
 * the avatar, star or card go to OnMyOwnClickListener with the holder's adapter position.
 */
package com.dratavan.app.adapters

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.SectionIndexer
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
import java.util.ArrayList
import java.util.Locale

class ContactAdapterNew(
    application: Application,
    private val context: Context,
    private val contactList: MutableList<Contact>,
    private val onMyOwnClickListener: OnMyOwnClickListener
) :
    RecyclerView.Adapter<ContactAdapterNew.MyViewHolder>(), Filterable, SectionIndexer {
    /**
     * Used only by the filter, to match a query against the number in E.164 form.
     */
    private val usageFunction: UsageFunction = UsageFunction(context)
    /**
     * First list index of each section, in the same order as the array getSections returns; it
     * stays null until getSections first runs.
     */
    private var mSectionPositions: ArrayList<Int>? = null
    /**
     * Search source kept apart from contactList, because publishResults clears contactList and
     * refills it with the matches.
     */
    private lateinit var filterList: MutableList<Contact>

    private val favContactRepo: FavContactRepo
    init {
        val mContactList: MutableList<Contact> = ArrayList()

        (0 until contactList.size).forEach {
            // A contact is dropped only when both name and number are null; the check builds
            // filterList alone and leaves contactList as it was given.
            if (contactList[it].name!= null || contactList[it].number != null) {
                mContactList.add(contactList[it])
            }
        }
        filterList = ArrayList(mContactList)
        favContactRepo = FavContactRepo(application)
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        val v = LayoutInflater.from(context).inflate(R.layout.design_contact_new, parent, false)
        return MyViewHolder(v, onMyOwnClickListener)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // After a search this list holds only the matches, so the position indexes the filtered
        // result.
        val contact = contactList[position]

        holder.tvContactName.text = contact.name ?: "No name"
        if (contact.image != null) {
            holder.tvNoImage.visibility = View.GONE
            holder.imgContact.visibility = View.VISIBLE
            try {
                // Decodes the image at the stored URI during the bind; if reading it throws an
                // IOException, the catch shows a placeholder drawable instead.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    context.contentResolver,
                    Uri.parse(contact.image)
                )

                Glide.with(context).load(bitmap).fitCenter().into(holder.imgContact)
            } catch (exception: IOException) {
                exception.printStackTrace()
                Picasso.get().load(R.drawable.ic_circle_fav_no_dp).fit().centerInside().into(holder.imgContact)
            }
        } else {
            // Example: "john smith" gives "JS" and "Anna" gives "AN". A null or one-letter name
            // throws, so the first two characters of the number are shown instead. If that also
            // throws, the text is cleared.
            try {
                // Initials: first letter plus the letter after the first space, or the second letter
                holder.tvNoImage.text = (contact.name?.get(0).toString() +if (contact.name!!.contains(" ")) contact.name!![contact.name!!.indexOf(" ") + 1].toString() else contact.name!![1].toString()).uppercase(Locale.ROOT)
            } catch (e: Exception) {
                try {
                    holder.tvNoImage.text = contact.number!!.substring(0, 2)
                } catch (e: Exception) {
                    holder.tvNoImage.text = ""
                }
            }
            // Both visibilities are set in each branch, because a reused holder may still show the
            // other state.
            holder.tvNoImage.visibility = View.VISIBLE
            holder.imgContact.visibility = View.GONE
        }

        // The repository is queried on every bind, and the result is written back to the contact
        // together with contactPrefix for getSections to read.
        contact.isFavorite = favContactRepo.checkIfFavourite(contact.id)
        if (contact.isFavorite) {
            contact.contactPrefix = "★"
            Picasso.get().load(R.drawable.ic_menu_favorite_true).into(holder.imgFavTrueOrNot)
        } else {
            // The prefix comes from the text on screen, so a contact with a null name gets "N"
            // from "No name".
            contact.contactPrefix = holder.tvContactName.text.toString().take(1)
            Picasso.get().load(R.drawable.ic_menu_favorite_false).into(holder.imgFavTrueOrNot)
        }
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    class MyViewHolder(itemView: View, var onMyOwnClickListener: OnMyOwnClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var cardView: CardView = itemView.findViewById(R.id.card_view)
        var imgContact: CircleImageView
        var tvNoImage: TextView
        var tvContactName: TextView
        var imgFavTrueOrNot: ImageView

        init {
            imgContact = itemView.findViewById(R.id.img_contact)
            tvNoImage = itemView.findViewById(R.id.tv_no_image)
            tvContactName = itemView.findViewById(R.id.tv_contact_name)
            imgFavTrueOrNot = itemView.findViewById(R.id.img_fav_true_or_not)
            imgFavTrueOrNot.setOnClickListener(this)
            imgContact.setOnClickListener(this)
            cardView.setOnClickListener(this)
        }

        /**
         * Any exception thrown by the listener is logged here.
         */
        override fun onClick(view: View) {
            try {
                // The position is passed as it stands, including RecyclerView.NO_POSITION (-1)
                // when the holder no longer has an item.
                onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition, view)
            } catch (e: Exception) {
                Log.e("ContactAdapterNew", "Click listener failed", e)
            }
        }


    }

    /**
     * Collects distinct upper-cased prefixes in list order and records where each first appears,
     * with "★" inserted at the front. Example: prefixes A, B, ★ at indices 0, 1, 2 give sections
     * [★, A, B] and positions [2, 0, 1].
     */
    override fun getSections(): Array<String> {
        val sections = ArrayList<String>()
        try {
            // A fresh list on each call keeps the positions in step with the sections returned by
            // this call.
            mSectionPositions = ArrayList()
            (0 until contactList.size).forEach {
                val contact = contactList[it]
                // contactPrefix is null for a contact that has not been bound yet, so the
                // repository and then the name are used instead.
                val section = (contact.contactPrefix
                    ?: if (favContactRepo.checkIfFavourite(contact.id)) "★" else (contact.name ?: "No name").take(1))
                    .uppercase(Locale.getDefault())
                if (!sections.contains(section)) {
                    // The favourites section always goes first
                    if (section == "★") {
                        sections.add(0, section)
                        mSectionPositions!!.add(0, it)
                    } else {
                        sections.add(section)
                        mSectionPositions!!.add(it)
                    }
                }
            }
        } catch (ignored: Exception) {
            // If anything throws, the sections built so far are returned with an empty section
            // added.
            sections.add("")
        }
        return sections.toTypedArray()
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        return try {
            // Before getSections has run, or for an index past the end, the catch returns 0, the
            // top of the list.
            mSectionPositions!![sectionIndex]
        } catch (e: Exception) {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each position reports its own view type, so a pooled holder is only reused at a position
        // with the same index.
        return position
    }


    interface OnMyOwnClickListener {
        fun onMyOwnClick(position: Int, view: View?)
    }

    override fun getItemId(position: Int): Long {
        // The ID follows the row, not the contact, so after a search the same ID can refer to a
        // different contact.
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return filteredList
    }

    var filteredList: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            var filteredList: MutableList<Contact> = ArrayList()
            // An empty query returns the whole of filterList, every contact that has a name or
            // number.
            if (charSequence.isNotEmpty()) {
                // The query is lower-cased and trimmed of leading and trailing characters up to a
                // space. A contact matches if the query is a substring of its lower-cased name or
                // E.164 number, so "jo" matches "John".
                val charString = charSequence.toString().lowercase(Locale.getDefault())
                    .trim { it <= ' ' }
                for (mDataList in filterList) {
                    if (
                        (mDataList.name ?: "").lowercase(Locale.getDefault())
                            .contains(charString) ||
                        usageFunction.changeNumberIntoE164Format(
                            mDataList.number ?: ""
                        )
                            .lowercase(Locale.getDefault()).contains(charString)
                    ) {
                        filteredList.add(mDataList)
                    }
                }
            } else {
                // This is filterList itself, not a copy; publishResults copies its items into
                // contactList with addAll.
                filteredList = filterList
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            try {
                // contactList is refilled in place because the adapter holds it as a val, and bind
                // and getItemCount read it.
                contactList.clear()
                contactList.addAll((filterResults.values as Collection<Contact>))
                // The whole content has been replaced, so every row is redrawn.
                notifyDataSetChanged()
            } catch (ignored: Exception) {
            }
        }
    }


}
