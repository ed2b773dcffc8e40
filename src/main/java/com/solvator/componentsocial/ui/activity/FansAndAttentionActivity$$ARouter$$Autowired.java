/*
 * Copies launch-Intent extras into a FansAndAttentionActivity's fields: "type" goes to
 * contentType, "fansCount" and "attentionsCount" to their namesakes, and "mUserId" to userId. Each
 * read falls back to the field's current value, so a missing extra keeps initial values such as
 * -1. The target must be a FansAndAttentionActivity, or the cast throws ClassCastException.
 */
package com.solvator.componentsocial.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansAndAttentionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansAndAttentionActivity substitute = (FansAndAttentionActivity)target;
    substitute.contentType = substitute.getIntent().getIntExtra("type", substitute.contentType);
    substitute.fansCount = substitute.getIntent().getIntExtra("fansCount", substitute.fansCount);
    substitute.attentionsCount = substitute.getIntent().getIntExtra("attentionsCount", substitute.attentionsCount);
    substitute.userId = substitute.getIntent().getIntExtra("mUserId", substitute.userId);
  }
}
