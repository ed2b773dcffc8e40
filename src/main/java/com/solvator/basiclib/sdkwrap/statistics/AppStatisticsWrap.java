/*
 * Stores feed and ad statistics in the ObjectBox store from FollowMeApp and reads them back for
 * upload. recordStatistics and recordStatisticsBatch write StatisticsEntity rows inside a
 * transaction, skipping any row that equals one stored in the last ten seconds. getStatisticsJson
 * turns stored rows into a JSON array and clearStatistics deletes them. recordAdStatistics adds
 * one AdStatisticsEntity per call, getAdStatisticsRequests counts them per ad id and
 * clearAdStatistics empties that box. A separate FbcoinEntity box remembers, per user, whether the
 * shown mark was set; the methods after the alias marker only forward to the others.
 */
package com.solvator.basiclib.sdkwrap.statistics;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.data.objectbox.AdStatisticsEntity;
import com.solvator.basiclib.data.objectbox.FbcoinEntity;
import com.solvator.basiclib.data.objectbox.FbcoinEntity_;
import com.solvator.basiclib.data.objectbox.StatisticsEntity;
import com.solvator.basiclib.data.objectbox.StatisticsEntity_;
import com.solvator.basiclib.net.model.newmodel.request.MultyAdRequest;
import com.google.gson.Gson;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AppStatistics
 */
public class AppStatisticsWrap {

    public static final String PERSONAL_INDEX_ALL_TOP = "personalIndex/all/top";

    /**
     * Source page paths saved in StatisticsEntity.SourcePage and compared exactly in the duplicate
     * check, so spelling, slashes and spaces must match the rows they should collide with.
     */
    public static final String MSG_PUSH = "msg/push";
    public static final String INDEX_SEARCH = "index/search";
    public static final String SYMBOL_DETAIL = "symbolDetail";
    public static final String INDEX_DETAILS_TOPIC = "index/details/topic";
    public static final String INDEX_BRAND_COMMENT = "index/brand/comment";
    public static final String INDEX_BRAND_HOME = "index/brand/home";
    public static final String INDEX_BRAND_HOME_TOP = "index/brand/home/top";

