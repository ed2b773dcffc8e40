/*
 * Full-screen pager for viewing photos, with an optional mode where the user ticks photos toward a
 * capped selection that is returned to the caller. The static starters pack the position, mode
 * flag, cap and photo list into the intent. onCreate reads these back through readIntentExtras
 * before initViews builds the pager, so the fields are filled before any view code reads them.
 * select and deselect keep the selection list and each PhotoModel's checked flag in step, and
 * refreshSelectionState mirrors them in the bottom bar. Leaving with back always finishes with
 * RESULT_OK and the selection, which getResultPhotos reads out.
 */
package com.solvator.basiclib.activity.photoselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.R;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.databinding.ActivityPhotoShowBinding;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.manager.GlideRequests;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.AnimationUtil;
import com.solvator.basiclib.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 查看图片大图页面
 */
public class PhotoShowActivity extends BaseActivity {

  /**
   * Extra keys shared by the starters, readIntentExtras, finishWithResult and getResultPhotos; a
   * writer and its reader must use the same key.
   */
  private static final String POSITION_KEY = "position";
  private static final String IMAGES_KEY = "images";
  private static final String CHECK_VIEW_KEY = "isCheckView";
  private static final String MAX_COUNT_KEY = "max_count";
  private static final String RESULT_PHOTOS_KEY = "result_photos";
  private static final String SELECT_PHOTOS_KEY = "select_photos";
  /**
   * Photos in page order; pager positions index straight into this list.
   */
  private ArrayList<PhotoModel> images;
  /**
   * Current selection; it starts from the caller's list or from the photos whose checked flag is
   * set, and it is the result returned on back.
   */
  private ArrayList<PhotoModel> selectedPhotos;
  private ViewPager viewPager;
  private ActivityPhotoShowBinding binding;
  /**
   * When true, the bottom bar with the selection checkbox is shown and is hidden and shown along
   * with the header.
   */
  private boolean isCheckView = false;
  /**
   * Page index used for the title; it comes from the intent and is updated on each page change.
   */
  private int currentPosition;
  private ImageAdapter imageAdapter;
  /**
   * Selection cap; it is -1 when the intent carries none, and then the checkbox listener is not
   * installed.
   */
  private int maxCount;
  /** Taken in onCreate: Glide refuses a destroyed activity, so onDestroy can't ask for it. */
  private GlideRequests glideRequests;

  /**
   * Opens the viewer for a result; no selected list is passed, so the selection is rebuilt from
   * the checked flags of images.
   */
  public static void start(Activity activity, int position, boolean isCheckView,
      int maxCountFrom,ArrayList<PhotoModel> images,int requestCode) {
    Intent intent = new Intent(activity, PhotoShowActivity.class);
    intent.putExtra(POSITION_KEY,position);
    intent.putExtra(CHECK_VIEW_KEY,isCheckView);
    intent.putExtra(MAX_COUNT_KEY,maxCountFrom);
    intent.putExtra(IMAGES_KEY,images);
    activity.startActivityForResult(intent,requestCode);
  }

  /**
   * Like start, but passes an explicit selected list that readIntentExtras uses instead of
   * scanning the checked flags.
   */
  public static void startWithSelected(Activity activity, int position, boolean isCheckView,
      int maxCount,ArrayList<PhotoModel> images,ArrayList<PhotoModel> selectedPhotos,int requestCode) {
    Intent intent = new Intent(activity, PhotoShowActivity.class);
    intent.putExtra(POSITION_KEY,position);
    intent.putExtra(CHECK_VIEW_KEY,isCheckView);
    intent.putExtra(MAX_COUNT_KEY,maxCount);
    intent.putExtra(IMAGES_KEY,images);
    intent.putExtra(SELECT_PHOTOS_KEY,selectedPhotos);
    activity.startActivityForResult(intent,requestCode);
  }

  /**
   * Opens with startActivity and selection off, so the bottom bar stays hidden and the result set
   * on back reaches no caller.
   */
  public static void startPreview(Context context,int position,int maxCount,ArrayList<PhotoModel> images){
    Intent intent = new Intent(context, PhotoShowActivity.class);
    intent.putExtra(POSITION_KEY,position);
    intent.putExtra(CHECK_VIEW_KEY,false);
    intent.putExtra(MAX_COUNT_KEY,maxCount);
    intent.putExtra(IMAGES_KEY,images);
    context.startActivity(intent);
  }

  /**
   * Wraps one path in a single-item list and previews it at position 0 with a cap of 1.
   */
  public static void startSinglePreview(Context context,String imgPath){
    PhotoModel photoModel = new PhotoModel(imgPath);
    ArrayList<PhotoModel> photoModels = new ArrayList<>();
    photoModels.add(photoModel);

    startPreview(context,0,1,photoModels);
  }

