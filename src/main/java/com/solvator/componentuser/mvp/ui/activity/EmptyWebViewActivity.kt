/*
 * Shows a page with a titled header and a WebView that loads the "url" extra passed to start, or
 * an empty string if it is missing. The header's back button finishes the activity. The custom
 * client loads every followed link inside the same WebView.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.solvator.basiclib.widget.titlebar.HeaderView
import com.solvator.componentuser.R

class EmptyWebViewActivity: AppCompatActivity() {

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, EmptyWebViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_web_view)

        findViewById<HeaderView>(R.id.header).setBackImageClickListener { finish() }
        findViewById<HeaderView>(R.id.header).setMainTitle("测试网页")
        val webView = findViewById<WebView>(R.id.web_view)
        webView.loadUrl( intent.getStringExtra("url") ?: "")
        webView.webViewClient = object : WebViewClient() {
            // Returning true after loading the URL itself keeps navigation inside this WebView
            // instead of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
    }
}
