/*
 * Loads picker data through AlbumController inside Rx chains and delivers the results to the view
 * callbacks. Each chain does its loading in map, takes its schedulers from
 * RxUtils.applySchedulers, and is bound to the activity's DESTROY event. The view passed in must
 * be a BaseActivity, because each chain casts it to one.
 */
package com.solvator.basiclib.activity.photoselector;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

public class PhotoSelectorPresenter implements PhotoSelectorContract.Presenter {

    private final PhotoSelectorContract.View view;
    private AlbumController albumController;

    public PhotoSelectorPresenter(PhotoSelectorContract.View view) {
        this.view = view;
        albumController = new AlbumController(view.getActivityInstance());
    }

    @Override
    public void getAlbum(String folder) {
        // The loading is done inside map so that it runs on the schedulers RxUtils supplies;
        // bindUntilEvent ends the stream when the activity is destroyed, so no result reaches a
        // destroyed view.
        Observable.just(folder)
                .map(folder2 -> albumController.getPhotosInAlbum(folder2))
                .compose(RxUtils.applySchedulers())
                .compose(((BaseActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(view::onGetPhotoModelsCallback, RxUtils.commonErrorAction());
    }

    @Override
    public void getRecent() {
        // The Object only starts the chain; its value is not used.
        Observable.just(new Object())
                .map(o -> albumController.getAllPhotos())
                .compose(RxUtils.applySchedulers())
                .compose(((BaseActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(view::onGetPhotoModelsCallback, RxUtils.commonErrorAction());
    }

    @Override
    public void updateAlbum() {
        // The album list goes to onGetAlbumModelsCallback, not to the photo callback.
        Observable.just(new Object())
                .map(o -> albumController.getAlbums(view.getActivityInstance()))
                .compose(RxUtils.applySchedulers())
                .compose(((BaseActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(view::onGetAlbumModelsCallback, RxUtils.commonErrorAction());
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }
}