  /**
   * Shows the limit message and returns true once the selection holds maxCount or more; with
   * maxCount 9 and 9 already selected, a tenth tick is refused.
   */
  private boolean isMaxCountReached(){
    if (selectedPhotos.size() >= maxCount) {
      ToastUtils.show(String.format(getString(R.string.photoselect_max_img_limit_reached),maxCount));
      return true;
    }
    return false;
  }

  /**
   * 刷新 底部菜单的显示状态
   */
  private void refreshSelectionState() {
    // Passes the selected count and the cap to the format string, then sets the checkbox from the
    // current page's checked flag; the size guard avoids get on an empty list.
    binding.bottomNumberText.setText(getString(R.string.photoselect_selected_number,
        selectedPhotos.size(),
        maxCount));
    if (images.size() > 0) {
      binding.bottomCheckBox.setChecked(images.get(viewPager.getCurrentItem()).isChecked());
    }
  }

  @Override
  protected boolean useEventBus() {
    return false;
  }

  /**
   * Must run after readIntentExtras, since the adapter, title and bottom bar all read images,
   * currentPosition, isCheckView and maxCount.
   */
  private void initViews() {

    viewPager = binding.photoPager;
    imageAdapter = new ImageAdapter();
    viewPager.setAdapter(imageAdapter);
    viewPager.setCurrentItem(currentPosition);
    binding.headerView.bindActivity(this);
    updateTitle();
    binding.bottomLayout.setVisibility(isCheckView ? View.VISIBLE : View.GONE);

    // The checkbox only changes the selection when a cap was supplied; with maxCount -1 the bar
    // can still be visible, but ticking changes only the box itself.
    if (isCheckView && maxCount != -1) {
      binding.bottomLayout.setVisibility(View.VISIBLE);
      refreshSelectionState();

      binding.bottomCheckBox.setOnCheckedChangeListener((buttonView,isChecked) -> {
        Boolean largeFile = isLargeFile(images.get(currentPosition).getOriginalPath());
        int currentPosition = viewPager.getCurrentItem();
        PhotoModel photoModel = images.get(currentPosition);
        // Both limits apply only when adding a photo not yet selected. Setting the box back to
        // false runs this listener again with isChecked false, and deselect then finds the photo
        // absent and changes nothing.
        if (!selectedPhotos.contains(photoModel) && isChecked) {
          if (isMaxCountReached()) {
            buttonView.setChecked(false);
            return;
          }
          // The cap is checked before the size, so at the limit only the limit message appears.
          if (largeFile) {
            ToastUtils.show(R.string.photoselect_pic_to_large);
            buttonView.setChecked(false);
            return;
          }
        }
        if (isChecked) {
          select(photoModel);
        } else {
          deselect(photoModel);
        }

        refreshSelectionState();
      });
    }

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position,float positionOffset,int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

        // Reads the pager rather than the position argument; both name the newly selected page.
        currentPosition = viewPager.getCurrentItem();
        updateTitle();
        // If the box changes here the checkbox listener also runs, but because the box is set from
        // the photo's own flag, select and deselect leave the list as it is whenever flag and list
        // agree.
        if (isCheckView) {
          refreshSelectionState();
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * The title gets a one-based index and the total; on page 0 of 5 photos it passes 1 and 5.
   */
  private void updateTitle() {
    binding.headerView.setMainTitle(getString(R.string.photoselect_photo_show_number,
        currentPosition + 1,
        images.size()));
  }

  /**
   * Reads the list stored by finishWithResult; data must be the intent delivered to the caller's
   * onActivityResult.
   */
  public static ArrayList<PhotoModel> getResultPhotos(Intent data) {
    return (ArrayList<PhotoModel>) data.getExtras()
        .getSerializable(RESULT_PHOTOS_KEY);
  }

  /**
   * A file is large when it is over 10240 KB, using integer division: 10,486,783 bytes gives 10240
   * and passes, while 10,486,784 bytes gives 10241 and is refused. A missing file never counts as
   * large.
   */
  @NonNull
  private Boolean isLargeFile(String path) {
    File file = new File(path);
    return file.exists() && file.length() / 1024 > 10 * 1024;
  }

  @Override
  protected Object getContentViewOrResId() {
    // Inflates through data binding and keeps the binding for the view lookups in initViews.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_show);
    return binding;
  }

  /**
   * Back never cancels; it always returns RESULT_OK with the current selection.
   */
  @Override
  public void onBackPressed() {
    finishWithResult();
  }

  /**
   * Missing extras fall back to position 0, selection off and cap -1; images stays null if no list
   * was passed, and the adapter count treats that as no pages.
   */
  public void readIntentExtras(){
    currentPosition = getIntent().getIntExtra(POSITION_KEY, 0);
    images = getIntent().getParcelableArrayListExtra(IMAGES_KEY);
    isCheckView = getIntent().getBooleanExtra(CHECK_VIEW_KEY, false);
    maxCount = getIntent().getIntExtra(MAX_COUNT_KEY, -1);

    selectedPhotos = getIntent().getParcelableArrayListExtra(SELECT_PHOTOS_KEY);
    // Without an explicit list, the selection is rebuilt from photos whose checked flag is set, so
    // the flags and the list start out matching.
    if (selectedPhotos == null){
      selectedPhotos = new ArrayList<>();
      if (images != null){
        for (PhotoModel image : images) {
          if (image.isChecked()) {
            selectedPhotos.add(image);
          }
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    glideRequests = GlideApp.with(this);
    readIntentExtras();
    initViews();
  }

  void finishWithResult() {
    Intent data = new Intent();
    Bundle bundle = new Bundle();
    // The list is stored as a Serializable, and getResultPhotos casts it back to an ArrayList of
    // PhotoModel.
    bundle.putSerializable(RESULT_PHOTOS_KEY,selectedPhotos);
    data.putExtras(bundle);
    setResult(RESULT_OK,data);
    finish();
  }

  /**
   * Clears the flag and removes the photo only when it is in the list, so a repeated deselect does
   * nothing.
   */
  void deselect(PhotoModel photoModel) {
    if (selectedPhotos.contains(photoModel)) {
      photoModel.setChecked(false);
      selectedPhotos.remove(photoModel);
    }
  }

  @Override
  protected void onDestroy() {
    if (!isFinishing()) {
      glideRequests.onDestroy();
    }
    super.onDestroy();
  }

  /**
   * Sets the flag and adds the photo only when it is absent, so this path never adds a duplicate.
   */
  void select(PhotoModel photoModel) {
    if (!selectedPhotos.contains(photoModel)) {
      photoModel.setChecked(true);
      selectedPhotos.add(photoModel);
    }
  }

  /**
   * Each page's click calls this. Entering full screen animates the header out, and leaving it
   * animates the header back in; the bottom bar moves with it only in selection mode.
   */
  public void toggleFullScreen(){
    if (ActivityTools.isFullScreen(this)){
      ActivityTools.setFullscreen(this, false);
      new AnimationUtil(getApplicationContext(), R.anim.translate_up_to_down_current)
              .setLinearInterpolator()
              .startAnimation(binding.headerView);
      binding.headerView.setVisibility(View.VISIBLE);

      if (isCheckView) {
        new AnimationUtil(getApplicationContext(), R.anim.translate_up_current)
                .setLinearInterpolator()
                .startAnimation(binding.bottomLayout);

        binding.bottomLayout.setVisibility(View.VISIBLE);
      }

    }else {

      ActivityTools.setFullscreen(this, true);
      new AnimationUtil(getApplicationContext(), R.anim.translate_down_to_up_current)
              .setLinearInterpolator()
              .startAnimation(binding.headerView);
      binding.headerView.setVisibility(View.GONE);

      if (isCheckView) {
        new AnimationUtil(getApplicationContext(), R.anim.translate_down)
                .setLinearInterpolator()
                .startAnimation(binding.bottomLayout);

        binding.bottomLayout.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  /**
   * Builds one PhotoView per page when the pager asks for it and returns that view as the page
   * key, which isViewFromObject compares by identity.
   */
  private class ImageAdapter extends PagerAdapter {

    public ImageAdapter() {
      super();
    }

    @Override
    public void destroyItem(ViewGroup container,int position,Object view) {
      // Removes the page view that the pager no longer keeps.
      container.removeView((View) view);
    }

    @Override
    public int getCount() {
      // Zero pages when the intent had no image list.
      return images == null ? 0 : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view,int position) {
      PhotoView photoView = new PhotoView(view.getContext());
      // -1 is MATCH_PARENT for width and height, so each photo fills the pager page.
      view.addView(photoView,-1,-1);
      String imagePath = images.get(position)
          .getOriginalPath();
      // An empty path is skipped, leaving a blank page without the placeholder.
      if (!TextUtils.isEmpty(imagePath)) {
        GlideApp.with(PhotoShowActivity.this)
            .load(imagePath)
            .apply(new RequestOptions().placeholder(R.mipmap.ic_picture_loading))
            .into(photoView);
      }

      photoView.setOnClickListener(v -> toggleFullScreen());

      return photoView;
    }

    boolean loaded = false;

    @Override
    public boolean isViewFromObject(View view,Object o) {
      return view == o;
    }
  }
}
