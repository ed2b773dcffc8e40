/*
 * One feed image with its URL, size, type codes and thumbnail URL. It also holds a note wrapper
 * that is created eagerly.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

public class FeedImageWrapper {
    public String url;
    public int width;
    public int height;
    public int type;

    public int extType;
    public String urlThumbnail;//缩略图URL

    //图片附带的备注
    public FeedNoteWrapper noteWrapper = new FeedNoteWrapper();

}
