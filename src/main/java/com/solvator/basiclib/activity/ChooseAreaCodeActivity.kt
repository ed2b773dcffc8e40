package com.solvator.basiclib.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * Lets the user give an international dialling code (e.g. 86) and returns it to the caller.
 */
class ChooseAreaCodeActivity : RxAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_PHONE
            hint = "+"
        }
        val confirm = Button(this).apply {
            text = getString(android.R.string.ok)
            setOnClickListener {
                val code = input.text.toString().trim().removePrefix("+")
                if (code.isNotEmpty()) {
                    setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_DIAL_CODE, code))
                }
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(confirm)
        })
    }

    companion object {
        const val REQUEST_CODE = 512
        private const val EXTRA_DIAL_CODE = "COUNTRY_DIAL_CODE"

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
            return data?.getStringExtra(EXTRA_DIAL_CODE).orEmpty()
        }
    }
}
