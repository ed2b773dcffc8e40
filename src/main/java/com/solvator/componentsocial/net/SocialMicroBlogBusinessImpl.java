/*
 * Implements the social-circle calls. Each request is built from HttpManager's SocialApi, bound to
 * the caller's lifecycle with bindLifecycleSafely, and given RxUtils schedulers. Observable
 * methods either pass the raw Response through or map it into view models or a Boolean. Callback
 * methods subscribe at once and route success and errors into the supplied callbacks. Private
 * helpers keep shared mapping in one place: requestBlogPraise serves both praise variants,
 * attentionsConsumer the follow and fan lists, toCommentViewModels the four comment lists, and
 * checkResult the two Boolean calls. Some chains map before the lifecycle and scheduler transforms
 * and others after, so keep each order when editing.
 */
package com.solvator.componentsocial.net;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage2;
import com.solvator.basiclib.net.model.newmodel.request.BrandTopBlogBody;
import com.solvator.basiclib.net.model.newmodel.response.BlogTopicsModel;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.GetMyAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.GlobalSearchResultInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial2;
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel;
import com.solvator.basiclib.net.model.newmodel.response.SearchUserBykeyWordResponse;
import com.solvator.basiclib.net.model.newmodel.response.SocialDoStarModel;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel;
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel;
import com.solvator.componentsocial.model.ViewModel.SearchPeopleViewModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子相关接口调用
 */
public class SocialMicroBlogBusinessImpl extends MicroBlogBusinessImpl implements SocialMicroBlogBusiness {

    /**
     * 请求微博点赞接口
     */
    private Observable<Response<CommentSocial2Response>> requestBlogPraise(LifecycleProvider owner, int blogId,
                                                                           int state, int operateType) {
        // Shared by blog praise, which passes operateType 1, and comment praise, which passes 2.
        // The three ints go to addOrCancelPraise in the order received. The Response is returned
        // unchecked.
        return HttpManager.getInstance().getSocialApi().addOrCancelPraise(blogId, state, operateType)
                .compose(bindLifecycleSafely(owner))
                .compose(RxUtils.applySchedulers());
    }

