/*
 * Shows a horizontal strip of third-party login icons and turns a tap into the matching sign-in
 * flow, reporting the outcome through OnLoginCompleteListener. The constructor inflates the layout
 * and wires a RecyclerView over the shared list. It then waits for the first global layout to
 * widen the view and call updateView, which rebuilds the list from the one-key, region and
 * expanded flags. loginByType sends QQ, WeChat and Weibo to ShareWrap, LINE to the LINE agent and
 * the rest to GlobalShareAgent. The host must supply an Activity context and forward
 * onActivityResult and onDestroy so those flows can finish and release.
 */
package com.solvator.basiclib.widget.thirdlogin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.R;
import com.solvator.basiclib.agent.share.GlobalShareAgent;
import com.solvator.basiclib.agent.share.LinePlatFormInfoAgent;
import com.solvator.basiclib.agent.share.listener.GlobalLoginListener;
import com.solvator.basiclib.sdkwrap.ShareWrap;
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.quickadapter.AdapterWrap;
import com.google.firebase.auth.FirebaseUser;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.LoginListener;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 第三方登录组件
 */
public class ThirdLoginView extends ConstraintLayout {
    /**
     * Type codes shared by ThirdModel, the click path and loginByType; QQ, WECHAT and WEIBO are
     * also passed unchanged to ShareWrap.authorizeStrict as its platform argument.
     */
    public static final int QQ = 1;
    public static final int WECHAT = 2;
    public static final int WEIBO = 3;
    public static final int ONE_KEY = 4;//一键登录
    public static final int GOOGLE = 5;
    public static final int FACEBOOK = 6;
    public static final int TWITTER = 7;
    public static final int MORE = 8;//更多
    public static final int LINE = 9;
    /**
     * Indexed by position rather than by type code: updateView takes 0 for ONE_KEY, 1 WeChat, 2
     * QQ, 3 Weibo, 4 Google, 6 Facebook, 7 MORE and 8 LINE, so reordering this array changes which
     * icon each platform shows.
     */
    private Integer[] allIcons = {
            R.mipmap.icon_login_chianmobile,
            R.mipmap.icon_login_wechat,
            R.mipmap.icon_login_qq,
            R.mipmap.icon_login_weibo,
            R.mipmap.icon_login_google,
            R.mipmap.icon_login_twitter,
            R.mipmap.icon_login_facebook,
            R.mipmap.icon_login_more,
            R.mipmap.icon_login_line
    };

    /**
     * Built once in initData; linePlatFormInfoAgent below is created lazily on the first LINE
     * login and then kept so onActivityResult can reach it.
     */
    private GlobalShareAgent globalShareAgent;
    private LinePlatFormInfoAgent linePlatFormInfoAgent;
    private Context mContext;
    private ItemAdapter adapter;
    /**
     * The adapter holds this same list, so updateView clears and refills it in place; assigning a
     * new list here would leave the adapter showing the old items.
     */
    private List<ThirdModel> list;

    /**
     * Set true by a tap on MORE and not reset anywhere in this class, so after the first expansion
     * every rebuild shows all platforms.
     */
    private boolean isExpanded = false;
    private boolean isNormalRange = true;//默认中国范围
    private boolean isNormalRangeSet = false;
    private boolean isOneKeyEnable;//开启 直接登录

    /**
     * Zero until the first global layout sets it to 6/5 of the measured width; cells are a fifth
     * of it, so any item bound before then gets zero width.
     */
    private int mWidth;
    private OnOneKeyLoginClick oneKeyLoginClick;
    OnLoginCompleteListener loginCompleteListener;

    /**
     * Default handler for every tap except MORE; it passes the type code straight to loginByType.
     */
    private OnThirdLoginClickListener onThirdLoginClickListener = type -> loginByType(type);

    public interface OnThirdLoginClickListener {
        void onLoginClick(@ThirdPlatformType int type);
    }

    public interface OnLoginCompleteListener {

        void loginSuccess(ShareWrap.AuthResultBean bean);

        void loginFail();

        void loginCancel();
    }

    public ThirdLoginView(Context context) {
        this(context, null);
    }

