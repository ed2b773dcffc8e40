/*
 * Declares the social calls in two styles: most take a Context, LifecycleProvider or RxFragment
 * with a ResponseCallback and return nothing, while getBannerList returns an Observable of a
 * ResponsePage for the caller to subscribe to. The comment, reply and post calls carry a list of
 * PhotoModel files beside their text.
 */
package com.solvator.basiclib.net.api.inter;

import android.content.Context;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.newmodel.request.BlogCommentOrReplyOptions;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarReponse;
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModel;
import com.solvator.basiclib.net.model.newmodel.response.GetNoticeListResponse;
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.components.support.RxFragment;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

/**
 * Social business: blogs, comments, news and notices; implemented by MicroBlogBusinessImpl.
 */
public interface MicroBlogBusiness {

    void addComment(Context context, int toUserId, int id, String content, ArrayList<PhotoModel> files, ResponseCallback<CommentSocial2Response> callback);

    /**
     * Parameter order differs from addComment: content comes before files and the two int ids
     * follow them, so swapped ints still compile.
     */
    void replyComment(Context context, int toUserId, String content, ArrayList<PhotoModel> files, int parentId, int id, ResponseCallback<CommentSocial2Response> callback);

    /**
     * Unlike the other write calls, its callback receives the list of file info DTOs instead of a
     * CommentSocial2Response.
     */
    void addComment2(Context context, int id, ArrayList<PhotoModel> files, ResponseCallback<List<BlogCommentOrReplyOptions.FileInfoDto>> callback);

    /**
     * The callback sits before the two int options here, not last as in the other calls.
     */
    void sendBlog(Context context, String content, ArrayList<PhotoModel> files,
                  ResponseCallback<CommentSocial2Response> callback, int saveSource, int rightsStatus);

    void attentionUser(Context context, int userId, ResponseCallback<Boolean> callback);

    Observable<ResponsePage<PromotionModel>> getBannerList(LifecycleProvider lifecycleProvider, int pageIndex, int pageSize, int locationType);

    void getFinancenews(LifecycleProvider lifecycleProvider, long longdate, ResponseCallback<FinancialCalendarReponse.FinancialCalendarReponseData> callback);

    /**
     * Same parameters and callback type as getFinancenews; only the method name tells the two
     * apart.
     */
    void getFinancenews2(LifecycleProvider lifecycleProvider, long longdate, ResponseCallback<FinancialCalendarReponse.FinancialCalendarReponseData> callback);

    void getFirenews(LifecycleProvider lifecycleProvider, int pageIndex, int pageSize, int newsType, ResponseCallback<ArrayList<FirewireNewsModel>> callback);

    void getNoticeList(RxFragment mRxFragment, int pageIndex, int pageSize, ResponseCallback<ArrayList<GetNoticeListResponse>> callback);
}
