package com.dratavan.app.usage

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.dratavan.app.R
import com.dratavan.app.activity.PrivacyPolicyActivity
import com.dratavan.app.activity.TermsAndConditionActivity
import com.dratavan.app.adapters.DialogAutoTopPricesAdapterNew
import com.dratavan.app.databinding.DialogConfirmationBinding
import com.dratavan.app.databinding.DialogSelectAmountBinding
import com.dratavan.app.fragments.ChoosePaymentMethodFragment
import com.dratavan.app.models.Price
import com.dratavan.app.models.plan_model.Data

import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

fun glideLoader(context: Context): Drawable {
    // Started before returning, so the spinner animates as soon as it is drawn.
    val progressDrawable = CircularProgressDrawable(context)
    progressDrawable.strokeWidth = 5f
    progressDrawable.centerRadius = 20f
    progressDrawable.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
    progressDrawable.start()
    return progressDrawable
}

/**
 * Returns a range from the first day of the month three months back to the last second of the
 * current month. In February, for example, the start is November 1 of the previous year and the
 * end is the 28th or 29th of February.
 */
fun selectDates(): Pair<String, String> {
    val calendar = Calendar.getInstance()
    val calendarEndDate = Calendar.getInstance()
    val currentYear = calendar.get(Calendar.YEAR)
    val currentMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    val currentMonthIndex = calendar.get(Calendar.MONTH) + 1
    val currentMonthIndexString =
        if (currentMonthIndex < 10) "0$currentMonthIndex" else {
            currentMonthIndex.toString()
        }
    calendarEndDate.add(Calendar.MONTH, -3)
    val calendarMonthIndex = calendarEndDate.get(Calendar.MONTH) + 1
    val calendarMonthIndexString =
        if (calendarMonthIndex < 10) "0$calendarMonthIndex" else {
            calendarMonthIndex.toString()
        }
    // Three months back crosses into the previous year when the month index wraps around
    val currentMonthPart1 =
        if (calendarMonthIndex > currentMonthIndex) "${currentYear - 1}-$calendarMonthIndexString-01 00:00:00" else "$currentYear-$calendarMonthIndexString-01 00:00:00"
    // currentMonth holds the number of days in this month, so this is the month's last day.
    val currentMonthPart2 =
        "$currentYear-$currentMonthIndexString-$currentMonth 23:59:59" //needs to be current month

    return Pair(currentMonthPart1, currentMonthPart2)
}

/**
 * FLOOR with "#.#" cuts to one decimal and drops a trailing zero, so 1.2345 gives "123.4" and 1.5
 * gives "150". The decimal separator follows the default locale.
 */
fun dollarToCentWithOneDecimal(usd: Double): String {
    val df = DecimalFormat("#.#")
    df.roundingMode = RoundingMode.FLOOR
    return df.format(usd * 100).toString()
}

/**
 * Same rule as dollarToCentWithOneDecimal: 2.005 gives "200.5".
 */
fun euroToPenceWithOneDecimal(euro: Double): String {
    val df = DecimalFormat("#.#")
    df.roundingMode = RoundingMode.FLOOR
    return df.format(euro * 100).toString()
}

@RequiresApi(Build.VERSION_CODES.O)
fun getDaysFromDateAndTime(startDate: String, endDate: String, currentDate: LocalDateTime): String {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    // The formatter's pattern includes a time, but parsing into LocalDate keeps only the date
    // part; input not in exactly this shape throws DateTimeParseException.
    val localStartDate = LocalDate.parse(startDate, formatter)
    val localEndDate = LocalDate.parse(endDate, formatter)
    val forwardStartDate = ChronoUnit.DAYS.between(localStartDate, currentDate)
    val daysUntil = ChronoUnit.DAYS.between(localStartDate, localEndDate)
    // This works out to days from today to the end date. For example, with start on day 1, end on
    // day 31 and today on day 10, it is 30 - 9 = 21. It goes negative once the end date has
    // passed.
    val remainingDays = daysUntil - forwardStartDate
    return remainingDays.toString()
}

