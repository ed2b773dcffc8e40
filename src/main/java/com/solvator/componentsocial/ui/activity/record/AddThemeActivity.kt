/*
 * The screen runs as a loop of presenter calls and view callbacks. initEventAndData sets the
 * listeners and starts loadAllTopicLabels. reqAllTopicLabelsSuc builds one tab per category and
 * requests the first category's topics. Each list or search callback then replaces labels and
 * redraws through showLabels. Tapping a row finishes the activity with that row as the result.
 */
package com.solvator.componentsocial.ui.activity.record

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.widget.autowraptabview.AutoWrapTabBean
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.LabelsSelectAdapter
import com.solvator.componentsocial.databinding.SocialActivityAddThemeBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.AddThemePresenter

/**
 * Theme picker opened by ActivityRouterHelper.openAddThemes for a result (request code 104).
 * It loads the topic categories through its presenter, lists a category's topics (or those a search
 * finds), and returns the topic tapped in the "data" extra as a one-item list of
 * LabelsSelectViewModel ("#title#" for a topic, "$title$" for a symbol), which the editors insert.
 */
@Route(path = "/social/add_themes_act", name = "添加主题")
class AddThemeActivity : MActivity<AddThemePresenter, SocialActivityAddThemeBinding>(),
    AddThemePresenter.View {

    /**
     * Holds the categories from the last successful load. The tab click lambdas capture each label
     * and index, not this list.
     */
    private val topicLabels = ArrayList<AddThemePresenter.TopicLabelsBean>()
    /**
     * Holds the topics on screen, either one category's page or search results. Every callback
     * replaces its whole content.
     */
    private val labels = ArrayList<AutoWrapTabBean>()
    /**
     * Its data is the mapped list from showLabels, so a click position lines up with the order of
     * labels.
     */
    private val adapter = LabelsSelectAdapter(mutableListOf())

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId() = R.layout.social_activity_add_theme

    override fun initEventAndData() {
        val list = findViewById<RecyclerView>(R.id.rv_labels)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // position indexes adapter.data, which holds already-formatted LabelsSelectViewModel rows.
        adapter.setOnItemClickListener { _, _, position ->
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("data", arrayListOf(adapter.data[position])))
            finish()
        }
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPresenter.searchLabels(v.text.toString().trim(), 1)
                true
            } else {
                false
            }
        }
        // Called after the listeners are attached, so results can be shown and tapped at once.
        mPresenter.loadAllTopicLabels()
    }

    override fun reqAllTopicLabelsSuc(data: ArrayList<AddThemePresenter.TopicLabelsBean>) {
        topicLabels.clear()
        topicLabels.addAll(data)
        val tabs = findViewById<LinearLayout>(R.id.ll_categories)
        // Clears the old tabs so that a repeated load does not duplicate them.
        tabs.removeAllViews()
        topicLabels.forEachIndexed { index, label ->
            tabs.addView(TextView(this).apply {
                text = label.title
                // setPadding takes pixels, not dp.
                setPadding(24, 12, 24, 12)
                // index comes back as tabIndex in reqLabelsListSuc. Each tap requests page 1.
                setOnClickListener { mPresenter.loadLabelsList(1, label.category, index) }
            })
        }
        // With no categories, no topic request is made and the list stays as it was.
        topicLabels.firstOrNull()?.let { mPresenter.loadLabelsList(1, it.category, 0) }
    }

    override fun reqAllTopicLabelsFail() {
        // Only the category list is cleared. The tabs and topics already shown stay on screen.
        topicLabels.clear()
    }

    /**
     * tabIndex is not read here. Whichever response arrives replaces the whole list.
     */
    override fun reqLabelsListSuc(data: ArrayList<AutoWrapTabBean>, tabIndex: Int) {
        labels.clear()
        labels.addAll(data)
        showLabels()
    }

    /**
     * A failed search empties the list instead of keeping the previous topics.
     */
    override fun reqSearchListFail() {
        labels.clear()
        showLabels()
    }

    override fun reqSearchListSuc(data: ArrayList<AutoWrapTabBean>) {
        labels.clear()
        labels.addAll(data)
        showLabels()
    }

    private fun showLabels() {
        adapter.setList(labels.map {
            // Category "2" is wrapped in dollar signs and every other category in hashes. For
            // example, title "Gold" gives "$Gold$" for "2" and "#Gold#" for "1".
            val mark = if (it.category == "2") "$" else "#"
            LabelsSelectViewModel(it.id, it.category, "$mark${it.title}$mark", null)
        })
    }
}
