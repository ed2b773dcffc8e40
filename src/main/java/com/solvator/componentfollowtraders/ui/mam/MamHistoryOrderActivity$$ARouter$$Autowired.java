/*
 * ARouter autowiring for MamHistoryOrderActivity: inject copies the extras of the launch intent
 * into the activity's annotated fields, matching them by key.
 */
package com.solvator.componentfollowtraders.ui.mam;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MamHistoryOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MamHistoryOrderActivity substitute = (MamHistoryOrderActivity)target;
    // When absent, the numeric extras fall back to the field's current value, while the string
    // extra has no default and becomes null. These keys match the ones
    // MamHistoryOrderActivity.start writes.
    substitute.productId = substitute.getIntent().getLongExtra("productId", substitute.productId);
    substitute.productStatus = substitute.getIntent().getStringExtra("productStatus");
    substitute.followerCount = substitute.getIntent().getIntExtra("followerCount", substitute.followerCount);
  }
}