    public static final String MY_FAVORITE = "my/favorite";
    public static final String MSG_AT_ME = "msg/atmy";
    public static final String MSG_SYSTEM = "msg/sysmsg";
    public static final String MSG_IM = "msg/im";
    public static final String INDEX_TRADE_NOTE = "index/tradenote";
    /**
     * 个人动态
     */
    public static final String PERSONAL_INDEX_COMMENT = "personalIndex/comment";
    /**
     * 热词推荐
     */
    public static final String INDEX_HOT_TOPIC_RECOMMEND = "index/hottopic/recommend";
    /**
     * 其它动态
     */
    public static final String INDEX_FIND_HANDPICK = "index/find/handpick";
    /**
     * 热门动态
     */
    public static final String INDEX_FIND_HOT = "index/find/hot";
    /**
     * 最新动态
     */
    public static final String INDEX_FIND_NEW = "index/find/new";
    /**
     * 个人动态-关于我
     */
    public static final String PERSONAL_INDEX = "personalIndex";
    public static final String MSG_PRAISE = "msg/praise";
    public static final String MSG_COMMENT = "msg/comment";
    public static final String MSG_PRIVATE = "msg/private";
    public static final String MSG_LOSE_GROUP = "msg/losegroup";
    public static final String MY_BLOG = " my/blog";
    /**
     * 秘书消息
     */
    public static final String MSG_SECRETARY = "msg/secretary";
    /**
     * Device value that reportBlogClick and reportBlogRead save as postDevice.
     */
    public static final String PLATFORM_ANDROID = "Android";
    /**
     * Action codes; recordStatistics discards action 0, so stored rows carry a non-zero action
     * such as these.
     */
    public static final int ACTION_VIEW = 1;
    public static final int ACTION_CLICK = 2;
    /**
     * Event codes stored as given; 7 to 10 have no constant here.
     */
    public static final int EVENT_NONE = 0;
    public static final int EVENT_EXPOSE = 1;
    public static final int EVENT_ENTER = 2;
    public static final int EVENT_LEAVE = 3;
    public static final int EVENT_SHARE = 4;
    public static final int EVENT_PRAISE = 5;
    public static final int EVENT_COMMENT = 6;
    public static final int EVENT_REPORT = 11;
    /**
     * 除下面情况外
     */
    public static final int FEED_TYPE_NONE = 0;
    /**
     * 关注动态
     */
    public static final int FEED_TYPE_ATTENTION = 1;
    /**
     * 推荐动态
     */
    public static final int FEED_TYPE_RECOMMEND = 2;
    /**
     * 我的动态
     */
    public static final int FEED_TYPE_BLOG = 3;
    /**
     * 我的收藏
     */
    public static final int FEED_TYPE_FAVORITE = 4;
    /**
     * 搜索结果页
     */
    public static final int FEED_TYPE_SEARCH = 5;
    /**
     * 个人主页-全部
     */
    public static final int FEED_TYPE_PERSONAL_ALL = 6;
    /**
     * 个人主页-博客
     */
    public static final int FEED_TYPE_PERSONAL_BLOG = 7;
    /**
     * 话题详情/全部讨论
     */
    public static final int FEED_TYPE_TOPIC = 8;
    /**
     * Returned by getSourcePageByType for feed types 1 and 2.
     */
    public static final String INDEX_ATTENTION = "index/attention";
    public static final String INDEX_RECOMMEND = "index/recommend";
    /**
     * 推荐页Banner埋点
     */
    public static final String INDEX_RECOMMEND_TOP = "index/recommend/top";
    /**
     * 推荐页优秀交易员埋点
     */
    public static final String INDEX_RECOMMEND_BROKER = "index/recommend/broker";
    /**
     * 个人博客
     */
    public static final String PERSONAL_INDEX_BLOG = "personalIndex/blog";
    /**
     * Returned for FEED_TYPE_PERSONAL_ALL (6); PERSONAL_INDEX_BLOG above is returned for 7.
     */
    public static final String PERSONAL_INDEX_ALL = "personalIndex/all";

    /**
     * Removes every ad row, so counts already taken with getAdStatisticsRequests are lost from the
     * store; without a store nothing happens.
     */
    public static void clearAdStatistics() {
        BoxStore boxStore = FollowMeApp.getBoxStore();
        if (null != boxStore) {
            Box<AdStatisticsEntity> box = boxStore.boxFor(AdStatisticsEntity.class);
            box.removeAll();
        }
    }

    /**
     * Deletes every statistics row, including rows getStatisticsJson left out for an empty source
     * page; a null store leaves the data untouched.
     */
    public static void clearStatistics() {
        BoxStore boxStore = FollowMeApp.getBoxStore();
        if (null != boxStore) {
            Box<StatisticsEntity> box = boxStore.boxFor(StatisticsEntity.class);
            box.removeAll();
        }
    }

    /**
     * 检查福币提示是否展示过一次
     *
     * @return true if showed, otherwise false
     */
    public static boolean markFbcoinShownOnce(int userId) {
        // Checks and marks in one call: the first call for a user finds no row with is_show true,
        // writes one and returns false; later calls find that row and return true. Without a store
        // it returns false every time and writes nothing.
        BoxStore boxStore = FollowMeApp.getBoxStore();
        if (null != boxStore) {
            Box<FbcoinEntity> box = boxStore.boxFor(FbcoinEntity.class);
            if (null != box) {
                QueryBuilder<FbcoinEntity> builder = box.query();
                builder.equal(FbcoinEntity_.userId, userId);
                builder.equal(FbcoinEntity_.is_show, true);
                FbcoinEntity shownEntity = builder.build().findFirst();
                if (shownEntity != null && shownEntity.isIs_show()) {
                    return true;
                }
            }
            FbcoinEntity entity = new FbcoinEntity();
            entity.setUserId(userId);
            entity.setIs_show(true);
            box.put(entity);
        }
        return false;
    }

