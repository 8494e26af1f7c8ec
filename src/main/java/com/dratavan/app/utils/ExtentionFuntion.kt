/*
 * Holds small helpers for MainActivity and views: visibility toggles, a main-thread poster,
 * streak-day reward text, HTML and keyword-colour text formatting, switching between the normal
 * and calling nav hosts, back-stack logging, and saving bitmaps to Pictures/TestFolder.
 * gotoCalling stores a CallingModel in callingViewModel and then calls handleNavHostVisibility,
 * which is where all nav host switching happens. The image savers use MediaStore inserts on
 * Android 10 (Q) and later. On older versions, only captureSSandSave writes a file directly and
 * sends a media-scan broadcast.
 */
package com.dratavan.app.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaActionSound
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.models.RewardNotificationModel
import com.dratavan.app.models.calling.CallingModel
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE frees the view's layout space, unlike hide, which keeps the space but draws nothing.
 */
fun View.remove() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * The action is posted to the main looper's queue even when the caller is already on the main
 * thread, so it always runs later and never inline.
 */
fun runOnUiThread(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        action()
    }
}

// Function to get reward notification model for a given streak day
fun Int.generateNotificationForStreakDay(): RewardNotificationModel {
    // Days 0 and 1 both map to the day-1 strings, and 2 through 15 map to their own dayN strings.
    // Any other value, negative or above 15, falls back to day 1, so 16 yields the day-1 title.
    // Strings are read from App.appContext on each call.
    return when (this) {
        0 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day1_title),
            rewardDescription = App.appContext.getString(R.string.day1_content)
        )

        1 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day1_title),
            rewardDescription = App.appContext.getString(R.string.day1_content)
        )

        2 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day2_title),
            rewardDescription = App.appContext.getString(R.string.day2_content)
        )

        3 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day3_title),
            rewardDescription = App.appContext.getString(R.string.day3_content)
        )

        4 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day4_title),
            rewardDescription = App.appContext.getString(R.string.day4_content)
        )

        5 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day5_title),
            rewardDescription = App.appContext.getString(R.string.day5_content)
        )

        6 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day6_title),
            rewardDescription = App.appContext.getString(R.string.day6_content)
        )

        7 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day7_title),
            rewardDescription = App.appContext.getString(R.string.day7_content)
        )

        8 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day8_title),
            rewardDescription = App.appContext.getString(R.string.day8_content)
        )

        9 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day9_title),
            rewardDescription = App.appContext.getString(R.string.day9_content)
        )

        10 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day10_title),
            rewardDescription = App.appContext.getString(R.string.day10_content)
        )

        11 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day11_title),
            rewardDescription = App.appContext.getString(R.string.day11_content)
        )

        12 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day12_title),
            rewardDescription = App.appContext.getString(R.string.day12_content)
        )

        13 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day13_title),
            rewardDescription = App.appContext.getString(R.string.day13_content)
        )

        14 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day14_title),
            rewardDescription = App.appContext.getString(R.string.day14_content)
        )

        15 -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day15_title),
            rewardDescription = App.appContext.getString(R.string.day15_content)
        )

        else -> RewardNotificationModel(
            rewardTitle = App.appContext.getString(R.string.day1_title),
            rewardDescription = App.appContext.getString(R.string.day1_content)
        )
    }
}


// Extension function for TextView to set HTML text
fun TextView.fromHtml(html: String? = null) {
    // ifEmpty turns an empty string into null, so both null and "" hide the view via remove. A
    // whitespace-only string is not empty here, so it shows the view with blank text.
    html?.ifEmpty { null }?.let {
        show()
        // FROM_HTML_MODE_LEGACY is used on Android N and later; below N the single-argument
        // overload is used.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(it.trim(), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(it.trim())
        }
        // The parsed result is trimmed again because block tags such as a closing paragraph add
        // trailing newlines.
        text = spanned.trim()
    } ?: run {
        remove()
    }
}


// Function to colorize every occurrence of a word within a text
fun colorized(text: String, word: String, argb: Int): Spannable {
    val spannable = SpannableString(text)
    // The search is case-sensitive, so with word "Pro" the text "pro Pro" colours only indices 4
    // to 7.
    var startIndexOfLink = text.indexOf(word, 0, false)

    while (startIndexOfLink >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(argb),
            startIndexOfLink,
            startIndexOfLink + word.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The next search starts at the end of the current match, so matches never overlap: in
        // "aaaa" with word "aa" the spans cover 0–2 and 2–4, never 1–3.
        startIndexOfLink = text.indexOf(
            word,
            startIndexOfLink + word.length,
            false
        )
    }

    return spannable
}