    /**
     * 添加或取消关注
     */
    @Override
    public Observable<Boolean> addOrCancelAttention(LifecycleProvider provider, int followedId) {
        // Emits the server's result flag as a Boolean. checkResult throws when the response is
        // null or unsuccessful, so the subscriber sees onError rather than false.
        return HttpManager.getInstance().getSocialApi().addOrCancelAttention(followedId)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers())
                .map(new Function<Response<CommentSocial2Response>, Boolean>() {
                    @Override
                    public Boolean apply(Response<CommentSocial2Response> booleanResponse) throws Exception {
                        return checkResult(booleanResponse);
                    }
                });
    }

    /**
     * 全局搜索
     */
    @Override
    @SuppressLint("CheckResult")
    public void globalSearch(LifecycleProvider provider, String keyword, ResponseCallback<GlobalSearchResultInfoModel> callback) {
        // Post-processes the result inside the chain before delivery. It tags each found user with
        // a type, fills in the user's follow relation, and trims the lists to at most 10 users and
        // 3 topics. When the body has no data it passes through untouched, and onSuccess then
        // receives null.
        HttpManager.getInstance().getSocialApi().globalInfoSearch(keyword)
                .map(new Function<Response<GlobalSearchResultInfoModel>, Response<GlobalSearchResultInfoModel>>() {
                    @Override
                    public Response<GlobalSearchResultInfoModel> apply(Response<GlobalSearchResultInfoModel> response) throws Exception {
                        if (response.getData() != null) {
                            GlobalSearchResultInfoModel.UserInfoBean userInfoBean = response.getData().getUserInfo();
                            if (userInfoBean != null && userInfoBean.getItems() != null) {
                                // type 1 when more than one user was found, else 0
                                boolean hasMore = userInfoBean.getItems().size() > 1;
                                for (GlobalSearchResultInfoModel.UserInfoBean.ItemsBean item : userInfoBean.getItems()) {
                                    item.setType(hasMore ? 1 : 0);
                                    // The relation comes from whether the user id appears in the
                                    // followings and followers lists of the same response. Neither
                                    // list is null-checked, so a missing list throws inside map
                                    // and reaches the error consumer.
                                    boolean isAttention = userInfoBean.getFollowings().contains(item.getBaseInfo().getUserId());
                                    boolean isFans = userInfoBean.getFollowers().contains(item.getBaseInfo().getUserId());
                                    item.setRelation(AttentionButton.Companion.wrapRelation(isAttention, isFans));

                                }
                                // keep at most 10 users
                                if (userInfoBean.getItems().size() > 10) {
                                    // Trimming happens after the loop, so typing and relations are
                                    // computed for every entry. For example, with 12 users all 12
                                    // get type 1 and a relation, then items becomes a subList view
                                    // of the first 10.
                                    userInfoBean.setItems(userInfoBean.getItems().subList(0, 10));
                                }
                            }

                            // keep at most 3 topics
                            GlobalSearchResultInfoModel.TopicInfoBean topicInfoBean = response.getData().getTopicInfo();
                            if (topicInfoBean != null && topicInfoBean.getItems() != null && topicInfoBean.getItems().size() > 3) {
                                // Topics are only trimmed, never annotated. A list of 3 or fewer
                                // is kept as is, and a null list is left alone.
                                topicInfoBean.setItems(topicInfoBean.getItems().subList(0, 3));
                            }
                        }
                        return response;
                    }
                })
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<Response<GlobalSearchResultInfoModel>>() {
                    @Override
                    public void accept(Response<GlobalSearchResultInfoModel> response) throws Exception {
                        // callback may be null; the request still runs and its result is simply
                        // dropped.
                        if (callback != null)
                            callback.onSuccess(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (callback != null)
                            callback.onFail(throwable);
                    }
                });
    }

    /**
     * 点赞或取消点赞
     */
    @Override
    public Observable<Response<CommentSocial2Response>> addOrCancelBlogPraise(LifecycleProvider provider,
                                                                              int blogId, int state) {
        // The blog-praise variant always sends operateType 1 through the shared helper.
        return requestBlogPraise(provider, blogId, state, 1);
    }

    /**
     * 收藏或取消收藏
     */
    @Override
    public Observable<Response<CommentSocial2Response>> addOrCancelCollect(LifecycleProvider provider, int followedId) {
        // The second argument is fixed at 0 for every collect toggle made from this class.
        return HttpManager.getInstance().getSocialApi().addOrCancelCollect(followedId, 0)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers());
    }

    /**
     * 按id删除微博
     */
    @Override
    public Observable<Response<CommentSocial2Response>> delBlogById(LifecycleProvider provider, int blogId) {
        return HttpManager.getInstance().getSocialApi().delBlogById(blogId)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers());
    }

    /**
     * 获取微博详情
     */
    @Override
    public Observable<MicroBlogModelSocial> getBlogDetailNew(LifecycleProvider provider, int blogId) {
        // The map returns null when the body is missing. RxJava 2 rejects a null from map with a
        // NullPointerException, so subscribers get an error, not an empty value.
        return HttpManager.getInstance().getSocialApi().getBlogDetailNew(blogId)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers())
                .map(new Function<Response<MicroBlogModelSocial>, MicroBlogModelSocial>() {
                    @Override
                    public MicroBlogModelSocial apply(Response<MicroBlogModelSocial> response) throws Exception {
                        if (response != null && response.getData() != null)
                            return response.getData();
                        return null;
                    }
                });
    }

    /**
     * 获取点评模板
     */
    @Override
    public Observable<SocialBlogListModel.ItemsBean> getBlogTemplate(LifecycleProvider provider) {
        // Same null handling as getBlogDetailNew: a missing template surfaces as an error from
        // map.
        return HttpManager.getInstance().getSocialApi().getBlogTemplate()
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers())
                .map(new Function<Response<SocialBlogListModel.ItemsBean>, SocialBlogListModel.ItemsBean>() {
                    @Override
                    public SocialBlogListModel.ItemsBean apply(Response<SocialBlogListModel.ItemsBean> response) throws Exception {
                        if (response != null && response.getData() != null)
                            return response.getData();
                        return null;
                    }
                });
    }

    /**
     * 获取我的关注列表
     */
    @Override
    public Disposable getMyAttentionsSocial2(LifecycleProvider provider, int type, int currentPage, String keyword,
                                             XRecyclerViewWithLoadingEx.ResponseCallBack callback,
                                             ResponseCallback responseCall) {
        // Success goes through attentionsConsumer, which fills the list callback and reports the
        // total through responseCall. The returned Disposable lets the caller cancel the request
        // before the lifecycle ends.
        return
                HttpManager.getInstance().getSocialApi().getMyAttentions(type, currentPage, keyword)
                        .compose(bindLifecycleSafely(provider))
                        .compose(RxUtils.applySchedulers())
                        .subscribe(attentionsConsumer(callback, responseCall), new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // The error path calls callback without a null check, so a
                                // callback must always be supplied.
                                callback.onFail(throwable);
                            }
                        });
    }

    /**
     * 获取我的粉丝列表
     */
    @Override
    public void getMyFansSocial2(LifecycleProvider provider, int currentPage, int pageSize, long readUserId, XRecyclerViewWithLoadingEx.ResponseCallBack back, ResponseCallback responseCall) {
        // Same flow as getMyAttentionsSocial2, but the Disposable is discarded, so only the
        // lifecycle binding can stop this request early.
        HttpManager.getInstance().getSocialApi().getMyFansSocial2(currentPage, pageSize, readUserId)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers())
                .subscribe(attentionsConsumer(back, responseCall), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        back.onFail(throwable);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 标签 设置置顶
     */
    @Override
    public Observable<Response<CommentSocial2Response>> topBrandBlog(LifecycleProvider provider, int blogId, int keyId, int action) {

        // The body's fields are filled one by one: keyId is sent as LabelId, and action is sent
        // unchanged.
        BrandTopBlogBody topBrandBody = new BrandTopBlogBody();
        topBrandBody.BlogId = blogId;
        topBrandBody.LabelId = keyId;
        topBrandBody.Action = action;
        // The raw Response is returned, so callers decide what counts as success.
        return HttpManager.getInstance().getSocialApi().topBrandBlog(topBrandBody)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<Response<CommentSocial2Response>> topMineBlogs(LifecycleProvider provider, int type) {
        return HttpManager.getInstance().getSocialApi().topMineBlogs(type)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers());
    }

    @NonNull
    private Consumer<ResponsePage2<GetMyAttentionResponse>> attentionsConsumer(final XRecyclerViewWithLoadingEx.ResponseCallBack callBack,
                                                                               final ResponseCallback responseCallback) {
        // Turns one page of follow records into SearchPeopleViewModels, skipping null entries and
        // entries without user info. The page goes to the list callback, and the server's total
        // goes to responseCallback. For example, with 5 items of which 1 lacks user info,
        // onSuccess gets 4 view models. An unsuccessful or null response calls neither callback.
        return new Consumer<ResponsePage2<GetMyAttentionResponse>>() {
            @Override
            public void accept(ResponsePage2<GetMyAttentionResponse> response) throws Exception {
                List dataViews = new ArrayList<>();
                List<GetMyAttentionResponse> mAttentionList;
                if (response != null && response.isSuccess()) {
                    // Data and items are not null-checked once isSuccess holds. A success without
                    // them throws here, and RxJava routes that to the subscriber's error consumer.
                    mAttentionList = response.getData().getItems();
                    for (GetMyAttentionResponse attentionSocial : mAttentionList) {
                        if (attentionSocial != null && attentionSocial.getUserInfo() != null) {
                            dataViews.add(new SearchPeopleViewModel(attentionSocial));
                        }
                    }
                    // The -1 is passed unchanged for every page.
                    callBack.onSuccess(dataViews, -1);
                    responseCallback.onSuccess(response.getData().getCount());
                }
            }
        };
    }

    @NonNull
    private Function<ResponsePage2<MicroBlogModelSocial2.CommentInfoBean>, List<BlogCommentViewModel>> toCommentViewModels() {
        // Used by all four comment-list calls, with a new Function created per call. A null
        // response or null data yields an empty list instead of an error. A null items list inside
        // present data would throw in the loop.
        return new Function<ResponsePage2<MicroBlogModelSocial2.CommentInfoBean>, List<BlogCommentViewModel>>() {
            @Override
            public List<BlogCommentViewModel> apply(ResponsePage2<MicroBlogModelSocial2.CommentInfoBean> response) throws Exception {
                List<BlogCommentViewModel> blogCommentViewModels = new ArrayList<>();
                if (response == null || response.getData() == null) {
                    return blogCommentViewModels;
                }
                List<MicroBlogModelSocial2.CommentInfoBean> commentInfoBeans = response.getData().getItems();
                for (MicroBlogModelSocial2.CommentInfoBean commentInfoBean : commentInfoBeans) {
                    blogCommentViewModels.add(new BlogCommentViewModel(commentInfoBean));
                }
                return blogCommentViewModels;
            }
        };
    }

    @NonNull
    private Boolean checkResult(Response<CommentSocial2Response> booleanResponse) {
        // Returns the flag only for a successful response; anything else throws. The Boolean
        // observables therefore emit false only when the server's result flag is false, never for
        // a failed request. A successful response with null data throws a NullPointerException.
        if (booleanResponse != null && booleanResponse.isSuccess()) {
            return booleanResponse.getData().isResult();
        }
        throw new RuntimeException("response is null");
    }

    @Override
    public Observable<Response<SocialDoStarModel>> addOrCancelBlogPraiseNew(LifecycleProvider provider, int toUserId,
                                                                          int objectId, int objectType, String action) {
        // doStar takes objectType before objectId, the reverse of this method's parameter order.
        // The raw Response is returned unchecked.
        return HttpManager.getInstance().getSocialApi().doStar(toUserId, objectType, objectId, action)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers());
    }

    @Override
    @SuppressLint("CheckResult")
    public void searchUserWithViewModel(LifecycleProvider provider, int pageIndex, int pageSize, String keyword,
                                        ResponseCallback<ArrayList<SearchPeopleViewModel>> callback) {
        Observable<Response<SearchUserBykeyWordResponse>> observable = HttpManager.getInstance().getSocialApi()
                .searchUserByKeyWord(pageIndex, pageSize, keyword)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers());
        // Builds the view models directly from the result, skipping null items and items without
        // base info. Null role and count values default to 0. An unsuccessful response or missing
        // items still calls onSuccess with an empty list. For example, when attentionUserIds holds
        // 9, a result with user id 9 is marked as followed.
        observable.subscribe(response -> {
                    ArrayList<SearchPeopleViewModel> list = new ArrayList<>();
                    if (response.isSuccess() && response.getData() != null && response.getData().getItems() != null) {
                        // A missing attentionUserIds list is treated as empty, so every result
                        // shows as not followed.
                        List<Integer> myAttentions = response.getData().getAttentionUserIds() != null
                                ? response.getData().getAttentionUserIds() : new ArrayList<>();
                        for (SearchUserBykeyWordResponse.ItemsBean item : response.getData().getItems()) {
                            if (item == null || item.getBaseInfo() == null) continue;
                            // Whether the signed-in user follows this result comes from membership in
                            // attentionUserIds; the reverse direction is not in the response.
                            SearchUserBykeyWordResponse.BaseInfoBean baseInfo = item.getBaseInfo();
                            boolean isAttention = myAttentions.contains(baseInfo.getUserId());
                            SearchPeopleViewModel viewModel = new SearchPeopleViewModel();
                            viewModel.setUserId(baseInfo.getUserId());
                            viewModel.setUserName(baseInfo.getNickName());
                            viewModel.setUserIntro(baseInfo.getUserIntro());
                            viewModel.setAccountRole(baseInfo.getAccountRole() != null ? baseInfo.getAccountRole() : 0);
                            viewModel.setAttentionCount(item.getAttentionCount() != null ? item.getAttentionCount() : 0);
                            viewModel.setFansCount(item.getFansCount() != null ? item.getFansCount() : 0);
                            viewModel.setAttentioned(isAttention);
                            viewModel.setRelation(AttentionButton.Companion.wrapRelation(isAttention, false));
                            list.add(viewModel);
                        }
                    }
                    // callback may be null; the list is then built and discarded.
                    if (callback != null) callback.onSuccess(list);
                }, throwable -> {
                    throwable.printStackTrace();
                    if (callback != null) callback.onFail(throwable);
                });
    }

    @Override
    public Observable<List<BlogCommentViewModel>> getCommentFromMe(LifecycleProvider provider, int pageIndex, int pageSize) {
        // Each comment-list call maps the page through toCommentViewModels after the lifecycle and
        // scheduler transforms. A missing page becomes an empty list.
        return HttpManager.getInstance().getSocialApi().getCommentFromMe(pageIndex, pageSize)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers())
                .map(toCommentViewModels());
    }

    @Override
    public Observable<List<BlogCommentViewModel>> getCommentToMe(LifecycleProvider provider, int pageIndex, int pageSize) {
        return HttpManager.getInstance().getSocialApi().getCommentToMe(pageIndex, pageSize)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers())
                .map(toCommentViewModels());
    }

    @Override
    public Observable<List<BlogCommentViewModel>> getAtMeComment(LifecycleProvider provider, int pageIndex, int pageSize) {
        return HttpManager.getInstance().getSocialApi().getAtMeComment(pageIndex, pageSize)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers())
                .map(toCommentViewModels());
    }

    @Override
    public Observable<BlogItemViewModel> getBlogDetail(LifecycleProvider provider, int blogId) {
        // A refused or empty answer reaches subscribers as onError.
        return HttpManager.getInstance().getSocialApi().getBlogDetail(blogId)
                .map(response -> {
                    // The check runs before lifecycle binding and scheduling, so
                    // BlogItemViewModel.of only sees successful responses with data. A refusal
                    // carries the server's message as the error text; a null response uses the
                    // fixed text.
                    if (response == null || !response.isSuccess() || response.getData() == null) {
                        throw new RuntimeException(response == null ? "response is null" : response.getMessage());
                    }
                    return BlogItemViewModel.of(response.getData());
                })
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<List<BlogCommentViewModel>> getCommentList(LifecycleProvider provider, int pageIndex, int pageSize, int blogId) {
        // blogId is the first argument to the API call, although it is the last parameter of this
        // method.
        return HttpManager.getInstance().getSocialApi().getCommentList(blogId, pageIndex, pageSize)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers())
                .map(toCommentViewModels());
    }

    @Override
    public Observable<Boolean> deleteComment(LifecycleProvider provider, int commentId) {
        // Unlike addOrCancelAttention, checkResult runs before the lifecycle and scheduler
        // transforms. An unsuccessful delete still emits onError rather than false.
        return HttpManager.getInstance().getSocialApi().delComment(commentId)
                .map(this::checkResult)
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<Response<CommentSocial2Response>> addOrCancelCommentPraise(LifecycleProvider provider, int toUserId, int commentId) {
        // type 2 is a comment, as the sub-comment page praises one
        return requestBlogPraise(provider, toUserId, commentId, 2);
    }

    @Override
    @SuppressLint("CheckResult")
    public void getTopicData(LifecycleProvider provider, int pageIndex, int pageSize, int topicType, ResponseCallback<ArrayList<BlogTopicsModel>> callback) {
        // Copies the page's list into a new ArrayList, so onSuccess always receives a non-null
        // list. The list is empty when the response, its data or the list is missing. Neither
        // consumer null-checks callback, so one must be supplied.
        HttpManager.getInstance().getSocialApi().getTopicData(pageIndex, pageSize, topicType)
                .map(response -> {
                    ArrayList<BlogTopicsModel> topics = new ArrayList<>();
                    if (response != null && response.getData() != null && response.getData().getList() != null) {
                        topics.addAll(response.getData().getList());
                    }
                    return topics;
                })
                .compose(bindLifecycleSafely(provider))
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<ArrayList<BlogTopicsModel>>() {
                    @Override
                    public void accept(ArrayList<BlogTopicsModel> topics) {
                        callback.onSuccess(topics);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFail(throwable);
                    }
                });
    }
}
