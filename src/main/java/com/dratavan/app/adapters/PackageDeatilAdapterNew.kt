/*
 * Shows a list of top-up packages and highlights the one the user taps. A tap in a row's view
 * holder passes that row's position to the listener and then to setSelectedItem. setSelectedItem
 * stores the position and asks RecyclerView to rebind the old and new rows. bind then compares
 * each row's position with the stored one to choose the selected or plain styling. The selected
 * row's description panel is shown only when the row has a description.
 */
package com.dratavan.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dratavan.app.R
import com.dratavan.app.databinding.PackageDetailItemsBinding
import com.dratavan.app.models.send_top_up.Data

class PackageDeatilAdapterNew(
    private val productList: List<Data>,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<PackageDeatilAdapterNew.ItemViewHolder>() {

    /**
     * -1 matches no row, so no row is highlighted until the first tap or call to setSelectedItem.
     */
    private var selectedItemPosition = -1 // To track the selected item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = PackageDetailItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val plan = productList[position]
        holder.bind(plan)
    }

    override fun getItemCount(): Int = productList.size

    inner class ItemViewHolder(private val binding: PackageDetailItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // The position is NO_POSITION when the holder has no current adapter position,
                // such as during a layout change; the tap is ignored then.
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onPackageItemClick(position)
                    // The listener is told about the tap first; the highlight updates only
                    // afterwards, through the rebinds.
                    setSelectedItem(position) // Highlight selected item
                }
            }
        }

        fun bind(data: Data) {
            binding.tvOperaterName.text = data.product_name
            // For example, a retail_price of 10 and a retail_unit of USD show as "10 USD".
            binding.tvTotalPackagePrice.text = "${data.retail_price} ${data.retail_unit}"
            binding.textDescription.text=data.description
            binding.tvValidityDays.text=data.validity

            // Holders are reused across rows, so each branch below resets the padding, colours,
            // background and panel visibility that the other branch sets.
            val context = binding.root.context

            // Change background & text color based on selection
            if (absoluteAdapterPosition == selectedItemPosition) {
                binding.llTotalPrice.setPadding(0,25,0,0)
                binding.tvTotalPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.tvTotalPackagePrice.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.cvPackage.setBackgroundResource(R.drawable.shape_rectangular_red)
                binding.llTotalPrice.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                if (!data.description.isNullOrEmpty()){
                    binding.llDetail.visibility= View.VISIBLE
                }else{
                    binding.llDetail.visibility= View.GONE
                }
            } else {
                binding.llDetail.visibility= View.GONE
                binding.llTotalPrice.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                binding.llTotalPrice.setPadding(0,0,0,0)
                binding.cvPackage.setBackgroundResource(R.drawable.shape_border_gray)
                binding.tvTotalPrice.setTextColor(ContextCompat.getColor(context, R.color.text_clr_black))
                binding.tvTotalPackagePrice.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
        }
    }

    interface OnItemClickListener {
        fun onPackageItemClick(position: Int)
    }

    /**
     * For example, if row 2 is selected and row 5 is tapped, rows 2 and 5 are rebound. Tapping the
     * selected row again keeps it selected rather than clearing it.
     */
    fun setSelectedItem(position: Int) {
        val prevSelected = selectedItemPosition
        selectedItemPosition = position
        notifyItemChanged(prevSelected) // Reset previous selection
        notifyItemChanged(selectedItemPosition) // Highlight new selection
    }
}
