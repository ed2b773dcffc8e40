package com.solvator.basiclib.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvator.basiclib.fragment.ServiceAreaDialog

/**
 * Target of the route "/app/serviceAreaDialog" that ServiceAreaDialogUtil takes, with the area name under the
 * route's own path: shows [ServiceAreaDialog] over the current screen; closing the dialog closes this host, as
 * the dialog's setting link does.
 */
class ServiceAreaDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = supportFragmentManager.findFragmentByTag(ServiceAreaDialog.TAG) as ServiceAreaDialog?
            ?: ServiceAreaDialog.newInstance(intent.getStringExtra(PATH) ?: "").also {
                it.show(supportFragmentManager, ServiceAreaDialog.TAG)
            }
        dialog.setCloseListener(object : ServiceAreaDialog.OnCloseClickListener {
            override fun onCloseClick() {
                dialog.dismiss()
                finish()
            }
        })
    }

    companion object {
        const val PATH = "/app/serviceAreaDialog"
    }
}