fun setMessageWithClickableLink(
    context: Context,
    view: TextView,
    startIndex: Int,
    endIndex: Int,
    policyStartIndex: Int,
    policyEndIndex: Int
) {
    // Offsets outside the string make setSpan throw. The catch swallows that, and the view keeps
    // its previous text because the text is assigned last.
    try {
        val messageWithLinks =
            context.resources.getString(R.string.terms_and_conditions_and_privacy_policy)
        val spannableString = SpannableString(messageWithLinks)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {

                val intent = Intent(context, TermsAndConditionActivity::class.java)
                context.startActivity(intent)
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(context, PrivacyPolicyActivity::class.java)
                context.startActivity(intent)
            }
        }
        val clickableLinks = arrayOf(clickableSpan, clickableSpan2)


        spannableString.setSpan(
            clickableLinks[0],
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickableLinks[1],
            policyStartIndex,
            policyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply color to the specific substring (e.g., terms of service)
        val colorSpanRed = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        spannableString.setSpan(
            colorSpanRed,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            policyStartIndex,
            policyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            policyStartIndex,
            policyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = spannableString
    } catch (e: Exception) {

    }


}

fun handleTextClickAndColor(context: Context, view: TextView) {
    try {
        val locale = Locale.getDefault()
        // Each pair of offsets must match this language's translation of
        // terms_and_conditions_and_privacy_policy. Editing a translation means updating its
        // numbers. Any other language gets no text set here at all.
        when (locale.language) {
            "ar" -> {
                setMessageWithClickableLink(context, view, 40, 56, 71, 86)
            }
            "en" -> {
                setMessageWithClickableLink(context, view, 37, 56, 67, 81)
            }
            "de" -> {
                setMessageWithClickableLink(context, view, 51, 72, 100, 114)
            }
            "es" -> {
                setMessageWithClickableLink(context, view, 57, 79, 81, 104)
            }
            "fr" -> {
                setMessageWithClickableLink(context, view, 49, 70, 92, 120)
            }
            "it" -> {
                setMessageWithClickableLink(context, view, 40, 60, 95, 117)
            }

        }
    } catch (e: Exception) {

    }


}

fun showAlertDialog(context: Context, title: String, message: String, icon: Int) {
    val dialogConfirmationBinding: DialogConfirmationBinding
    val dialog = Dialog(context, R.style.Dialog)
    dialogConfirmationBinding =
        DialogConfirmationBinding.inflate(LayoutInflater.from(context))
    dialog.setContentView(dialogConfirmationBinding.root)
    dialogConfirmationBinding.imgLogo.setBackgroundResource(icon)
    dialogConfirmationBinding.btnCancel.setOnClickListener {
        dialog.dismiss()
    }
    // Only the confirm button is shown, relabelled OK, and it just dismisses.
    dialogConfirmationBinding.btnCancel.visibility = View.GONE
    dialogConfirmationBinding.btnConfirm.text = context.getString(R.string.ok)
    dialogConfirmationBinding.btnConfirm.setOnClickListener {
        dialog.dismiss()
    }
    dialogConfirmationBinding.heading.text = title
    dialogConfirmationBinding.textDetails.text = message
    dialog.show()
}

fun addCreditDialog(context: Context, priceList: List<Price>, selectedAmount: (Data) -> Unit) {
    var infoData: Data? = null

    val dialogAddCredit: DialogSelectAmountBinding =
        DialogSelectAmountBinding.inflate(LayoutInflater.from(context))
    var adapter: DialogAutoTopPricesAdapterNew
    val layoutManager2 = GridLayoutManager(context, 6)

    // Rows alternate between three items of span 2 and two items of span 3
    layoutManager2.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (position % 5) {
                0 -> 2
                1 -> 2
                2 -> 2
                else -> 3
            }
        }
    }
    val dialog = Dialog(context, R.style.Dialog)
    dialog.setContentView(dialogAddCredit.root)
    // The dialog can't be dismissed by back or outside taps, so only the two buttons close it.
    dialog.setCancelable(false)

    adapter = DialogAutoTopPricesAdapterNew(context, priceList) {
        infoData = it
    }
    dialogAddCredit.rvSelectAmountsDialog.layoutManager = layoutManager2
    dialogAddCredit.rvSelectAmountsDialog.setHasFixedSize(true)
    dialogAddCredit.rvSelectAmountsDialog.adapter = adapter
    // Clears any selection left from an earlier showing before the list is laid out.
    for (item in priceList.indices) {
        priceList[item].isSelected = false
    }
    val itemDecoration: ChoosePaymentMethodFragment.ItemOffsetDecoration2 =
        ChoosePaymentMethodFragment.ItemOffsetDecoration2()
    dialogAddCredit.rvSelectAmountsDialog.addItemDecoration(itemDecoration)

    dialogAddCredit.btnConfirm.setOnClickListener {

        // infoData holds the last price tapped. Confirm does nothing but show a toast until one is
        // picked.
        if (infoData != null) {
            selectedAmount(infoData!!)

            dialog.dismiss()

        } else {
            Toast.makeText(context, context.getString(R.string.please_select_amount_message), Toast.LENGTH_SHORT)
                .show()

        }
    }
    // Cancel closes the dialog without calling selectedAmount.
    dialogAddCredit.btnCancel.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}
