/*
 * Hosts a single InvestmentFragment in the frameLayout container of the layout returned by
 * getContentViewOrResId, with the event bus and immersion both switched off. It also keeps a
 * lazily created map from view id to view, so repeated lookups skip findViewById until
 * clearViewCache empties the map.
 */
package com.solvator.componentfollowtraders.ui.mam

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentfollowtraders.R

@Route(path = "/followtraders/investment")
class InvestmentActivity :BaseActivity<EPresenter>(){
    private var viewCache: HashMap<Int, View?>? = null
    override fun getContentViewOrResId(): Any = R.layout.activity_investment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the earlier fragment and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.frameLayout,InvestmentFragment.newInstance()).commit()
        }
    }

    override fun createPresenter(): EPresenter {
        return EPresenter()
    }

    override fun useEventBus(): Boolean = false
    fun getCachedView(id: Int): View? {
        if (this.viewCache == null) {
          this.viewCache = HashMap<Int, View?>()
        }

        // A null entry, whether the id is absent or was stored as null because findViewById found
        // nothing, leads to a fresh lookup.
        var view: View? = (this.viewCache as HashMap<Int, View?>)[id]
        if (view == null) {
          view = this.findViewById<View>(id)
          (this.viewCache as HashMap<Int, View?>)[id] = view
        }

        return view
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    fun clearViewCache() {
        this.viewCache?.clear()
    }
}
