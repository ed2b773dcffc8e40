/*
 * Forwards the intent that opened this screen to a blog detail activity that it finds by class
 * name at run time, then closes itself. The empty FrameLayout is only a placeholder view.
 */
package com.solvator.followme.ui.blog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;

/**
 * 转发到博客详情页
 */
public class MicroBlogMainBody2Activity extends BaseActivity {

    @Override
    protected Object getContentViewOrResId() {
        return new FrameLayout(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Because the class is looked up by name, nothing here refers to it at compile time.
            // If the class is absent, the stack trace is printed and nothing is forwarded.
            Class cls = Class.forName("com.solvator.componentsocial.ui.activity.BlogDetailActivity");
            if (cls != null) {
                Intent mIntent = getIntent();
                // Reusing the incoming intent keeps all of its extras and changes only the target
                // component.
                mIntent.setClass(this, cls);
                startActivity(mIntent);
                // Finishing after the launch takes this pass-through screen off the back stack.
                finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
