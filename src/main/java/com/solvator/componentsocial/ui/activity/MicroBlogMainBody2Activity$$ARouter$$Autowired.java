/*
 * Copies routed intent extras into the fields of a MicroBlogMainBody2Activity passed in as Object.
 * The int and boolean reads fall back to the field's current value, so an absent extra leaves the
 * field unchanged. The parcelable and string reads return null when the extra is absent, which
 * overwrites any earlier value.
 */
package com.solvator.componentsocial.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel;

public class MicroBlogMainBody2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MicroBlogMainBody2Activity substitute = (MicroBlogMainBody2Activity)target;
    substitute.isSeeComment = substitute.getIntent().getBooleanExtra("isSeeComment", substitute.isSeeComment);
    // The extra key is "id" while the field is blogId. If the extra is absent, the field's
    // starting value of -1 is kept.
    substitute.blogId = substitute.getIntent().getIntExtra("id", substitute.blogId);
    substitute.blogModel = (BlogItemViewModel) substitute.getIntent().getParcelableExtra("mMicroBlogModel");
    substitute.searchKey = substitute.getIntent().getStringExtra("searchKey");
    substitute.operateShowType = substitute.getIntent().getIntExtra("operateShowType", substitute.operateShowType);
  }
}
