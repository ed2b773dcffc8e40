/*
 * Runs a photo picker screen: it loads the recent photos and the album list through the presenter
 * once storage permission is granted, and shows them in a grid and a slide-down album panel.
 * Checkbox changes in the grid add to or remove from selectedPhotos, capped at maxCount, and
 * syncSelection copies that list back onto the grid models. Position 0 of the grid is a camera
 * tile whose shot goes into a reserved media store entry, is added to the selection, and ends the
 * screen. The confirm button, or a finished camera shot, returns the selection as a Serializable
 * extra that getPhotosFromResult reads back.
 */
package com.solvator.basiclib.activity.photoselector;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solvator.basiclib.R;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.data.viewmodel.AlbumModel;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.databinding.ActivityPhotoselectorBinding;
import com.solvator.basiclib.expand.kotlin.PermissionKt;
import com.solvator.basiclib.utils.AnimationUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PhotoSelectorActivity extends BaseActivity<PhotoSelectorContract.Presenter>
        implements PhotoSelectorContract.View, View.OnClickListener {

    public static final String EXTRA_PARAMETER = "PARAMETER";
    public static final String EXTRA_KEY_MAX = "KEY_MAX";
    public static final String EXTRA_PHOTOS = "photos";
    private static final int REQUEST_CODE_PHOTO_SHOW = 2;
    private static final String STATE_CAMERA_IMAGE_URI = "cameraImageUri";

    /**
     * Static so the album click listener and any caller can compare album names with it; it is set
     * from resources in onCreate.
     */
    public static String recentAlbumName;
    private ActivityPhotoselectorBinding binding;
    private ArrayList<AlbumModel> albums;
    private ArrayList<PhotoModel> photos;
    private ArrayList<PhotoModel> selectedPhotos;
    private AlbumAdapter albumAdapter;
    private PhotoSelectorAdapter photoAdapter;
    private int maxCount;
    /**
     * Media store row reserved by takePhoto for the camera output; it is saved in
     * onSaveInstanceState so onActivityResult can still find it after the activity is recreated.
     */
    private Uri cameraImageUri;
    /** Taken in onCreate: Glide refuses a destroyed activity, so onDestroy can't ask for it. */
    private RequestManager glide;

    /**
     * Starts the picker for a result, passing the current selection and the cap on how many photos
     * may be selected. The Activity is found either directly or as the base of a ContextWrapper;
     * for any other context nothing is started and the caller gets no result.
     */
    public static void launch(Context context, ArrayList<PhotoModel> selectedPhotos, int maxCount, int requestCode) {
        Intent intent = new Intent(context, PhotoSelectorActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PARAMETER, selectedPhotos);
        intent.putExtra(EXTRA_KEY_MAX, maxCount);

        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
            activity = ((Activity) ((ContextWrapper) context).getBaseContext());
        }

        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Starts the picker through the fragment itself so the result is delivered to that fragment.
     * The Intent is built from the parent fragment's context when there is a parent.
     */
    public static void launchFromFragment(Fragment fragment, ArrayList<PhotoModel> selectedPhotos, int maxCount, int requestCode) {
        Intent intent;
        if (fragment.getParentFragment() != null) {
            intent = new Intent(fragment.getParentFragment().getContext(), PhotoSelectorActivity.class);
        } else {
            intent = new Intent(fragment.getContext(), PhotoSelectorActivity.class);
        }
        intent.putParcelableArrayListExtra(EXTRA_PARAMETER, selectedPhotos);
        intent.putExtra(EXTRA_KEY_MAX, maxCount);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads back the list that returnResult stores under EXTRA_PHOTOS. Returns null when the
     * intent or its extras are missing, when the value is not an ArrayList, or when reading it
     * throws.
     */
    public static ArrayList<PhotoModel> getPhotosFromResult(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.getSerializable(EXTRA_PHOTOS) instanceof ArrayList) {
                    try {
                        return (ArrayList<PhotoModel>) bundle.getSerializable(EXTRA_PHOTOS);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request manager is captured here because onDestroy needs it after the activity may
        // already be unusable for Glide.
        glide = Glide.with(this);
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable(STATE_CAMERA_IMAGE_URI);
        }
        // Album clicks and the presenter's recent view are told apart by this localized name.
        recentAlbumName = getResources().getString(R.string.photoselect_recent_photos);
        // Falls back to a cap of 9 when the caller passed no maximum.
        maxCount = getIntent().getIntExtra(EXTRA_KEY_MAX, 9);
        albums = new ArrayList<>();
        photos = new ArrayList<>();
        // binding is assigned only in getContentViewOrResId, so these lines depend on that method
        // having been called before this point.
        binding.backImage.setOnClickListener(this);
        binding.sureText.setOnClickListener(this);
        binding.bottombarPreviewText.setOnClickListener(this);
        binding.titleLayout.setOnClickListener(this);
        binding.selectDirLayout.setOnClickListener(this);
        photoAdapter = new PhotoSelectorAdapter(this, photos);
        binding.selectPhotosRecycler.setAdapter(photoAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, PhotoSelectorAdapter.COLUMN_COUNT);
        binding.selectPhotosRecycler.setLayoutManager(gridLayoutManager);

        photoAdapter.setOnChildCheckChangeListener((buttonView, isChecked, model) -> {
            // The count is taken before this change is applied, so the limit check compares the
            // existing selection with maxCount. For example, with maxCount 9 and 9 already
            // selected, checking another photo unchecks both the model and the box, and the count
            // shown stays 9.
            int selectedCount = getSelectedPhotos().size();

            if (isChecked) {

                if (checkMaxLimit(selectedCount)) {
                    model.setChecked(false);
                    buttonView.setChecked(false);

                } else {
                    model.setChecked(true);
                    selectedCount++;
                    addSelected(model);
                }

            } else {
                model.setChecked(false);
                selectedCount--;
                removeSelected(model);
            }

            showSelectedCount(selectedCount);
        });

        photoAdapter.setOnChildImageClickListener((position, model) -> {

            // Position 0 is the camera tile that onGetPhotoModelsCallback always puts first; any
            // other position opens a single-image preview of that photo.
            if (position == 0) {
                PhotoSelectorActivityPermissionsDispatcher.takePhotoWithPermissionCheck(PhotoSelectorActivity.this);

            } else {
                PhotoShowActivity.startSinglePreview(PhotoSelectorActivity.this, photos.get(position).getOriginalPath());
            }
        });

        albumAdapter = new AlbumAdapter(albums);
        binding.selectDirRecycler.setAdapter(albumAdapter);
        binding.selectDirRecycler.setLayoutManager(new LinearLayoutManager(this));
        albumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Exactly one album is marked checked. The panel is closed, and the grid is
                // reloaded either with all recent photos or with the clicked folder, depending on
                // whether the name matches recentAlbumName.
                AlbumModel album = albums.get(position);

                for (int i = 0; i < albums.size(); i++) {
                    albums.get(i).setCheck(i == position);
                }

                albumAdapter.notifyDataSetChanged();

                hideAlbumPanel();

                binding.titleText.setText(album.getName());

                if (album.getName().equals(recentAlbumName)) {
                    getPresenter().getRecent();

                } else {
                    getPresenter().getAlbum(album.getName());
                }
            }
        });

        // Loading starts at once if storage permission is already granted; otherwise it starts
        // when the permission result arrives.
        PhotoSelectorActivityPermissionsDispatcher.loadPhotosWithPermissionCheck(PhotoSelectorActivity.this);
    }

    @Override
    protected void onDestroy() {

        // The Glide request manager is released by hand only when the activity is being destroyed
        // without finishing.
        if (!isFinishing()) {
            glide.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_IMAGE_URI, cameraImageUri);
    }

    protected boolean enableToolbar() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photoselector);
        return binding;
    }

    @Override
    public PhotoSelectorContract.Presenter createPresenter() {
        return new PhotoSelectorPresenter(this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void takePhoto() {
        // The camera is not opened once the selection is full, because the new shot would be added
        // to the selection.
        if (checkMaxLimit(getSelectedPhotos().size())) {
            return;
        }

        // The timestamp is used only as the title of the reserved media store row.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Reserve a media store entry for the camera to write into
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);
        // The reserved URI is passed as EXTRA_OUTPUT so the camera writes the full image there;
        // onActivityResult uses it when the result intent has no data URI, and deletes it when no
        // photo was taken.
        cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        intent.putExtra("android.intent.extra.screenOrientation", false);
        // Request code 104 is the one onActivityResult checks for camera results.
        startActivityForResult(intent, 104);
    }

    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void loadPhotoData() {
        // Fills the grid with recent photos and, separately, fills the album panel; the two
        // results arrive through different view callbacks.
        getPresenter().getRecent();
        getPresenter().updateAlbum();
    }

    /**
     * Returns a copy of the grid list with the camera tile at index 0 removed. The list must not
     * be empty, or remove(0) throws IndexOutOfBoundsException.
     */
    public ArrayList<PhotoModel> getPhotosWithoutCamera() {
        ArrayList<PhotoModel> newPhotos = new ArrayList<>();
        newPhotos.addAll(photos);
        newPhotos.remove(0);
        return newPhotos;
    }

    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionDenied() {
        // Goes through onBackPressed, so an open album panel is closed rather than the screen
        // being left.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For a successful shot the URI from the result intent is preferred, then the reserved
        // one. When neither leads to a file path, nothing is added and the screen stays open.
        if ((requestCode == 104) && resultCode == RESULT_OK) {
            Uri uri = null;

            if (data != null && data.getData() != null) {
                uri = data.getData();
            }

            if (uri == null && cameraImageUri != null) {
                uri = cameraImageUri;
            }

            String newFilePath = uri == null ? null : getPathFromUri(getApplicationContext(), uri);

            if (!TextUtils.isEmpty(newFilePath)) {
                PhotoModel newPhoto = new PhotoModel(newFilePath);
                newPhoto.setChecked(true);
                photos.add(newPhoto);
                // A captured photo is selected and the screen finishes straight away, returning
                // the selection that now includes it.
                getSelectedPhotos().add(newPhoto);
                returnResult();
            }

        } else if (requestCode == 104) {
            // No picture was taken, so the reserved media store entry is removed.
            if (cameraImageUri != null) {
                getContentResolver().delete(cameraImageUri, null, null);
                cameraImageUri = null;
            }

        } else if (requestCode == REQUEST_CODE_PHOTO_SHOW) {
            if (resultCode == RESULT_OK) {
                // The preview screen returns the photos kept there. Whenever the grid list is
                // non-empty, every selected photo meets one of the conditions for some grid photo
                // (it either is in the list or is not), so the old selection is emptied and
                // replaced by chosenPhotos before the grid is resynced.
                ArrayList<PhotoModel> chosenPhotos = PhotoShowActivity.getResultPhotos(data);
                final List<PhotoModel> photosToBeRemoved = new ArrayList<>();
                for (PhotoModel photo : photos) {
                    for (PhotoModel selectPhoto : selectedPhotos) {
                        if (photo.equals(selectPhoto) || !photos.contains(selectPhoto)
                                || selectPhoto.getActType() == PhotoModel.HANGQING
                                || selectPhoto.getActType() == PhotoModel.ORDER) {
                            photosToBeRemoved.add(selectPhoto);
                        }
                    }
                }
                selectedPhotos.removeAll(photosToBeRemoved);
                if (selectedPhotos == null) {
                    return;
                }
                selectedPhotos.addAll(chosenPhotos);
                syncSelection(selectedPhotos);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open album panel takes the back press and is only closed.
        if (binding.selectDirLayout.getVisibility() == View.VISIBLE) {
            hideAlbumPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        if (view == binding.backImage) {
            finish();

        } else if (view == binding.bottombarPreviewText) {
            startPhotoShow();

        } else if (view == binding.sureText) {
            returnResult();

        } else if (view == binding.titleLayout) {
            toggleAlbumPanel();

        } else if (view == binding.selectDirLayout) {

            // Taps on the panel's own layout close it; the album list inside handles its own item
            // clicks.
            if (binding.selectDirLayout.getVisibility() == View.VISIBLE) {
                hideAlbumPanel();
            }
        }

        // Reports the click to the analytics SDK after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onGetAlbumModelsCallback(List<AlbumModel> albums) {
        // The list is filled in place because albumAdapter holds this same list object.
        this.albums.clear();
        this.albums.addAll(albums);
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPhotoModelsCallback(List<PhotoModel> photos) {
        // The selection is read again from the launch extra on every photo load, with an empty
        // list when the caller passed none, and is then applied to the new grid contents.
        selectedPhotos = getIntent().getParcelableArrayListExtra(EXTRA_PARAMETER);
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
        this.photos.clear();
        this.photos.add(new PhotoModel()); // camera entry at position 0
        this.photos.addAll(photos);
        syncSelection(selectedPhotos);
        // Brings the grid back to the top after switching albums.
        binding.selectPhotosRecycler.smoothScrollToPosition(0);
    }

    @Override
    public BaseActivity getActivityInstance() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PhotoSelectorActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the selection on return from other screens, such as the preview, so checkboxes
        // and the counter match selectedPhotos.
        syncSelection(getSelectedPhotos());
    }

    @OnNeverAskAgain({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionNeverAskAgain() {
        PermissionKt.handlePermissionNeverAskAgain(this);
    }

    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionNeverAskAgain() {
        PermissionKt.handlePermissionNeverAskAgain(this);
    }

    /**
     * 已选中的去除
     */
    private void removeSelected(PhotoModel photoModel) {

        // Removes the first equal entry. The loop breaks immediately because going on iterating
        // after removing from the same list would throw ConcurrentModificationException.
        for (PhotoModel model : selectedPhotos) {

            if (model.equals(photoModel)) {
                selectedPhotos.remove(photoModel);
                break;
            }
        }
    }

    /**
     * Resolves a content URI to a file path through the media store's DATA column. Returns null
     * when the query gives no cursor, when there are no rows, or when the column is missing; the
     * cursor is closed on every path that opens one.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                null, null, null);

        if (cursor != null) {
            String absolutePath = null;
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (cursor.moveToNext() && index >= 0) {
                absolutePath = cursor.getString(index);
            }
            cursor.close();
            return absolutePath;
        }

        return null;
    }

    /**
     * Creates the list on first use, because selectedPhotos stays null until the first photo load.
     */
    private ArrayList<PhotoModel> getSelectedPhotos() {
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
        return selectedPhotos;
    }

    private void toggleAlbumPanel() {
        if (binding.selectDirLayout.getVisibility() == View.GONE) {
            showAlbumPanel();

        } else {
            hideAlbumPanel();
        }
    }

    private void hideAlbumPanel() {
        // Both exit animations are started before the views are set to GONE.
        new AnimationUtil(getApplicationContext(), R.anim.translate_down_to_up_current).setLinearInterpolator()
                .startAnimation(binding.selectDirRecycler);
        new AnimationUtil(getApplicationContext(), R.anim.translate_down_to_up_background).setLinearInterpolator()
                .startAnimation(binding.selectDirLayout);
        binding.selectDirRecycler.setVisibility(View.GONE);
        binding.selectDirLayout.setVisibility(View.GONE);
        binding.titleImage.setImageResource(R.mipmap.photoselector_icon_arrow_down);
    }

    private void returnResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Stored as Serializable under EXTRA_PHOTOS, which is the form getPhotosFromResult reads
        // back.
        bundle.putSerializable(EXTRA_PHOTOS, getSelectedPhotos());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showAlbumPanel() {
        binding.selectDirLayout.setVisibility(View.VISIBLE);
        binding.selectDirRecycler.setVisibility(View.VISIBLE);
        new AnimationUtil(getApplicationContext(), R.anim.translate_up_to_down_current).setLinearInterpolator()
                .startAnimation(binding.selectDirRecycler);
        binding.titleImage.setImageResource(R.mipmap.photoselector_icon_arrow_top);
    }

    private void startPhotoShow() {
        // Previews the current selection starting at its first photo; the result comes back under
        // REQUEST_CODE_PHOTO_SHOW.
        PhotoShowActivity.start(this, 0, true, maxCount, getSelectedPhotos(), REQUEST_CODE_PHOTO_SHOW);
    }

    private void showSelectedCount(int selectedCount) {
        // For example, with 3 selected and maxCount 9, the counter string is formatted with 3 and
        // 9, and preview is enabled only while at least one photo is selected.
        binding.bottombarNumberText.setText(getString(R.string.photoselect_selected_number, selectedCount, maxCount));
        binding.bottombarPreviewText.setEnabled(selectedCount > 0);
    }

    private void addSelected(PhotoModel photoModel) {

        // A photo that is already selected is not added a second time.
        for (PhotoModel model : selectedPhotos) {

            if (model.equals(photoModel)) {
                return;
            }
        }

        // The file type is read from the file itself, and GIFs are marked with the GIF act type
        // before being added.
        String imageType = ImageUtils.getImageType(new File(photoModel.getOriginalPath())).getValue();
        boolean isGif = !TextUtils.isEmpty(imageType) && "gif".equals(imageType.toLowerCase());
        if (isGif) {
            photoModel.setActType(PhotoModel.GIF);
        }

        selectedPhotos.add(photoModel);
    }

    private void syncSelection(ArrayList<PhotoModel> targetPhotos) {
        if (photos == null) {
            return;
        }
        // Every grid photo is unchecked first, then rechecked if it equals a target photo, taking
        // that photo's time tag and act type. The counter uses targetPhotos.size(), so it also
        // counts selected photos that are not in the album shown.
        for (PhotoModel photo : photos) {
            photo.setChecked(false);

            for (PhotoModel selectedPhoto : targetPhotos) {

                if (selectedPhoto.equals(photo)) {
                    photo.setChecked(true);
                    photo.setTimeTag(selectedPhoto.getTimeTag());
                    photo.setActType(selectedPhoto.getActType());
                }
            }
        }

        photoAdapter.notifyDataSetChanged();
        showSelectedCount(targetPhotos.size());
    }

    private boolean checkMaxLimit(int selectedCount) {
        // Returns true and shows a toast once the count reaches the cap. For example, with
        // maxCount 9, a count of 9 blocks and a count of 8 allows one more.
        if (selectedCount >= maxCount) {
            ToastUtils.show(String.format(getString(R.string.photoselect_max_img_limit_reached), maxCount));
            return true;
        }

        return false;
    }

}
