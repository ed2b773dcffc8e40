/*
 * Comment feed item with author, comment and blog text, counts, ids and an image list that starts
 * empty. The constructor sets itemType to 9.
 */
package com.solvator.componentsocial.model.ViewModel.feed;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedImageWrapper;

import java.util.ArrayList;

public class FeedUserCommentViewModel extends FeedBurryModel {

    public int commentId;
    public String avatarUrl;
    public String userName;
    public String time;

    public String commentContent;
    public String title;
    public int likeCount;

    public String replyCount;
    public String blogContent;

    /**
     * Types are mixed: userId is an int while atUserId and blogId are strings, and likeCount is an
     * int while replyCount is a string. Each must be handled by its own type.
     */
    public int userId;
    public String atUserId;
    public String blogId;

    public int pageType;
    public int entityStatus;

    public ArrayList<FeedImageWrapper> imageList = new ArrayList<>();

    public FeedUserCommentViewModel() {
        itemType = 9;
    }
}
