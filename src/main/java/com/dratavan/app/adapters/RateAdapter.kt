/*
 * Shows one calling-rate card per RateWithCountry, with a circular flag, the country name, a
 * contact count, per-minute rates and a plan tag. updateRateList swaps both lists and redraws
 * everything. onBindViewHolder then hands each row to RateViewHolder.bind, which formats rates by
 * the currency symbol from AppUtils and styles the plan tag from the Counter whose cprefix matches
 * the row's flag code. rateList drives the item count, while every row searches the whole
 * counterList. Taps on the plan tag reach ViewMorePlanClick with the row position and the tapped
 * view.
 */
package com.dratavan.app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.load

import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.databinding.DesignRateLatestBinding
import com.dratavan.app.models.Counter
import com.dratavan.app.models.RateWithCountry
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.dollarToCentWithOneDecimal
import com.dratavan.app.usage.euroToPenceWithOneDecimal

class RateAdapter(
    var counterList: List<Counter>,
    var rateList: List<RateWithCountry>,
    private var viewMorePlanClick: ViewMorePlanClick,
) : RecyclerView.Adapter<RateAdapter.RateViewHolder>() {

    /**
     * Replaces both lists and calls notifyDataSetChanged, so every visible row is rebound and no
     * per-item change animation runs.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateRateList(newRateList: List<RateWithCountry>, newCounterList: List<Counter>){
        rateList = ArrayList<RateWithCountry>().apply {
            clear()
        }
        rateList = newRateList
        counterList = newCounterList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder {
        val binding = DesignRateLatestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RateViewHolder(parent.context,binding , viewMorePlanClick)
    }

    /**
     * Returning the position makes every row a separate view type, so each holder is only reused
     * at the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        holder.bind(rateList[position],counterList)
    }

    override fun getItemCount(): Int {
        return rateList.size
    }

    class RateViewHolder(var context: Context,var binding: DesignRateLatestBinding, private var viewMorePlanClick: ViewMorePlanClick) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        var countryName: String = ""
        var flag: String = ""

        init {
            binding.layoutRateViewMorePlans.setOnClickListener(this)
        }

        @SuppressLint("SetTextI18n")
        fun bind(rateList: RateWithCountry, counterList: List<Counter>) {
            countryName = rateList.countryName.toString()
            // Circle SVG flags, looked up by lowercase country code

            try {
                // A null flag code falls back to "xx". The code is lowercased for the image path,
                // while the Counter match below uses imgFlag as given.
                val countryCode = (rateList.imgFlag?:"xx")
                    .lowercase()

                val imageLoader = ImageLoader.Builder(context)
                    .components {
                        add(SvgDecoder.Factory())
                    }
                    .build()

                // Coil loads the SVG asynchronously with an SVG decoder. Failures during loading
                // do not reach the catch below, which only sees exceptions thrown while the
                // request is being set up.
                binding.imgFlag.load("https://hatscripts.github.io/circle-flags/flags/$countryCode.svg") {
                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                }

            } catch (e: Exception) {
                // Fallback that shows a plain flag image through Glide when setting up the SVG
                // load throws.
                Glide.with(context).load("https://icons.iconarchive.com/icons/icons-land/vista-flags/256/Solid-Color-White-Flag-3-icon.png")
                    .into(
                        binding.imgFlag
                    )
            }

            binding.tvCountryName.text = countryName
            binding.tvNumberOfContacts.text = rateList.contactsHere ?: "0"

            // An empty destination list skips formatting and shows "--" in all three rate fields.
            if (rateList.destination.isNotEmpty()){
                // Destinations and rates are paired by index. Example: destinations ["Mobile",
                // "Landline"] with rates [0.05, 0.02] set the mobile field from 0.05 and the
                // landline field from 0.02. The headline rate comes from the minimum, 0.02, on
                // each pass.
                for (i in rateList.destination.indices) {
                    val currencySymbol = AppUtils.getCurrencySymbol(context)
                    // A symbol containing $ or € uses the cent formatter with a ¢ suffix, and £
                    // uses the pence formatter with a p suffix. Any other symbol leaves the rate
                    // fields unchanged.
                    if (currencySymbol.contains('$') || currencySymbol.contains('€')){
                        try {
                            // The headline rate is the minimum over all rates and is recomputed on
                            // every pass. An empty rate list makes minOrNull return null, and the
                            // !! then throws.
                            binding.tvRatePerMin.text = "${dollarToCentWithOneDecimal(rateList.rate.minOrNull()!!.toDouble())+"¢"}"
                            if (rateList.destination[i].contains("Mobile")) {
                                binding.tvMobileRate.text =
                                    "${dollarToCentWithOneDecimal(rateList.rate[i].toDouble())+"¢/min"}"
                            } else if (rateList.destination[i].contains("Landline")) {
                                binding.tvLandlineRate.text =
                                    "${dollarToCentWithOneDecimal(rateList.rate[i].toDouble())+"¢/min"}"
                            } else if (rateList.destination[i].contains("United States")) {
                                binding.tvLandlineRate.text =
                                    "${dollarToCentWithOneDecimal(rateList.rate[i].toDouble())+"¢/min"}"
                                binding.tvMobileRate.text =
                                    "${dollarToCentWithOneDecimal(rateList.rate[i].toDouble())+"¢/min"}"
                            }
                        }catch (e:Exception){
                            // Any exception, such as the empty-rate case above or fewer rates than
                            // destinations, replaces all three fields with "--".
                            binding.tvMobileRate.text =
                                "--"
                            binding.tvLandlineRate.text =
                                "--"
                            binding.tvRatePerMin.text =
                                "--"
                        }
                    }else if (currencySymbol.contains('£')){
                        try {
                            binding.tvRatePerMin.text = "${euroToPenceWithOneDecimal(rateList.rate.minOrNull()!!.toDouble())+"p"}"
                            if (rateList.destination[i].contains("Mobile")) {
                                binding.tvMobileRate.text =
                                    "${euroToPenceWithOneDecimal(rateList.rate[i].toDouble())+"p/min"}"
                            } else if (rateList.destination[i].contains("Landline")) {
                                binding.tvLandlineRate.text =
                                    "${euroToPenceWithOneDecimal(rateList.rate[i].toDouble())+"p/min"}"
                            } else if (rateList.destination[i].contains("United States")) {
                                binding.tvLandlineRate.text =
                                    "${euroToPenceWithOneDecimal(rateList.rate[i].toDouble())+"p/min"}"
                                binding.tvMobileRate.text =
                                    "${euroToPenceWithOneDecimal(rateList.rate[i].toDouble())+"p/min"}"
                            }
                        }catch (e:Exception){
                            binding.tvMobileRate.text =
                                "--"
                            binding.tvLandlineRate.text =
                                "--"
                            binding.tvRatePerMin.text =
                                "--"
                        }
                    }
                }
            }else{
                            binding.tvMobileRate.text =
                                "--"
                            binding.tvLandlineRate.text =
                                "--"
                            binding.tvRatePerMin.text =
                                "--"
            }

            for (country in counterList.indices){
                // The Counter is matched on the raw imgFlag. With no match the tag keeps whatever
                // styling the holder last had, and with several matches the last one wins.
                if (counterList[country].cprefix == rateList.imgFlag){

                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )


                    if (!counterList[country].isPlanAvailable){
                        params.setMargins(0,10,0,0)
                        binding.tvRateViewMorePlansLable.layoutParams = params
                        binding.layoutRateViewMorePlans.setBackgroundResource(R.drawable.shape_rate_view_plans_tag_gray)
                        binding.tvRateViewMorePlansLable.text = context.getString(R.string.no_plan_available)
                        binding.tvRateViewMorePlansLable.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                        // This is set after the listener from init, so it turns off clicks and
                        // onClick is not reached for rows without a plan.
                        binding.layoutRateViewMorePlans.isClickable = false
                    }else{
                        params.setMargins(0,0,0,0)
                        binding.tvRateViewMorePlansLable.layoutParams = params
                        binding.layoutRateViewMorePlans.setBackgroundResource(R.drawable.shape_rate_view_plans_tag)
                        binding.tvRateViewMorePlansLable.text = context.getString(R.string.view_plans_n_to_save_more)
                        binding.tvRateViewMorePlansLable.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.baseline_keyboard_arrow_right_24_view_plans,0)
                        binding.layoutRateViewMorePlans.isClickable = true
                    }
                }
            }

        }

        override fun onClick(view: View?) {
            // The position is RecyclerView.NO_POSITION (-1) when the holder is no longer bound.
            // The view passed on is the plan tag layout.
            viewMorePlanClick.viewMoreOnClick(absoluteAdapterPosition, view)
        }
    }

    /**
     * Receives the adapter position of the row whose plan tag was tapped, together with that tag's
     * view.
     */
    interface ViewMorePlanClick {
        fun viewMoreOnClick(position : Int, view : View?)
    }

}
