/*
 * Runs when ARouter injects a MAMActivity and reads each field from the activity's intent.
 */
package com.solvator.componentfollowtraders.ui.mam;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into MAMActivity's @Autowired fields; a missing extra keeps the field's
 * value (productStatus stays "StatusNone").
 */
public class MAMActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    // A target that is not a MAMActivity throws ClassCastException.
    MAMActivity substitute = (MAMActivity)target;
    substitute.followerCount = substitute.getIntent().getIntExtra("followerCount", substitute.followerCount);
    substitute.productId = substitute.getIntent().getLongExtra("productId", substitute.productId);
    // The key is IsShowHistoryOrder, not the field's own name.
    substitute.showHistoryOrder = substitute.getIntent().getBooleanExtra("IsShowHistoryOrder", substitute.showHistoryOrder);
    // getStringExtra has no default argument, so without this check an absent key would overwrite
    // productStatus with null.
    if (substitute.getIntent().hasExtra("productStatus")) {
      substitute.productStatus = substitute.getIntent().getStringExtra("productStatus");
    }
    substitute.userId = substitute.getIntent().getIntExtra("userId", substitute.userId);
  }
}
