package com.dratavan.app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dratavan.app.R
import com.dratavan.app.models.slab_model.SlabData
import com.dratavan.app.usage.AppUtils

/**
 * Shows one banner per SlabData entry and reports row taps through ProfileBannerOnClick as adapter
 * positions.
 */
class NonSlabPlansAdapter(
    private val context: Context,
    private val bannerList: List<SlabData>,
    private val profileBannerOnClick: ProfileBannerOnClick
) :
    RecyclerView.Adapter<NonSlabPlansAdapter.MyViewHolder>() {


    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // With a null parent, the width and height set on the layout's root are ignored and
        // RecyclerView applies default layout params; the lint warning for this is suppressed
        // above.
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.design_non_slab_banner, null, false)
        return MyViewHolder(itemView, profileBannerOnClick)
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the [ViewHolder.itemView] to reflect the item at
     * the given position.
     *
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside
     * this method and * should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use [ViewHolder.getAdapterPosition] which will
     * have the updated adapter position.
     *
     * Override [.onBindViewHolder] instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bannerData = bannerList[position]
        // A missing validity is treated as "0", which falls through to the plural-days branch.
        val validity = bannerData.validaty?:"0"
        try {
            // Only the exact strings "1", "7" and "30" get special units. For example, "7" shows
            // "1" plus the week string, while "14" shows "14" plus the days string.
            when (validity) {
                "1" -> {
                    val text = "${validity} ${context.getString(R.string.day)}"
                    holder.tvValid.text = text
                }
                "7" -> {
                    val text = "1 ${context.getString(R.string.week)}"
                    holder.tvValid.text = text
                }
                "30" -> {
                    val text = "1 ${context.getString(R.string.month)}"
                    holder.tvValid.text = text
                }
                else -> {
                    val text = "$validity ${context.getString(R.string.days)}"
                    holder.tvValid.text = text
                }
            }

        } catch (e: Exception) {
            holder.tvValid.text = "--"
        }
        holder.tvCountryMinutesQuantity.text =
            "${bannerData.minutes}"
        holder.tvCountryPlanType.text = bannerData.name
        // The currency symbol is prefixed to the raw price with no spacing or formatting, e.g. "$"
        // and 4.99 give "$4.99".
        val ratePerMin = AppUtils.getCurrencySymbol(context) + "${bannerData.price}"
        holder.tvRatePerMin.text = ratePerMin


    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return bannerList.size
    }

    /**
     * Return the stable ID for the item at `position`. If [.hasStableIds]
     * would return false this method should return [.NO_ID]. The default implementation
     * of this method returns [.NO_ID].
     *
     * @param position Adapter position to query
     * @return the stable ID of the item at position
     */
    override fun getItemId(position: Int): Long {
        // The id is the position itself, so it identifies a slot in the list, not a particular
        // SlabData item.
        return position.toLong()
    }

    /**
     * Return the view type of the item at `position` for the purposes
     * of view recycling.
     *
     *
     * The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * `position`. Type codes need not be contiguous.
     */
    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only reused for the same position.
        // onCreateViewHolder ignores viewType and always inflates the same layout.
        return position
    }


    /**
     * Looks up the four text views once per holder and forwards taps on the whole row.
     */
    class MyViewHolder(itemView: View, private val profileBannerOnClick: ProfileBannerOnClick) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var tvCountryPlanType: TextView = itemView.findViewById(R.id.tv_country_plan_type)
        var tvCountryMinutesQuantity: TextView =
            itemView.findViewById(R.id.tv_country_minutes_quantity)
        var tvValid: TextView = itemView.findViewById(R.id.tv_valid)
        var tvRatePerMin: TextView = itemView.findViewById(R.id.tv_rate_per_min)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // During layout changes absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1),
            // and the listener receives it as is.
            profileBannerOnClick.onBannerClick(absoluteAdapterPosition)
        }
    }

    interface ProfileBannerOnClick {
        fun onBannerClick(position: Int)
    }


}
