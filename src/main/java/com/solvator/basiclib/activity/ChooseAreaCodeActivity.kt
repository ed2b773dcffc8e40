/*
 * Lets the user pick a country from the country.json asset and hands its dialling code back
 * through the activity result. start opens the screen with REQUEST_CODE, and onCreate parses the
 * asset into CountriesBean items shown in a list. A tap sets RESULT_OK with the code and name as
 * extras and finishes, and parseDialCode reads the code back in the caller's onActivityResult.
 */
package com.solvator.basiclib.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.solvator.basiclib.R
import com.solvator.basiclib.adapter.CountryListAdapter
import com.solvator.basiclib.data.viewmodel.CountriesBean
import com.solvator.basiclib.utils.AssetUtil
import com.solvator.basiclib.widget.titlebar.CustomHeaderView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * Lists the countries of the asset country.json with their dialling codes and returns the touched one's
 * code (e.g. 86) and name to the caller.
 */
class ChooseAreaCodeActivity : RxAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.basic_activity_choose_area_code)
        findViewById<CustomHeaderView>(R.id.header_view).bindActivity(this)
        // Each array element must be an object with a numeric "code" and a string "value". A
        // missing key or a wrong type throws here, inside onCreate.
        val countries = JsonParser.parseString(AssetUtil.getFromAssets(this, "country.json")).asJsonArray.map {
            CountriesBean().apply {
                dialCode = it.asJsonObject["code"].asInt
                name = it.asJsonObject["value"].asString
            }
        }
        val adapter = CountryListAdapter(countries)
        // position indexes the same countries list the adapter was built from, so the two must
        // stay in the same order. The code travels as a string, so 86 becomes "86".
        adapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_DIAL_CODE, countries[position].dialCode.toString())
                    .putExtra(EXTRA_NAME, countries[position].name))
            finish()
        }
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this@ChooseAreaCodeActivity)
            this.adapter = adapter
        }
    }

    companion object {
        /**
         * Callers compare against this value in onActivityResult, as parseDialCode does.
         */
        const val REQUEST_CODE = 512
        private const val EXTRA_DIAL_CODE = "COUNTRY_DIAL_CODE"
        private const val EXTRA_NAME = "COUNTRY_NAME"

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, ChooseAreaCodeActivity::class.java), REQUEST_CODE)
        }

        /**
         * The code chosen, when [requestCode] is this screen's and the user confirmed; else "".
         */
        @JvmStatic
        fun parseDialCode(requestCode: Int, resultCode: Int, data: Intent?): String {
            if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) return ""
            // A null intent or a missing extra also gives "".
            return data?.getStringExtra(EXTRA_DIAL_CODE).orEmpty()
        }
    }
}