fun MainActivity.handleNavHostVisibility(isCallingVisible: Boolean, showBottomNav: Boolean) {
    // This value is read before branching but used only in the non-calling branch, where it
    // decides whether the auto top-up banner appears.
    val isAutoTopUpEnable = MySharedPreferences.getBooleanValue(this, "AutoTopUp", false)
    // In calling mode, the main nav host, bottom nav and banner go GONE and only the calling host
    // shows, under a black status bar. showBottomNav is ignored in this branch.
    if (isCallingVisible) {
        hideSoftKeyboard()
        findViewById<BottomNavigationView>(R.id.bottom_nav_view)?.visibility = View.GONE
        findViewById<FragmentContainerView>(R.id.nav_host_fragment)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_auto_top_up_enable)?.visibility = View.GONE
        findViewById<FragmentContainerView>(R.id.nav_host_calling_fragment)?.visibility = View.VISIBLE
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        binding.callingStatusLayID.visibility = View.GONE
        changeStatusBarContrastStyle(true)
    } else {
        findViewById<FragmentContainerView>(R.id.nav_host_fragment)?.visibility = View.VISIBLE
        findViewById<FragmentContainerView>(R.id.nav_host_calling_fragment)?.visibility = View.GONE
        // If a call is still running while the normal UI shows, the calling status strip appears
        // under a green bar. Otherwise the strip is hidden and the bar turns white with the
        // opposite contrast setting.
        if (application?.isCallActive() == true) {
            binding.callingStatusLayID.visibility = View.VISIBLE
            window.statusBarColor = ContextCompat.getColor(this, R.color.call_green)
            changeStatusBarContrastStyle(true)
        } else {
            binding.callingStatusLayID.visibility = View.GONE
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
            changeStatusBarContrastStyle(false)
        }

        // The banner is only ever made visible here. When the preference is true, its visibility
        // is left unchanged, so hiding it depends on the calling branch or autoTopUpVisibility.
        if (!isAutoTopUpEnable) {
            findViewById<LinearLayout>(R.id.ll_auto_top_up_enable)?.visibility = View.VISIBLE
        }
        if (showBottomNav) {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view)?.visibility = View.VISIBLE
        } else {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view)?.visibility = View.GONE
        }
    }
}


fun MainActivity.autoTopUpVisibility() {
    findViewById<LinearLayout>(R.id.ll_auto_top_up_enable)?.visibility = View.GONE
}

fun MainActivity.gotoCalling(
    pName: String?,
    pCallerID: Int?,
    pContactNo: String?,
    pDpImg: String?,
    prevFragID: Int?,
) {
    // Only an explicit false starts the call; true, or a null application, falls through to the
    // already-on-a-call toast.
    if (application?.isCallActive() == false) {
        // The model is handed to callingViewModel before the calling host is revealed, with the
        // bottom nav passed as hidden.
        val sharedModel = CallingModel( pName, pCallerID, pContactNo, pDpImg, prevFragID)
        callingViewModel.setMyDataModel(sharedModel)
        handleNavHostVisibility(true, false)
    } else {
        Toast.makeText(
            this,
            getString(R.string.you_are_already_on_another_call), Toast.LENGTH_SHORT
        ).show()
    }
}

fun MainActivity.printBackStack(value: String = "initialFragmentEntry") {
    // Prints each back-stack entry's position and destination id, plus its label, or its
    // displayName when the label is null.
    val backStackEntryCountSize = navController.backStack.size
    val listD: List<NavBackStackEntry> = navController.backStack.toList()

    for (i in 0 until backStackEntryCountSize) {
        val fragment: NavDestination = listD[i].destination
        if (fragment.label != null) {
            println("BackStack Entry>>>$value $i: Fragment: ${fragment.id}, Label: ${fragment.label}")
        } else {
            println("BackStack Entry>>>$value $i: Fragment: ${fragment.id}>>>${fragment.displayName}")
        }
    }
}


// Renders the view into a bitmap and saves it as a JPEG under Pictures/TestFolder
fun MainActivity.captureSSandSave(pView: View): Uri? {
    // The view must already be measured, because a zero width or height makes createBitmap throw
    // IllegalArgumentException.
    val bitmap = Bitmap.createBitmap(pView.width, pView.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val backgroundDrawable = pView.background
    // The background, or white when there is none, is painted first so transparent areas have a
    // fill in the JPEG, which has no alpha.
    if (backgroundDrawable != null) {
        backgroundDrawable.draw(canvas)
    } else {
        canvas.drawColor(Color.WHITE)
    }
    pView.draw(canvas)

    var fos: OutputStream? = null
    var imageUri: Uri? = null

    // From Q onward, the image is inserted under Pictures/TestFolder with no display name set, and
    // the content URI is returned. The sound and toast happen only if an output stream was opened.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val resolver = contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "TestFolder")
        }
        imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        fos = imageUri?.let { resolver.openOutputStream(it) }
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            MediaActionSound().play(MediaActionSound.SHUTTER_CLICK)
            Toast.makeText(this, R.string.image_saved_in_gallery, Toast.LENGTH_SHORT).show()
        }
    } else {
        // Below Q, the file is written directly under a millisecond-timestamp name and announced
        // by broadcast. imageUri stays null here, so callers get null even when the save succeeds.
        val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "TestFolder"
        val folder = File(imagesDir)
        folder.mkdirs()
        val imageFile = File(folder, "Image_${System.currentTimeMillis()}.jpg")
        fos = FileOutputStream(imageFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.close()
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile))
        sendBroadcast(mediaScanIntent)
        MediaActionSound().play(MediaActionSound.SHUTTER_CLICK)
        Toast.makeText(this, R.string.image_saved_in_gallery, Toast.LENGTH_SHORT).show()
    }
    return imageUri
}

@Throws(FileNotFoundException::class)
fun MainActivity.storeImage(screenShot: Bitmap?): Uri? {
    var fos: OutputStream? = null
    var imageUri: Uri? = null

    // Only Q and later save anything; older versions return null without writing. Each call
    // inserts a new entry requesting the name Image_.jpg. A null screenShot still opens the stream
    // and shows the toast, with nothing written.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val resolver = contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "TestFolder")
        }
        imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        fos = imageUri?.let { resolver.openOutputStream(it) }
        fos?.use {
            screenShot?.compress(Bitmap.CompressFormat.JPEG, 100, it)
            Toast.makeText(this, "Image saved", Toast.LENGTH_SHORT).show()
        }
    }
    return imageUri
}

private fun Activity.openScreenshot(imageFile: File) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    val uri = Uri.fromFile(imageFile)
    intent.setDataAndType(uri, "image/*")
    startActivity(intent)
}
