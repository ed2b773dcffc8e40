/*
 * Fills imageUrl and jumpUrl on a RegistAdvertisingDialogActivity from the string extras of its
 * own intent, using the same keys that start sets. The target passed to inject is cast directly,
 * so it must be that activity.
 */
package com.solvator.followme.ui.dialogActivity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegistAdvertisingDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegistAdvertisingDialogActivity substitute = (RegistAdvertisingDialogActivity)target;
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
    substitute.jumpUrl = substitute.getIntent().getStringExtra("jumpUrl");
  }
}
