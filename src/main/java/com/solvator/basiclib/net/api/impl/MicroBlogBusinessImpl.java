/*
 * Sends the app's social requests through the social API: comments with pictures, text and media
 * posts, article posts, account binding, follow toggles, banners, financial calendars, flash news
 * and notices. Posting methods that carry local media run a map step that starts one upload per
 * file, blocks on a CountDownLatch until every upload callback has reported, and then puts the
 * collected URLs into the request that the next flatMap or callback sends. Upload results are
 * written by index into a shared array or list from the upload callbacks, so the wait on the latch
 * must finish before the results are read. Callback-style methods report through ResponseCallback,
 * while the media and article post methods return an Observable for the caller to subscribe to.
 */
package com.solvator.basiclib.net.api.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.solvator.alicloud.AliCloudUploadWrap;
import com.solvator.alicloud.AliTokenResponse;
import com.solvator.alicloud.FileDataModel;
import com.solvator.alicloud.OSSCallback;
import com.solvator.basiclib.R;
import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.func.SociaResultFunc;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.basemodel.FlagResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest;
import com.solvator.basiclib.net.model.newmodel.request.AddCommentRequest;
import com.solvator.basiclib.net.model.newmodel.request.BannerRequest;
import com.solvator.basiclib.net.model.newmodel.request.BlogCommentOrReplyOptions;
import com.solvator.basiclib.net.model.newmodel.request.SendBlogRequest;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.EvaluationBrandBean;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarDataModel;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarReponse;
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModel;
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModelNode;
import com.solvator.basiclib.net.model.newmodel.response.GetAliTokenResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetNoticeListResponse;
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel;
import com.solvator.basiclib.net.model.newmodel.response.StatusResponseModel;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/**
 * 微博的数据请求处理
 */

public class MicroBlogBusinessImpl extends BaseBusinessImpl implements MicroBlogBusiness {


    /**
     * Delegates to replyComment with parentId -1, so the request carries no parent id and becomes
     * a top-level comment on blog id.
     */
    @Override
    public void addComment(Context context, int toUserId, int id, String content, ArrayList<PhotoModel> files, ResponseCallback<CommentSocial2Response> callback) {
        replyComment(context, toUserId, content, files, -1, id, callback);
    }

