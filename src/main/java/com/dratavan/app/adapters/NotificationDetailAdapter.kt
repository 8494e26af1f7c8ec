package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.example.NotificationData
import com.lyrebirdstudio.croppylib.util.extensions.invisible
import com.dratavan.app.R

/**
 * Lists notifications with title, body and image. The view and mark-as-read taps go to OnClick
 * with the row position and the row view.
 */
class NotificationDetailAdapter(
    private val context: Context,
    private val notificationsList: List<NotificationData>,
    private val onClick: OnClick
) :
    RecyclerView.Adapter<NotificationDetailAdapter.MyViewHolder>() {
    /**
     * While true, the mark-as-read button is hidden on every row whatever the status. It is set
     * only through updateBoolean.
     */
    private var readNotificationFromProceedAndSkip: Boolean = false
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
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.layout_notification_history_rv, parent, false)
        return MyViewHolder(itemView, onClick)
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
        val notificationDetail = notificationsList[position]
        // The comparison is case-sensitive: only a status of exactly "read" counts as read.
        val viewStatus=notificationsList[position].status.equals("read")
        holder.notificationTitle.text = notificationDetail.title
        holder.notificationDetail.text = notificationDetail.body
        // Glide clears any earlier request into this ImageView, so a recycled row does not show
        // the previous image once the new load starts.
        Glide.with(context).load(notificationDetail.image).into(holder.notificationImg)

        // The button shows only for unread rows while the flag is false. Both branches set
        // visibility so recycled rows do not keep the previous row's state.
        if(!viewStatus && !readNotificationFromProceedAndSkip) {
            holder.markAsReadNotification.visibility = View.VISIBLE
        } else {
            holder.markAsReadNotification.visibility = View.GONE
        }
    }
    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return notificationsList.size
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
        return super.getItemId(position)
    }
    /**
     * This does not rebind anything, so rows already on screen keep their button state until they
     * are rebound or notified.
     */
    fun updateBoolean(value: Boolean) {
        readNotificationFromProceedAndSkip = value
    }
    class MyViewHolder(itemView: View, onClick: OnClick) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var notificationTitle: TextView = itemView.findViewById(R.id.tvNotificationHeading)
        var notificationDetail: TextView = itemView.findViewById(R.id.tvNotificationDetail)
        var notificationImg: ImageView = itemView.findViewById(R.id.ivNotification)
        var viewNotification: TextView = itemView.findViewById(R.id.tvViewNotification)
        var markAsReadNotification: TextView = itemView.findViewById(R.id.tvMarkAsRead)
        /**
         * This holder is not set as a click listener in init, so only the two text views respond
         * to taps.
         */
        override fun onClick(view: View) {
        }
        init {
            viewNotification.setOnClickListener {
                onClick.onViewNotificationClick(absoluteAdapterPosition, itemView)
            }
            markAsReadNotification.setOnClickListener {
                // The button is hidden at once without a rebind. The next bind of this row sets it
                // back to VISIBLE or GONE from the status and the flag.
                onClick.markAsReadClick(absoluteAdapterPosition, itemView,View.GONE)
                markAsReadNotification.invisible()
            }
        }
    }
    interface OnClick {
        fun onViewNotificationClick(position: Int, view: View)
        fun markAsReadClick(position: Int, view: View,visibility:Int)
    }
}
