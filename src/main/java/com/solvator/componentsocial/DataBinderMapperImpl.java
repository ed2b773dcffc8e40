/*
 * Resolves this module's 68 data-bound layouts to their ViewDataBinding implementations, and maps
 * root-view tags back to layout resource ids. The single-view getDataBinder turns a resource id
 * into a small local id through INTERNAL_LAYOUT_ID_LOOKUP and switches on that id. It then checks
 * the view's tag against the one string expected for that layout and constructs the binding.
 * getLayoutId runs the reverse direction through InnerLayoutIdLookup, convertBrIdToString reads
 * InnerBrLookup, and collectDependencies returns mappers for three other modules. All state lives
 * in static tables filled by static initializers and only read by the methods here.
 */
package com.solvator.componentsocial;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.databinding.ActivityBrandActivitiesDetailBindingImpl;
import com.solvator.componentsocial.databinding.ActivityEntranceBindingImpl;
import com.solvator.componentsocial.databinding.ActivityFansBindingImpl;
import com.solvator.componentsocial.databinding.ActivityGetMyAttentionBindingImpl;
import com.solvator.componentsocial.databinding.ActivitySearchThemeBindingImpl;
import com.solvator.componentsocial.databinding.ChartQuoteBindingImpl;
import com.solvator.componentsocial.databinding.ChartSpreadBindingImpl;
import com.solvator.componentsocial.databinding.ChartSwapBindingImpl;
import com.solvator.componentsocial.databinding.FragmentAttentionRootBindingImpl;
import com.solvator.componentsocial.databinding.FragmentCommentDetailBindingImpl;
import com.solvator.componentsocial.databinding.FragmentThemeAndAttentionBindingImpl;
import com.solvator.componentsocial.databinding.FragmentTradenotesOrderdetailsBindingImpl;
import com.solvator.componentsocial.databinding.FragmentTradenotesPraiselistBindingImpl;
import com.solvator.componentsocial.databinding.FragmentUserMainBindingImpl;
import com.solvator.componentsocial.databinding.HeaderCommentDetailBindingImpl;
import com.solvator.componentsocial.databinding.HeaderRecyclerviewTopicGatherBindingImpl;
import com.solvator.componentsocial.databinding.HeaderUserMainComplexBindingImpl;
import com.solvator.componentsocial.databinding.LayoutSignalEmptyViewBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityAddThemeBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBrandBrokerBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBrandOperationManagementBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBrandShareBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBriefHistoryBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBrokerBrandBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBrokerBrandNewBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityInsertRecordBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityLabelsSelectBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySelectPcOrderBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySelectTimeRangBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySendLongBlogBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySendShortBlogBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySetBrandBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySetIntroBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySetItemBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityTopicGatherBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityUserCommentBindingImpl;
import com.solvator.componentsocial.databinding.SocialDialogSelectAccountBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentAttentionBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBlogsBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandCommentBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandCommentListEmptyBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandCommentNewBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandHomeNewBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandHomepageBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandIntroBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandProfitRankEmptyBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandQuoteBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandSignalBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandSpreadBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandTraderBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandUserCommentEmptyBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandUserCommentUserEmptyBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBriefIntroductionBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentRecommendBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentTradenotesBindingImpl;
import com.solvator.componentsocial.databinding.SocialTradeViewKChartBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogHotCommentBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewMultyBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewSingleBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewTwoBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewVideoBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogLabelsBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogNewsImageBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogNewsVideoBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBrandSharePopBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewEmojiKeyboardToolsBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewHomeBriefBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewWidgetBrandShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless implementation of the DataBinderMapper overrides; its five methods only read the
 * static tables, so instances are interchangeable. Each layout must appear consistently in four
 * places: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view
 * getDataBinder whose tag literal matches, and an entry in InnerLayoutIdLookup with that same tag.
 * Without the table put, getDataBinder returns null for the layout. Without the case, a positive
 * local id falls out of the switch and also returns null. Without the tag entry, getLayoutId
 * returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local ids are small positive integers from 1 to 68. Zero is reserved because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as not one
   * of this module's layouts. Two equal constants would be rejected by the compiler as duplicate
   * case labels.
   */
  private static final int LAYOUT_ACTIVITYBRANDACTIVITIESDETAIL = 1;

  /**
   * Value 2 is what the table yields for R.layout.activity_entrance; the switch then accepts only
   * the tag 'layout/activity_entrance_0' for it.
   */
  private static final int LAYOUT_ACTIVITYENTRANCE = 2;

  private static final int LAYOUT_ACTIVITYFANS = 3;

  private static final int LAYOUT_ACTIVITYGETMYATTENTION = 4;

  private static final int LAYOUT_ACTIVITYSEARCHTHEME = 5;

  /**
   * R.layout.chart_quote resolves to 6 here; case 6 builds ChartQuoteBindingImpl when the tag is
   * 'layout/chart_quote_0' and throws for any other non-null tag.
   */
  private static final int LAYOUT_CHARTQUOTE = 6;

  private static final int LAYOUT_CHARTSPREAD = 7;

  private static final int LAYOUT_CHARTSWAP = 8;

  private static final int LAYOUT_FRAGMENTATTENTIONROOT = 9;

  private static final int LAYOUT_FRAGMENTCOMMENTDETAIL = 10;

  private static final int LAYOUT_FRAGMENTTHEMEANDATTENTION = 11;

  private static final int LAYOUT_FRAGMENTTRADENOTESORDERDETAILS = 12;

  private static final int LAYOUT_FRAGMENTTRADENOTESPRAISELIST = 13;

  private static final int LAYOUT_FRAGMENTUSERMAIN = 14;

  private static final int LAYOUT_HEADERCOMMENTDETAIL = 15;

  private static final int LAYOUT_HEADERRECYCLERVIEWTOPICGATHER = 16;

  private static final int LAYOUT_HEADERUSERMAINCOMPLEX = 17;

  /**
   * Trace: R.layout.layout_signal_empty_view gives 18, the tag must equal
   * 'layout/layout_signal_empty_view_0', and the result is a new LayoutSignalEmptyViewBindingImpl.
   * The repeated 'layout' in that tag is the expected literal, not a doubled prefix.
   */
  private static final int LAYOUT_LAYOUTSIGNALEMPTYVIEW = 18;

  private static final int LAYOUT_SOCIALACTIVITYADDTHEME = 19;

  private static final int LAYOUT_SOCIALACTIVITYBRANDBROKER = 20;

  private static final int LAYOUT_SOCIALACTIVITYBRANDOPERATIONMANAGEMENT = 21;

  private static final int LAYOUT_SOCIALACTIVITYBRANDSHARE = 22;

  private static final int LAYOUT_SOCIALACTIVITYBRIEFHISTORY = 23;

  private static final int LAYOUT_SOCIALACTIVITYBROKERBRAND = 24;

  /**
   * 25 and 24 belong to two different layouts, social_activity_broker_brand_new and
   * social_activity_broker_brand. Each has its own binding class and tag, and the exact tag
   * comparison keeps a view from one from being bound as the other.
   */
  private static final int LAYOUT_SOCIALACTIVITYBROKERBRANDNEW = 25;

  private static final int LAYOUT_SOCIALACTIVITYINSERTRECORD = 26;

  private static final int LAYOUT_SOCIALACTIVITYLABELSSELECT = 27;

  private static final int LAYOUT_SOCIALACTIVITYSELECTPCORDER = 28;

  private static final int LAYOUT_SOCIALACTIVITYSELECTTIMERANG = 29;

  private static final int LAYOUT_SOCIALACTIVITYSENDLONGBLOG = 30;

  private static final int LAYOUT_SOCIALACTIVITYSENDSHORTBLOG = 31;

  private static final int LAYOUT_SOCIALACTIVITYSETBRAND = 32;

  private static final int LAYOUT_SOCIALACTIVITYSETINTRO = 33;

  private static final int LAYOUT_SOCIALACTIVITYSETITEM = 34;

  private static final int LAYOUT_SOCIALACTIVITYTOPICGATHER = 35;

  private static final int LAYOUT_SOCIALACTIVITYUSERCOMMENT = 36;

  private static final int LAYOUT_SOCIALDIALOGSELECTACCOUNT = 37;

  private static final int LAYOUT_SOCIALFRAGMENTATTENTION = 38;

  private static final int LAYOUT_SOCIALFRAGMENTBLOGS = 39;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDCOMMENT = 40;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDCOMMENTLISTEMPTY = 41;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDCOMMENTNEW = 42;

  /**
   * 43 (brand_home_new) and 44 (brand_homepage) are separate layouts despite the similar names;
   * their tags differ, so each case accepts only views carrying its own tag.
   */
  private static final int LAYOUT_SOCIALFRAGMENTBRANDHOMENEW = 43;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDHOMEPAGE = 44;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDINTRO = 45;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDPROFITRANKEMPTY = 46;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDQUOTE = 47;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDSIGNAL = 48;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDSPREAD = 49;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDTRADER = 50;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDUSERCOMMENTEMPTY = 51;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDUSERCOMMENTUSEREMPTY = 52;

  private static final int LAYOUT_SOCIALFRAGMENTBRIEFINTRODUCTION = 53;

  private static final int LAYOUT_SOCIALFRAGMENTRECOMMEND = 54;

  private static final int LAYOUT_SOCIALFRAGMENTTRADENOTES = 55;

  /**
   * 56 is the local id for social_trade_view_k_chart; like the others it exists only inside this
   * class and is unrelated to the numeric value of the resource id it is mapped from.
   */
  private static final int LAYOUT_SOCIALTRADEVIEWKCHART = 56;

  private static final int LAYOUT_SOCIALVIEWBLOGHOTCOMMENT = 57;

  private static final int LAYOUT_SOCIALVIEWBLOGIMAGEVIEWMULTY = 58;

  private static final int LAYOUT_SOCIALVIEWBLOGIMAGEVIEWSINGLE = 59;

  private static final int LAYOUT_SOCIALVIEWBLOGIMAGEVIEWTWO = 60;

  private static final int LAYOUT_SOCIALVIEWBLOGIMAGEVIEWVIDEO = 61;

  private static final int LAYOUT_SOCIALVIEWBLOGLABELS = 62;

  private static final int LAYOUT_SOCIALVIEWBLOGNEWSIMAGE = 63;

  private static final int LAYOUT_SOCIALVIEWBLOGNEWSVIDEO = 64;

  private static final int LAYOUT_SOCIALVIEWBRANDSHAREPOP = 65;

  private static final int LAYOUT_SOCIALVIEWEMOJIKEYBOARDTOOLS = 66;

  private static final int LAYOUT_SOCIALVIEWHOMEBRIEF = 67;

  /**
   * 68 is both the highest local id and the number of layouts, and it reappears as the initial
   * capacity of both lookup tables. A new layout would take 69; the capacities are only sizing
   * hints, since SparseIntArray and HashMap grow when they fill.
   */
  private static final int LAYOUT_SOCIALVIEWWIDGETBRANDSHARE = 68;

  /**
   * Translates R.layout resource ids to local ids so that getDataBinder can switch on the LAYOUT_
   * constants. It is sized for 68 entries, one per put below, and nothing in this class writes to
   * it after the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // The static block runs once, when this class is initialized, before any method can read the
    // table. A put with a resource id already present replaces the earlier local id, so a
    // duplicated key would silently keep only the last mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_activities_detail, LAYOUT_ACTIVITYBRANDACTIVITIESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entrance, LAYOUT_ACTIVITYENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans, LAYOUT_ACTIVITYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_my_attention, LAYOUT_ACTIVITYGETMYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_theme, LAYOUT_ACTIVITYSEARCHTHEME);
    // The three chart layouts take local ids 6, 7 and 8. A lookup of R.layout.chart_spread returns
    // 7 and selects the ChartSpreadBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_quote, LAYOUT_CHARTQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_spread, LAYOUT_CHARTSPREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_swap, LAYOUT_CHARTSWAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attention_root, LAYOUT_FRAGMENTATTENTIONROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_detail, LAYOUT_FRAGMENTCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_and_attention, LAYOUT_FRAGMENTTHEMEANDATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tradenotes_orderdetails, LAYOUT_FRAGMENTTRADENOTESORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tradenotes_praiselist, LAYOUT_FRAGMENTTRADENOTESPRAISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_main, LAYOUT_FRAGMENTUSERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_comment_detail, LAYOUT_HEADERCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_recyclerview_topic_gather, LAYOUT_HEADERRECYCLERVIEWTOPICGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_user_main_complex, LAYOUT_HEADERUSERMAINCOMPLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_signal_empty_view, LAYOUT_LAYOUTSIGNALEMPTYVIEW);
    // Put order has no effect on lookups, because SparseIntArray keeps its keys sorted by resource
    // id and binary-searches them; the order here only mirrors the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_add_theme, LAYOUT_SOCIALACTIVITYADDTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_brand_broker, LAYOUT_SOCIALACTIVITYBRANDBROKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_brand_operation_management, LAYOUT_SOCIALACTIVITYBRANDOPERATIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_brand_share, LAYOUT_SOCIALACTIVITYBRANDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_brief_history, LAYOUT_SOCIALACTIVITYBRIEFHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_broker_brand, LAYOUT_SOCIALACTIVITYBROKERBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_broker_brand_new, LAYOUT_SOCIALACTIVITYBROKERBRANDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_insert_record, LAYOUT_SOCIALACTIVITYINSERTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_labels_select, LAYOUT_SOCIALACTIVITYLABELSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_select_pc_order, LAYOUT_SOCIALACTIVITYSELECTPCORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_select_time_rang, LAYOUT_SOCIALACTIVITYSELECTTIMERANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_send_long_blog, LAYOUT_SOCIALACTIVITYSENDLONGBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_send_short_blog, LAYOUT_SOCIALACTIVITYSENDSHORTBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_set_brand, LAYOUT_SOCIALACTIVITYSETBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_set_intro, LAYOUT_SOCIALACTIVITYSETINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_set_item, LAYOUT_SOCIALACTIVITYSETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_topic_gather, LAYOUT_SOCIALACTIVITYTOPICGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_user_comment, LAYOUT_SOCIALACTIVITYUSERCOMMENT);
    // Dialog layouts are resolved the same way as activities and fragments: only the resource id
    // and the root tag matter, not how or where the view was inflated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_dialog_select_account, LAYOUT_SOCIALDIALOGSELECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_attention, LAYOUT_SOCIALFRAGMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_blogs, LAYOUT_SOCIALFRAGMENTBLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_comment, LAYOUT_SOCIALFRAGMENTBRANDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_comment_list_empty, LAYOUT_SOCIALFRAGMENTBRANDCOMMENTLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_comment_new, LAYOUT_SOCIALFRAGMENTBRANDCOMMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_home_new, LAYOUT_SOCIALFRAGMENTBRANDHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_homepage, LAYOUT_SOCIALFRAGMENTBRANDHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_intro, LAYOUT_SOCIALFRAGMENTBRANDINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_profit_rank_empty, LAYOUT_SOCIALFRAGMENTBRANDPROFITRANKEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_quote, LAYOUT_SOCIALFRAGMENTBRANDQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_signal, LAYOUT_SOCIALFRAGMENTBRANDSIGNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_spread, LAYOUT_SOCIALFRAGMENTBRANDSPREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_trader, LAYOUT_SOCIALFRAGMENTBRANDTRADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_user_comment_empty, LAYOUT_SOCIALFRAGMENTBRANDUSERCOMMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_user_comment_user_empty, LAYOUT_SOCIALFRAGMENTBRANDUSERCOMMENTUSEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brief_introduction, LAYOUT_SOCIALFRAGMENTBRIEFINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_recommend, LAYOUT_SOCIALFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_tradenotes, LAYOUT_SOCIALFRAGMENTTRADENOTES);
    // R.layout.social_trade_view_k_chart maps to 56. getDataBinder turns that into
    // SocialTradeViewKChartBindingImpl after matching 'layout/social_trade_view_k_chart_0'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_trade_view_k_chart, LAYOUT_SOCIALTRADEVIEWKCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_hot_comment, LAYOUT_SOCIALVIEWBLOGHOTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_image_view_multy, LAYOUT_SOCIALVIEWBLOGIMAGEVIEWMULTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_image_view_single, LAYOUT_SOCIALVIEWBLOGIMAGEVIEWSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_image_view_two, LAYOUT_SOCIALVIEWBLOGIMAGEVIEWTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_image_view_video, LAYOUT_SOCIALVIEWBLOGIMAGEVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_labels, LAYOUT_SOCIALVIEWBLOGLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_news_image, LAYOUT_SOCIALVIEWBLOGNEWSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_news_video, LAYOUT_SOCIALVIEWBLOGNEWSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_brand_share_pop, LAYOUT_SOCIALVIEWBRANDSHAREPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_emoji_keyboard_tools, LAYOUT_SOCIALVIEWEMOJIKEYBOARDTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_home_brief, LAYOUT_SOCIALVIEWHOMEBRIEF);
    // Last of the 68 entries. A layout that is not put here is invisible to getDataBinder, which
    // returns null for it before reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_widget_brand_share, LAYOUT_SOCIALVIEWWIDGETBRANDSHARE);
  }

  /**
   * Creates the binding for a layout with one root view. A resource id not in
   * INTERNAL_LAYOUT_ID_LOOKUP returns null without reading the view. A known id requires a
   * non-null tag equal to that layout's expected string, otherwise an exception is thrown. Trace:
   * layoutId = R.layout.activity_fans gives local id 3. A view tagged 'layout/activity_fans_0'
   * produces a new ActivityFansBindingImpl, a view tagged 'layout/chart_swap_0' throws
   * IllegalArgumentException naming activity_fans, and an untagged view throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0 rather than as an exception, which is why the local ids start
    // at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Negative, zero and unknown resource ids all fall outside this branch and reach the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is fetched once, before the switch, so the null check covers every layout. The
      // view must be non-null here, since calling getTag on null throws NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // This failure does not name the layout, unlike the per-case IllegalArgumentException
        // messages, so a null tag and a wrong tag can be told apart by exception type.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 68 cases either returns or throws, so no case falls through to the next.
      // Because the table holds only the values 1 to 68 and each has a case, a positive local id
      // does not leave this switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBRANDACTIVITIESDETAIL: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, compares false and leads to the IllegalArgumentException instead of a
          // ClassCastException.
          if ("layout/activity_brand_activities_detail_0".equals(tag)) {
            return new ActivityBrandActivitiesDetailBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows what the view
          // actually carries. Example: a view inflated from chart_quote, passed with
          // R.layout.activity_brand_activities_detail, throws 'The tag for
          // activity_brand_activities_detail is invalid. Received: layout/chart_quote_0'.
          throw new IllegalArgumentException("The tag for activity_brand_activities_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRANCE: {
          // The component argument is passed straight into the binding constructor and is never
          // dereferenced in this method, so whatever the caller supplies, null included, reaches
          // the binding unchanged.
          if ("layout/activity_entrance_0".equals(tag)) {
            return new ActivityEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANS: {
          if ("layout/activity_fans_0".equals(tag)) {
            return new ActivityFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETMYATTENTION: {
          if ("layout/activity_get_my_attention_0".equals(tag)) {
            return new ActivityGetMyAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_my_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHTHEME: {
          if ("layout/activity_search_theme_0".equals(tag)) {
            return new ActivitySearchThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_theme is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive: 'layout/chart_quote' without the '_0'
        // suffix, or 'Layout/chart_quote_0', is rejected.
        case  LAYOUT_CHARTQUOTE: {
          if ("layout/chart_quote_0".equals(tag)) {
            return new ChartQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARTSPREAD: {
          if ("layout/chart_spread_0".equals(tag)) {
            return new ChartSpreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_spread is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARTSWAP: {
          if ("layout/chart_swap_0".equals(tag)) {
            return new ChartSwapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_swap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENTIONROOT: {
          if ("layout/fragment_attention_root_0".equals(tag)) {
            return new FragmentAttentionRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attention_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTDETAIL: {
          if ("layout/fragment_comment_detail_0".equals(tag)) {
            return new FragmentCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMEANDATTENTION: {
          if ("layout/fragment_theme_and_attention_0".equals(tag)) {
            return new FragmentThemeAndAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_and_attention is invalid. Received: " + tag);
        }
        // A tag belonging to another module's layout fails here too; the check is against this one
        // literal, not against whether the tag is known anywhere.
        case  LAYOUT_FRAGMENTTRADENOTESORDERDETAILS: {
          if ("layout/fragment_tradenotes_orderdetails_0".equals(tag)) {
            return new FragmentTradenotesOrderdetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tradenotes_orderdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADENOTESPRAISELIST: {
          if ("layout/fragment_tradenotes_praiselist_0".equals(tag)) {
            return new FragmentTradenotesPraiselistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tradenotes_praiselist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERMAIN: {
          if ("layout/fragment_user_main_0".equals(tag)) {
            return new FragmentUserMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_main is invalid. Received: " + tag);
        }
        // Header layouts take the same path as full-screen layouts; nothing in this mapper tells
        // them apart beyond the resource id and tag.
        case  LAYOUT_HEADERCOMMENTDETAIL: {
          if ("layout/header_comment_detail_0".equals(tag)) {
            return new HeaderCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERRECYCLERVIEWTOPICGATHER: {
          if ("layout/header_recyclerview_topic_gather_0".equals(tag)) {
            return new HeaderRecyclerviewTopicGatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_recyclerview_topic_gather is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERUSERMAINCOMPLEX: {
          if ("layout/header_user_main_complex_0".equals(tag)) {
            return new HeaderUserMainComplexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_user_main_complex is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNALEMPTYVIEW: {
          if ("layout/layout_signal_empty_view_0".equals(tag)) {
            return new LayoutSignalEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_signal_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYADDTHEME: {
          if ("layout/social_activity_add_theme_0".equals(tag)) {
            return new SocialActivityAddThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_add_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBRANDBROKER: {
          if ("layout/social_activity_brand_broker_0".equals(tag)) {
            return new SocialActivityBrandBrokerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_brand_broker is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBRANDOPERATIONMANAGEMENT: {
          if ("layout/social_activity_brand_operation_management_0".equals(tag)) {
            return new SocialActivityBrandOperationManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_brand_operation_management is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBRANDSHARE: {
          if ("layout/social_activity_brand_share_0".equals(tag)) {
            return new SocialActivityBrandShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_brand_share is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBRIEFHISTORY: {
          if ("layout/social_activity_brief_history_0".equals(tag)) {
            return new SocialActivityBriefHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_brief_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBROKERBRAND: {
          if ("layout/social_activity_broker_brand_0".equals(tag)) {
            return new SocialActivityBrokerBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_broker_brand is invalid. Received: " + tag);
        }
        // The tag of social_activity_broker_brand differs from this one only by the missing '_new'
        // segment, but equals still rejects it. A mix-up between the two layouts therefore
        // surfaces as an exception naming social_activity_broker_brand_new.
        case  LAYOUT_SOCIALACTIVITYBROKERBRANDNEW: {
          if ("layout/social_activity_broker_brand_new_0".equals(tag)) {
            return new SocialActivityBrokerBrandNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_broker_brand_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYINSERTRECORD: {
          if ("layout/social_activity_insert_record_0".equals(tag)) {
            return new SocialActivityInsertRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_insert_record is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYLABELSSELECT: {
          if ("layout/social_activity_labels_select_0".equals(tag)) {
            return new SocialActivityLabelsSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_labels_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSELECTPCORDER: {
          if ("layout/social_activity_select_pc_order_0".equals(tag)) {
            return new SocialActivitySelectPcOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_select_pc_order is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSELECTTIMERANG: {
          if ("layout/social_activity_select_time_rang_0".equals(tag)) {
            return new SocialActivitySelectTimeRangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_select_time_rang is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSENDLONGBLOG: {
          if ("layout/social_activity_send_long_blog_0".equals(tag)) {
            return new SocialActivitySendLongBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_send_long_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSENDSHORTBLOG: {
          if ("layout/social_activity_send_short_blog_0".equals(tag)) {
            return new SocialActivitySendShortBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_send_short_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSETBRAND: {
          if ("layout/social_activity_set_brand_0".equals(tag)) {
            return new SocialActivitySetBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_set_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSETINTRO: {
          if ("layout/social_activity_set_intro_0".equals(tag)) {
            return new SocialActivitySetIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_set_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSETITEM: {
          if ("layout/social_activity_set_item_0".equals(tag)) {
            return new SocialActivitySetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_set_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYTOPICGATHER: {
          if ("layout/social_activity_topic_gather_0".equals(tag)) {
            return new SocialActivityTopicGatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_topic_gather is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYUSERCOMMENT: {
          if ("layout/social_activity_user_comment_0".equals(tag)) {
            return new SocialActivityUserCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_user_comment is invalid. Received: " + tag);
        }
        // A match returns immediately, so the throw below is reached only when the tag is non-null
        // and differs from 'layout/social_dialog_select_account_0'.
        case  LAYOUT_SOCIALDIALOGSELECTACCOUNT: {
          if ("layout/social_dialog_select_account_0".equals(tag)) {
            return new SocialDialogSelectAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_dialog_select_account is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTATTENTION: {
          if ("layout/social_fragment_attention_0".equals(tag)) {
            return new SocialFragmentAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBLOGS: {
          if ("layout/social_fragment_blogs_0".equals(tag)) {
            return new SocialFragmentBlogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_blogs is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDCOMMENT: {
          if ("layout/social_fragment_brand_comment_0".equals(tag)) {
            return new SocialFragmentBrandCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDCOMMENTLISTEMPTY: {
          if ("layout/social_fragment_brand_comment_list_empty_0".equals(tag)) {
            return new SocialFragmentBrandCommentListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_comment_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDCOMMENTNEW: {
          if ("layout/social_fragment_brand_comment_new_0".equals(tag)) {
            return new SocialFragmentBrandCommentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_comment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDHOMENEW: {
          if ("layout/social_fragment_brand_home_new_0".equals(tag)) {
            return new SocialFragmentBrandHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_home_new is invalid. Received: " + tag);
        }
        // Compared with case 43, only the tag literal, the binding class and the constant change.
        // Adding a layout means copying one block and changing all three.
        case  LAYOUT_SOCIALFRAGMENTBRANDHOMEPAGE: {
          if ("layout/social_fragment_brand_homepage_0".equals(tag)) {
            return new SocialFragmentBrandHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDINTRO: {
          if ("layout/social_fragment_brand_intro_0".equals(tag)) {
            return new SocialFragmentBrandIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDPROFITRANKEMPTY: {
          if ("layout/social_fragment_brand_profit_rank_empty_0".equals(tag)) {
            return new SocialFragmentBrandProfitRankEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_profit_rank_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDQUOTE: {
          if ("layout/social_fragment_brand_quote_0".equals(tag)) {
            return new SocialFragmentBrandQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDSIGNAL: {
          if ("layout/social_fragment_brand_signal_0".equals(tag)) {
            return new SocialFragmentBrandSignalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_signal is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDSPREAD: {
          if ("layout/social_fragment_brand_spread_0".equals(tag)) {
            return new SocialFragmentBrandSpreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_spread is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDTRADER: {
          if ("layout/social_fragment_brand_trader_0".equals(tag)) {
            return new SocialFragmentBrandTraderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_trader is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDUSERCOMMENTEMPTY: {
          if ("layout/social_fragment_brand_user_comment_empty_0".equals(tag)) {
            return new SocialFragmentBrandUserCommentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_user_comment_empty is invalid. Received: " + tag);
        }
        // The tag for social_fragment_brand_user_comment_empty is a different string, so it cannot
        // satisfy this case even though both tags share a long prefix.
        case  LAYOUT_SOCIALFRAGMENTBRANDUSERCOMMENTUSEREMPTY: {
          if ("layout/social_fragment_brand_user_comment_user_empty_0".equals(tag)) {
            return new SocialFragmentBrandUserCommentUserEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_user_comment_user_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRIEFINTRODUCTION: {
          if ("layout/social_fragment_brief_introduction_0".equals(tag)) {
            return new SocialFragmentBriefIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brief_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTRECOMMEND: {
          if ("layout/social_fragment_recommend_0".equals(tag)) {
            return new SocialFragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTTRADENOTES: {
          if ("layout/social_fragment_tradenotes_0".equals(tag)) {
            return new SocialFragmentTradenotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_tradenotes is invalid. Received: " + tag);
        }
        // Trace for 56: table lookup of R.layout.social_trade_view_k_chart, tag match, then a new
        // SocialTradeViewKChartBindingImpl built over the same view.
        case  LAYOUT_SOCIALTRADEVIEWKCHART: {
          if ("layout/social_trade_view_k_chart_0".equals(tag)) {
            return new SocialTradeViewKChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_trade_view_k_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGHOTCOMMENT: {
          if ("layout/social_view_blog_hot_comment_0".equals(tag)) {
            return new SocialViewBlogHotCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_hot_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGIMAGEVIEWMULTY: {
          if ("layout/social_view_blog_image_view_multy_0".equals(tag)) {
            return new SocialViewBlogImageViewMultyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_image_view_multy is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGIMAGEVIEWSINGLE: {
          if ("layout/social_view_blog_image_view_single_0".equals(tag)) {
            return new SocialViewBlogImageViewSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_image_view_single is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGIMAGEVIEWTWO: {
          if ("layout/social_view_blog_image_view_two_0".equals(tag)) {
            return new SocialViewBlogImageViewTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_image_view_two is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGIMAGEVIEWVIDEO: {
          if ("layout/social_view_blog_image_view_video_0".equals(tag)) {
            return new SocialViewBlogImageViewVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_image_view_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGLABELS: {
          if ("layout/social_view_blog_labels_0".equals(tag)) {
            return new SocialViewBlogLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGNEWSIMAGE: {
          if ("layout/social_view_blog_news_image_0".equals(tag)) {
            return new SocialViewBlogNewsImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_news_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGNEWSVIDEO: {
          if ("layout/social_view_blog_news_video_0".equals(tag)) {
            return new SocialViewBlogNewsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_news_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBRANDSHAREPOP: {
          if ("layout/social_view_brand_share_pop_0".equals(tag)) {
            return new SocialViewBrandSharePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_brand_share_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWEMOJIKEYBOARDTOOLS: {
          if ("layout/social_view_emoji_keyboard_tools_0".equals(tag)) {
            return new SocialViewEmojiKeyboardToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_emoji_keyboard_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWHOMEBRIEF: {
          if ("layout/social_view_home_brief_0".equals(tag)) {
            return new SocialViewHomeBriefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_home_brief is invalid. Received: " + tag);
        }
        // The final case. A new layout's block belongs inside this switch; if it is left out, that
        // layout's positive local id drops through to the return null below.
        case  LAYOUT_SOCIALVIEWWIDGETBRANDSHARE: {
          if ("layout/social_view_widget_brand_share_0".equals(tag)) {
            return new SocialViewWidgetBrandShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_view_widget_brand_share is invalid. Received: " + tag);
        }
      }
    }
    // Null here means this mapper does not know the layout at all. The exceptions above mean
    // something else: the layout is known but the view's tag does not match it.
    return null;
  }

  /**
   * Handles layouts bound from an array of root views, but it never constructs a binding. A null
   * or empty array, an unknown layout, or a known layout whose first view is tagged all give null.
   * The only other outcome is a RuntimeException when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that the views[0] access below stays within bounds; with an empty array the
    // layout id is not looked up at all.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 again means the layout is not in this
    // module's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read and the rest of the array is not examined. A null
      // first element would throw NullPointerException at this call.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, because no branch in this method returns a
    // binding.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: returns the layout resource id named by a root
   * view's tag. Example: 'layout/social_view_home_brief_0' gives R.layout.social_view_home_brief,
   * while null or any tag not listed in InnerLayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag does not trigger InnerLayoutIdLookup's
    // initialization. HashMap would otherwise accept the null key and simply miss.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys for the first time runs that class's static initializer,
    // so the 68-entry map is built on the first non-null lookup rather than when this mapper is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss yields a null Integer, which is mapped to 0 explicitly; auto-unboxing null would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only id 0 is present, mapped
   * to '_all'; any other id returns null because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call initializes the holder class and fills its one-entry
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The lookup result is returned as is, so callers receive null, not an exception, for an
    // unknown id.
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one mapper from each of three other modules in the
   * order they are added below. Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three adds, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Fully qualified names are required because each of these classes has the same simple name,
    // DataBinderMapperImpl, as the enclosing class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each entry is a new instance created on this call, and this method keeps no reference to it
    // afterwards.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested static holder for binding-variable names. Its static block runs only when
   * convertBrIdToString first reads sKeys, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry. SparseArray keys are plain ints, so lookups do not box the
     * id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0, named '_all', is the only binding-variable id held here, so it is the only input for
      // which convertBrIdToString returns a non-null string.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId. Because it is a separate class, the
   * map is not built until the first tag lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 68 up to 128 buckets, giving a resize threshold of
     * 96 at the default load factor of 0.75, so the 68 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each key must match, character for character, the literal tested for the same layout in
      // the single-view getDataBinder. If only one side changes, a tag that getLayoutId accepts
      // can be rejected by getDataBinder, or the reverse.
      sKeys.put("layout/activity_brand_activities_detail_0", R.layout.activity_brand_activities_detail);
      sKeys.put("layout/activity_entrance_0", R.layout.activity_entrance);
      sKeys.put("layout/activity_fans_0", R.layout.activity_fans);
      sKeys.put("layout/activity_get_my_attention_0", R.layout.activity_get_my_attention);
      sKeys.put("layout/activity_search_theme_0", R.layout.activity_search_theme);
      // Round trip: getLayoutId('layout/chart_quote_0') returns R.layout.chart_quote. Passing that
      // id to getDataBinder with a view carrying the same tag goes through local id 6 to
      // ChartQuoteBindingImpl.
      sKeys.put("layout/chart_quote_0", R.layout.chart_quote);
      sKeys.put("layout/chart_spread_0", R.layout.chart_spread);
      sKeys.put("layout/chart_swap_0", R.layout.chart_swap);
      sKeys.put("layout/fragment_attention_root_0", R.layout.fragment_attention_root);
      sKeys.put("layout/fragment_comment_detail_0", R.layout.fragment_comment_detail);
      sKeys.put("layout/fragment_theme_and_attention_0", R.layout.fragment_theme_and_attention);
      sKeys.put("layout/fragment_tradenotes_orderdetails_0", R.layout.fragment_tradenotes_orderdetails);
      sKeys.put("layout/fragment_tradenotes_praiselist_0", R.layout.fragment_tradenotes_praiselist);
      sKeys.put("layout/fragment_user_main_0", R.layout.fragment_user_main);
      sKeys.put("layout/header_comment_detail_0", R.layout.header_comment_detail);
      sKeys.put("layout/header_recyclerview_topic_gather_0", R.layout.header_recyclerview_topic_gather);
      sKeys.put("layout/header_user_main_complex_0", R.layout.header_user_main_complex);
      // The key 'layout/layout_signal_empty_view_0' keeps the resource name whole after the
      // 'layout/' prefix, so the word appears twice; the lookup needs that exact string.
      sKeys.put("layout/layout_signal_empty_view_0", R.layout.layout_signal_empty_view);
      sKeys.put("layout/social_activity_add_theme_0", R.layout.social_activity_add_theme);
      sKeys.put("layout/social_activity_brand_broker_0", R.layout.social_activity_brand_broker);
      sKeys.put("layout/social_activity_brand_operation_management_0", R.layout.social_activity_brand_operation_management);
      sKeys.put("layout/social_activity_brand_share_0", R.layout.social_activity_brand_share);
      sKeys.put("layout/social_activity_brief_history_0", R.layout.social_activity_brief_history);
      sKeys.put("layout/social_activity_broker_brand_0", R.layout.social_activity_broker_brand);
      // This key is distinct from the social_activity_broker_brand entry above it. A HashMap put
      // with an existing key would replace the earlier resource id, so each key must stay unique.
      sKeys.put("layout/social_activity_broker_brand_new_0", R.layout.social_activity_broker_brand_new);
      sKeys.put("layout/social_activity_insert_record_0", R.layout.social_activity_insert_record);
      sKeys.put("layout/social_activity_labels_select_0", R.layout.social_activity_labels_select);
      sKeys.put("layout/social_activity_select_pc_order_0", R.layout.social_activity_select_pc_order);
      sKeys.put("layout/social_activity_select_time_rang_0", R.layout.social_activity_select_time_rang);
      sKeys.put("layout/social_activity_send_long_blog_0", R.layout.social_activity_send_long_blog);
      sKeys.put("layout/social_activity_send_short_blog_0", R.layout.social_activity_send_short_blog);
      sKeys.put("layout/social_activity_set_brand_0", R.layout.social_activity_set_brand);
      sKeys.put("layout/social_activity_set_intro_0", R.layout.social_activity_set_intro);
      sKeys.put("layout/social_activity_set_item_0", R.layout.social_activity_set_item);
      sKeys.put("layout/social_activity_topic_gather_0", R.layout.social_activity_topic_gather);
      sKeys.put("layout/social_activity_user_comment_0", R.layout.social_activity_user_comment);
      sKeys.put("layout/social_dialog_select_account_0", R.layout.social_dialog_select_account);
      sKeys.put("layout/social_fragment_attention_0", R.layout.social_fragment_attention);
      sKeys.put("layout/social_fragment_blogs_0", R.layout.social_fragment_blogs);
      sKeys.put("layout/social_fragment_brand_comment_0", R.layout.social_fragment_brand_comment);
      sKeys.put("layout/social_fragment_brand_comment_list_empty_0", R.layout.social_fragment_brand_comment_list_empty);
      sKeys.put("layout/social_fragment_brand_comment_new_0", R.layout.social_fragment_brand_comment_new);
      // home_new and homepage are separate keys with separate resource ids, matching the separate
      // cases 43 and 44 in getDataBinder.
      sKeys.put("layout/social_fragment_brand_home_new_0", R.layout.social_fragment_brand_home_new);
      sKeys.put("layout/social_fragment_brand_homepage_0", R.layout.social_fragment_brand_homepage);
      sKeys.put("layout/social_fragment_brand_intro_0", R.layout.social_fragment_brand_intro);
      sKeys.put("layout/social_fragment_brand_profit_rank_empty_0", R.layout.social_fragment_brand_profit_rank_empty);
      sKeys.put("layout/social_fragment_brand_quote_0", R.layout.social_fragment_brand_quote);
      sKeys.put("layout/social_fragment_brand_signal_0", R.layout.social_fragment_brand_signal);
      sKeys.put("layout/social_fragment_brand_spread_0", R.layout.social_fragment_brand_spread);
      sKeys.put("layout/social_fragment_brand_trader_0", R.layout.social_fragment_brand_trader);
      sKeys.put("layout/social_fragment_brand_user_comment_empty_0", R.layout.social_fragment_brand_user_comment_empty);
      sKeys.put("layout/social_fragment_brand_user_comment_user_empty_0", R.layout.social_fragment_brand_user_comment_user_empty);
      sKeys.put("layout/social_fragment_brief_introduction_0", R.layout.social_fragment_brief_introduction);
      sKeys.put("layout/social_fragment_recommend_0", R.layout.social_fragment_recommend);
      sKeys.put("layout/social_fragment_tradenotes_0", R.layout.social_fragment_tradenotes);
      // Maps 'layout/social_trade_view_k_chart_0' to R.layout.social_trade_view_k_chart, the same
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into local id 56.
      sKeys.put("layout/social_trade_view_k_chart_0", R.layout.social_trade_view_k_chart);
      sKeys.put("layout/social_view_blog_hot_comment_0", R.layout.social_view_blog_hot_comment);
      sKeys.put("layout/social_view_blog_image_view_multy_0", R.layout.social_view_blog_image_view_multy);
      sKeys.put("layout/social_view_blog_image_view_single_0", R.layout.social_view_blog_image_view_single);
      sKeys.put("layout/social_view_blog_image_view_two_0", R.layout.social_view_blog_image_view_two);
      sKeys.put("layout/social_view_blog_image_view_video_0", R.layout.social_view_blog_image_view_video);
      sKeys.put("layout/social_view_blog_labels_0", R.layout.social_view_blog_labels);
      sKeys.put("layout/social_view_blog_news_image_0", R.layout.social_view_blog_news_image);
      sKeys.put("layout/social_view_blog_news_video_0", R.layout.social_view_blog_news_video);
      sKeys.put("layout/social_view_brand_share_pop_0", R.layout.social_view_brand_share_pop);
      sKeys.put("layout/social_view_emoji_keyboard_tools_0", R.layout.social_view_emoji_keyboard_tools);
      sKeys.put("layout/social_view_home_brief_0", R.layout.social_view_home_brief);
      // Last of the 68 tag entries, matching the last put into INTERNAL_LAYOUT_ID_LOOKUP and the
      // last switch case. All three lists follow the same layout order.
      sKeys.put("layout/social_view_widget_brand_share_0", R.layout.social_view_widget_brand_share);
    }
  }
}