    /**
     * 回复评论
     */
    @Override
    public void replyComment(Context context, int toUserId, String content, ArrayList<PhotoModel> files, int parentId, int id, ResponseCallback<CommentSocial2Response> callback) {
        // The request is built before any upload starts and is captured by the upload callback,
        // which adds the file list only once the pictures have uploaded.
        AddCommentRequest addCommentRequest = new AddCommentRequest();
        addCommentRequest.setBlogId(id);
        addCommentRequest.setContent(content);
        addCommentRequest.setToUserId(toUserId);
        // -1 is the top-level sentinel; any other value, including 0, is sent as the parent id.
        if (parentId != -1) {
            addCommentRequest.setParentId(parentId);
        }
        // Uploads come first. The comment request is sent only from inside this callback, after
        // addComment2 has reported the uploaded file list.
        addComment2(context, id, files, new ResponseCallback<List<BlogCommentOrReplyOptions.FileInfoDto>>() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(List<BlogCommentOrReplyOptions.FileInfoDto> data) {
                // addComment2 leaves out pictures whose local file is missing or whose upload
                // failed, so fewer results than inputs means some picture is absent. For example,
                // 3 photos with 2 uploaded fails with the upload_picture_fail text and sends no
                // comment. When files is null the check is skipped and the empty list from
                // addComment2 is attached.
                if (files != null && data.size() < files.size()) {
                    callback.onFail(new Throwable(ResUtils.getString2(R.string.upload_picture_fail)));
                } else {
                    addCommentRequest.setFiles(data);
                    /**发表评论接口**/
                    HttpManager.getInstance().getSocialApi()
                            .addComment(addCommentRequest)
                            .compose(bindUntilDestroyAndSchedule((LifecycleProvider) context))
                            .compose(RxUtils.applySchedulers())
                            .subscribe(response -> {
                                // Success requires a response whose data is non-null and reports
                                // isResult. Otherwise onFail gets the response message, or an
                                // empty string when the response itself is null.
                                if (isCommentResponseSuccessful(response)) {
                                    callback.onSuccess(response.getData());
                                } else {
                                    callback.onFail(new Throwable(response != null ? response.getMessage() : ""));
                                }
                            }, e -> {
                                // Network or mapping errors from the comment call are printed and
                                // passed through unchanged.
                                e.printStackTrace();
                                callback.onFail(e);
                            });
                }
            }

            // An error at the upload stage is logged and passed on to the caller's onFail.
            @Override
            public void onFail(Throwable e) {
                e.printStackTrace();
                callback.onFail(e);
            }
        });
    }

    /**
     * Linear search for the first bean whose imageId matches. TextUtils.equals treats two nulls as
     * equal, and a null list or no match returns null. sendArticleBlog uses it to reuse previously
     * saved files.
     */
    private AddBlogRequest.FilesBean findFileByImageId(String imageId, List<AddBlogRequest.FilesBean> files) {
        if (files == null) return null;
        for (AddBlogRequest.FilesBean e : files) {
            if (TextUtils.equals(e.getImageId(), imageId)) {
                return e;
            }
        }
        return null;
    }


    /**
     * Returns the raw API Observable with no schedulers or lifecycle binding applied, so the
     * caller chooses threads and disposal.
     */
    public Observable<Response<StatusResponseModel>> getWeiboBindStatus() {
        return HttpManager.getInstance().getSocialApi().bindStatus();
    }

    /**
     * Binds using the fixed platform key "weibo" together with the token, its expiry and the open
     * id as given.
     */
    public Observable<Response<FlagResponse>> bindWeibo(String accessToken, String accessExpires, String openId) {
        return HttpManager.getInstance().getSocialApi().authorizeBind("weibo", accessToken, accessExpires, openId);
    }

    /**
     * Unbinds the same "weibo" platform key that bindWeibo uses.
     */
    public Observable<Response> unbindWeibo() {
        return HttpManager.getInstance().getSocialApi().unbindStatus("weibo");
    }


    /**
     * Uploads each photo as a multipart form and emits the list of uploaded file descriptions to
     * the callback. It runs the uploads inside a map step that waits on a latch until each one has
     * reported.
     */
    @Override
    @SuppressLint("CheckResult")
    public void addComment2(Context context, int id, ArrayList<PhotoModel> photos, ResponseCallback<List<BlogCommentOrReplyOptions.FileInfoDto>> callback) {
        // A comment without pictures comes with no list (CommentFun passes null).
        ArrayList<PhotoModel> files = photos == null ? new ArrayList<>() : photos;
        // The photo list is only the trigger value; the map body reads the captured files list
        // directly.
        Observable.just(files).map(objects -> {
                    //主要用于暂停子线程等待各个图片文件都完成上传的实现
                    CountDownLatch latch = new CountDownLatch(files.size());
                    // Entries are appended from the upload callbacks in completion order, not
                    // input order, which is why each entry records its input position through
                    // setSeq.
                    final List<BlogCommentOrReplyOptions.FileInfoDto> fileList = new ArrayList<>();
                    // The latch count equals the number of photos, so the wait at the end finishes
                    // only after each photo has been counted down by one branch. The branches that
                    // count down are a missing file, a non-null upload response, and an upload
                    // error.
                    for (int i = 0; i < files.size(); i++) {
                        PhotoModel photoModel = files.get(i);
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        File file = new File(photoModel.getOriginalPath());
                        // A photo whose local file is gone is counted down and skipped, so it
                        // produces no entry. replyComment then sees fewer results than photos and
                        // fails.
                        if (!file.exists()) {
                            latch.countDown();
                            continue;
                        }
                        // The file extension, defaulting to "jpg", becomes the subtype of an
                        // image/ media type both for the part body and for the recorded content
                        // type.
                        String fileType = FileUtil.getFileType(file.getName(), "jpg");
                        // The file name is URL-encoded as UTF-8 and sent in the form field "pic".
                        // An encoding exception thrown here leaves the map step and reaches the
                        // callback's onFail.
                        builder.addFormDataPart("pic", java.net.URLEncoder.encode(file.getName(), "UTF-8"), RequestBody.create(MediaType.parse("image/" + fileType), file));
                        MultipartBody multipartBody = builder.build();
                        // The upload subscription is not tied to the lifecycle. Only the latch
                        // links its completion to the emitted list.
                        HttpManager.getInstance().getSocialApi()
                                .singleFileUpload(multipartBody)
                                .subscribe(fileResponse -> {
                                    if (fileResponse != null) {
                                        String url = fileResponse.getData().getUrl();
                                        BlogCommentOrReplyOptions.FileInfoDto fileInfoDto = new BlogCommentOrReplyOptions.FileInfoDto();
                                        fileInfoDto.setActType(photoModel.getActType());
                                        fileInfoDto.setContentType("image/" + fileType);
                                        fileInfoDto.setCreateTime(System.currentTimeMillis() + "");
                                        fileInfoDto.setFeedType("3");
                                        fileInfoDto.setMetadata("");
                                        // indexOf returns the position of the first equal element
                                        // in files. For example, the third photo of a list with no
                                        // duplicates gets seq 2.
                                        fileInfoDto.setSeq(files.indexOf(photoModel));
                                        fileInfoDto.setUrl(url);
                                        fileList.add(fileInfoDto);
                                        latch.countDown();
                                    }
                                }, throwable -> {
                                    throwable.printStackTrace();
                                    latch.countDown();
                                });
                    }
                    try {
                        // Blocks the thread running the map until the latch reaches zero. If the
                        // wait is interrupted, the partial list collected so far is returned as
                        // the result.
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();

                    }
                    return fileList;
                })
                .compose(RxUtils.applySchedulers())
                .compose(bindUntilDestroyAndSchedule((LifecycleProvider) context))
                .subscribe((integer) -> {
                    callback.onSuccess(integer);
                }, e -> {
                    e.printStackTrace();
                    callback.onFail(e);
                });
    }

    /**
     * 发表微博
     */
    @Override
    @SuppressLint("CheckResult")
    public void sendBlog(Context context, String content, ArrayList<PhotoModel> files,
                         ResponseCallback<CommentSocial2Response> callback, int saveSource, int rightsStatus) {
        // The empty string only starts the chain. The map body performs the uploads and emits the
        // uploaded file list for the flatMap that posts the blog.
        Observable.just("").map(str -> {
                    //主要用于暂停子线程等待各个图片文件都完成上传的实现
                    final ArrayList<AddBlogRequest.FilesBean> uploadFiles = new ArrayList<>();
                    // With a null photo list no upload happens and the blog is posted with an
                    // empty file list.
                    if (files != null) {
                        CountDownLatch latch = new CountDownLatch(files.size());
                        // Each result is stored in the slot of its input index, so the final list
                        // keeps the photos' order whatever order the uploads finish in. Slots left
                        // null by missing files or failed uploads are dropped after the wait.
                        AddBlogRequest.FilesBean[] filesBeans = new AddBlogRequest.FilesBean[9];
                        // finalI advances together with i and is copied into the effectively final
                        // index that the upload lambda captures.
                        int finalI = 0;
                        for (int i = 0; i < files.size(); i++, finalI++) {
                            PhotoModel photoModel = files.get(i);
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            File file = new File(photoModel.getOriginalPath());
                            if (file.exists()) {
                                //除了添加要上传的文件外，还可以添加除文件外的其它表单数据
                                String fileType = FileUtil.getFileType(file.getName(), "jpg", true);
                                builder.addFormDataPart("pic", java.net.URLEncoder.encode(file.getName(), "UTF-8"), RequestBody.create(MediaType.parse(fileType), file));
                                // Each picture is sent with an extra form field, watermark=true.
                                builder.addFormDataPart("watermark", "true");
                                MultipartBody multipartBody = builder.build();
                                final int index = finalI;
                                HttpManager.getInstance().getSocialApi()
                                        .singleFileUploadSocial2(multipartBody)
                                        .subscribeOn(RxUtils.getSchedulerIO())
                                        .subscribe(fileResponse -> {
                                            // A slot is filled only when the response, its data
                                            // and a non-empty url are all present. Otherwise the
                                            // slot stays null and that picture is left out.
                                            if (fileResponse != null && fileResponse.getData() != null && !TextUtils.isEmpty(fileResponse.getData().getUrl())) {
                                                AddBlogRequest.FilesBean filesBean = new AddBlogRequest.FilesBean();
                                                filesBean.setUrl(fileResponse.getData().getUrl());
                                                filesBean.setContentType(fileType);
                                                filesBeans[index] = filesBean;
                                            }
                                            latch.countDown();
                                        }, throwable -> {
                                            latch.countDown();
                                            throwable.printStackTrace();
                                        });
                            } else {
                                latch.countDown();
                            }
                        }
                        try {
                            latch.await();
                            // Null slots are skipped without any count check, so unlike
                            // sendBlogWithMedia the post still goes out with only the pictures
                            // that uploaded.
                            for (AddBlogRequest.FilesBean filesBean : filesBeans) {
                                if (filesBean != null) {
                                    uploadFiles.add(filesBean);
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    return uploadFiles;
                })
                .observeOn(RxUtils.getSchedulerIO())
                .flatMap(uploadFiles -> {
                    // The upload beans are copied field by field into the request's own FilesBean
                    // type: url, content type, ext content and ext type.
                    ArrayList<SendBlogRequest.FilesBean> finalUploadFiles = new ArrayList<>();
                    for (AddBlogRequest.FilesBean filesBean : uploadFiles) {
                        SendBlogRequest.FilesBean filesBean1 = new SendBlogRequest.FilesBean();
                        filesBean1.setUrl(filesBean.getUrl());
                        filesBean1.setContentType(filesBean.getContentType());
                        filesBean1.setExtContent(filesBean.getExtContent());
                        filesBean1.setExtType(filesBean.getExtType());
                        finalUploadFiles.add(filesBean1);
                    }

                    SendBlogRequest sendBlogRequest = new SendBlogRequest();
                    sendBlogRequest.setBody(content);
                    sendBlogRequest.setFiles(finalUploadFiles);
                    // contentType 100 is also used by sendBlogWithMedia, while sendArticleBlog
                    // sends 200.
                    sendBlogRequest.setContentType(100);
                    sendBlogRequest.setSaveSource(saveSource);
                    sendBlogRequest.setRightsStatus(rightsStatus);
                    return HttpManager.getInstance().getSocialApi().sendBlog(sendBlogRequest);
                })
                .compose(RxUtils.applySchedulers())
                .compose(this.bindUntilDestroyAndSchedule((LifecycleProvider) context))
                .subscribe(response -> {
                    // The same success test as comments applies. A failed result reports the
                    // response message, or null when there is no response.
                    if (isCommentResponseSuccessful(response)) {
                        if (response.getData() != null)
                            callback.onSuccess(response.getData());
                    } else {
                        callback.onFail(new Throwable(response != null ? response.getMessage() : null));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // The callback receives the original Throwable here.
                    callback.onFail(throwable);
                });
    }

    /**
     * Shared success test for comment and post responses: a response, its data and a true isResult
     * are all required.
     */
    private boolean isCommentResponseSuccessful(Response<CommentSocial2Response> response) {
        return response != null && response.getData() != null && response.getData().isResult();
    }


    /**
     * Posts a blog with pictures and videos and returns the Observable for the caller to subscribe
     * to. Remote URLs are reused, local videos go to AliCloud OSS with the given STS credentials,
     * and local images go through the multipart upload. If any file ends up without a URL, the
     * chain fails before posting.
     */
    @SuppressLint("CheckResult")
    public Observable<Response<CommentSocial2Response>> sendBlogWithMedia(Context context, int id, String content, ArrayList<PhotoModel> files,
                                                                          List<AddBlogRequest.BlogLabels> labelList, EvaluationBrandBean evaluationBrandBean, int saveSource, int rightsStatus, GetAliTokenResponse getAliTokenResponse) {
        return Observable.just("").map(str -> {
                    //主要用于暂停子线程等待各个图片文件都完成上传的实现
                    final ArrayList<AddBlogRequest.FilesBean> uploadFiles = new ArrayList<>();
                    // Holds the latest upload error text written by the upload callbacks. When
                    // several uploads fail, the last write wins and becomes the thrown message.
                    final AtomicReference<String> message = new AtomicReference<>("");
                    if (files != null) {
                        // Slots follow input order, as in sendBlog. A null slot marks a file that
                        // produced no URL.
                        AddBlogRequest.FilesBean[] filesBeans = new AddBlogRequest.FilesBean[9];
                        CountDownLatch latch = new CountDownLatch(files.size());
                        int finalI = 0;
                        for (int i = 0; i < files.size(); i++, finalI++) {
                            PhotoModel photoModel = files.get(i);
                            // Paths starting with "http" are already hosted. They are added
                            // straight to their slot with a type guessed from the URL and counted
                            // down without any upload.
                            if (photoModel.getOriginalPath().startsWith("http")) {
                                String contentType = FileUtil.getFileType(photoModel.getOriginalPath(), "jpg", true);
                                AddBlogRequest.FilesBean bean = new AddBlogRequest.FilesBean();
                                bean.setUrl(photoModel.getOriginalPath());
                                bean.setContentType(contentType);
                                filesBeans[finalI] = bean;
                                latch.countDown();
                            } else {
                                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                                File file = new File(photoModel.getOriginalPath());
                                if (file.exists()) {
                                    // Videos bypass the social API. They are uploaded through
                                    // AliCloudUploadWrap, and their content type is "video/" plus
                                    // the extension, defaulting to "mp4".
                                    if (photoModel.getActType() == PhotoModel.VIDEO) {
                                        String contentType = "video/" + FileUtil.getFileType(file.getName(), "mp4");
                                        final int index = finalI;
                                        String fileName = java.net.URLEncoder.encode(file.getName(), "UTF-8");
                                        AliCloudUploadWrap uploadWrap = AliCloudUploadWrap.Companion.getInstance();
                                        if (uploadWrap != null) {
                                            // The OSS credentials, region, bucket and endpoint are
                                            // all copied from getAliTokenResponse, so the caller
                                            // must pass a non-null token whenever a local video is
                                            // in the list.
                                            uploadWrap.upload(context, new AliTokenResponse(getAliTokenResponse.getRegionId()
                                                            , getAliTokenResponse.getBucket(), getAliTokenResponse.getAccessKeyId(),
                                                            getAliTokenResponse.getAccessKeySecret(), getAliTokenResponse.getSecurityToken(),
                                                            getAliTokenResponse.getEndpoint()), new FileDataModel(fileName,
                                                            photoModel.getOriginalPath()), new OSSCallback() {
                                                        @Override
                                                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                                            // An OSS failure leaves the slot null and records
                                                            // the retry-message text, which later becomes the
                                                            // error the subscriber sees.
                                                            message.set(ResUtils.getString2(R.string.net_enable_retry));
                                                            latch.countDown();
                                                        }

                                                        @Override
                                                        public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                                                            AddBlogRequest.FilesBean bean = new AddBlogRequest.FilesBean();
                                                            bean.setUrl(url);
                                                            bean.setContentType(contentType);
                                                            filesBeans[index] = bean;
                                                            latch.countDown();
                                                        }
                                                    });

                                        }
                                    } else {
                                        // Images get "image/" plus the extension, defaulting to
                                        // "jpg", and carry the watermark=true field as in
                                        // sendBlog.
                                        String fileType = FileUtil.getFileType(file.getName(), "jpg");
                                        builder.addFormDataPart("pic", java.net.URLEncoder.encode(file.getName(), "UTF-8"), RequestBody.create(MediaType.parse("image/" + fileType), file));
                                        builder.addFormDataPart("watermark", "true");
                                        MultipartBody multipartBody = builder.build();
                                        final int index = finalI;
                                        HttpManager.getInstance().getSocialApi()
                                                .singleFileUploadSocial2(multipartBody)
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(fileResponse -> {
                                                    if (fileResponse != null && fileResponse.getData() != null && !TextUtils.isEmpty(fileResponse.getData().getUrl())) {
                                                        AddBlogRequest.FilesBean bean = new AddBlogRequest.FilesBean();
                                                        bean.setUrl(fileResponse.getData().getUrl());
                                                        bean.setContentType("image/" + fileType);
                                                        filesBeans[index] = bean;
                                                    } else if (fileResponse != null) {
                                                        message.set(fileResponse.getMessage());
                                                    }
                                                    latch.countDown();
                                                }, throwable -> {
                                                    latch.countDown();
                                                    throwable.printStackTrace();
                                                });
                                    }
                                } else {
                                    // A missing local file leaves its slot null, so the count
                                    // check later fails the whole post.
                                    latch.countDown();
                                }
                            }
                        }
                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        for (AddBlogRequest.FilesBean filesBean : filesBeans) {
                            if (filesBean != null) {
                                uploadFiles.add(filesBean);
                            }
                        }
                    }
                    // The Pair carries both the collected files and the last error text into the
                    // flatMap.
                    return new Pair<>(uploadFiles, message.get());
                })
                .observeOn(RxUtils.getSchedulerIO())
                .flatMap(pair -> {
                    List<AddBlogRequest.FilesBean> uploadFiles = pair.first;
                    String message = pair.second;
                    // Any missing slot makes the counts differ. For example, 3 files with 2 URLs
                    // throws a RuntimeException carrying the recorded message, or the upload_fail
                    // text when none was recorded, and the subscriber gets it through onError.
                    // With null files the check is skipped.
                    if (files != null && uploadFiles.size() != files.size()) {
                        if (TextUtils.isEmpty(message)) {
                            throw new RuntimeException(ResUtils.getString2(R.string.upload_fail));
                        } else {
                            throw new RuntimeException(message);
                        }
                    }
                    ArrayList<SendBlogRequest.FilesBean> finalUploadFiles = new ArrayList<>();
                    for (AddBlogRequest.FilesBean filesBean : uploadFiles) {
                        SendBlogRequest.FilesBean filesBean1 = new SendBlogRequest.FilesBean();
                        filesBean1.setUrl(filesBean.getUrl());
                        filesBean1.setContentType(filesBean.getContentType());
                        filesBean1.setExtContent(filesBean.getExtContent());
                        filesBean1.setExtType(filesBean.getExtType());
                        finalUploadFiles.add(filesBean1);
                    }
                    ArrayList<SendBlogRequest.BlogLabels> finalLabels = new ArrayList<>();
                    // labelList is iterated directly, so it must be non-null. Each label's labelId
                    // is sent as the label id.
                    for (AddBlogRequest.BlogLabels file : labelList) {
                        SendBlogRequest.BlogLabels file1 = new SendBlogRequest.BlogLabels();
                        file1.setId(file.getLabelId());
                        file1.setLabelType(file.getLabelType());
                        file1.setSelected(file.getSelected());
                        finalLabels.add(file1);
                    }

                    SendBlogRequest sendBlogRequest = new SendBlogRequest();
                    sendBlogRequest.setBody(content);
                    sendBlogRequest.setFiles(finalUploadFiles);
                    sendBlogRequest.setContentType(100);
                    sendBlogRequest.setBlogLabels(finalLabels);
                    sendBlogRequest.setSaveSource(saveSource);
                    sendBlogRequest.setRightsStatus(rightsStatus);
                    // The id is sent only when it is positive; 0 or a negative value leaves it
                    // unset.
                    if (id > 0)
                        sendBlogRequest.setId(id);
                    // The brand is attached only when it is present and has a positive brandId.
                    if (evaluationBrandBean != null && evaluationBrandBean.getBrandId() > 0)
                        sendBlogRequest.setEvaluationBrand(evaluationBrandBean);

                    return HttpManager.getInstance().getSocialApi().sendBlog(sendBlogRequest);
                })
                .compose(RxUtils.applySchedulers())
                .compose(this.bindUntilDestroyAndSchedule((LifecycleProvider) context));
    }


    /**
     * Posts an article with contentType 200. It performs no uploads: the image list comes either
     * from the HTML content or from the htmlImages pairs, merged with saveFiles.
     */
    public Observable<Response<CommentSocial2Response>> sendArticleBlog(LifecycleProvider lifecycleProvider, int id, String title, String content,
                                                                        List<AddBlogRequest.BlogLabels> labelList, List<AddBlogRequest.FilesBean> saveFiles,
                                                                        String htmlImages, int saveSource, int rightsStatus) {

        return Observable.just("").map(str -> {
                    final List<AddBlogRequest.FilesBean> uploadFiles = new ArrayList<>();
                    ArrayList<String> imgSrcs = new ArrayList<>();
                    // Without htmlImages, the HTML content is parsed with Jsoup and every img tag
                    // is collected. Jsoup's select returns Elements, which is an ArrayList of
                    // Element.
                    if (TextUtils.isEmpty(htmlImages)) {
                        ArrayList<Element> imgList = Jsoup.parse(content).select("img");
                        for (int i = 0; i < imgList.size(); i++) {
                            Node element = imgList.get(i);
                            String elementClass = element.attr("class");
                            // emoji images are not attached as files
                            if (elementClass.contains("emoji")) {
                                continue;
                            }
                            // Jsoup returns an empty string for a missing src, so such an image is
                            // still added with an empty url.
                            String src = element.attr("src");
                            imgSrcs.add(src);
                        }
                        for (String imgSrc : imgSrcs) {
                            AddBlogRequest.FilesBean filesBean = new AddBlogRequest.FilesBean();
                            filesBean.setUrl(imgSrc);
                            // The content type is derived from the src, defaulting to "jpg".
                            filesBean.setContentType(FileUtil.getFileType(imgSrc, "jpg", true));
                            uploadFiles.add(filesBean);
                        }
                        // Previously saved files are appended after the images found in the HTML.
                        // saveFiles must be non-null on this path.
                        for (AddBlogRequest.FilesBean file : saveFiles) {
                            uploadFiles.add(file);
                        }
                    } else {
                        // htmlImages holds comma-separated "imageId=url" pairs. For example,
                        // "a1=u1,a2=u2" gives two files, in that order. Entries without "=" or
                        // with an empty url are skipped. Only the first "=" separates the imageId,
                        // so a url may itself contain "=".
                        String[] tmps = htmlImages.split(",");
                        for (String tmp : tmps) {
                            String[] kv = tmp.split("=", 2);
                            if (kv.length > 1) {
                                String imageId = kv[0];
                                String url = kv[1];
                                // A saved bean with the same imageId is reused as it is, keeping
                                // its own url and ext fields instead of the url from htmlImages.
                                // Only unmatched ids get a new bean built from the pair.
                                AddBlogRequest.FilesBean file = findFileByImageId(imageId, saveFiles);
                                if (file == null) {
                                    file = new AddBlogRequest.FilesBean();
                                    file.setUrl(url);
                                    file.setImageId(imageId);
                                    file.setContentType(FileUtil.getFileType(url, "jpg", true));
                                    uploadFiles.add(file);
                                } else {
                                    uploadFiles.add(file);
                                }
                            }
                        }
                    }
                    // Nothing here waits on uploads; the list goes straight to the flatMap that
                    // sends the post.
                    return uploadFiles;
                })
                .flatMap(uploadFiles -> {
                    ArrayList<SendBlogRequest.FilesBean> finalUploadFiles = new ArrayList<>();
                    // The same field-by-field copy into the request's FilesBean type as in the
                    // other post methods.
                    for (AddBlogRequest.FilesBean filesBean : uploadFiles) {
                        SendBlogRequest.FilesBean filesBean1 = new SendBlogRequest.FilesBean();
                        filesBean1.setUrl(filesBean.getUrl());
                        filesBean1.setContentType(filesBean.getContentType());
                        filesBean1.setExtContent(filesBean.getExtContent());
                        filesBean1.setExtType(filesBean.getExtType());
                        finalUploadFiles.add(filesBean1);
                    }
                    ArrayList<SendBlogRequest.BlogLabels> finalLabels = new ArrayList<>();
                    // labelList must be non-null here too, and labelId maps to the label id.
                    for (AddBlogRequest.BlogLabels file : labelList) {
                        SendBlogRequest.BlogLabels file1 = new SendBlogRequest.BlogLabels();
                        file1.setId(file.getLabelId());
                        file1.setLabelType(file.getLabelType());
                        file1.setSelected(file.getSelected());
                        finalLabels.add(file1);
                    }
                    SendBlogRequest sendBlogRequest = new SendBlogRequest();
                    sendBlogRequest.setBody(content);
                    sendBlogRequest.setTitle(title);
                    sendBlogRequest.setBlogLabels(finalLabels);
                    sendBlogRequest.setFiles(finalUploadFiles);
                    sendBlogRequest.setContentType(200);
                    sendBlogRequest.setSaveSource(saveSource);
                    sendBlogRequest.setRightsStatus(rightsStatus);
                    // The id is sent only when positive, as in sendBlogWithMedia.
                    if (id > 0) {
                        sendBlogRequest.setId(id);
                    }
                    return HttpManager.getInstance().getSocialApi().sendBlog(sendBlogRequest);
                })
                .compose(RxUtils.applySchedulers())
                .compose(bindUntilDestroyAndSchedule(lifecycleProvider));
    }

    /**
     * Calls addOrCancelAttention and reports a Boolean that is true only when the response data
     * reports isResult. Any other non-error response reports false through onSuccess rather than
     * onFail, and a null callback is allowed.
     */
    @Override
    public void attentionUser(Context context, int userId, ResponseCallback<Boolean> callback) {
        HttpManager.getInstance().getSocialApi().addOrCancelAttention(userId)
                .compose(RxUtils.applySchedulers())
                .map(commentSocial2ResponseResponse -> {
                    boolean isAttention = false;
                    if (commentSocial2ResponseResponse != null && commentSocial2ResponseResponse.getData() != null && commentSocial2ResponseResponse.getData().isResult()) {
                        isAttention = true;
                    }
                    return isAttention;
                })
                .subscribe(isAttention -> {
                    if (callback != null) {
                        callback.onSuccess(isAttention);
                    }
                }, e -> {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(e);
                    }
                });
    }

    @Override
    public Observable<ResponsePage<PromotionModel>> getBannerList(LifecycleProvider lifecycleProvider, int pageIndex, int pageSize, int locationType) {
        // The page index, page size and location type are wrapped into a BannerRequest body.
        BannerRequest bannerRequest = new BannerRequest(pageIndex, pageSize, locationType);
        return HttpManager.getInstance().getSocialApi()
                .getBannerList(bannerRequest)
                .compose(RxUtils.applySchedulers())
                .compose(bindUntilDestroyAndSchedule(lifecycleProvider))
                .map(new SociaResultFunc<>());
    }

    @Override
    public void getFinancenews(LifecycleProvider lifecycleProvider, long longdate, ResponseCallback<FinancialCalendarReponse.FinancialCalendarReponseData> callback) {
        HttpManager.getInstance()
                .getSocialApi().getFinancenews(longdate)
                .compose(RxUtils.Schedulers_io())
                .map(financialCalendarReponseDataResponse -> {
                    // The data node is read without a null check. If it is null, the exception
                    // thrown inside map reaches onFail.
                    FinancialCalendarReponse.FinancialCalendarReponseDataNode financialCalendarReponseDataNode = financialCalendarReponseDataResponse.getData();
                    List<FinancialCalendarDataModel> financialCalendarDatas = new ArrayList<>();
                    List<FinancialCalendarReponse.FinancialCalendar> financialCalendarGroupData = financialCalendarReponseDataNode.getFinancialCalendarGroupData();
                    if (null != financialCalendarGroupData) {
                        // Groups are flattened in order. For example, groups of 3 and 2 items give
                        // 5 entries, first group first, and a null group list or null items list
                        // is skipped.
                        for (FinancialCalendarReponse.FinancialCalendar e : financialCalendarGroupData) {
                            List<FinancialCalendarDataModel> items = e.getItems();
                            if (items != null) {
                                for (FinancialCalendarDataModel item : items) {
                                    financialCalendarDatas.add(item);
                                }
                            }
                        }
                    }
                    FinancialCalendarReponse.FinancialCalendarReponseData mFinancialCalendarReponseData =
                            new FinancialCalendarReponse.FinancialCalendarReponseData();
                    mFinancialCalendarReponseData.setFinancialCalendarData(financialCalendarDatas);
                    mFinancialCalendarReponseData.setCentralBankNews(financialCalendarReponseDataNode.getCentralBankNews());
                    mFinancialCalendarReponseData.setFinancialEvent(financialCalendarReponseDataNode.getFinancialEvents());
                    mFinancialCalendarReponseData.setHolidayReport(financialCalendarReponseDataNode.getHolidayReports());
                    return mFinancialCalendarReponseData;
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(financialCalendarReponseData -> {
                    callback.onSuccess(financialCalendarReponseData);
                }, e -> {
                    callback.onFail(e);
                });
    }

    @Override
    public void getFinancenews2(LifecycleProvider lifecycleProvider, long longdate, ResponseCallback<FinancialCalendarReponse.FinancialCalendarReponseData> callback) {
        HttpManager.getInstance()
                .getSocialApi().getFinancenews2(longdate)
                .compose(RxUtils.Schedulers_io())
                .map(financialCalendarReponseDataResponse -> {
                    FinancialCalendarReponse.FinancialCalendarReponseDataNode financialCalendarReponseDataNode = financialCalendarReponseDataResponse.getData();
                    List<FinancialCalendarDataModel> financialCalendarDatas = new ArrayList<>();
                    List<FinancialCalendarReponse.FinancialCalendar> financialCalendarGroupData = financialCalendarReponseDataNode.getFinancialCalendarGroupData();
                    if (null != financialCalendarGroupData) {
                        for (FinancialCalendarReponse.FinancialCalendar e : financialCalendarGroupData) {
                            List<FinancialCalendarDataModel> items = e.getItems();
                            if (items != null) {
                                for (FinancialCalendarDataModel item : items) {
                                    financialCalendarDatas.add(item);
                                }
                            }
                        }
                    }
                    FinancialCalendarReponse.FinancialCalendarReponseData mFinancialCalendarReponseData =
                            new FinancialCalendarReponse.FinancialCalendarReponseData();
                    mFinancialCalendarReponseData.setFinancialCalendarData(financialCalendarDatas);
                    mFinancialCalendarReponseData.setCentralBankNews(financialCalendarReponseDataNode.getCentralBankNews());
                    mFinancialCalendarReponseData.setFinancialEvent(financialCalendarReponseDataNode.getFinancialEvents());
                    mFinancialCalendarReponseData.setHolidayReport(financialCalendarReponseDataNode.getHolidayReports());
                    return mFinancialCalendarReponseData;
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(financialCalendarReponseData -> {
                    callback.onSuccess(financialCalendarReponseData);
                }, e -> {
                    callback.onFail(e);
                });
    }

    @Override
    public void getFirenews(LifecycleProvider lifecycleProvider, int pageIndex, int pageSize, int newsType, ResponseCallback<ArrayList<FirewireNewsModel>> callback) {
        HttpManager.getInstance()
                .getSocialApi().getFirenews(pageIndex, pageSize, newsType)
                .compose(RxUtils.Schedulers_io())
                .map(objectResponsePageCommon -> {
                    // The page list is cast to ArrayList. A null data or list throws inside map
                    // and reaches onFail.
                    ArrayList<FirewireNewsModelNode> firewireNewsModelNodes = (ArrayList<FirewireNewsModelNode>) objectResponsePageCommon.getData().getList();
                    List<FirewireNewsModel> firewireNewsModels = new ArrayList<>();
                    for (FirewireNewsModelNode firewireNewsModelNode : firewireNewsModelNodes) {
                        firewireNewsModels.addAll(firewireNewsModelNode.getItems());
                    }
                    return firewireNewsModels;
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(firewireNewsModels -> {
                    // The list was built as an ArrayList, so the raw cast to the callback's type
                    // holds.
                    callback.onSuccess((ArrayList) firewireNewsModels);
                }, e -> {
                    callback.onFail(e);

                });
    }

    @Override
    public void getNoticeList(RxFragment mRxFragment, int pageIndex, int pageSize, ResponseCallback<ArrayList<GetNoticeListResponse>> callback) {
        HttpManager.getInstance()
                .getSocialApi().getNoticeList(pageIndex, pageSize)
                .compose(bindUntilDestroyAndSchedule(mRxFragment))
                .compose(RxUtils.applySchedulers())
                .subscribe(getNoticeListResponseResponsePage -> {
                    if (getNoticeListResponseResponsePage != null && getNoticeListResponseResponsePage.getData() != null && getNoticeListResponseResponsePage.isSuccess()) {
                        if (callback != null) {
                            List<GetNoticeListResponse> objects = getNoticeListResponseResponsePage.getData().getItems();
                            ArrayList<GetNoticeListResponse> getNoticeResponseList = new ArrayList<>();
                            // The items are copied into a fresh ArrayList to match the callback's
                            // type, and a null items list throws inside the subscriber.
                            getNoticeResponseList.addAll(objects);
                            callback.onSuccess(getNoticeResponseList);
                        }
                    }
                }, e -> {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Overload that posts with rightsStatus 0.
     */
    public void sendBlog(Context context, String content, ArrayList<PhotoModel> files,
                         ResponseCallback<CommentSocial2Response> callback, int saveSource) {
        sendBlog(context, content, files, callback, saveSource, 0);
    }
}
