/*
 * Copies the "productId" and "isPush" extras of a MamShareActivity's launch intent into its
 * matching fields. A missing extra leaves a field at its current value, because that value is
 * passed as the default.
 */
package com.solvator.componentfollowtraders.ui.mam;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MamShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MamShareActivity substitute = (MamShareActivity)target;
    substitute.productId = substitute.getIntent().getLongExtra("productId", substitute.productId);
    substitute.isPush = substitute.getIntent().getBooleanExtra("isPush", substitute.isPush);
  }
}
