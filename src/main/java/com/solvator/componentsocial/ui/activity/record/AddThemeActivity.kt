package com.solvator.componentsocial.ui.activity.record

import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.widget.autowraptabview.AutoWrapTabBean
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityAddThemeBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.AddThemePresenter

/**
 * Theme picker opened by ActivityRouterHelper.openAddThemes for a result (request code 104).
 * It loads the topic categories through its presenter; the editors read a picked list from the
 * "data" extra and treat any other result as nothing picked.
 */
@Route(path = "/social/add_themes_act", name = "添加主题")
class AddThemeActivity : MActivity<AddThemePresenter, SocialActivityAddThemeBinding>(),
    AddThemePresenter.View {

    private val topicLabels = ArrayList<AddThemePresenter.TopicLabelsBean>()
    private val labels = ArrayList<AutoWrapTabBean>()

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId() = R.layout.social_activity_add_theme

    override fun initEventAndData() {
        mPresenter.loadAllTopicLabels()
    }

    override fun reqAllTopicLabelsSuc(data: ArrayList<AddThemePresenter.TopicLabelsBean>) {
        topicLabels.clear()
        topicLabels.addAll(data)
    }

    override fun reqAllTopicLabelsFail() {
        topicLabels.clear()
    }

    override fun reqLabelsListSuc(data: ArrayList<AutoWrapTabBean>, tabIndex: Int) {
        labels.clear()
        labels.addAll(data)
    }

    override fun reqSearchListFail() {
        labels.clear()
    }

    override fun reqSearchListSuc(data: ArrayList<AutoWrapTabBean>) {
        labels.clear()
        labels.addAll(data)
    }
}
