/*
 * Declares the social-circle network calls that presenters use, adding to the inherited
 * MicroBlogBusiness calls. Every method takes a LifecycleProvider, which the implementation in
 * this package uses to tie each request to a screen's lifecycle. Two styles coexist. Methods
 * returning an Observable leave subscribing to the caller and deliver either a typed result or the
 * raw Response wrapper. globalSearch, getMyFansSocial2, searchUserWithViewModel and getTopicData
 * subscribe themselves and report through callbacks. getMyAttentionsSocial2 also reports through
 * callbacks but returns its Disposable so the caller can cancel it. The paged calls take a page
 * index, and all except getMyAttentionsSocial2 also take a page size.
 */
package com.solvator.componentsocial.net;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.BlogTopicsModel;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.GlobalSearchResultInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial;
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialDoStarModel;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel;
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel;
import com.solvator.componentsocial.model.ViewModel.SearchPeopleViewModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 圈子相关接口调用
 */
public interface SocialMicroBlogBusiness extends MicroBlogBusiness {

    /**
     * 添加或取消关注
     */
    Observable<Boolean> addOrCancelAttention(LifecycleProvider provider, int followedId);

    /**
     * 点赞或取消点赞
     */
    Observable<Response<CommentSocial2Response>> addOrCancelBlogPraise(LifecycleProvider provider, int praisedId, int state);

    /**
     * 收藏或取消收藏
     */
    Observable<Response<CommentSocial2Response>> addOrCancelCollect(LifecycleProvider provider, int followedId);

    /**
     * 按id删除微博
     */
    Observable<Response<CommentSocial2Response>> delBlogById(LifecycleProvider provider, int blogId);

    /**
     * 获取微博详情
     */
    Observable<MicroBlogModelSocial> getBlogDetailNew(LifecycleProvider provider, int blogId);

    /**
     * 获取点评模板
     */
    Observable<SocialBlogListModel.ItemsBean> getBlogTemplate(LifecycleProvider provider);

    /**
     * 获取我的关注列表
     *
     * @param callback     列表数据
     * @param responseCall 总数
     */
    Disposable getMyAttentionsSocial2(LifecycleProvider provider,
                                      int type, int currentPage, String readUserId,
                                      XRecyclerViewWithLoadingEx.ResponseCallBack callback,
                                      ResponseCallback responseCall);

    /**
     * 获取我的粉丝列表
     */
    void getMyFansSocial2(LifecycleProvider provider, int currentPage, int pageSize, long readUserId, XRecyclerViewWithLoadingEx.ResponseCallBack back, ResponseCallback responseCall);

    /**
     * 标签 设置置顶
     */
    Observable<Response<CommentSocial2Response>> topBrandBlog(LifecycleProvider provider, int blogId, int keyId, int action);

    /**
     * The implementation forwards type unchanged to the SocialApi call of the same name. It
     * returns the raw Response wrapper, so callers must check its success flag and data
     * themselves. Unlike topBrandBlog, the request carries no blog id or label id.
     */
    Observable<Response<CommentSocial2Response>> topMineBlogs(LifecycleProvider provider, int type);

    /**
     * 全局搜索
     */
    void globalSearch(LifecycleProvider provider, String keyword, ResponseCallback<GlobalSearchResultInfoModel> back);

    /**
     * 点赞或取消点赞 (action "Add" or "Del")
     */
    Observable<Response<SocialDoStarModel>> addOrCancelBlogPraiseNew(LifecycleProvider provider, int toUserId, int objectId, int objectType, String action);

    /**
     * 按关键字搜索用户，每页结果转为 SearchPeopleViewModel
     */
    void searchUserWithViewModel(LifecycleProvider provider, int pageIndex, int pageSize, String keyword,
                                 ResponseCallback<ArrayList<SearchPeopleViewModel>> callback);

    /** 我的评论 */
    Observable<List<BlogCommentViewModel>> getCommentFromMe(LifecycleProvider provider, int pageIndex, int pageSize);

    /** 评论我的 */
    Observable<List<BlogCommentViewModel>> getCommentToMe(LifecycleProvider provider, int pageIndex, int pageSize);

    /** 提到我的 */
    Observable<List<BlogCommentViewModel>> getAtMeComment(LifecycleProvider provider, int pageIndex, int pageSize);

    /** 微博详情 */
    Observable<BlogItemViewModel> getBlogDetail(LifecycleProvider provider, int blogId);

    /** 微博的评论列表 */
    Observable<List<BlogCommentViewModel>> getCommentList(LifecycleProvider provider, int pageIndex, int pageSize, int blogId);

    /** 删除评论: the server's result flag */
    Observable<Boolean> deleteComment(LifecycleProvider provider, int commentId);

    /** 点赞或取消点赞评论 */
    Observable<Response<CommentSocial2Response>> addOrCancelCommentPraise(LifecycleProvider provider, int toUserId, int commentId);

    /** 话题列表 */
    void getTopicData(LifecycleProvider provider, int pageIndex, int pageSize, int topicType, ResponseCallback<ArrayList<BlogTopicsModel>> callback);
}
