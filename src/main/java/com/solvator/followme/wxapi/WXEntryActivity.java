/*
 * Subclasses the share library's WeChat callback activity without adding behavior.
 */
package com.solvator.followme.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
