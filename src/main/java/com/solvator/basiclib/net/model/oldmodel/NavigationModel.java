package com.solvator.basiclib.net.model.oldmodel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solvator.basiclib.expand.utils.ResUtils;

/**
 * One tab of a paged screen: its page (a fragment) and its title, given as a string resource (type, count and
 * arguments are taken and not kept: no page reads them).
 */
public class NavigationModel {
    public int nameRes;
    public String name;
    public Fragment fragment;

    public NavigationModel(int type, int nameRes, int count, Fragment fragment, Bundle arguments) {
        this.nameRes = nameRes;
        this.name = ResUtils.getString(nameRes);
        this.fragment = fragment;
    }
}
