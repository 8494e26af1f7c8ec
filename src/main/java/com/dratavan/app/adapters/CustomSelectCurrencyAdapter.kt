/*
 * Fills a spinner with currency strings, using one custom layout for both the closed view and the
 * drop-down list. Both methods go through createViewFromResource, which reuses or inflates the row
 * and writes the string into its currencySpinner TextView.
 */
package com.dratavan.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dratavan.app.R

class CustomSelectCurrencyAdapter(context: Context, resource: Int, objects: List<String>) :
    ArrayAdapter<String>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    private fun createViewFromResource(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // A recycled row is reused as it is; only a null convertView causes a new inflation.
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(R.layout.custom_currency_spinner_item, parent, false)
        }

        val currencyItem = getItem(position)
        val currencySpinner: TextView = view!!.findViewById(R.id.currencySpinner)

        // The text is set on every call, so a reused row never keeps its old currency.
        currencySpinner.text = currencyItem

        return view
    }
}
