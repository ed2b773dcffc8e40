/*
 * Declares the two sides of the picker's MVP pair: the presenter loads album lists and photo
 * lists, and delivers them to the view through one callback per kind of data.
 */
package com.solvator.basiclib.activity.photoselector;

import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.BaseView;
import com.solvator.basiclib.data.viewmodel.AlbumModel;
import com.solvator.basiclib.data.viewmodel.PhotoModel;

import java.util.List;

public interface PhotoSelectorContract {

    interface View extends BaseView {

        void onGetAlbumModelsCallback(List<AlbumModel> models);

        /**
         * Receives the photos for either the recent view or a single folder; both loads report
         * here.
         */
        void onGetPhotoModelsCallback(List<PhotoModel> models);
    }

    interface Presenter extends BasePresenter {

        void updateAlbum();

        void getAlbum(String folder);

        void getRecent();
    }
}
