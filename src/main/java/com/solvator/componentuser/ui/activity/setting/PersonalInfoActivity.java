/*
 * Shows the signed-in user's profile screen and edits its fields: avatar, background image,
 * location, gender, birthday, blood group, introduction and nickname. Each resume, and each
 * successful field update, re-fetches the current user through loadUserInfo, which fills the rows
 * and copies gender, birthday and blood group into the inherited updateUserInfo. Choices from the
 * bottom sheets and the date popup are written into updateUserInfo and sent with submitUpdate.
 * Images come from the photo picker through onActivityResult and are uploaded as multipart forms.
 * Location changes set areaChanged, which the next reload turns into an area-change event and a
 * possible dialog.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cretin.tools.fanpermission.FanPermissionListener;
import com.cretin.tools.fanpermission.FanPermissionUtils;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.event.ChangeAvatarEvent;
import com.solvator.basiclib.event.NotifyUserAreaChange;
import com.solvator.basiclib.expand.qmui.GuideHelperKt;
import com.solvator.basiclib.expand.qmui.TipDialogHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.expand.utils.TimeUtils;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.guide.MainBranchChooseGuide;
import com.solvator.basiclib.net.api.impl.UserBusinessImpl;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.CurrentUserInfo;
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap;
import com.solvator.basiclib.utils.AreaNameUtil;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.webview.WebviewUrlHelper;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.ActivityPersonalInfoBinding;
import com.solvator.componentuser.model.LocationViewModel;
import com.solvator.componentuser.mvp.ui.activity.ChangeNicknameActivity;
import com.solvator.componentuser.widget.DateBottomPopupWindow;
import com.solvator.componentuser.widget.LocationChangedDialog;
import com.solvator.widget.dialog.BottomSheetTextDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/personal")
public class PersonalInfoActivity extends ChangeUserInfoActivity implements View.OnClickListener {

    /**
     * Simple class name, usable as a log tag.
     */
    public static final String TAG = PersonalInfoActivity.class.getSimpleName();

    /**
     * Request code for LocationModifyActivity; its result sets the location text and marks
     * areaChanged.
     */
    private static final int LOCATION_REQUEST_CODE = 790;

    private static final int PENDING_REQUEST_CODE = 791;

    /**
     * Request code for ChangeNicknameActivity; an OK result triggers a full reload of the user
     * info.
     */
    private static final int NICKNAME_REQUEST_CODE = 792;

    /**
     * Request code for EditIntroduceActivity; its OK result carries the new text in the "content"
     * extra.
     */
    private static final int INTRODUCE_REQUEST_CODE = 787;

    /**
     * Derived from the introduction code, so it equals 787 + 1 = 788.
     */
    private static final int SPARE_REQUEST_CODE = INTRODUCE_REQUEST_CODE + 1;

    /**
     * Pick-type values stored in pendingPickType just before submitUpdate is called: 0 for blood
     * group, 1 for gender and 2 for birthday.
     */
    public static final int PICK_BLOOD_GROUP = 0x0;

    public static final int PICK_GENDER = 0x1;

    public static final int PICK_BIRTHDAY = 0x2;

    /**
     * Holds only the latest loadUserInfo subscription. Each reload overwrites it, so onDestroy
     * disposes only the most recent request.
     */
    private Disposable userInfoDisposable;

    /**
     * Assigned in getContentViewOrResId; every view access in this class goes through it.
     */
    private ActivityPersonalInfoBinding binding;

    /**
     * Progress and result popup for avatar and background uploads, separate from the inherited
     * promptPopupWindow set in initView.
     */
    private PromptPopupWindow uploadPromptPopup;

    /**
     * Both sheets are built lazily on the first tap of their row, then reused for later taps.
     */
    private QMUIBottomSheet genderSheet;

    private QMUIBottomSheet bloodGroupSheet;

    /**
     * Created on the first birthday tap, so the preset date from birthdayValues is applied only
     * once, when the popup is built.
     */
    private DateBottomPopupWindow birthdayPopup;

    /**
     * 标记是否修改了所在区域
     */
    private boolean areaChanged;

    /**
     * Last user info returned by loadUserInfo; showAreaChangeDialog reads its creation time and
     * returns early while this is null.
     */
    private CurrentUserInfo currentUserInfo;

    /**
     * 待处理的选择类型（性别 生日 血型）
     */
    private int pendingPickType = -1;

    /**
     * 生日预设为1990/1/1
     */
    private int[] birthdayValues = {1990, 1, 1};

    /**
     * 检查能否修改昵称，可以则打开修改昵称页
     */
    private void checkNicknameModifiable() {
        // Asks the server whether the nickname may change. The edit page opens only when the data
        // is present and its flag is true; a false flag or a failure only prints a stack trace and
        // gives no visible feedback.
        new UserNetService(HttpManager.getInstance().getSocialApi())
                .isCanReSetNickName()
                .compose(RxUtils.applySchedulers())
                .subscribe(flagResponse -> {
                    if (flagResponse.getData() != null && flagResponse.getData().getFlag()) {
                        ChangeNicknameActivity.Companion.startActivity(this, NICKNAME_REQUEST_CODE);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Empty or null text is ignored, so the existing introduction row text is kept.
     */
    private void setIntroduction(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        binding.humenIntro.mTextContent(content);
    }

    /**
     * Resolves a picker Uri to a file path. A null Uri gives null, a Uri with no scheme or a file
     * scheme gives its path, and a content Uri is looked up through the MediaStore DATA column.
     * Any other scheme, a missing cursor or an empty result leaves null.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (uri == null) {
            return filePath;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws instead of returning -1 when the column is
                        // absent; the finally block still closes the cursor in that case.
                        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            filePath = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    /**
     * Fetches the current user while a tip dialog is shown, then fills every row. The dialog is
     * dismissed on both success and error. It is called from onResume, after a nickname change and
     * from onUpdateSuccess.
     */
    private void loadUserInfo() {
        final QMUITipDialog dialog = TipDialogHelperKt.createTipDialog(this, ResUtils.getString2(R.string.get_user_info), 1);
        dialog.show();

        userInfoDisposable = new UserBusinessImpl().getCurrentUserInfo(this)
                .subscribe(new Consumer<CurrentUserInfo>() {
                    @Override
                    public void accept(CurrentUserInfo userInfo) throws Exception {
                        currentUserInfo = userInfo;
                        dialog.dismiss();
                        String name = userInfo.getRealName();
                        String mobile = userInfo.getAccountMobile();
                        String docNumber = userInfo.getIdNO();
                        String introduction = userInfo.getIntroduction();
                        // Bank card accounts are read only when their bean exists. A card row is
                        // shown only when its account text is non-empty; otherwise the row keeps
                        // the visibility it already has.
                        String bankNo = null;
                        if (userInfo.getTraderBankCard() != null) {
                            bankNo = userInfo.getTraderBankCard().getAccount();
                        }
                        String memberBankNo = null;
                        if (userInfo.getMemberBankCard() != null) {
                            memberBankNo = userInfo.getMemberBankCard().getAccount();
                        }
                        if (!TextUtils.isEmpty(bankNo)) {
                            showTraderBankCard(userInfo.getTraderBankCard());
                        }
                        if (!TextUtils.isEmpty(memberBankNo)) {
                            showMemberBankCard(userInfo.getMemberBankCard());
                        }
                        if (!TextUtils.isEmpty(name)) {
                            showRealName(name);
                        }
                        if (!TextUtils.isEmpty(mobile)) {
                            showMobile(mobile);
                        }
                        // Called even when the document number is empty, because that case decides
                        // the red dot and the enabled state of the row.
                        showDocumentInfo(docNumber);

                        if (!TextUtils.isEmpty(introduction)) {
                            setIntroduction(introduction);
                        }

                        loadAvatar(userInfo.getAvatarThumbnail());
                        showLocation(userInfo.getCountryValue(), userInfo.getProvinceValue(), userInfo.getCityValue());

                        // Gender and blood group ids are shown by their names from UserManager;
                        // the same ids are copied into updateUserInfo at the end of this callback.
                        binding.sex.mTextContent(UserManager.getGenderNameById(userInfo.getGender()));

                        // An empty birthday is formatted from 0L. The result is split on "/" into
                        // year, month and day for the date popup preset; for example "1995/06/12"
                        // becomes {1995, 6, 12}. A non-numeric part keeps the previous values.
                        String birthdayText = UserManager.formatBirthday(TextUtils.isEmpty(userInfo.getBirthday()) ? 0L : Long.parseLong(userInfo.getBirthday()));
                        if (!TextUtils.isEmpty(birthdayText)) {
                            String[] split = birthdayText.split("/");
                            try {
                                birthdayValues = new int[]{
                                        Integer.parseInt(split[0]),
                                        Integer.parseInt(split[1]),
                                        Integer.parseInt(split[2])};
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        binding.birthday.mTextContent(birthdayText);

                        binding.bloodType.mTextContent(UserManager.getBloodTypeName(userInfo.getBloodGroup()));
                        binding.nickName.mTextContent(userInfo.getNickName());
                        // The arrow is shown only while no nickname is set.
                        if (TextUtils.isEmpty(userInfo.getNickName())) {
                            binding.nickName.showRightArrow(true);
                        } else {
                            binding.nickName.showRightArrow(false);
                        }

                        // areaChanged is set by the location result in onActivityResult. Android
                        // delivers that result before onResume, so the reload started in onResume
                        // sees the flag. The flag is cleared here so the event is posted once for
                        // each change.
                        if (areaChanged) {
                            EventBus.getDefault().post(new NotifyUserAreaChange());
                            areaChanged = false;

                            /** 显示分区变更提示 */
                            showAreaChangeDialog();
                        }

                        // 同步更新的实体数据
                        updateUserInfo.setGender(userInfo.getGender());
                        // Copies the server values so that a later submitUpdate for one field
                        // sends the current values of the others. Here the birthday string is
                        // parsed directly, without the empty-string check used above.
                        updateUserInfo.setBirthday(Long.parseLong(userInfo.getBirthday()));
                        updateUserInfo.setBloodGroup(userInfo.getBloodGroup());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending user-info request so its callback does not touch views after the
        // activity is gone.
        if (userInfoDisposable != null && !userInfoDisposable.isDisposed()) {
            userInfoDisposable.dispose();
        }
    }

    private void doNothing() {
    }

    /**
     * Builds the blood-group sheet. Positions 0 to 3 (A, B, AB, O) map to blood group ids 0 to 3
     * and are submitted at once; any position of 4 or more, such as cancel, only dismisses the
     * sheet.
     */
    private void showBloodGroupSheet() {
        bloodGroupSheet = new BottomSheetTextDialog(this)
                .addItem(R.string.A, getResources().getColorStateList(R.color.color_common_popupwindow))
                .addItem(R.string.B, getResources().getColorStateList(R.color.color_common_popupwindow))
                .addItem(R.string.AB, getResources().getColorStateList(R.color.color_common_popupwindow))
                .addItem(R.string.O, getResources().getColorStateList(R.color.color_common_popupwindow))
                .addDivider()
                .addItem(R.string.cancel, getResources().getColorStateList(R.color.color_common_popupwindow))
                .setOnItemClickListener((dialog, itemView, position) -> {
                    if (position < 4) {
                        // Set before submitUpdate so the pick type is recorded before the update
                        // request starts.
                        pendingPickType = PICK_BLOOD_GROUP;
                        if (position == 0) {
                            updateUserInfo.setBloodGroup(0);
                        } else if (position == 1) {
                            updateUserInfo.setBloodGroup(1);
                        } else if (position == 2) {
                            updateUserInfo.setBloodGroup(2);
                        } else if (position == 3) {
                            updateUserInfo.setBloodGroup(3);
                        }
                        submitUpdate(itemView);
                    }
                    bloodGroupSheet.dismiss();
                })
                .setType(2)
                .build();
    }

    /**
     * Builds the gender sheet. Position 0 (man) stores gender 0 and position 1 (woman) stores
     * gender 1, then both submit; any higher position only dismisses the sheet.
     */
    private void showGenderSheet() {
        genderSheet = new BottomSheetTextDialog(this)
                .addItem(R.string.man,
                        getResources().getColorStateList(R.color.color_common_popupwindow))
                .addItem(R.string.woman,
                        getResources().getColorStateList(R.color.color_common_popupwindow))
                .addDivider()
                .addItem(R.string.cancel,
                        getResources().getColorStateList(R.color.color_common_popupwindow))
                .setOnItemClickListener((dialog, itemView, position) -> {
                    if (position < 2) {
                        pendingPickType = PICK_GENDER;
                        if (position == 0) {
                            updateUserInfo.setGender(0);
                        } else if (position == 1) {
                            updateUserInfo.setGender(1);
                        }
                        submitUpdate(itemView);
                    }
                    genderSheet.dismiss();
                })
                .setType(2)
                .build();
    }

    /**
     * Wires every editable row to onClick, prepares the upload popup and registers the nickname
     * guide. It is only reached from onCreate when the user is logged in.
     */
    private void initViews() {
        binding.headView.bindActivity(this);
        binding.icon.setOnClickListener(this);
        binding.userpageBg.setOnClickListener(this);
        binding.location.setOnClickListener(this);
        binding.sex.setOnClickListener(this);
        binding.birthday.setOnClickListener(this);
        binding.bloodType.setOnClickListener(this);
        binding.humenIntro.setOnClickListener(this);
        binding.ducomentInfo.setOnClickListener(this);
        binding.nickName.setOnClickListener(this);
        binding.receiverAddress.setOnClickListener(this);

        uploadPromptPopup = new PromptPopupWindow(this);
        uploadPromptPopup.setPromptText(getString(R.string.upload_avatar), true);
        showNickNameGuide();
    }

    @Override
    protected void initView() {
        // Sets up the inherited prompt popup with the change-user-info text; the upload popup is a
        // separate instance created in initViews.
        promptPopupWindow = new PromptPopupWindow(this);
        promptPopupWindow.setPromptText(R.string.change_user_info, true);
    }

    /**
     * Accepts either a URL from user info or a local File after upload, and shows it cropped to a
     * circle. The icon view is made visible first.
     */
    private void loadAvatar(Object model) {
        binding.icon.getImageIcon().setVisibility(View.VISIBLE);
        GlideApp.with(this)
                .load(model)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.icon.getImageIcon());
    }
    /**
     * Uploads the avatar as form part "pic". The file name is "avatarImg-" plus the current millis
     * plus the file type, and the MIME type is "image/" plus that type; "jpg" is passed as the
     * fallback type. A null or empty byte array sends nothing.
     */
    private void uploadAvatar(byte[] byteFile, File avatarFile) {
        if (byteFile != null && byteFile.length > 0) {
            MultipartBody multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("pic", "avatarImg-" + System.currentTimeMillis() + '.' + FileUtil.getFileType(avatarFile.getName(), "jpg"), RequestBody.create(MediaType.parse("image/" + FileUtil.getFileType(avatarFile.getName(), "jpg")), byteFile))
                    .build();

            HttpManager.getInstance()
                    .getSocialApi()
                    .avatarUpload(multipartBody)
                    .flatMap(resp -> {
                        if (resp.isSuccess()) {
                            return new UserBusinessImpl().fetchCurrentUserInfo().map(currentUserInfoResponse->resp);
                        } else {
                            return Observable.just(resp);
                        }
                    })
                    .compose(RxUtils.applySchedulers())
                    .subscribe(response -> {
                        // Success is judged by non-empty data content, not by a response code. On
                        // success the upload time in millis is saved as a string under
                        // "avatar_change_date", and the popup and avatar are updated.
                        if (response.getData() == null || TextUtils.isEmpty(response.getData().getContent())) {
                            showUploadMessage(response.getMessage());
                        } else {
                            SPUtils.getInstance().put("avatar_change_date",""+System.currentTimeMillis());
                            onAvatarUploaded(avatarFile);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        showUploadMessage(ResUtils.getString2(R.string.upload_fail));
                    });
        }
    }

    /**
     * 上传背景图片
     */
    @SuppressLint("CheckResult")
    private void uploadBackground(byte[] byteFile, File avatarFile) {
        if (byteFile != null && byteFile.length > 0) {
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "bgImg-" + System.currentTimeMillis() + "." + FileUtil.getFileType(avatarFile.getName(), "jpg"), RequestBody.create(MediaType.parse("image/" + FileUtil.getFileType(avatarFile.getName(), "jpg")), byteFile))
                    .build();
            HttpManager.getInstance()
                    .getSocialApi()
                    .bgUpload(body)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(response -> {
                        // Code 0 means success. The popup closes after 2, and any returned data
                        // object is posted as-is on the default EventBus.
                        if (response.getCode() == 0) {
                            uploadPromptPopup.setPromptText(getString(R.string.upload_user_bg_success), false);
                            uploadPromptPopup.closeLater(2);
                            if (response.getData() != null)
                                EventBus.getDefault().post(response.getData());
                        } else {
                            showUploadMessage(response.getMessage());
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        showUploadMessage(ResUtils.getString2(R.string.upload_user_bg_fail));
                    });
        }
    }

    /**
     * 显示修改了所在地信息的对话框
     */
    private void showAreaChangeDialog() {
        // Continues only when the stored nickname differs from the inherited userName, and then
        // records the new name. An unchanged name, or missing currentUserInfo, ends here.
        String name = UserManager.getUserCopy().getNickName() ;
        if(!TextUtils.equals(userName,name)){
            userName = name ;
            if(currentUserInfo == null){
                return;
            }
        }else{
            return ;
        }
        try {
            // createTime is compared in seconds against now. The dialog appears only for accounts
            // created less than 10 * 60 = 600 seconds ago; for example now 1000600 and created
            // 1000100 differ by 500, so it shows. A parse failure is caught and only printed.
            long time = System.currentTimeMillis() / 1000;
            if (time - Long.parseLong(currentUserInfo.getCreateTime()) < 10 * 60) {
                AreaNameUtil.getAreaName()
                .compose(bindToLifecycle())
                .subscribe(ret -> new LocationChangedDialog(this, ret.getSocialServiceAreaName()).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the upload popup first, then resolves the Uri. A null path skips the upload, and in
     * that case this method does not close the popup.
     */
    private void uploadAvatarFromUri(Uri uri) {
        uploadPromptPopup.setPromptText(getString(R.string.upload_avatar), true);
        uploadPromptPopup.showAtLocation(binding.headView);
        String path = getFilePathFromUri(PersonalInfoActivity.this, uri);
        if (path != null) {
            File avatarFile = new File(path);
            byte[] byteFile = FileUtil.File2byte(avatarFile);

            uploadAvatar(byteFile, avatarFile);
        }
    }

    /**
     * Shows server or fallback text in the upload popup and closes it after 2.
     */
    private void showUploadMessage(String message) {
        uploadPromptPopup.setPromptText(message, false);
        uploadPromptPopup.closeLater(2);
    }

    /**
     * Loads the uploaded local file into the avatar view, without another download, and posts
     * ChangeAvatarEvent so other screens can react.
     */
    private void onAvatarUploaded(File avatarFile) {
        uploadPromptPopup.setPromptText(getString(R.string.upload_success), false);
        uploadPromptPopup.closeLater(2);
        loadAvatar(avatarFile);
        EventBus.getDefault().post(new ChangeAvatarEvent());
    }

    /**
     * Reads the picked date as "yyyy/MM/dd" and stores it in seconds by dividing millis by 1000;
     * for example 946684800000 ms becomes 946684800. The popup is dismissed before submitting.
     */
    private View.OnClickListener birthdayPickListener = view -> {
        pendingPickType = PICK_BIRTHDAY;
        String date = birthdayPopup.getSelectedDate();
        updateUserInfo.setBirthday(TimeUtils.INSTANCE.parseDateTime(date, "yyyy/MM/dd").getMillis() / 1000);
        birthdayPopup.dismiss();
        submitUpdate(view);
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled or failed results are ignored. Each request code below is checked on its own.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (INTRODUCE_REQUEST_CODE == requestCode) {
            String content = result.getStringExtra("content");
            binding.humenIntro.mTextContent(content);
        }

        if (LOCATION_REQUEST_CODE == requestCode) {
            String content = result.getStringExtra(LocationViewModel.class.getName());
            binding.location.mTextContent(content);
            //修改后地区分区可能会有变化
            areaChanged = true;
        }
        // Registers the avatar icon as the focus view for the change-avatar guide step, then
        // reloads so the new nickname appears.
        if (requestCode == NICKNAME_REQUEST_CODE) {
            MainBranchChooseGuide.INSTANCE.putFocusView(MainBranchChooseGuide.INSTANCE.getSTEP_CHANGE_AVATAR(), binding.icon);
            loadUserInfo();
        }
        // Codes 10088 and 10089 are handled in the same way: the first selected photo is read into
        // bytes and uploaded as the avatar. A null first entry stops processing.
        if (requestCode == 10088) {
            PhotoModel model = PhotoVideoSelectWrap.getInstance().getSelectedPhotos(result).get(0);
            if (model == null) {
                return;
            }

            uploadPromptPopup.setPromptText(getString(R.string.upload_avatar), true);
            uploadPromptPopup.showAtLocation(binding.headView);
            File avatarFile = new File(model.getOriginalPath());
            byte[] byteFile = FileUtil.File2byte(avatarFile);
            uploadAvatar(byteFile, avatarFile);
        }

        if (requestCode == 10089) {
            PhotoModel model = PhotoVideoSelectWrap.getInstance().getSelectedPhotos(result).get(0);
            if (model == null) {
                return;
            }
            uploadPromptPopup.setPromptText(getString(R.string.upload_avatar), true);
            uploadPromptPopup.showAtLocation(binding.headView);
            File avatarFile = new File(model.getOriginalPath());
            byte[] byteFile = FileUtil.File2byte(avatarFile);

            uploadAvatar(byteFile, avatarFile);
        }

        // Code 10090 is the one passed to selectPhoto for the background row; its photo is
        // uploaded through uploadBackground with the background prompt text.
        if (requestCode == 10090) {
            PhotoModel model = PhotoVideoSelectWrap.getInstance().getSelectedPhotos(result).get(0);
            if (model == null) {
                return;
            }
            uploadPromptPopup.setPromptText(getString(R.string.upload_user_bg2), true);
            uploadPromptPopup.showAtLocation(binding.headView);

            File bgFile = new File(model.getOriginalPath());
            byte[] byteFile = FileUtil.File2byte(bgFile);

            uploadBackground(byteFile, bgFile);
        }
    }


    @Override
    protected void onResume() {
        // Reloads on every resume, so the rows reflect changes made on other pages.
        super.onResume();
        loadUserInfo();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no user is logged in, views and user info are not initialised.
        if (!UserManager.isLoggedIn()) {
            return;
        }
        initViews();
        initUserInfo();
    }

    @Override
    protected Object getContentViewOrResId() {
        // Inflates the layout through data binding and hands the binding to the base class.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_info);
        return binding;
    }

    @Override
    public void onClick(View v) {
        // The avatar and background rows share one permission request for camera and storage.
        // After it succeeds, the avatar opens the avatar selector, while the background opens the
        // photo selector with request code 10090, handled in onActivityResult.
        if (v == binding.icon || v == binding.userpageBg) {

            FanPermissionUtils.with(PersonalInfoActivity.this)
                    .addPermissions(Manifest.permission.CAMERA)
                    .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setPermissionsCheckListener(new FanPermissionListener() {
                        @Override
                        public void permissionRequestSuccess() {
                            if (v == binding.icon) {
                                PhotoVideoSelectWrap.getInstance().selectAvatar(PersonalInfoActivity.this, 1, 1, true);
                            } else {
                                PhotoVideoSelectWrap.getInstance().selectPhoto(PersonalInfoActivity.this, 31, 10, false, 10090);
                            }
                        }

                        @Override
                        public void permissionRequestFail(String[] permissions,
                                                          String[] grantedPermissions,
                                                          String[] deniedPermissions) {
                            ToastUtils.show(ResUtils.getString2(R.string.permission_deny_message));
                        }
                    }).createConfig().setForceAllPermissionsGranted(false).buildConfig().startCheckPermission();
        }

        if (v == binding.humenIntro) {
            // Passes mode 0 and the current introduction from UserManager to the editor; the
            // edited text returns under INTRODUCE_REQUEST_CODE.
            Intent intent = new Intent(this, EditIntroduceActivity.class);
            intent.putExtra("CONTENT_PARAMETER", 0);
            intent.putExtra("CONTENT_PARAMETER_3", UserManager.getUserCopy().getIntroduction());
            startActivityForResult(intent, INTRODUCE_REQUEST_CODE);
        }

        if (v == binding.ducomentInfo) {
            WebviewUrlHelper.openUrl(this, 50002008, UrlManager.getBrokerInfoUrl(), "", false, null);
        }

        if (v == binding.location) {
            Intent intent = new Intent(this, LocationModifyActivity.class);
            startActivityForResult(intent, LOCATION_REQUEST_CODE);
        }

        if (v == binding.sex) {
            // The sheet is built lazily on first use; later taps show the same instance.
            if (genderSheet == null) {
                showGenderSheet();
            }
            genderSheet.show();
        }

        if (v == binding.bloodType) {
            if (bloodGroupSheet == null) {
                showBloodGroupSheet();
            }
            bloodGroupSheet.show();
        }

        if (v == binding.birthday) {
            // The preset comes from birthdayValues as they are when the popup is first created.
            if (birthdayPopup == null) {
                birthdayPopup = new DateBottomPopupWindow(this, birthdayPickListener);
                birthdayPopup.setPresetDate(birthdayValues);
            }
            birthdayPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }

        // The nickname page opens only after the server allows it; see checkNicknameModifiable.
        if (v == binding.nickName) {
            checkNicknameModifiable();
        }
        if (v == binding.receiverAddress) {
            NormalWebActivity.Companion.launchWebPageWithCode(UrlManager.getSaveUrl(), 1, "", false, this);
        }
    }

    @Override
    protected void onUpdateSuccess() {
        // After the base class reports a successful field update, the whole profile is re-fetched
        // so every row shows server values.
        super.onUpdateSuccess();
        loadUserInfo();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen does not use a presenter.
        return null;
    }

    /**
     * Shows the masked trader card account, with 4 and 4 passed to StringUtils.addMask. Tapping
     * the row opens BankInfoActivity with the unmasked account, bank name and address.
     * loadUserInfo calls this only with a non-empty account, so the GONE branch is not reached
     * from there.
     */
    private void showTraderBankCard(CurrentUserInfo.TraderBankCardBean traderBankCardBean) {
        if (traderBankCardBean != null && !TextUtils.isEmpty(traderBankCardBean.getAccount())) {
            binding.bankInfo.setVisibility(View.VISIBLE);
            binding.bankInfo.setTitle(R.string.user_bank_card);
            binding.bankInfo.mTextContent(StringUtils.addMask(traderBankCardBean.getAccount(), 4, 4));
            binding.bankInfo.setOnClickListener(
                    v -> BankInfoActivity.start(this,
                            traderBankCardBean.getAccount(),
                            traderBankCardBean.getBankName(),
                            traderBankCardBean.getBankAddress()));
        } else {
            binding.bankInfo.setVisibility(View.GONE);
        }
    }

    /**
     * The row is always made visible. A present number is masked with 2 and 2. When it is missing,
     * a red dot is shown if any account in AccountManager.accountList is of investor type.
     */
    private void showDocumentInfo(String docNumber) {

        binding.ducomentInfo.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(docNumber)) {
            binding.ducomentInfo.mTextContent(StringUtils.addMask(docNumber, 2, 2));
        } else {
            boolean hasRedDot = false;
            if (AccountManager.accountList != null) {
                for (AccountListModel model : AccountManager.accountList) {
                    if (UserManager.isInvestorType(model.getUserType())) {
                        hasRedDot = true;
                        break;
                    }
                }
            }
            binding.ducomentInfo.showRedDot(hasRedDot);
        }

        // With no broker info URL the row is disabled and its arrow hidden, since tapping it would
        // open that URL.
        if (TextUtils.isEmpty(UrlManager.getBrokerInfoUrl())) {
            binding.ducomentInfo.setEnabled(false);
            binding.ducomentInfo.showRightArrow(false);
        }
    }

    /**
     * Joins the non-empty parts, each followed by a space; for example "A", "", "C" gives "A C ".
     */
    private void showLocation(String country, String province, String city) {
        StringBuilder areaName = new StringBuilder();
        if (!TextUtils.isEmpty(country)) {
            areaName.append(country + " ");
        }
        if (!TextUtils.isEmpty(province)) {
            areaName.append(province + " ");
        }
        if (!TextUtils.isEmpty(city)) {
            areaName.append(city + " ");
        }
        binding.location.mTextContent(areaName);
    }

    /**
     * Same behaviour as showTraderBankCard, but for the member card row and its title.
     */
    private void showMemberBankCard(CurrentUserInfo.TraderBankCardBean traderBankCardBean) {
        if (traderBankCardBean != null && !TextUtils.isEmpty(traderBankCardBean.getAccount())) {
            binding.memberBankInfo.setVisibility(View.VISIBLE);
            binding.memberBankInfo.setTitle(R.string.user_bank_card_V);
            binding.memberBankInfo.mTextContent(StringUtils.addMask(traderBankCardBean.getAccount(), 4, 4));
            binding.memberBankInfo.setOnClickListener(
                    v -> BankInfoActivity.start(this,
                            traderBankCardBean.getAccount(),
                            traderBankCardBean.getBankName(),
                            traderBankCardBean.getBankAddress()));
        } else {
            binding.memberBankInfo.setVisibility(View.GONE);
        }
    }

    private void showMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            // The mobile number is shown through StringUtils.addMask with 3 and 4.
            binding.bindPhone.mTextContent(StringUtils.addMask(mobile, 3, 4));
            binding.bindPhone.setVisibility(View.VISIBLE);
        } else {
            binding.bindPhone.setVisibility(View.GONE);
        }
    }

    private void showRealName(String realName) {
        if (!TextUtils.isEmpty(realName)) {
            binding.realName.mTextContent(realName);
            binding.realName.setVisibility(View.VISIBLE);
        } else {
            binding.realName.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the nickname row as the focus view for its guide step. The guide overlay keyed
     * "change_nick_name2" is shown only when the "change_nick_name_is_begin" preference is true.
     */
    private void showNickNameGuide() {
        final MainBranchChooseGuide branchChooseGuide = MainBranchChooseGuide.INSTANCE;
        branchChooseGuide.putFocusView(branchChooseGuide.getSTEP_CHANGE_NICK_NAME(), binding.nickName);
        boolean isBegin = SPUtils.getInstance().getBoolean("change_nick_name_is_begin");
        if (isBegin) {
            ArrayMap<View, String> map = new ArrayMap<>();
            map.put(binding.nickName, getString(R.string.user_guide_username_change_nickname));
            GuideHelperKt.showGuide(getWindow().getDecorView(), "change_nick_name2", map, null);
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