    /**
     * 获取广告数据
     *
     * @return ad statistics requests, or null if none
     */
    public static List<MultyAdRequest> getAdStatisticsRequests() {
        // Groups the entities from box.getAll() by ad id and counts them, e.g. ids 3, 3, 7 give
        // requests (3, 2) and (7, 1). Order follows HashMap iteration and is not fixed. Returns
        // null, not an empty list, when the store is null or nothing is found.
        BoxStore boxStore = FollowMeApp.getBoxStore();
        if (null != boxStore) {
            Box<AdStatisticsEntity> box = boxStore.boxFor(AdStatisticsEntity.class);
            if (null != box) {
                List<AdStatisticsEntity> list = box.getAll();
                if (null != list && !list.isEmpty()) {
                    Map<Integer, Integer> map = new HashMap<>();
                    for (AdStatisticsEntity adStatisticsEntity : list) {
                        if (map.containsKey(adStatisticsEntity.getAdId())) {
                            map.put(adStatisticsEntity.getAdId(), map.get(adStatisticsEntity.getAdId()) + 1);
                        } else {
                            map.put(adStatisticsEntity.getAdId(), 1);
                        }
                    }
                    List<MultyAdRequest> multyAdRequestList = new ArrayList<MultyAdRequest>();
                    for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                        MultyAdRequest multyAdRequest = new MultyAdRequest(entry.getKey(), entry.getValue());
                        multyAdRequestList.add(multyAdRequest);
                    }

                    return multyAdRequestList;
                }
            }
        }
        return null;
    }

    /**
     * Get cached statistics json for batch submit body
     */
    public static String getStatisticsJson() {
        // Keeps only rows with a non-empty source page; for example three rows, one with an empty
        // page, give a JSON array of two objects. If rows exist but all are dropped the result is
        // an empty JSON array, while an empty box or missing store gives null.
        BoxStore boxStore = FollowMeApp.getBoxStore();
        List<StatisticsEntity> filteredList = new ArrayList<StatisticsEntity>();
        if (null != boxStore) {
            Box<StatisticsEntity> box = boxStore.boxFor(StatisticsEntity.class);
            if (null != box) {
                List<StatisticsEntity> list = box.getAll();
                if (null != list && !list.isEmpty()) {
                    for (StatisticsEntity entity : list) {
                        if (!entity.getSourcePage().isEmpty()) {
                            filteredList.add(entity);
                        }
                    }
                    // Default Gson settings leave null fields out of each object.
                    return new Gson().toJson(filteredList);
                }
            }
        }
        return null;
    }

    /**
     * If NOT exist: put into box.
     */
    private static void saveStatisticsIfAbsent(Box<StatisticsEntity> box, StatisticsEntity statisticsEntity) {
        // Both callers run this inside runInTx, so the lookup and the put belong to one write
        // transaction.
        QueryBuilder<StatisticsEntity> builder = box.query();

        // Eight fields must all be equal for a match; postType is not compared, so rows that
        // differ only in post type count as the same.
        builder.equal(StatisticsEntity_.Action, statisticsEntity.getAction());
        builder.equal(StatisticsEntity_.FeedId, statisticsEntity.getFeedId());
        builder.equal(StatisticsEntity_.FeedType, statisticsEntity.getFeedType());
        builder.equal(StatisticsEntity_.Event, statisticsEntity.getEvent());

        builder.equal(StatisticsEntity_.SourcePage, statisticsEntity.getSourcePage());
        builder.equal(StatisticsEntity_.PostIP, statisticsEntity.getPostIP());
        builder.equal(StatisticsEntity_.PostDevice, statisticsEntity.getPostDevice());

        builder.equal(StatisticsEntity_.SourceId, statisticsEntity.getSourceId());

        // same record within the last 10 seconds
        builder.less(StatisticsEntity_.EventTime, System.currentTimeMillis() / 1000);
        // Both bounds are strict and in seconds: with now at 1000 only stored times 991 to 999
        // match, so a row ten or more seconds old, or one stamped in the current second, does not
        // stop the insert.
        builder.greater(StatisticsEntity_.EventTime, System.currentTimeMillis() / 1000 - 10);
        // On a match the new row is dropped without any signal to the caller.
        if (builder.build().findFirst() == null) {
            box.put(statisticsEntity);
        }
    }

    /**
     * 记录广告统计
     *
     * @param adId ad id
     */
    public static void recordAdStatistics(int adId) {
        // -1 is the only id rejected; any other value, including 0, is stored.
        if (adId == -1) {
            return;
        }
        // The timestamp is seconds since the epoch, taken before the transaction starts.
        AdStatisticsEntity adStatisticsEntity = new AdStatisticsEntity(adId, System.currentTimeMillis() / 1000);
        // There is no duplicate check here, so getAdStatisticsRequests counts every call, even
        // repeated ones for the same ad.
        FollowMeApp.getBoxStore().runInTx(() -> {
            BoxStore boxStore = FollowMeApp.getBoxStore();
            if (null != boxStore) {
                Box<AdStatisticsEntity> box = boxStore.boxFor(AdStatisticsEntity.class);
                if (null != box) {
                    box.put(adStatisticsEntity);
                }
            }
        });
    }

    /**
     * Records a statistics event; ignored when action is 0.
     */
    public static void recordStatistics(int action, int feedId, int feedType, int event, String sourcePage, String postIP, String postDevice, int sourceId, int postType) {
        if (action == 0) {
            return;
        }
        // The row gets the current time in seconds, and saveStatisticsIfAbsent compares it against
        // rows stored in the ten seconds before this call.
        StatisticsEntity statisticsEntity = new StatisticsEntity(action, feedId, feedType, event, System.currentTimeMillis() / 1000, sourcePage, postIP, postDevice, sourceId, postType);
        FollowMeApp.getBoxStore().runInTx(() -> {
            BoxStore boxStore = FollowMeApp.getBoxStore();
            if (null != boxStore) {
                Box<StatisticsEntity> box = boxStore.boxFor(StatisticsEntity.class);
                if (null != box) {
                    saveStatisticsIfAbsent(box, statisticsEntity);
                }
            }
        });
    }

    public static void recordStatisticsBatch(List<StatisticsEntity> statisticsEntityList) {
        // The whole list is checked and saved in one transaction, and each entity passed in may
        // have its event time changed in place.
        FollowMeApp.getBoxStore().runInTx(() -> {
            BoxStore boxStore = FollowMeApp.getBoxStore();
            if (null != boxStore) {
                Box<StatisticsEntity> box = boxStore.boxFor(StatisticsEntity.class);
                if (null != box) {
                    for (StatisticsEntity statisticsEntity : statisticsEntityList) {
                        // A zero event time is filled with the current time in seconds.
                        if (statisticsEntity.getEventTime() == 0) {
                            statisticsEntity.setEventTime(System.currentTimeMillis() / 1000);
                        }
                        if ((statisticsEntity.getEventTime() + "").length() != 0) {
                            statisticsEntity.setEventTime(statisticsEntity.getEventTime() / 1000);
                        }
                        saveStatisticsIfAbsent(box, statisticsEntity);
                    }
                }
            }
        });
    }

    /**
     * Maps a feed type code to a source page path. Codes without a case, such as 0,
     * FEED_TYPE_TOPIC (8), 12, 13 and 18, return an empty string, and getStatisticsJson later
     * drops rows saved with that page.
     */
    public static String getSourcePageByType(int type) {
        String sourcePage = "";
        switch (type) {
            case FEED_TYPE_ATTENTION:
                sourcePage = AppStatisticsWrap.INDEX_ATTENTION;
                break;

            case FEED_TYPE_RECOMMEND:
                sourcePage = AppStatisticsWrap.INDEX_RECOMMEND;
                break;

            case FEED_TYPE_BLOG:
                sourcePage = AppStatisticsWrap.MY_BLOG;
                break;

            case FEED_TYPE_FAVORITE:
                sourcePage = AppStatisticsWrap.MY_FAVORITE;
                break;

            case FEED_TYPE_SEARCH:
                sourcePage = AppStatisticsWrap.INDEX_SEARCH;
                break;

            case FEED_TYPE_PERSONAL_ALL:
                sourcePage = AppStatisticsWrap.PERSONAL_INDEX_ALL;
                break;

            case FEED_TYPE_PERSONAL_BLOG:
                sourcePage = AppStatisticsWrap.PERSONAL_INDEX_BLOG;
                break;

            // From 9 upward the codes have no named constants here; 9 and 10 share the topic
            // details page.
            case 9:
            case 10:
                sourcePage = AppStatisticsWrap.INDEX_DETAILS_TOPIC;
                break;

            case 11:
                sourcePage = AppStatisticsWrap.INDEX_BRAND_COMMENT;
                break;

            // Three codes, 14 to 16, share the brand home page.
            case 14:
            case 15:
            case 16:
                sourcePage = AppStatisticsWrap.INDEX_BRAND_HOME;
                break;

            case 17:
                sourcePage = AppStatisticsWrap.SYMBOL_DETAIL;
                break;

            case 19:
                sourcePage = AppStatisticsWrap.INDEX_TRADE_NOTE;
                break;
        }
        return sourcePage;
    }

    /**
     * Source-retained markers with no elements; they are dropped at compile time and put no limit
     * on the ints they mark.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedType {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedAction {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedEvent {

    }

    // ---- The names the screens call; each is one of the records above. ----

    public static String getMarkAppData() {
        return getStatisticsJson();
    }

    public static void clearMarkAppData() {
        clearStatistics();
    }

    public static List<MultyAdRequest> getAdStatistics() {
        return getAdStatisticsRequests();
    }

    public static String getFeedPageSource(int type) {
        // These four names return the same mapping; for example type 2 gives index/recommend.
        return getSourcePageByType(type);
    }

    public static String getFeedSourcePage(int type) {
        return getSourcePageByType(type);
    }

    public static String getPageSource(int type) {
        return getSourcePageByType(type);
    }

    public static String getPositionName(int type) {
        return getSourcePageByType(type);
    }

    public static void reportBlogClick(int feedId, int feedType, int action, int event, int userId) {
        // Saves an empty source page and IP, Android as the device and sourceId 0, and the userId
        // argument fills the postType position. Because the source page is empty,
        // getStatisticsJson leaves these rows out.
        recordStatistics(action, feedId, feedType, event, "", "", PLATFORM_ANDROID, 0, userId);
    }

    public static void reportBlogRead(int feedId, int feedType, int action, int event, int userId) {
        // Same arguments as reportBlogClick, so these rows are also stored but left out of the
        // JSON.
        recordStatistics(action, feedId, feedType, event, "", "", PLATFORM_ANDROID, 0, userId);
    }

    public static void reportRecommend(int feedId, int feedType, int action, int event, String sourcePage, String postIP, String postDevice, int sourceId, int userId) {
        // Forwards unchanged except that userId is again passed as postType; the report, track and
        // upload methods below do the same.
        recordStatistics(action, feedId, feedType, event, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void statisticsBlogCaught(int feedId, int feedType, int action, int event, String sourcePage, String postIP, String postDevice, int sourceId, int userId) {
        recordStatistics(action, feedId, feedType, event, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void trackFeedImageClick(int feedId, int feedType, int action, int event, String sourcePage, String postIP, String postDevice, int sourceId, int userId) {
        recordStatistics(action, feedId, feedType, event, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void trackFeedOperation(int feedId, int feedType, int action, int event, String sourcePage, String postIP, String postDevice, int sourceId, int userId) {
        recordStatistics(action, feedId, feedType, event, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void uploadBlogStatistics(int feedId, int feedType, int action, int event, String sourcePage, String postIP, String postDevice, int sourceId, int userId) {
        recordStatistics(action, feedId, feedType, event, sourcePage, postIP, postDevice, sourceId, userId);
    }

    public static void uploadStatistics(int feedId, int feedType, int action, int event, String sourcePage, String postIP, String postDevice, int sourceId, int userId) {
        // As with every method here, an action of 0 makes this call do nothing.
        recordStatistics(action, feedId, feedType, event, sourcePage, postIP, postDevice, sourceId, userId);
    }
}
