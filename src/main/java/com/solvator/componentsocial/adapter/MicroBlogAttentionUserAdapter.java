/*
 * Binds each followed-user row of a BaseQuickAdapter list. The avatar is loaded from a head URL
 * derived from the user id, with a default head image as fallback, and the name cell shows the
 * item's prepared char sequence rather than the raw name.
 */
package com.solvator.componentsocial.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvator.basiclib.expand.view.ViewHelperKt;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.ViewModel.SearchPeopleViewModel;

import java.util.List;

public class MicroBlogAttentionUserAdapter extends BaseQuickAdapter<SearchPeopleViewModel, BaseViewHolder> {

    public MicroBlogAttentionUserAdapter(@Nullable List<SearchPeopleViewModel> data) {
        super(R.layout.item_micro_blog_attention_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPeopleViewModel item) {
        // The URL comes from the user id alone, so items need no stored image field.
        String url = UserManager.getHeadUrl(item.getUserId());
        ViewHelperKt.loadImage((ImageView) helper.getView(R.id.area1), url, getContext(), false, true, -1, -1, R.mipmap.followme_v2_my_head_h);
        helper.setText(R.id.item_micro_blog_attention_user_name, item.getUserNameCharSequence());
    }
}
