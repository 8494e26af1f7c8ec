/*
 * Lists top-up offers as cards showing the amount to pay and the amount to receive, and highlights
 * one chosen card. A tap passes the position to OnItemClickListener. setSelectedItem then stores
 * the position and rebinds the old and new rows, and bind colours the row whose position equals
 * selectedItemPosition.
 */
package com.dratavan.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.databinding.CreditDetailItemsBinding
import com.dratavan.app.models.send_top_up.Data

class CreditDetailItemNewAdapter(
    private val productList: List<Data>,
    private val itemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<CreditDetailItemNewAdapter.ItemViewHolder>() {

    /**
     * -1 means no card is selected yet, so bind colours every row as unselected.
     */
    private var selectedItemPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            CreditDetailItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = productList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    inner class ItemViewHolder(private val binding: CreditDetailItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // This skips taps that arrive after the row's item has been removed and the holder
                // has no position.
                if (position != RecyclerView.NO_POSITION) {
                    // The listener is told before the highlight changes.
                    itemClickListener.onItemClick(position)
                    setSelectedItem(position)
                }
            }
        }

        fun bind(data: Data) {
            // Each value is its unit followed by its amount, e.g. a retail_unit of "USD" and a
            // retail_price of 5 show "USD 5".
            binding.tvPayAmount.text = "${data.retail_unit} ${data.retail_price}"
            binding.tvReceiveAmount.text = "${data.base_unit} ${data.base_amount}"

            // Both branches set all three colours, because a reused holder may carry the other
            // state.
            if (absoluteAdapterPosition == selectedItemPosition) {
                binding.tvReceiveAmount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                binding.tvPayAmount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                binding.cvCreditDetail.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))

            } else {
                binding.tvReceiveAmount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.lightBlack))
                binding.tvPayAmount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                binding.cvCreditDetail.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
            }
        }
    }

    /**
     * Rebinding the previous and new rows leaves only one card highlighted; selecting the same
     * card again rebinds that row twice with no visible change.
     */
    fun setSelectedItem(position: Int) {
        val previousSelectedItem = selectedItemPosition
        selectedItemPosition = position
        notifyItemChanged(previousSelectedItem)
        notifyItemChanged(selectedItemPosition)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
