/*
 * Screen for writing a new post, commenting on a post, forwarding a post or replying to a comment.
 * The mode comes from the launch Intent and sets the title, hints, length limit and which send
 * method the header button calls. onCreate finds the emoticon fragment, wires the views in
 * initViews, restores a saved draft, and then applies shared content and launch-URI input on top
 * of it. Text edits and picked photos turn the header's send button on or off depending on whether
 * text or photos are present. Send results come back through ResponseCallback, which updates a
 * prompt popup, sends local broadcasts and EventBus events, and can finish the screen after a
 * delay; a separate check button binds or unbinds Weibo syncing.
 */
package com.solvator.componentsocial.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.event.BlogCommentSuccess;
import com.solvator.basiclib.event.NotifyOpenGuideBindPhoneEvent;
import com.solvator.basiclib.event.NotifyOpenNotificationEvent;
import com.solvator.basiclib.event.NotifyPageRefreshEvent;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModel;
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap;
import com.solvator.basiclib.sdkwrap.SQLWrap;
import com.solvator.basiclib.sdkwrap.ShareWrap;
import com.solvator.basiclib.utils.AreaMatchUtils;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.SpannableUtil;
import com.solvator.basiclib.utils.SpannaleStringUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.editText.KeyboardControlEditText;
import com.solvator.basiclib.widget.emoji.EmoticonsModel;
import com.solvator.basiclib.widget.photoselect.PhotoSelectorGridLayout;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel;
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel;
import com.solvator.componentsocial.model.ViewModel.SearchPeopleViewModel;
import com.solvator.componentsocial.widget.TextViewFixTouchConsume;
import com.solvator.componentsocial.widget.emoji.EmoticonsSelector;
import com.solvator.componentsocial.widget.emoji.EmotionClickListener;
import com.solvator.widget.dialog.MessageDialogBuilder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表微博
 */
