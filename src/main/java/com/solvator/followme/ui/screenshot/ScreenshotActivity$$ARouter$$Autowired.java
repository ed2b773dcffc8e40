/*
 * Copies two launch-intent extras into ScreenshotActivity's @Autowired fields: the "response"
 * parcelable into screenShotResponse and the "isScreensShot" boolean into isScreenshot.
 */
package com.solvator.followme.ui.screenshot;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse;

public class ScreenshotActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ScreenshotActivity substitute = (ScreenshotActivity)target;
        substitute.screenShotResponse = substitute.getIntent().getParcelableExtra("response");
        // The field's current value, true unless already changed, is the default when the extra is
        // absent.
        substitute.isScreenshot = substitute.getIntent().getBooleanExtra("isScreensShot", substitute.isScreenshot);
    }
}