    public ThirdLoginView(Context mContext, @Nullable AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public ThirdLoginView(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initData();
    }

    /**
     * Binds each ThirdModel to item_third_login and shows only its icon; tap handling lives in
     * initData, which reads the tapped model from list by position.
     */
    class ItemAdapter extends AdapterWrap<ThirdModel, BaseViewHolder> implements LoadMoreModule {

        public ItemAdapter(int layoutResId, @Nullable List<ThirdModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ThirdModel item) {
            LinearLayout rootView = helper.getView(R.id.root_view);
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            // A fifth of mWidth, so the five collapsed cells exactly fill the widened view: a
            // measured width of 1000 px gives mWidth 1200 and 240 px per cell.
            params.width = mWidth / 5;
            rootView.setLayoutParams(params);
            rootView.setGravity(Gravity.CENTER);
            helper.setImageResource(R.id.iv_icon, item.getIconRes());
        }
    }

    /**
     * Runs from the constructor, so the children are inflated straight into this view and
     * findViewById can reach them; the list stays empty until the layout callback below calls
     * updateView.
     */
    private void initData() {
        globalShareAgent = new GlobalShareAgent();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_third_login, this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        View leftView = view.findViewById(R.id.left_view);
        View rightView = view.findViewById(R.id.right_view);

        ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(mContext,
                LinearLayoutManager.HORIZONTAL, false);
        list = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ItemAdapter(R.layout.item_third_login, list);
        adapter.setEnableLoadMore(false);
        // MORE expands the strip: the list is rebuilt with every platform, and the scroll then
        // targets the new last position, which getItemCount already reads from the refilled list.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            ThirdModel model = list.get(position);
            if (model.getType() == MORE) {
                isExpanded = true;
                updateView();
                // Goes through ScrollSpeedLinearLayoutManger, so the scroll runs at its slowed
                // speed and lines the target's start up with the list's start.
                recyclerView.smoothScrollToPosition(adapter1.getItemCount() - 1);
            } else {
                if (onThirdLoginClickListener != null) {
                    onThirdLoginClickListener.onLoginClick(model.getType());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Edge views change only once expanded; while collapsed they keep the INVISIBLE
                // set by the layout callback. When expanded, the right one shows while the last
                // item is off-screen and the left one while the first visible position is past 0.
                if (isExpanded) {
                    //根据当前第一个可见item判断
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int firstItem = layoutManager.findFirstVisibleItemPosition();
                    if (lastVisibleItem != (list.size() - 1)) {
                        rightView.setVisibility(VISIBLE);
                    } else {
                        rightView.setVisibility(INVISIBLE);
                    }

                    if (firstItem != 0) {
                        leftView.setVisibility(VISIBLE);
                    } else {
                        leftView.setVisibility(INVISIBLE);
                    }
                }
            }
        });
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onGlobalLayout() {
                        // Removed first because setLayoutParams below requests another layout; if
                        // it stayed registered, each pass would multiply the width by 6/5 again.
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Divides before multiplying, so the remainder is dropped: 1003 px gives
                        // 1003 / 5 = 200, then 1200.
                        mWidth = ThirdLoginView.this.getMeasuredWidth() / 5 * 6;
                        ViewGroup.LayoutParams params = ThirdLoginView.this.getLayoutParams();
                        params.width = mWidth;
                        ThirdLoginView.this.setLayoutParams(params);

                        ViewGroup.LayoutParams lp1 = rightView.getLayoutParams();
                        // Each edge view spans 1.2 cells: with mWidth 1200 that is 240 * 1.2 = 288
                        // px.
                        lp1.width = (int) (mWidth / 5.0f * 1.2f);
                        rightView.setLayoutParams(lp1);
                        ViewGroup.LayoutParams lp2 = leftView.getLayoutParams();
                        lp2.width = (int) (mWidth / 5.0f * 1.2f);
                        leftView.setLayoutParams(lp2);
                        rightView.setVisibility(INVISIBLE);
                        leftView.setVisibility(INVISIBLE);
                        updateView();
                    }
                });
    }

    /**
     * Rebuilds the list from the current flags and redraws it; setOneKeyEnable and setNormalRange
     * only show once this runs again, so a change after the first layout needs a call here.
     */
    public void updateView() {
        MultiLanguageUtil multiLanguageUtil = MultiLanguageUtil.Companion.getInstance();
        // The device language decides the range only until setNormalRange has been called.
        if (!isNormalRangeSet) {
            isNormalRange = multiLanguageUtil.isSimpleChinese();
        }
        this.list.clear();

        List<ThirdModel> models = new ArrayList<>();
        // When on, one-key always leads, ahead of either regional order.
        if (isOneKeyEnable) {
            models.add(new ThirdModel(ONE_KEY, allIcons[0]));
        }
        // The domestic order starts with WeChat, QQ and Weibo and the international order with
        // Google, Facebook and LINE, so the region decides which platforms stay visible when
        // collapsed.
        if (isNormalRange) {
            models.add(new ThirdModel(WECHAT, allIcons[1]));
            models.add(new ThirdModel(QQ, allIcons[2]));
            models.add(new ThirdModel(WEIBO, allIcons[3]));
            models.add(new ThirdModel(GOOGLE, allIcons[4]));
            // Facebook is left out only on API level 26 (Android O); every other level includes
            // it.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                models.add(new ThirdModel(FACEBOOK, allIcons[6]));
            }
            models.add(new ThirdModel(LINE, allIcons[8]));
        } else {
            models.add(new ThirdModel(GOOGLE, allIcons[4]));
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                models.add(new ThirdModel(FACEBOOK, allIcons[6]));
            }
            models.add(new ThirdModel(LINE, allIcons[8]));
            models.add(new ThirdModel(WECHAT, allIcons[1]));
            models.add(new ThirdModel(QQ, allIcons[2]));
            models.add(new ThirdModel(WEIBO, allIcons[3]));
        }

        // Keeps the first four and appends MORE; there are always at least five entries, so the
        // sublist is in range. One-key off and domestic gives WeChat, QQ, Weibo, Google, MORE;
        // one-key on gives one-key, WeChat, QQ, Weibo, MORE.
        if (!isExpanded) {
            models = models.subList(0, 4);
            // The add goes through the subList view into the backing ArrayList at index 4, so
            // models then reads as exactly those five entries.
            models.add(new ThirdModel(MORE, allIcons[7]));
        }

        this.list.addAll(models);
        adapter.notifyDataSetChanged();
    }

    public boolean isOneKeyEnable() {
        return isOneKeyEnable;
    }

    public OnOneKeyLoginClick getOneKeyLoginClick() {
        return oneKeyLoginClick;
    }

    public interface OnOneKeyLoginClick {
        void oneKeyLogin();
    }

    /**
     * 内部 一个model
     */
    class ThirdModel {
        private int iconRes;
        private int type;

        public ThirdModel(int type, int iconRes) {
            this.type = type;
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getType() {
            return type;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 横向 滚动的LayoutManger 需要减速
     */
    public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

        private Context contxt;
        /**
         * Milliseconds to travel one inch of content; both constructors overwrite this 0.03 start
         * value with the slow setting before any scroll.
         */
        private float MILLISECONDS_PER_INCH = 0.03f;

        public ScrollSpeedLinearLayoutManger(Context contxt) {
            super(contxt);
            this.contxt = contxt;
            setSpeedSlow();
        }

        public ScrollSpeedLinearLayoutManger(Context contxt, int orientation, boolean reverseLayout) {
            super(contxt, orientation, reverseLayout);
            this.contxt = contxt;
            setSpeedSlow();
        }

        /**
         * Any exception from the normal layout pass is printed and dropped here instead of
         * reaching the caller.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * calculateSpeedPerPixel divides by density again, so density cancels out and this gives
         * 0.03 ms per pixel on every screen.
         */
        public void setSpeedFast() {
            MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * 0.03f;
        }

        /**
         * Likewise gives 0.3 ms per pixel: on a density-3 screen 0.9 / 3 = 0.3, so a 1000 px move
         * takes about 300 ms.
         */
        public void setSpeedSlow() {
//将其设置为一个较大的值可以达到减速移动的效果
            MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * 0.3f;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
//返回滑动一个pixel需要多少毫秒
                    return ScrollSpeedLinearLayoutManger.this.MILLISECONDS_PER_INCH / displayMetrics.density;
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                }

                // Ignores snapPreference and always aligns the target's start with the parent's
                // start: a view starting at 900 px in a box starting at 0 gives -900, which moves
                // it to the left edge.
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    return (boxStart - viewStart);
                }

            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }


    /**
     * 开启一键登录功能
     */
    public void setOneKeyEnable(boolean oneKeyEnable) {
        // Takes effect at the next updateView; the one-key tap also needs setOneKeyLoginClick,
        // otherwise loginByType does nothing for ONE_KEY.
        isOneKeyEnable = oneKeyEnable;
    }

    /**
     * 设置一键登录跳转
     */
    public void setOneKeyLoginClick(OnOneKeyLoginClick oneKeyLoginClick) {
        this.oneKeyLoginClick = oneKeyLoginClick;
    }

    public OnLoginCompleteListener getLoginCompleteListener() {
        return loginCompleteListener;
    }

    /**
     * 登录监听
     */
    public void setLoginCompleteListener(OnLoginCompleteListener loginCompleteListener) {
        this.loginCompleteListener = loginCompleteListener;
    }

    /**
     * 默认 true  中国
     * @param normalRange true 中国， false 国际
     */
    public void setNormalRange(boolean normalRange) {
        // Also sets isNormalRangeSet, which then stays true, so later calls still change the range
        // but the device language is no longer consulted.
        isNormalRange = normalRange;
        isNormalRangeSet = true;
    }

    public boolean isNormalRange() {
        return isNormalRange;
    }

    /**
     * Dispatches one platform code. Every platform branch except ONE_KEY casts mContext to
     * Activity, so the view must be created with an Activity context or those taps throw
     * ClassCastException. Codes not listed, MORE included, do nothing.
     */
    public void loginByType(@ThirdPlatformType int type) {
        switch (type) {
            case QQ:
            case WECHAT:
            case WEIBO:
                ShareWrap.authorizeStrict((Activity) mContext, type, bean -> {
                    // ShareWrap's resultCode 1 becomes loginFail, 2 becomes loginSuccess with the
                    // bean passed through unchanged, and 3 becomes loginCancel; any other code
                    // reports nothing.
                    switch (bean.resultCode) {
                        case 1:
                            if (loginCompleteListener != null) {
                                loginCompleteListener.loginFail();
                            }

                            break;
                        case 2:
                            if (loginCompleteListener != null) {
                                loginCompleteListener.loginSuccess(bean);
                            }
                            break;
                        case 3:
                            if (loginCompleteListener != null) {
                                loginCompleteListener.loginCancel();
                            }
                            break;
                        default:
                            break;
                    }
                });
                break;
            case FACEBOOK:
                // The lower-case name is carried into AuthResultBean.nodejsPlatformName on
                // success. TWITTER has no icon in updateView, so it is reached only when this
                // method is called directly.
                globalLogin(type, "facebook");
                break;
            case TWITTER:
                globalLogin(type, "twitter");
                break;
            case GOOGLE:
                globalLogin(type, "google");
                break;
            case LINE:
                globalLogin(type, "line");
                break;
            case ONE_KEY:
                if (oneKeyLoginClick != null) {
                    // The page view is tracked only when a handler is set, just before control
                    // passes to it.
                    StatisticsWrap.trackPageView("/\u4e00\u952e\u767b\u5f55\u9875");
                    oneKeyLoginClick.oneKeyLogin();
                }
                break;
            default:
                break;

        }
    }

    /**
     * 全球登录
     */
    private void globalLogin(int type, String nodejsPlatformName) {
        // LINE goes through the LINE SDK agent; every other platform goes through
        // GlobalShareAgent, which hands back a FirebaseUser.
        if (type == LINE) {
            //检查是否安装了line软件
            boolean isInstall = AppUtils.isAppInstalled("jp.naver.line.android");
            // Without the LINE app only a toast is shown, and the completion listener gets no
            // callback.
            if (!isInstall) {
                ToastUtils.show(R.string.no_install_client);
            } else {
                if (linePlatFormInfoAgent == null) {
                    linePlatFormInfoAgent = new LinePlatFormInfoAgent();
                }
                linePlatFormInfoAgent.login(getContext(), new LoginListener() {
                    @Override
                    public void onLoginSuccess(@NonNull LineLoginResult result) {
                        // The LINE result leaves platformToken unset; userId and the other fields
                        // come from the profile, and a missing profile is reported as a failure.
                        ShareWrap.AuthResultBean bean = new ShareWrap.AuthResultBean();
                        LineProfile lineProfile = result.getLineProfile();
                        if (lineProfile != null) {
                            bean.userId = lineProfile.getUserId();
                            bean.nickName = lineProfile.getDisplayName();
                            bean.nodejsPlatformName = nodejsPlatformName;
                            Uri uri = lineProfile.getPictureUrl();
                            if (uri != null) {
                                bean.avatarUrl = uri.toString();
                            }
                            if (loginCompleteListener != null) {
                                loginCompleteListener.loginSuccess(bean);
                            }
                        } else {
                            if (loginCompleteListener != null) {
                                loginCompleteListener.loginFail();
                            }
                        }
                    }

                    @Override
                    public void onLoginFailure(@Nullable LineLoginResult rawLoginResult) {
                        // A null result reports nothing. Otherwise a describeContents() value of 0
                        // is passed on as a cancel and any other value as a failure.
                        if (rawLoginResult != null) {
                            if (loginCompleteListener == null) {
                                return;
                            }
                            if (rawLoginResult.describeContents() == 0) {
                                loginCompleteListener.loginCancel();
                            } else {
                                loginCompleteListener.loginFail();
                            }
                        }
                    }
                });
            }
        } else {
            // On success the bean's userId is the Firebase uid and platformToken is the returned
            // token; a null user becomes loginFail, and a failure message is shown as a toast
            // before loginFail.
            globalShareAgent.login(type, (Activity) mContext,
                    new GlobalLoginListener() {
                        @Override
                        public void loginSuccess(FirebaseUser user, String token) {
                            if (user != null) {
                                ShareWrap.AuthResultBean bean = new ShareWrap.AuthResultBean();
                                bean.userId = user.getUid();
                                bean.platformToken = token;
                                bean.nickName = user.getDisplayName();
                                bean.nodejsPlatformName = nodejsPlatformName;
                                Uri uri = user.getPhotoUrl();
                                if (uri != null) {
                                    bean.avatarUrl = uri.toString();
                                }
                                if (loginCompleteListener != null) {
                                    loginCompleteListener.loginSuccess(bean);
                                }
                            } else {
                                if (loginCompleteListener != null) {
                                    loginCompleteListener.loginFail();
                                }
                            }
                        }

                        @Override
                        public void loginFail(String msg) {
                            ToastUtils.show(msg);
                            if (loginCompleteListener != null) {
                                loginCompleteListener.loginFail();
                            }
                        }

                        @Override
                        public void loginCancel() {
                            if (loginCompleteListener != null) {
                                loginCompleteListener.loginCancel();
                            }
                        }
                    }
            );
        }
    }

    /**
     * The host activity must forward its results here so pending sign-ins can complete; the LINE
     * agent is fed only once a LINE login has created it, while ShareWrap always gets the result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (globalShareAgent != null) {
            globalShareAgent.onActivityResult(requestCode, resultCode, data,
                    (Activity) mContext);
        }
        if (linePlatFormInfoAgent != null) {
            linePlatFormInfoAgent.onActivityResult(requestCode, resultCode, data);
        }
        ShareWrap.onActivityResult2(requestCode, resultCode, data);
    }

    /**
     * Releases only ShareWrap for the given activity; the two agents held by this view are not
     * released here.
     */
    public void onDestroy(Activity activity) {
        ShareWrap.release2(activity);
    }

    /**
     * Kept only in source, so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThirdPlatformType {
    }
}
