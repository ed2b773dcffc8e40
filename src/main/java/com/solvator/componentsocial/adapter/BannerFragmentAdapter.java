/*
 * Serves promotion banners as ViewPager pages. instantiateItem inflates one banner layout per
 * position, loads the promotion image with Glide and attaches a click listener. destroyItem
 * releases that image load and detaches the page. The page View itself is the key object handed
 * back to the pager, which is why isViewFromObject compares by identity. A click opens the
 * promotion's web URL through either the in-app router or a web page, chosen by its config code,
 * and then may record a statistics event.
 */
package com.solvator.componentsocial.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.glide.GlideHelperKt;
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel;
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.componentsocial.R;

import java.util.List;

public class BannerFragmentAdapter extends PagerAdapter {

    /**
     * Held by reference, not copied; getCount and instantiateItem read it at call time, so
     * positions index straight into this list.
     */
    private List<PromotionModel> promotions;
    /**
     * Used only by the click listener to start the router or web page; inflation uses the
     * container's context instead.
     */
    private Context context;

    public BannerFragmentAdapter(List<PromotionModel> promotions, Context context) {
        this.promotions = promotions;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page View that instantiateItem returned, so this cast holds for pages
        // created by this adapter.
        View view = (View) object;
        // Releases the image load on the banner ImageView of the page being destroyed.
        ImageView imageView = view.findViewById(R.id.activity_banner);
        // findViewById returns null if the page layout has no view with this id, so the recycle
        // call is guarded.
        if (imageView != null) {
            GlideHelperKt.recycle(imageView);
        }
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return promotions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the inflated page view itself
        // as its key object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PromotionModel promotionModel = promotions.get(position);
        // Inflated without a parent and attached by the addView call below, so the page is added
        // to the container exactly once.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.banner_container, null);
        ImageView activityBanner = view.findViewById(R.id.activity_banner);
        // A null entry still yields a blank page, so the number of pages still equals the list
        // size.
        if (promotionModel != null) {
            Glide.with(activityBanner).load(promotionModel.getImageUrl()).into(activityBanner);

            activityBanner.setOnClickListener(v -> {
                String url = promotionModel.getWebUrl();
                // Any nonzero config code sends the web URL through the app router; zero opens it
                // as a plain web page titled with the promotion title.
                if(promotionModel.getConfigCode()!= 0){
                    ActivityRouterHelper.navigateByUrl(url,promotionModel.getTitle(),false,context,false);
                }else{
                    ActivityTools.toWebActivity(context, promotionModel.getTitle(),url);
                }

                // Tracking runs on every click, after navigation has been started.
                trackBannerClick(v,promotionModel);
                String eventString = promotionModel.getTitle() + "-" + promotionModel.getImageUrl() + "-" + promotionModel.getWebUrl();

            });
        }
        container.addView(view);
        return view;
    }

    /**
     * Logs the model, then emits a view event only when the title equals the social_golden_egg
     * string resource read from the application instance; banners with other titles send no event
     * here.
     */
    private void trackBannerClick(View view, PromotionModel model){
        if (model != null) {
            LogUtils.i("promotion model = " + model.toString());
            if (FollowMeApp.getInstance().getString(R.string.social_golden_egg).equals(model.getTitle())) {
                // The event label is a fixed string, so every matching click reports under the
                // same name.
                StatisticsWrap.trackViewEvent(view, "\u7838\u91d1\u86cb-banner\u70b9\u51fb");
            }
        }
    }
}
