/*
 * Fills SendMicroBlogActivity's autowired field for ARouter: inject looks up the
 * SerializationService, casts the target to the activity, and copies its launch Intent's
 * "defaultBody" string extra into defaultBody.
 */
package com.solvator.componentsocial.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendMicroBlogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendMicroBlogActivity substitute = (SendMicroBlogActivity)target;
    substitute.defaultBody = substitute.getIntent().getStringExtra("defaultBody");
  }
}
