/*
 * Shows a service-area notice whose first text carries the area name in bold between two string
 * resources, and whose second text has one clickable, coloured and underlined phrase. Tapping that
 * phrase opens "/user/personal" through ARouter, closes the dialog and finishes the host activity.
 * The area name reaches the dialog only through arguments written by newInstance. The lower close
 * image only calls the listener given to setCloseListener. A small id-to-view cache is emptied in
 * onDestroyView.
 */
package com.solvator.basiclib.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

import java.util.HashMap

class ServiceAreaDialog : DialogFragment() {

    private var closeListener: OnCloseClickListener? = null
    /**
     * Assigned in onCreateView before setupContent runs, because setupContent writes through this
     * field and does nothing to a null one.
     */
    private var tvSetting: TextView? = null

    private fun setupContent() {
        val ssb = SpannableStringBuilder()
        val setting = ResUtils.getString(R.string.service_area_setting)
        val content = ResUtils.getString(R.string.global_service_area_setting)
        ssb.append(content)

        // If the full sentence does not contain the phrase, indexOf returns -1 and the text is
        // shown with no link. For example, in "Go to Settings now" the phrase "Settings" starts at
        // 6, so every span covers 6 to 14.
        val clickStartIndex = content.indexOf(setting)
        if (clickStartIndex >= 0) {
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/user/personal").navigation()
                    // Navigation is started first, then the dialog is dismissed, then the hosting
                    // activity is finished.
                    dismiss()
                    activity?.finish()
                }
            }, clickStartIndex, clickStartIndex + setting.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_b7754a)), clickStartIndex, clickStartIndex + setting.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(UnderlineSpan(), clickStartIndex, clickStartIndex + setting.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        tvSetting?.movementMethod = LinkMovementMethod.getInstance()
        tvSetting?.text = ssb
    }

    fun setCloseListener(closeListener: OnCloseClickListener?) {
        this.closeListener = closeListener
    }

    fun getCloseListener() = closeListener

    companion object {
        const val TAG = "ServiceAreaDialog"

        /**
         * The name is stored under the TAG key so that onCreateView can read it back; a missing
         * value becomes an empty string there.
         */
        fun newInstance(areaName: String) =
            ServiceAreaDialog().apply {
                arguments = Bundle().apply {
                    putString(TAG, areaName)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Drops the window title, and the transparent window background leaves only the inflated
        // layout visible.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)

        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view: View = View.inflate(context, R.layout.dialog_service_area, null)
        val areaName = arguments?.getString(TAG) ?: ""
        val content1 =  view.findViewById<TextView>(R.id.tv_area)
        tvSetting = view.findViewById(R.id.tv_setting)
        val closeBelowImageView = view.findViewById<ImageView>(R.id.close_image_below)

        // Builds content1, a space, the bold area name, a space and content2 into a single text.
        SpanUtils.with(content1).append(ResUtils.getString(R.string.global_service_area_content1))
                .appendSpace(10)
                .append(areaName).setBold()
                .appendSpace(10)
                .append(ResUtils.getString(R.string.global_service_area_content2))
                .create()

        setupContent()

        // The dialog does not dismiss itself here; the registered listener decides what happens,
        // and with no listener the tap does nothing.
        closeBelowImageView.setOnClickListener { getCloseListener()?.onCloseClick() }
        return view
    }

    interface OnCloseClickListener {
        fun onCloseClick()
    }

    /**
     * Created on first lookup and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A missing or null entry causes a fresh lookup. Without a root view, null is returned and
        // nothing is cached; a null result from findViewById is cached and looked up again on the
        // next call.
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, views from a destroyed hierarchy would be returned after the view is
        // created again.
        clearViewCache()
    }
}
