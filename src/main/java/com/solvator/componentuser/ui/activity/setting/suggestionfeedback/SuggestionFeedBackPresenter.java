/*
 * Submits feedback as an RxJava pipeline that starts on the IO scheduler. Each selected photo is
 * read, base64-encoded and uploaded concurrently as a data-URI text body, and a latch makes the
 * pipeline wait until every upload ends. If fewer URLs come back than photos were chosen, the view
 * gets submitImageFail and nothing is posted. Otherwise a FeedbackRequest with the URLs and
 * optional user details is posted, and the view gets success or failure on the main thread. The
 * inner network calls are bound to the activity's destroy event.
 */
package com.solvator.componentuser.ui.activity.setting.suggestionfeedback;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.request.FeedbackRequest;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SuggestionFeedBackPresenter implements SuggestionFeedBackContrant.Presenter {
    private SuggestionFeedBackContrant.View view;


    public SuggestionFeedBackPresenter(SuggestionFeedBackContrant.View view) {
        this.view = view;
    }

    <T> LifecycleTransformer<T> bindLifecycle() {
        // Requires the view to be a BaseActivity; the cast throws otherwise.
        return ((BaseActivity)view).bindUntilEvent(ActivityEvent.DESTROY);
    }

    @SuppressLint("CheckResult")
    @Override
    public void submit(String phone, String suggestion, ArrayList<PhotoModel> selectedList) {
        Observable.just(selectedList)
                .map(photoModels -> {
                    //将文件转成base64
                    ArrayList<String> base64Strs = new ArrayList<>();
                    for (PhotoModel photoModel : photoModels) {
                        String path = photoModel.getOriginalPath();
                        // Each file is read fully into memory; Base64.DEFAULT also inserts line
                        // breaks into the encoded text.
                        byte[] bytes = FileUtil.File2byte(new File(path));
                        bytes = Base64.encode(bytes, Base64.DEFAULT);
                        String base64Str = new String(bytes);
                        base64Strs.add(base64Str);
                    }
                    return base64Strs;
                })
                .map(base64Strs -> {
                    // Synchronized because upload callbacks can add URLs from several IO threads
                    // at once.
                    final List<String> imgUrls = Collections.synchronizedList(new ArrayList<>());
                    //同步
                    final CountDownLatch latch = new CountDownLatch(base64Strs.size());
                    for (String base64Str : base64Strs) {
                        // Each body is sent as a PNG data URI in plain text, whatever the original
                        // file type.
                        base64Str = "data:image/png;base64," + base64Str;
                        String referType = "text/plain";
                        RequestBody requestBody = RequestBody.create(MediaType.parse(referType), base64Str);
                        HttpManager.getInstance()
                                .getSocialApi()
                                .uploadImg(requestBody)
                                .compose(bindLifecycle())
                                .subscribeOn(RxUtils.getSchedulerIO())
                                .subscribe(uploadImg -> {
                                    if (uploadImg.getData() != null) {
                                        if (uploadImg.getData().getResult() != null) {
                                            String url = uploadImg.getData().getResult().getUrl();
                                            if (!TextUtils.isEmpty(url)) {
                                                imgUrls.add(url);
                                            }
                                        }
                                    }
                                    // Counted down on completion even when no URL came back, so
                                    // await always finishes; only non-empty URLs are kept.
                                }, e -> {
                                    // An erroring upload never reaches onComplete, so the latch is
                                    // counted down here too and still reaches zero.
                                    latch.countDown();
                                    e.printStackTrace();
                                }, latch::countDown);
                    }
                    try {
                        // Blocks this IO thread until every upload has ended; an interrupt ends
                        // the wait early with whatever URLs have arrived.
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return imgUrls;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(strings -> {
                    // Example: 3 photos with 2 URLs back, or one response without a URL, gives a
                    // mismatch. The filter drops the item, so neither submitSucceed nor submitFail
                    // is called.
                    if (strings.size() != selectedList.size()) {
                        view.submitImageFail();
                        return false;
                    }
                    return true;
                })
                .observeOn(RxUtils.getSchedulerIO())
                .flatMap(strings -> {
                    FeedbackRequest feedbackRequest = new FeedbackRequest();
                    feedbackRequest.setSuggestion(suggestion);
                    feedbackRequest.setPhone(phone);
                    // Image URLs are set only when photos were sent; otherwise the field is left
                    // unset.
                    if (strings.size() > 0) {
                        feedbackRequest.setImgUrls(strings.toArray(new String[0]));
                    }

                    // Nickname and user id are attached only for a logged-in user; otherwise the
                    // feedback carries just text and contact.
                    if (UserManager.isLoggedIn()) {
                        feedbackRequest.setNickName(UserManager.getUserCopy().getNickName());
                        feedbackRequest.setUserId(UserManager.getUserCopy().getId());
                    }
                    return HttpManager.getInstance()
                            .getSocialApi()
                            .addFeedBack(feedbackRequest)
                            .compose(bindLifecycle())
                            .subscribeOn(RxUtils.getSchedulerIO());
                })
                .subscribeOn(RxUtils.getSchedulerIO())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanResponse -> {
                    view.submitSucceed();
                }, e -> {
                    e.printStackTrace();
                    view.submitFail();
                });


    }

    /**
     * No cleanup: the inner requests end with the activity through bindLifecycle.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }
}
