/*
 * Describes one row of a multi-type social feed list. Each BlogItemViewBean pairs an integer type,
 * which the adapter reads through itemType to pick a layout, with a payload that implements
 * BlogItemData. The nested data classes are those payloads, plus the element types held inside the
 * list-style payloads. Many payload fields are var, so row state such as follow, praise or expand
 * flags can be updated in place on the same object after the list is built.
 */
package com.solvator.componentsocial.model.ViewModel

import android.text.SpannableStringBuilder

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.net.model.newmodel.response.BlogCommentResponse
import com.solvator.basiclib.net.model.newmodel.response.EvaluationBrandBean
import com.solvator.basiclib.net.model.newmodel.response.EvaluationBrokerBean
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse
import com.solvator.basiclib.net.model.newmodel.response.TagByUserResponse
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.componentsocial.widget.BlogImageView

/**
 * With no arguments the bean is an empty placeholder: type TYPE_NULL, payload BlogNull(TYPE_NULL),
 * and blogId, sourceId, RID and pageType all -1. Nothing here checks that data matches type, so
 * whoever builds the bean must pair them; for example, type TYPE_BANNER should go with a
 * BlogBanners payload.
 */
class BlogItemViewBean(
    val blogId: Int = -1,
    val type: Int = TYPE_NULL,
    val sourceId: Int = -1,//除了帖子id，这个代表了其他所有位置的id，品牌id，用户id，主题，品牌，用户
    val RID: Int = -1, //广告id
    val data: BlogItemData = BlogNull(TYPE_NULL),
    val pageType: Int = -1
) : MultiItemEntity {

    /**
     * itemType hands these values straight to the adapter, so each must stay unique. They use a
     * small range (1, 4–6, 10, 11, 94–99, 998) and a 10001–10010 range, so any new constant must
     * avoid every value already taken.
     */
    companion object {
        const val TYPE_GATHER_TRADER_DYNAMIC = 11
        const val TYPE_BLOG_FEED_AD = 998//信息流的广告，不能和TYPE_AD混淆

        /**
         * This is the constructor's default type and the type given to the default BlogNull
         * payload, so a bean built without arguments reports 94.
         */
        const val TYPE_NULL = 94
        /**
         * TYPE_AD (6) and TYPE_BLOG_FEED_AD (998) are separate view types, so an ad row shows up
         * under exactly one of them.
         */
        const val TYPE_AD = 6                                  //广告
        const val TYPE_BANNER = 99                             //轮播
        const val TYPE_RECOMMEND_USER = 4                      //推荐用户
        const val TYPE_RECOMMEND_BROKER = 5                    //推荐券商 轮播

        /**
         * TYPE_RELATED_THEME (10) and TYPE_GATHER_TRADER_DYNAMIC (11) sit next to each other, so a
         * new small constant cannot take 10 or 11.
         */
        const val TYPE_RELATED_THEME = 10                      //相关主题
        const val TYPE_BLOG = 1                                //帖子(纯文字)
        const val TYPE_BLOG_DYNAMIC = 10001                    //动帖(图文)
        const val TYPE_BLOG_VIDEO = 10002                      //视频帖
        /**
         * Posts are split by image count into 10003 (one image), 10004 (two) and 10005 (more). The
         * caught-picture types 95–97 repeat the same one/two/many split for the personal list.
         */
        const val TYPE_BLOG_SINGLE_IMG = 10003                 //单张图片的帖子
        const val TYPE_BLOG_TWO_IMG = 10004                    //两张图片的帖子
        const val TYPE_BLOG_MULTI_IMG = 10005                  //多张图片的帖子
        /**
         * This single-person summary (10006) has its own view type, separate from the grouped
         * TYPE_GATHER_TRADER_DYNAMIC (11), so the two can use different layouts.
         */
        const val TYPE_GATHER_TRADER_DYNAMIC_SINGLE = 10006     //交易者 汇总动态  单人
        const val TYPE_BLOG_CAUGHT_VIDEO = 10007 //抓拍的视频帖
        const val TYPE_BLOG_COMMENT = 10008  //评论
        const val TYPE_BLOG_BRAND_COMMENT = 10009  //品牌评论
        const val TYPE_BLOG_TRADER_ENTER = 10010   //交易员入驻帖子
        /**
         * The values 95–98 fill the gap between TYPE_NULL (94) and TYPE_BANNER (99), so the range
         * 94–99 has no free value left.
         */
        const val TYPE_BLOG_CAUGHT_SINGLE_PICTURE = 95         //个人帖子列表,只有一张图片的抓拍
        const val TYPE_BLOG_CAUGHT_TWO_PICTURES = 96           //个人帖子列表,两张图片的抓拍
        const val TYPE_BLOG_CAUGHT_PICTURES = 97               //个人帖子列表,多张图片的抓拍
        const val TYPE_BLOG_CAUGHT = 98                        //个人帖子列表,其他所有的抓拍
    }

    /**
     * This simply returns the constructor's type. The adapter's layout choice never looks at the
     * payload, so a mismatched data object is not caught here.
     */
    override val itemType: Int
        get() = type

    /**
     * This is a marker interface with no members. Only classes that implement it can go into the
     * data field, so element types such as BlogBanner or BlogItemTraderDynamic reach the adapter
     * only inside their wrapper payloads.
     */
    interface BlogItemData

    /**
     * 轮播的东西
     */
    data class BlogBanners(val banners: List<BlogBanner>) : BlogItemData

    /**
     * BlogBanner does not implement BlogItemData, so it appears only as an element of
     * BlogBanners.banners.
     */
    data class BlogBanner(
        val imageUrl: String,           //轮播图片url
        val url: String                 //跳转路径
    )

    /**
     * 推荐券商
     */
    data class BlogRecommendBroker(
        val brokerName: String,                             //券商名字
        val brokerId: Int,                                  //券商ID
        val imageUrl: String,                               //券商图片url
        val title: String,                                  //券商名字
        val labels: List<String>,                           //券商推荐标签
        val url: String,                                    //跳转路径
        val supervision: String,                            //额外的监管信息
        val supervisionVisible: Int,
        val averageSpread: String,                          //均点差参考
        val averageSpreadVisible: Int
    ) : BlogItemData


    /**
     * 推荐用户
     */
    data class BlogRecommendUser(val list: List<BlogRecommendItemUser>) : BlogItemData

    /**
     * The follow flags, identity fields and counts here are var. Because equals and hashCode are
     * generated from every constructor property, flipping attentionHe changes the result of an
     * equality check against an earlier copy.
     */
    data class BlogRecommendItemUser(
        val userId: Int,
        val imageUrl: String,
        val name: String,
        val label: String,
        var attentionHe: Boolean,
        var attentionMe: Boolean,
        var identityVisible: Int,
        var identityImage: Int,
        val likeCount: String,
        val news: String,
        var pta: Boolean,
        var blogTitle: String,
        var blogContent: String,
        var commendTitle: String,
        var commendContent: String,
        var popularityTitle: String,
        var popularityContent: String,
        var filePicCount: Int,
        var fileVideoCount: Int,
        var blogLiveLikeCount: Int
    )

    /**
     * This wraps the theme list so a whole related-themes row can be passed as a single
     * BlogItemData.
     */
    data class BlogRelatedTheme(val list: List<BlogItemRelatedTheme>) : BlogItemData

    /**
     * 相关主题
     */
    data class BlogItemRelatedTheme(
        val themeId: Int,                                       //主题ID
        val title: String = "",                                  //主题标题
        val scanNum: String = "",                                //浏览量
        val discussNum: String = "",                              //讨论量
        val type: Int = 1                                        //显示类型
    ) {
        /**
         * userId and settledPermissions are declared in the class body, so they are left out of
         * the generated equals, hashCode, toString and copy. A copy() of a theme with userId 7
         * comes back with userId 0 and settledPermissions null.
         */
        var userId: Int = 0
        /**
         * null is the starting value and is kept apart from any real Long, so callers can tell
         * "never set" from a set value.
         */
        var settledPermissions: Long? = null
    }

    /**
     * 空数据占位
     */
    data class BlogNull(val type: Int) : BlogItemData

    /**
     * 交易者入驻栏目
     */
    data class BlogItemTraderEnter(
        val UserId: Int,
        val Account: String,
        val AccountIndex: Int,
        val BrokerId: Int,                     //券商ID
        val BrokerName: String = "",                   //券商名
        val BrokerSpecialUrl: String = "",             //券商特殊链接
        val Equity: String = "",                       //账户权益
        val HistoryProfit: String = "",                //历史收益
    )

    /**
     * 广告
     */
    data class BlogAD(
        val type: Int,
        val title: String,
        val imageUrl: String,
        val url: String,
        val sourceId: Int,
        val adId: Int,
        var hasAd:Boolean = true,
        var imageHeight:Int = 0,
        var imageWidth:Int = 0,

        var adCache:AdInfoModel?
) : BlogItemData

    /**
     * 交易者汇总
     */
    data class BlogTraderDynamic(val list: List<BlogItemTraderDynamic>) : BlogItemData

    /**
     * 交易者汇总  item
     */

    data class BlogItemTraderDynamic(
        val dynamicId: Int = 0,                      //动帖id
        val avatarUrl: String,                       //头像地址
        val nickname: String = "",                     //昵称
        var isFollow: Boolean,                       //关注状态
        val userId: Int = 0,                             //用户ID
        val info: SpannableStringBuilder,                                     //动帖文字内容
        val profit: String = "",                       //收益
        val followerNum: Int = 0,                        //关注人数
        val accountIndex: Int = 0,                       //主账号
        val avatarList: ArrayList<String>,           //画像
        var tagList: List<TagByUserResponse>,
    )

    /**
     * 帖子
     */
    data class Blog(
        val blogId: Int,
        val avatarUrl: String,
        val name: String,
        val time: String,
        val title: String,
        val content: String,                                   //帖子内容字段
        val videoUrl: String,
        val videoImageUrl: String,
        //图片（多图）
        val imageList: List<BlogImageView.ImageBean>,
        var topic: ArrayList<SocialRecommendFeedResponse.ItemsBean.BlogBean.TopicsBean>?,           //话题
        var labels: ArrayList<SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean>?,            //标签
        val hot: SocialRecommendFeedResponse.ItemsBean.BlogBean.HotBean?,
        val shareCount: Int,                                   //分享数
        val commentCount: Int,
        var praiseCount: Int,
        var isPraised: Boolean,
        var attentioned: Boolean,
        var favorites: Boolean,
        val isLongBlog: Boolean,
        var isTradeBlog: Boolean,
        val orderDynamicBean: SocialRecommendFeedResponse.ItemsBean.BlogBean.OrderDynamicBean?,
        val userId: Int,                                      //用户id
        var identityVisible: Int,
        var identityImage: Int,
        var pta: Boolean,
        var videoTime: String,                                 //新增视频时长字段
        var isEvent: Boolean,                                 //活动标签是否可见
        var dynamicVisible: Int,                              //动帖标签是否可见

        var blogImageViewVisible: Int,                       //图片是否可见

        //点击展开全文进行再中转的数值
        var contentExpend: Boolean,
        var contentContract: Boolean,
        var expandString: String,

        var tradeContent: SpannableStringBuilder,                             // 临时的交易内容

        var priceText: String,                                 //平均点差
        var followerText: String ,                                //跟单人数
        var avatarList: ArrayList<String>,                         //画像
        var socialBlogMore: Int,                              //是否可以删除
        var titleVisible: Int,                                //标题是否可见
        var titleContent : String,                                 //标题
        var createTimeStamp : String = "",                 //添加时间戳
        var recommendTipsInfo: SpannableStringBuilder, //最新数据的注入

        var isTop: Boolean,
        var isElite: Boolean,
        var tagList: List<TagByUserResponse>,      //标签状态变化List
        var eventCode: Int,
        var entityStatus: Int,
        var createTime: String,
        var isPersonalTop: Boolean,
        var commentItem: BlogCommentResponse.ItemsBean.CommentItemBean?,              // 评论内容
        var traderEnterItem: BlogItemTraderEnter?

    ) : BlogItemData {
        // category and the two evaluation fields below are body properties. A copy() of a Blog
        // therefore resets category to 0 and both evaluations to null, and these fields do not
        // affect equality.
        var category: Int = 0

        // This holds the brand review payload for a post. It starts as null and stays null unless
        // it is set after construction.
        var evaluationBrand:EvaluationBrandBean? = null  //品牌评论

        // This holds the broker review payload. Like evaluationBrand, it is null until assigned
        // and is not carried over by copy().
        var evaluationBroker: EvaluationBrokerBean? = null

    }

}
