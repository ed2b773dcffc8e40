/*
 * Fills NewEntranceActivity.topicEvent from the launching intent's "event" parcelable extra,
 * leaving it null when the extra is absent; the target must be a NewEntranceActivity or the cast
 * throws.
 */
package com.solvator.componentsocial.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.event.NewsLetterTopicEvent;

public class NewEntranceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewEntranceActivity substitute = (NewEntranceActivity)target;
    // 属性注入
    substitute.topicEvent = substitute.getIntent().getParcelableExtra("event");
  }
}
