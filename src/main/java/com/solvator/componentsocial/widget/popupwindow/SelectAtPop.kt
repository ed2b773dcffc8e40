/*
 * Builds its list in onCreate, binds it to the people array and fills that array from one request
 * for followed users. The tap handler and the request callback share that same array. Dismissing
 * the sheet cancels a request that has not yet finished.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentsocial.adapter.SelectAtAdapter
import com.solvator.componentsocial.model.ViewModel.AtPeopleViewModel
import io.reactivex.disposables.Disposable

/**
 * Bottom sheet listing the people the user follows, for an @ mention; a tap hands the person to
 * the listener and closes the sheet.
 */
class SelectAtPop(context: Context) : BottomPopupView(context) {

    interface OnClickListener {
        fun onItemClick(atPeopleViewModel: AtPeopleViewModel)
    }

    private var listener: OnClickListener? = null
    /**
     * The adapter holds this same list, so rows added here appear after notifyDataSetChanged, and
     * a tapped position indexes it directly.
     */
    private val people = ArrayList<AtPeopleViewModel>()
    private val adapter = SelectAtAdapter(people)
    private var disposable: Disposable? = null

    fun withListener(listener: OnClickListener): SelectAtPop {
        this.listener = listener
        return this
    }

    override fun onCreate() {
        super.onCreate()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onItemClick(people[position])
            dismiss()
        }
        popupContentView.addView(
            list,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Only page 1, with up to PAGE_SIZE (50) people, is requested, and no later page is
        // fetched.
        disposable = HttpManager.getInstance().socialApi.getAttentionUser(1, PAGE_SIZE, "")
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                response.data?.items?.forEach {
                    // A null data or items skips the loop, so the list stays empty and no error is
                    // raised.
                    people.add(AtPeopleViewModel(it.userId, it.nickName))
                }
                adapter.notifyDataSetChanged()
            }, { it.printStackTrace() })
    }

    override fun onDismiss() {
        // Disposing here stops a late response from adding rows after the sheet has closed.
        disposable?.dispose()
        super.onDismiss()
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
