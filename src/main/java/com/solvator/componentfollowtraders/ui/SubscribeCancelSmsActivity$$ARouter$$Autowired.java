/*
 * Copies the subId and accountIndex int extras from the launching intent into a
 * SubscribeCancelSmsActivity, so inject has to run before those fields are read.
 */
package com.solvator.componentfollowtraders.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeCancelSmsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeCancelSmsActivity substitute = (SubscribeCancelSmsActivity)target;
    // A missing extra falls back to the field's current value, so the Kotlin default of 0 is kept.
    substitute.subId = substitute.getIntent().getIntExtra("subId", substitute.subId);
    substitute.accountIndex = substitute.getIntent().getIntExtra("accountIndex", substitute.accountIndex);
  }
}
