/*
 * Shows a list of rewards in a RecyclerView, picking one of four row kinds for each item from its
 * claimable and claimed flags. getItemViewType maps each reward to a number from 0 to 3.
 * onCreateViewHolder inflates a layout and holder for that number, and onBindViewHolder fills in
 * the days, the description and, for most kinds, the button text from the same list position. Only
 * rows of kind 1 use ClaimableHolder, whose claim button reports taps to the supplied
 * OnMyOwnClickListener with the row's position. The list is held as given, and its positions are
 * also used as item ids.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dratavan.app.R
import com.dratavan.app.models.ClaimableReward

class RewardsAdapter(private val context: Context,
                     private val rewardsList: List<ClaimableReward>,
                     private val onMyOwnClickListener: OnMyOwnClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view-type numbers that getItemViewType returns. onCreateViewHolder and
     * onBindViewHolder switch on the raw values 0 to 3, not on these names, so a value changed
     * here must also be changed in both switches.
     */
    companion object {
        const val TYPE_CLAIMABLE = 0
        const val TYPE_CLAIMED = 1
        const val TYPE_CLAIMED_GREY = 2
        const val TYPE_CLAIMABLE_GREY = 3
    }

    /**
     * Kind 1 gets the red layout with ClaimableHolder. Kinds 0, 2 and 3 get grey layouts with
     * ClaimedHolder, and 2 and 3 share one layout. Any other number falls back to the red layout
     * with ClaimedHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.design_rewards_claimable_grey, parent, false)
                ClaimedHolder(view, onMyOwnClickListener)
            }
            1 -> {
                val view = inflater.inflate(R.layout.design_rewards_to_be_claim_red, parent, false)
                ClaimableHolder(view, onMyOwnClickListener)
            }
            2 -> {
                val view = inflater.inflate(R.layout.design_rewards_claimed_grey, parent, false)
                ClaimedHolder(view, onMyOwnClickListener)
            }
            3 -> {
                val view = inflater.inflate(R.layout.design_rewards_claimed_grey, parent, false)
                ClaimedHolder(view, onMyOwnClickListener)
            }
            else -> {
                val view = inflater.inflate(R.layout.design_rewards_to_be_claim_red, parent, false)
                ClaimedHolder(view, onMyOwnClickListener)
            }
        }
    }

    /**
     * Each branch casts to the holder class that onCreateViewHolder built for the same number, so
     * the two switches must stay in step or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val claimableHolder = holder as ClaimedHolder

                val rewards = rewardsList[position]
                claimableHolder.btnClaim.setText(R.string.claim)
                // Days that print as a single character get a leading zero, so 7 shows as "07"
                // while 12 stays "12". A value such as -5 has two characters and stays "-5".
                if (rewards.days.toString().length == 1) {
                    val str = rewards.days.toString()
                    claimableHolder.tvDays.text = "0$str"
                } else {
                    claimableHolder.tvDays.text = rewards.days.toString()
                }
                // Type 1 gives, for example, "10% " followed by the top-up string, and type 2 uses
                // the plan string. Any other type leaves the description text as the view already
                // holds it.
                if (rewards.type == 1) {
                    claimableHolder.tvDescription.text = "${rewards.amount}% " + context.getString(R.string.off_on_top_up)
                } else if (rewards.type == 2) {
                    claimableHolder.tvDescription.text = "${rewards.amount}% " + context.getString(R.string.off_on_plan)
                }
            }
            // Kind 1 sets no button text, so the label comes from the red layout.
            1 -> {
                val claimableHolder = holder as ClaimableHolder

                val rewards = rewardsList[position]
                if (rewards.days.toString().length == 1) {
                    val str = rewards.days.toString()
                    claimableHolder.tvDays.text = "0$str"
                } else {
                    claimableHolder.tvDays.text = rewards.days.toString()
                }
                if (rewards.type == 1) {
                    claimableHolder.tvDescription.text = "${rewards.amount}% " + context.getString(R.string.off_on_top_up)
                } else if (rewards.type == 2) {
                    claimableHolder.tvDescription.text = "${rewards.amount}% " + context.getString(R.string.off_on_plan)
                }

            }
            // Kinds 2 and 3 bind the same way and both show the claimed label.
            2 -> {
                val claimableHolder2 = holder as ClaimedHolder

                val rewards = rewardsList[position]
                claimableHolder2.btnClaim.setText(R.string.claimed)
                if (rewards.days.toString().length == 1) {
                    val str = rewards.days.toString()
                    claimableHolder2.tvDays.text = "0$str"
                } else {
                    claimableHolder2.tvDays.text = rewards.days.toString()
                }
                if (rewards.type == 1) {
                    claimableHolder2.tvDescription.text = "${rewards.amount}% " + context.getString(R.string.off_on_top_up)
                } else if (rewards.type == 2) {
                    claimableHolder2.tvDescription.text = "${rewards.amount}% " + context.getString(R.string.off_on_plan)
                }
            }
            3 -> {
                val claimableHolder2 = holder as ClaimedHolder

                val rewards = rewardsList[position]
                claimableHolder2.btnClaim.setText(R.string.claimed)
                if (rewards.days.toString().length == 1) {
                    val str = rewards.days.toString()
                    claimableHolder2.tvDays.text = "0$str"
                } else {
                    claimableHolder2.tvDays.text = rewards.days.toString()
                }
                if (rewards.type == 1) {
                    claimableHolder2.tvDescription.text = "${rewards.amount}% " + context.getString(R.string.off_on_top_up)
                } else if (rewards.type == 2) {
                    claimableHolder2.tvDescription.text = "${rewards.amount}% " + context.getString(R.string.off_on_plan)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return rewardsList.size
    }

    /**
     * The flag pairs are checked in order. Not claimable but claimed gives 3, claimable and
     * claimed gives 2, and claimable but not claimed gives 1. Every other pair, such as neither
     * flag set, gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (rewardsList[position].claimable == false && rewardsList[position].claimed == true) {
            TYPE_CLAIMABLE_GREY
        } else if (rewardsList[position].claimable == true && rewardsList[position].claimed == true) {
            TYPE_CLAIMED_GREY
        } else if (rewardsList[position].claimable == true && rewardsList[position].claimed == false) {
            TYPE_CLAIMED
        } else {
            TYPE_CLAIMABLE
        }
    }

    /**
     * Ids equal positions, so the reward at position 4 has id 4, and an item's id changes whenever
     * it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Holds the days, description and button views of the grey rows. onClick forwards the tapped
     * view and the current position to the listener.
     */
    class ClaimedHolder(itemView: View, var onMyOwnClickListener: OnMyOwnClickListener) :
            RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var tvDays: TextView
        var tvDescription: TextView
        var btnClaim: Button

        override fun onClick(view: View) {
            onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition, view)
        }

        init {
            tvDays = itemView.findViewById(R.id.tv_days)
            tvDescription = itemView.findViewById(R.id.tv_description)
            btnClaim = itemView.findViewById(R.id.btn_claim)
        }
    }

    /**
     * Holder for kind 1 rows. Its init block runs after the property initializers, so btnClaim has
     * already been found when it is registered as the click target.
     */
    class ClaimableHolder(itemView: View, var onMyOwnClickListener: OnMyOwnClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var tvDays: TextView = itemView.findViewById(R.id.tv_days)
        var tvDescription: TextView = itemView.findViewById(R.id.tv_description)
        var btnClaim: Button = itemView.findViewById(R.id.btn_claim)

        init {
            btnClaim.setOnClickListener(this)
        }

        /**
         * absoluteAdapterPosition can be RecyclerView.NO_POSITION if the row was removed before
         * the tap is handled, so the listener may receive -1.
         */
        override fun onClick(view: View) {
            onMyOwnClickListener.onMyOwnClick(absoluteAdapterPosition, view)
        }

    }

    /**
     * The host passes this callback in to learn which row's view was tapped.
     */
    interface OnMyOwnClickListener {
        fun onMyOwnClick(position: Int, view: View)
    }
}
