/*
 * Displays one title string, passed through newInstance under "title" and written into tv_title
 * when the view is inflated.
 */
package com.solvator.basiclib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solvator.basiclib.R

class TestFragment : Fragment() {



    companion object {

        fun newInstance(title: String): Fragment{
            val bundle = Bundle()
            bundle.putString("title", title)
            val fragment = TestFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_test, container, false)
        // Without arguments, tv_title keeps the layout's own text; a missing "title" key sets null
        // text.
        arguments?.let {
            contentView.findViewById<TextView>(R.id.tv_title).text = it.getString("title")
        }
        return contentView
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
