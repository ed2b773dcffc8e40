/*
 * Related theme data: type, comment and read counts, id, title and a BrandInfoBean from the
 * network response model, which stays null until set.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;

/**
 * description:关联主题
 */

public class FeedRelatedThemeWrapper {
    public int type;
    public int commentCount;
    public BrandInfoBean BrandInfo;
    public int themeId;
    public int readCount;
    public String title;
}
