/*
 * Plugs this module into the component framework. onCreate maps each path to its activity class in
 * RouteTable under the host "social", registers that host with UIRouter and publishes a new
 * SocialServiceImpl under the SocialServices simple name. onStop unregisters the host and removes
 * the service but does not touch RouteTable. The register and remove calls must use equal host
 * strings and service keys, or the removal misses.
 */
package com.solvator.componentsocial.application;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.solvator.componentsocial.servicesImpl.SocialServiceImpl;
import com.solvator.componentservice.socialServices.SocialServices;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity;
import com.solvator.componentsocial.ui.activity.BlogSearchActivity;
import com.solvator.componentsocial.ui.activity.BlogSynchronizeDialogActivity;
import com.solvator.componentsocial.ui.activity.FansActivity;
import com.solvator.componentsocial.ui.activity.FansAndAttentionActivity;
import com.solvator.componentsocial.ui.activity.MessageBlogCommentActivity;
import com.solvator.componentsocial.ui.activity.MicroBlogMainBody2Activity;
import com.solvator.componentsocial.ui.activity.MyCollectActivity;
import com.solvator.componentsocial.ui.activity.NewEntranceActivity;
import com.solvator.componentsocial.ui.activity.SearchThemeActivity;
import com.solvator.componentsocial.ui.activity.ThemeAndAttentionActivity;
import com.solvator.componentsocial.ui.activity.blog.SendLongBlogActivity;
import com.solvator.componentsocial.ui.activity.blog.SendShortBlogActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandActivitiesActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandOperationManagementActivity;
import com.solvator.componentsocial.ui.activity.broker.BriefHistoryActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;
import com.solvator.componentsocial.ui.activity.broker.SetBrandActivity;
import com.solvator.componentsocial.ui.activity.broker.SetIntroActivity;
import com.solvator.componentsocial.ui.activity.broker.SetItemActivity;
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity;
import com.solvator.componentsocial.ui.activity.record.AddThemeActivity;
import com.solvator.componentsocial.ui.activity.record.InsertTradeRecordActivity;
import com.solvator.componentsocial.ui.activity.record.SelectPcOrderActivity;
import com.solvator.componentsocial.ui.activity.record.SelectTimeRangActivity;
import com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentActivity;
import com.solvator.basiclib.base.router.RouteTable;

/**
 * Module entry point: registers the module's route and service on create and removes both on stop.
 */
public class SocialAppLike implements IApplicationLike {

    /**
     * Both routers are fetched once when this object is built. onCreate and onStop work on the
     * same two instances.
     */
    UIRouter uiRouter = UIRouter.getInstance();
    Router router = Router.getInstance();

    @Override
    public void onCreate() {
        // After the host name, the arguments come in path and class pairs. Keep each path directly
        // before its class when adding or removing entries, since one stray argument shifts every
        // later pair. Every path here begins with /social/.
        RouteTable.register("social",
                "/social/add_themes_act", AddThemeActivity.class,
                "/social/blogSearch", BlogSearchActivity.class,
                "/social/blog_synchronize_dialog_act", BlogSynchronizeDialogActivity.class,
                "/social/brand_activities_detail", BrandActivitiesActivity.class,
                "/social/brand_brief_history", BriefHistoryActivity.class,
                "/social/brand_operation_management", BrandOperationManagementActivity.class,
                "/social/broker_brand", BrokerBrandActivity.class,
                "/social/broker_brand_new", BrokerBrandNewActivity.class,
                "/social/detailWebActivity", BlogDetailActivity.class,
                "/social/entranceActivity", NewEntranceActivity.class,
                "/social/fans", FansActivity.class,
                "/social/fansandattention", FansAndAttentionActivity.class,
                "/social/fansandattention_new", ThemeAndAttentionActivity.class,
                "/social/insert_trade_record_act", InsertTradeRecordActivity.class,
                "/social/messageblogcomment", MessageBlogCommentActivity.class,
                "/social/microblog", MicroBlogMainBody2Activity.class,
                "/social/mycollect", MyCollectActivity.class,
                "/social/search_theme_activity", SearchThemeActivity.class,
                "/social/select_pc_order_act", SelectPcOrderActivity.class,
                "/social/select_time_rang_act", SelectTimeRangActivity.class,
                "/social/sendBlog", SendShortBlogActivity.class,
                "/social/sendLongBlog", SendLongBlogActivity.class,
                "/social/set_brand", SetBrandActivity.class,
                "/social/set_brand_intro", SetIntroActivity.class,
                "/social/set_brand_item", SetItemActivity.class,
                "/social/sub_comment", SubCommentActivity.class,
                "/social/topicgather", TopicGatherActivity.class,
                "/social/user_comment", UserCommentActivity.class);
        // This host string must match the one given to RouteTable.register and to unregisterUI in
        // onStop.
        uiRouter.registerUI("social");
        // The key is the interface's simple name, SocialServices. Lookups from other modules and
        // the removal in onStop use the same key. Each onCreate publishes a fresh implementation.
        router.addService(SocialServices.class.getSimpleName(), new SocialServiceImpl());
    }

    @Override
    public void onStop() {
        // Undoes the UI registration from onCreate with the same host string.
        uiRouter.unregisterUI("social");
        // Removes the service under the same key used to add it, so later lookups by that key no
        // longer find this module's implementation.
        router.removeService(SocialServices.class.getSimpleName());
    }
}