public class SendMicroBlogActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Mode codes travel in the CONTENT_PARAMETER_2 extra; onCreate falls back to MODE_NEW_BLOG
     * when that extra is absent.
     */
    public final static int MODE_OPTION_100 = 100;
    /**
     * 发表微博
     */
    public final static int MODE_NEW_BLOG = 101;
    /**
     * 评论微博
     */
    public final static int MODE_COMMENT = 102;
    /**
     * 转发微博
     */
    public final static int MODE_FORWARD = 103;
    public final static int MODE_OPTION_105 = 105;
    /**
     * 回复评论
     */
    public final static int MODE_REPLY = 104;
    public final static int MODE_OPTION_106 = 106;
    /**
     * Caps how many images an ACTION_SEND_MULTIPLE share adds; entries past the ninth are not
     * read.
     */
    public static final int MAX_PHOTO_COUNT = 9;

    private static final int MODE_NONE = 0;
    public static final String TAG = SendMicroBlogActivity.class.getSimpleName();
    private static final int MODE_ALT = 1;
    private PromptPopupWindow popupWindow;
    private MicroBlogBusiness microBlogBusiness;

    public String topicText;

    private ImageButton photoButton;
    private ImageButton emojiButton;
    private ImageButton topicButton;
    private ImageButton mentionButton;
    private ImageButton longBlogButton;
    private CheckedTextView sendButton;
    private RelativeLayout originArea;
    private KeyboardControlEditText editText;
    private CheckBox syncWeiboCheckBox;
    private PhotoSelectorGridLayout photoSelectGrid;
    /**
     * Refreshed from the grid in sendBlog and from picker results in handlePhotoResult; the text
     * watcher reads it so that blank text still allows sending when photos exist, and comment and
     * reply requests pass it as it is.
     */
    private ArrayList<PhotoModel> selectedPhotos;
    private EmoticonsSelector emoticonsSelector;
    private HeaderView headerView;

    private TextView originBlogView;
    private BlogCommentViewModel blogComment;
    private BlogItemViewModel blogItem;

    /**
     * Set from the Intent in onCreate, then read by the header send listener to pick a send method
     * and by sendBlog's success callback, which acts only in MODE_NEW_BLOG.
     */
    private int mode = MODE_NEW_BLOG;

    @Autowired
    String defaultBody;

    /**
     * The fragment's hidden state is the toggle: when it is hidden the keyboard closes and the
     * panel opens, and when it is visible the keyboard comes back, which also hides the panel.
     */
    private void toggleEmoticons() {
        if (emoticonsSelector.isHidden()) {
            showEmoticonsDelayed();
        } else {
            showKeyboard();
        }
    }


    private ArrayList<PhotoModel> getSelectedPhotos() {
        return photoSelectGrid.getSelectedPhotos();
    }


    /**
     * Asks the server whether a Weibo account is bound and mirrors the answer in the send check
     * button. bindToLifecycle ties the request to this screen, and errors are only printed.
     */
    private void checkWeiboBinding() {
        new MicroBlogBusinessImpl().getWeiboBindStatus()
                .map(response -> response.getData().isWeibo())
                .compose(this.bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(hasBind -> {
                    // The check button is shown and updated only when
                    // AreaMatchUtils.isChineseUnLogin() holds; otherwise the result is dropped.
                    if (AreaMatchUtils.isChineseUnLogin()) {
                        sendButton.setVisibility(View.VISIBLE);
                        sendButton.setChecked(hasBind);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Pre-fills the editor from a system share. Plain text replaces the editor text, and one image
     * or several images are resolved from URI to file path and added to the photo grid. Each
     * accepted item enables sending. onCreate calls this after loading the draft, so shared text
     * overrides the draft.
     */
    private void handleShareIntent(Intent intent) {
        if (!UserManager.isLoggedIn()) {
            finish();
        }
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                editText.setText(sharedText);
                setSendEnabled(true);
            } else if (type.startsWith("image/")) {
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (uri != null) {
                    PhotoModel model = new PhotoModel(FileUtil.getRealFilePath(SendMicroBlogActivity.this, uri), true);
                    setSendEnabled(true);
                    photoSelectGrid.addChildPictureImage(model);
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (imageUris != null) {
                    // Both bounds apply: with 12 shared URIs only indices 0 to 8 are read, and a
                    // null entry uses up an index without adding a photo.
                    for (int i = 0; i < imageUris.size() && i < MAX_PHOTO_COUNT; i++) {
                        if (imageUris.get(i) != null) {
                            PhotoModel model = new PhotoModel(FileUtil.getRealFilePath(SendMicroBlogActivity.this, imageUris.get(i)), true);
                            setSendEnabled(true);
                            photoSelectGrid.addChildPictureImage(model);
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the emoticon fragment and restores the face icon on the emoji button. onCreate,
     * onPause, editor touches and showKeyboard all call it.
     */
    private void hideEmoticons() {
        FragmentTransaction trans =
                getSupportFragmentManager().beginTransaction();
        if (trans == null) {
            return;
        }
        trans.hide(emoticonsSelector);
        if (emojiButton != null)
            emojiButton.setImageResource(R.mipmap.followme_v2_tweet_comment_icon_face);

        trans.commit();
    }


    private void showKeyboard() {
        hideEmoticons();
        InputMethodUtil.showInputMethod(this, editText);
    }


    /**
     * Closes the keyboard first and shows the panel when a single 100 ms CountDownTimer ends, so
     * the panel opens after the keyboard has had time to close.
     */
    private void showEmoticonsDelayed() {
        InputMethodUtil.hiddenInputMethod(this, editText);
        new CountDownTimer(100, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showEmoticons();
            }

        }.start();
    }


    /**
     * Binds views and click and text listeners. emoticonsSelector must already be assigned because
     * it receives the emotion listener here, which is why onCreate looks it up before calling
     * this.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        photoButton = findViewById(R.id.activity_send_micro_blog_photo);
        mentionButton = findViewById(R.id.activity_send_micro_blog_mouse);
        emojiButton = findViewById(R.id.activity_send_micro_blog_emoji);
        sendButton = findViewById(R.id.activity_send_micro_blog_send);
        longBlogButton = findViewById(R.id.activity_send_micro_blog_long_blog);
        editText = findViewById(R.id.activity_send_micro_blog_edit);
        photoSelectGrid = findViewById(R.id.activity_send_micro_blog_photoselect_grid);
        topicButton = findViewById(R.id.activity_send_micro_blog_topic);
        headerView = findViewById(R.id.head_view);
        originBlogView = findViewById(R.id.orgin_blog);
        originArea = findViewById(R.id.area17);
        syncWeiboCheckBox = findViewById(R.id.area1);
        headerView.bindActivity(this);
        emoticonsSelector.setListenerForFragments(emotionClickListener);
        editText.setOnTouchListener(this);

        photoButton.setOnClickListener(this);
        mentionButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        topicButton.setOnClickListener(this);
        longBlogButton.setOnClickListener(this);
        // The header's operate button is the real send action, while sendButton is the Weibo sync
        // toggle.
        headerView.setOperateClickListener(operateClickListener);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence src, int start, int before,
                                      int count) {

                // Blank text disables sending only when no photos are recorded in selectedPhotos.
                if (StringUtils.isBlank(src.toString())) {
                    if (selectedPhotos == null || selectedPhotos.size() <= 0) {
                        setSendEnabled(false);
                    } else {
                        setSendEnabled(true);
                    }

                } else {
                    setSendEnabled(true);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The grid hides itself when the selected count drops to 0 and reappears once the count is
        // above zero.
        photoSelectGrid.setOnPhotoSelectedStateChangeListener(selectedCount ->

                photoSelectGrid.setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE));

    }

    /**
     * Inserts the topic placeholder at the caret, or appends it when the caret is at the end. It
     * then selects the text between the two # marks so typing replaces it. Example: a placeholder
     * "#topic#" (7 chars) inserted at 5 selects 6 to 11, which is "topic".
     */
    private void insertTopic() {
        int index = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        if (index < 0 || index >= editable.length()) {
            editable.append(topicText);
        } else {
            editable.insert(index, topicText);
        }
        Selection.setSelection(editText.getEditableText(), index + 1, index + topicText.length() - 1);
        showKeyboard();
    }


    /**
     * Hides the keyboard, then routes by mode: comment and forward go to sendComment, reply goes
     * to sendReply, and every other mode posts a new blog.
     */
    private View.OnClickListener operateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            InputMethodUtil.hiddenInputMethod(SendMicroBlogActivity.this, v);

            if (mode == MODE_COMMENT || mode == MODE_FORWARD) {
                sendComment();
            } else if (mode == MODE_REPLY) {
                sendReply();
            } else {
                sendBlog();
            }
        }

    };


    /**
     * Reports a successful comment or reply twice, as a local "blog.COMMENT" broadcast and as an
     * EventBus BlogCommentSuccess, then shows the success text and finishes. With blogItem set,
     * the item travels as CONTENT_PARAMETER. For a reply, a MicroBlogModel holding only the
     * comment id is built instead, and the event carries the parent blog id, or 0 when the comment
     * has no blog info.
     */
    private void notifyCommentSuccess() {
        Intent intent = new Intent();
        intent.setAction("com.followMe.followMe.blog.COMMENT");
        if (blogItem != null) {
            intent.putExtra("CONTENT_PARAMETER", blogItem);
            EventBus.getDefault().post(new BlogCommentSuccess(blogItem.getId(), true));
        } else if (blogComment != null) {
            MicroBlogModel model = new MicroBlogModel();
            MicroBlogModel.MicroBlog microBlog = new MicroBlogModel.MicroBlog();
            microBlog.setId(blogComment.getId());
            model.setMicroBlog(microBlog);
            intent.putExtra("CONTENT_PARAMETER", model);
            EventBus.getDefault().post(new BlogCommentSuccess(blogComment.getBlogInfo() != null ? blogComment.getBlogInfo().getId() : 0, true));
        }
        // This is read before the delayed clear in showResultMessage, so receivers get the text
        // that was sent.
        intent.putExtra("CONTENT_PARAMETER_2", editText.getText().toString());
        intent.putExtra("CONTENT_PARAMETER_3", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        showResultAndFinish(R.string.send_success, true);
    }

    /**
     * The delete key removes one emoji. Any other emoji becomes an image span and is inserted at
     * the caret only if it fits maxLength, where 0 means no limit. Example: with maxLength 140,
     * 135 characters typed and a 6-char span, 141 > 140, so nothing is inserted.
     */
    private EmotionClickListener emotionClickListener = new EmotionClickListener() {

        @Override
        public void onClick(EmoticonsModel model, boolean del) {
            if (del) {
                SpannableUtil.deleteEmoji(editText);
            } else {
                SpannableString span = SpannableUtil.imageResToSpannableString(SendMicroBlogActivity.this, model.getImageRes(),
                        model.getName());

                //判读如果添加表情超过最大数之后，就不再添加.
                int maxLength = editText.getMaxLength();
                int editLength = editText.getText().length();
                if (span != null && ((editLength + span.length()) <= maxLength || maxLength == 0)) {
                    // Rebuilds the text as the part before the caret, the span, then the rest, and
                    // puts the caret right after the span. A negative caret counts as 0.
                    Editable editable = editText.getText();
                    int index = editText.getSelectionStart();
                    index = index <= 0 ? 0 : index;
                    editText.setText("");
                    editText.append(editable.subSequence(0, index));
                    editText.append(span);
                    editText.append(editable.subSequence(index, editable.length()));
                    editText.setSelection(index + span.length());
                }

            }
        }
    };

    /**
     * The picker's result is handled in onActivityResult, where request codes 0 and 10088 are both
     * treated as photo results.
     */
    private void pickPhoto() {
        PhotoVideoSelectWrap.getInstance().openPhotoPicker(this);
    }


    /**
     * Request code 901 is matched in onActivityResult, which passes the chosen user to
     * insertAtUser.
     */
    private void openAtAttention() {
        startActivityForResult(new Intent(SendMicroBlogActivity.this, GetMyAttentionActivity.class), 901);
    }


    private void sendBlog() {

        selectedPhotos = getSelectedPhotos();
        String tradeContent = (TextUtils.isEmpty(defaultBody) ? "" : defaultBody + " ") + editText.getText().toString().trim();
        LogUtils.i("tradeContent = " + tradeContent);
        LogUtils.i("mSelectPhotos = " + selectedPhotos);
        if (selectedPhotos != null)
            LogUtils.i("mSelectPhotos = " + selectedPhotos.size());

        // A post needs text or at least one photo. The count comes from selectedPhotos, read from
        // the photo grid above.
        if (StringUtils.isBlank(tradeContent) && (selectedPhotos == null || selectedPhotos.size() == 0)) {

            showToast(getString(R.string.blog_body_cannot_null));
            return;

        }

        final String syncTxt = getString(R.string.blog_is_sending);

        // Kept in a field because showResultMessage later changes its text and closes it.
        popupWindow = new PromptPopupWindow(this);
        popupWindow.showAtLocation(headerView, 0, 0, 0);
        popupWindow.setPromptText(syncTxt, true);


        new MicroBlogBusinessImpl().sendBlog(this, tradeContent, selectedPhotos, new ResponseCallback<CommentSocial2Response>() {

            @Override
            public void onSuccess(CommentSocial2Response t) {

                // In any mode other than MODE_NEW_BLOG this success callback does nothing.
                if (mode == MODE_NEW_BLOG) {
                    Intent intent = new Intent();
                    intent.setAction("com.followMe.followMe.blog.SEND");
                    LocalBroadcastManager.getInstance(SendMicroBlogActivity.this).sendBroadcast(intent);
                    // When the server asks for a dialog, the popup is dismissed, the saved draft
                    // is deleted and the sync dialog opens in place of the timed finish. Otherwise
                    // the success text shows and the screen closes after the delay in
                    // showResultMessage.
                    if (t.isShowDialog()) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        if (UserManager.isLoggedIn()) {
                            SQLWrap.deleteAtUserBlogEdit(String.valueOf(UserManager.getUserId()), "", TextUtils.isEmpty(defaultBody) ? "" : defaultBody);
                        }
                        ActivityRouterHelper.openBlogSynchronizeDialog(SendMicroBlogActivity.this, t.getText(), 1);
                    } else {
                        showResultAndFinish(R.string.send_success, true);
                    }
                    // 任务通知的一个属性, 发微博的时间
                    EventBus.getDefault().post(new NotifyOpenNotificationEvent(ResUtils.getString2(R.string.notify_sendblog_success), "last_noti_time_send"));

                    EventBus.getDefault().post(new NotifyPageRefreshEvent(1000));

                    EventBus.getDefault().post(new NotifyOpenGuideBindPhoneEvent(3));
                }
            }

            // A server message is shown and the screen stays open so the user can try again.
            // Without a message the generic failure text shows, and finishing is still skipped
            // because false is passed.
            @Override
            public void onFail(Throwable e) {
                String msg = e.getMessage();
                if (!TextUtils.isEmpty(msg))
                    showResultMessage(msg, false);
                else
                    showResultAndFinish(R.string.send_fail, false);
            }
        }, 1, 0);

    }


    /**
     * Blank text is rejected except when forwarding. The addComment request is sent only in
     * MODE_COMMENT and uses blogItem from the Intent for the author and blog ids.
     */
    private void sendComment() {

        String content = editText.getText().toString();
        if (StringUtils.isBlank(content) && mode != MODE_FORWARD) {
            showToast(getString(R.string.blog_body_cannot_null));
            return;
        }

        popupWindow = new PromptPopupWindow(this);
        popupWindow.setPromptText(getString(R.string.send_comment_request), true);
        popupWindow.showAtLocation(headerView, 0, 0, 0);

        if (mode == MODE_COMMENT) {
            microBlogBusiness.addComment(this, blogItem.getUserId(), blogItem.getId(), content, selectedPhotos, new ResponseCallback<CommentSocial2Response>() {
                @Override
                public void onSuccess(CommentSocial2Response result) {
                    notifyCommentSuccess();
                }

                @Override
                public void onFail(Throwable e) {
                    String msg = e.getMessage();
                    if (!TextUtils.isEmpty(msg))
                        showResultMessage(msg, false);
                    else
                        showResultAndFinish(R.string.send_fail, false);
                }
            });
        }

    }


    private void sendReply() {
        popupWindow = new PromptPopupWindow(this);
        popupWindow.setPromptText(getString(R.string.send_comment_request), true);
        popupWindow.showAtLocation(headerView, 0, 0, 0);

        String replyContent = "回复 @" + blogComment.getUserDisplayName().trim() + " : " + editText.getText().toString();

        microBlogBusiness.replyComment(this, blogComment.getUserId(), replyContent, selectedPhotos, blogComment.getId(), blogComment.getBlogInfo() != null ? blogComment.getBlogInfo().getId() : 0, new ResponseCallback<CommentSocial2Response>() {
            @Override
            public void onSuccess(CommentSocial2Response result) {
                notifyCommentSuccess();
            }

            @Override
            public void onFail(Throwable e) {
                showResultAndFinish(R.string.send_fail, false);
            }
        });
    }

    /**
     * Resolves the string resource and hands off to showResultMessage.
     */
    private void showResultAndFinish(int resId, boolean finishActivity) {
        String msg = getString(resId);
        showResultMessage(msg, finishActivity);
    }

    /**
     * Needs popupWindow, which every send path creates before any callback can reach here. It
     * shows the message, schedules the popup to close with closeLater(2), and sets RESULT_OK even
     * for failures. When finishing, the rest runs 2006 ms later.
     */
    private void showResultMessage(String msg, boolean finishActivity) {
        popupWindow.setPromptText(msg, false);
        popupWindow.closeLater(2);
        setResult(RESULT_OK, new Intent());
        if (finishActivity) {

            headerView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The editor is cleared and the draft for this user and defaultBody deleted
                    // only when text remains; finish runs either way.
                    if (editText != null && !TextUtils.isEmpty(editText.getText().toString())) {
                        editText.getText().clear();
                        if (UserManager.isLoggedIn()) {
                           SQLWrap.deleteAtUserBlogEdit(String.valueOf(UserManager.getUserId()), "", TextUtils.isEmpty(defaultBody) ? "" : defaultBody);
                        }

                    }
                    finish();
                }
            }, 2000 + 6);
        }
    }

    private void insertAtUser(Intent data) {
        SearchPeopleViewModel extra = data.getParcelableExtra("CONTENT_PARAMETER");
        String nickName = extra.getUserName();

        LogUtils.i("nick name = " + nickName);

        if (StringUtils.isBlank(nickName))
            nickName = getString(R.string.unknown);

        String t = editText.getText().toString();

        String at;
        // 检测上一个输入的字符是不是@
        if (!TextUtils.isEmpty(t) && t.charAt(t.length() - 1) == '@') {
            at = nickName + "  ";
        } else {
            at = "@" + nickName + "  ";
        }
        // A negative caret is treated as 0, so the mention goes to the start.
        int index = Math.max(editText.getSelectionStart(), 0);

        StringBuilder editable = new StringBuilder(t);
        editable.insert(index, at);

        editText.setText(editable.toString());
        editText.setSelection(index + at.length());

    }


    /**
     * The enabled state lives on the header's right button, which is the send control.
     */
    private void setSendEnabled(boolean enable) {
        headerView.setRightButtonEnable(enable);
    }


    /**
     * A null source leaves the view untouched; otherwise SpannaleStringUtil renders the string
     * into the TextView.
     */
    private void setSpannableText(TextView textView, String source) {
        if (source == null) {
            return;
        }
        SpannaleStringUtil.convertNormalStringToSpannableString(textView, source, null, null);
    }


    /**
     * Counterpart to hideEmoticons: shows the fragment and swaps the emoji button to the keyboard
     * icon, so the next tap returns to typing.
     */
    private void showEmoticons() {
        FragmentTransaction trans =
                getSupportFragmentManager().beginTransaction();
        trans.show(emoticonsSelector);
        if (emojiButton != null) {
            emojiButton.setImageResource(R.mipmap.followme_v2_tweet_face_iconkeyboard);
        }
        trans.commit();
    }


    /**
     * No presenter; this screen calls the business classes directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_send_micro_blog;
    }

    /**
     * Only RESULT_OK results are handled. Codes 0 and 10088 both carry picked photos, and 0 is the
     * code given to the photo grid in onCreate. 901 is the mention picker. Every OK result also
     * goes to ShareWrap, and code 1 closes the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i(" request code = " + requestCode + " result  code = " + resultCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                handlePhotoResult(requestCode, data);
                // The grid gets the list that handlePhotoResult just read, which keeps its display
                // and the field in step.
                photoSelectGrid.onActivityResult(selectedPhotos);
            }
            if (requestCode == 901) {
                insertAtUser(data);
            }

            ShareWrap.onActivityResult2(requestCode, resultCode, data);

            if (requestCode == 1) {
                finish();
            }
            if (requestCode == 10088) {
                handlePhotoResult(requestCode, data);
                photoSelectGrid.onActivityResult(selectedPhotos);
            }
        }

    }

    /**
     * Starts the main activity first when FollowMeApp reports it is not present, then finishes as
     * usual.
     */
    @Override
    public void finish() {
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this);
        }
        super.finish();
    }

    /**
     * Backing out saves the editor text as a draft keyed by user id and defaultBody, and onCreate
     * loads it on the next open. Successful sends delete it instead.
     */
    @Override
    public void onBackPressed() {


        if (UserManager.isLoggedIn() && editText != null) {

            SQLWrap.saveAtUserEditInfoWithPhotos(String.valueOf(UserManager.getUserId()), "", TextUtils.isEmpty(defaultBody) ? "" : defaultBody, editText.getText().toString());
        }


        super.onBackPressed();
    }

    /**
     * sendButton is the Weibo sync toggle here: when unchecked it starts binding, and when checked
     * it asks whether to stop syncing. The other buttons open the photo picker, toggle emoticons,
     * insert a topic or open the mention picker.
     */
    @Override
    public void onClick(View view) {

        if (view == sendButton) {
            if (!sendButton.isChecked()) {
                bindWeiboAndRefresh();
            } else {
                showWeiboSyncDialog();
            }
        }
        if (view == photoButton) {
            pickPhoto();
        }
        if (view == emojiButton) {
            toggleEmoticons();
        }
        if (view == topicButton) {
            insertTopic();
        }
        if (view == mentionButton) {
            openAtAttention();
        }
    }

    /**
     * Order matters: the emoticon fragment must be found before hideEmoticons and initViews use
     * it, and the extras must be read before the mode-specific setup below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emoticonsSelector =
                (EmoticonsSelector)
                        getSupportFragmentManager().findFragmentById(R.id.activity_send_blog_fragment);
        microBlogBusiness = new MicroBlogBusinessImpl();

        hideEmoticons();
        topicText = "#" + getString(R.string.insert_topic) + "#";
        initViews();
        setSendEnabled(false);
        Intent intent = getIntent();
        // CONTENT_PARAMETER carries the blog for comment and forward modes, and
        // CONTENT_PARAMETER_3 carries the comment for replies, as startWithBlogItem and
        // startWithComment set them.
        blogItem = intent.getParcelableExtra("CONTENT_PARAMETER");
        mode = intent.getIntExtra("CONTENT_PARAMETER_2", MODE_NEW_BLOG);
        blogComment = intent.getParcelableExtra("CONTENT_PARAMETER_3");
        if (mode == MODE_NEW_BLOG) {
            checkWeiboBinding();
        }

        if (mode == MODE_COMMENT) {
            photoButton.setVisibility(View.GONE);
            headerView.setMainTitle(R.string.send_comment);
            editText.setHint(R.string.say_something_2);
            photoSelectGrid.setVisibility(View.GONE);
        } else if (mode == MODE_FORWARD) {

            photoButton.setVisibility(View.GONE);
            headerView.setMainTitle(R.string.froward_micro_blog);
            // Forward mode needs blogItem. The original post is shown as "@user: body" with the
            // custom link movement method, and sending is enabled at once because a forward may
            // have no text.
            String source = blogItem.getBlogBody();
            String userName = blogItem.getUserName();
            originBlogView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            setSpannableText(originBlogView, "@" + userName + ": " + source);
            originBlogView.setVisibility(View.VISIBLE);
            originArea.setVisibility(View.VISIBLE);
            editText.setHint(R.string.say_something_1);
            setSendEnabled(true);
            photoSelectGrid.setVisibility(View.GONE);

        } else if (mode == MODE_REPLY) {
            photoButton.setVisibility(View.GONE);
            headerView.setMainTitle(R.string.reply_comment);
            editText.setHint(R.string.say_something_2);
            photoSelectGrid.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(defaultBody)) {
            editText.setHint(defaultBody);
        }
        // Comments and replies allow 140 characters and every other mode 500; the emotion listener
        // checks emoji inserts against this limit.
        editText.setMaxLength(mode == MODE_COMMENT || mode == MODE_REPLY ? 140 : 500);

        String atsqlusername = String.valueOf(UserManager.getUserId());
        // Restores the draft saved for this user and defaultBody, passing it through
        // SpannaleStringUtil.addEmotions before display, and puts the caret at its end.
        CharSequence beforeString = SQLWrap.loadEditInfo(atsqlusername, "", TextUtils.isEmpty(defaultBody) ? "" : defaultBody);
        SpannableString spanb = new SpannableString(beforeString);
        SpannaleStringUtil.addEmotions(spanb);
        editText.setText(spanb);
        editText.setSelection(beforeString.length());
        handleShareIntent(intent);

        if (intent != null) {

            Uri data = intent.getData();

            // A launch URI can append "@" plus its atusername parameter to defaultBody and replace
            // the editor text with its autoinput parameter. Example: atusername=Ann with no
            // defaultBody makes the hint "@Ann". This runs after the draft was loaded with the
            // earlier defaultBody.
            if (data != null) {

                try {

                    String atName = data.getQueryParameter("atusername");

                    if (!TextUtils.isEmpty(atName)) {

                        defaultBody = (!TextUtils.isEmpty(defaultBody) ? defaultBody : "") + "@" + atName;

                    }

                    if (!TextUtils.isEmpty(defaultBody)) {
                        editText.setHint(defaultBody);
                    }

                    String autoInput = data.getQueryParameter("autoinput");

                    if (!TextUtils.isEmpty(autoInput)) {
                        editText.setText(autoInput);
                        editText.setSelection(autoInput.length());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }

        // The grid's picker uses request code 0, which onActivityResult treats as a photo result.
        photoSelectGrid.setRequestCode(0);

        // 新输入 @ 时打开关注用户列表
        editText.addTextChangedListener(new TextWatcher() {
            long lastLength;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // lastLength is captured before each change. The picker opens only when the text
                // grew and its last character is @, so deleting back to an @ does not reopen it.
                // The check looks at the end of the text, not at the caret.
                if (!TextUtils.isEmpty(s)) {
                    char lastChar = s.charAt(s.length() - 1);
                    if (lastChar == '@' && s.toString().length() > lastLength) {
                        openAtAttention();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                lastLength = s.toString().length();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * This screen only posts EventBus events; returning false opts out of the base class's
     * EventBus handling.
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }

    private void showToast(String text) {
        ToastUtils.show(text);
    }


    /**
     * Hides the emoticon panel when the screen pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideEmoticons();
    }

    /**
     * A tap on the editor closes the emoticon panel and changes the input method state. Returning
     * false lets the EditText still handle the touch and place the caret.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == editText && event.getAction() == MotionEvent.ACTION_UP) {
            hideEmoticons();
            InputMethodUtil.changeInputMethodStatus(this);
        }
        return false;
    }

    /**
     * Replaces selectedPhotos with the picker's full list. Sending stays enabled when there are
     * photos or non-blank text and is disabled when both are absent. Missing extras or a null list
     * change nothing.
     */
    private void handlePhotoResult(int requestCode, Intent data) {
        if (data != null && data.getExtras() != null) {
            selectedPhotos = PhotoVideoSelectWrap.getInstance().extractPhotos(data);
            if (selectedPhotos != null) {
                if (selectedPhotos.size() != 0) {
                    setSendEnabled(true);
                } else if (StringUtils.isBlank(editText.getText().toString())) {
                    setSendEnabled(false);
                } else {
                    setSendEnabled(true);
                }
            }
        }
    }

    /**
     * Confirmation before turning sync off: one action unbinds Weibo, and the other only closes
     * the dialog.
     */
    private void showWeiboSyncDialog() {
        new MessageDialogBuilder(this)
                .setMessage(R.string.social_not_syn_to_weibo)
                .addAction(ResUtils.getString2(R.string.social_not_syn),
                        (dialog, which) -> {
                            unbindWeibo();
                            dialog.dismiss();
                        })
                .addAction(ResUtils.getString2(R.string.social_think_again),
                        (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Opens the screen in comment mode for the given blog.
     */
    public static void startWithBlogItem(Context context, BlogItemViewModel item) {
        Intent intent = new Intent(context, SendMicroBlogActivity.class);
        intent.putExtra("CONTENT_PARAMETER", item);
        intent.putExtra("CONTENT_PARAMETER_2", MODE_COMMENT);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in reply mode. Without CONTENT_PARAMETER, blogItem stays null, so
     * notifyCommentSuccess takes its comment branch.
     */
    public static void startWithComment(Context context, BlogCommentViewModel commentViewModel) {
        Intent intent = new Intent(context, SendMicroBlogActivity.class);
        intent.putExtra("CONTENT_PARAMETER_2", MODE_REPLY);
        intent.putExtra("CONTENT_PARAMETER_3", commentViewModel);
        context.startActivity(intent);
    }

    /**
     * Requests platform credentials through ShareWrap and, when the answer is for platform 2,
     * sends token, uid and expiry to the server. On success the check button is refreshed through
     * checkWeiboBinding; otherwise the server message is shown.
     */
    private void bindWeiboAndRefresh() {
        ShareWrap.requestPlatformInfo(this, 0,
                bean -> {
                    if (bean.platform == 2) {
                        new MicroBlogBusinessImpl().bindWeibo(bean.accessToken, bean.uid, bean.expiresIn)
                                .compose(RxUtils.applySchedulers())
                                .subscribe(response -> {
                                    if (response.isSuccess() && response.getData().getFlag()) {
                                        ToastUtils.show(R.string.social_autho_success);
                                        checkWeiboBinding();
                                    } else {
                                        ToastUtils.show(response.getMessage());
                                    }
                                }, Throwable::printStackTrace);
                    }
                });
    }


    /**
     * Unbinds on the server and, on success, re-reads the binding so the check button shows the
     * new state. A failed response shows a toast, and errors are only printed.
     */
    private void unbindWeibo() {

        new MicroBlogBusinessImpl().unbindWeibo()
                .compose(bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        ToastUtils.show(R.string.social_unbind_success);
                        checkWeiboBinding();
                    } else {
                        ToastUtils.show(R.string.social_unbind_fail);
                    }
                }, Throwable::printStackTrace);
    }


}
