/*
 * Persists and restores blog drafts as BlogEditInfoEntity rows in ObjectBox, found by user id,
 * blog id and, for some calls, at-user id. Short and long drafts are told apart by storing
 * shortBlogType or longBlogType in the blogId field, while other drafts use a caller-given blog id
 * and at-user id. Each save looks up the matching row inside a store transaction and either
 * updates it or inserts a new one, refreshing createTime. The load methods run the same query and
 * fall back to empty values when no row exists. checkAllData deletes every row whose createTime is
 * more than seven days old, so a draft last saved before that cutoff is dropped whenever the
 * cleanup runs.
 */
package com.solvator.basiclib.sdkwrap

import android.text.TextUtils

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.objectbox.BlogEditInfoEntity
import com.solvator.basiclib.data.objectbox.BlogEditInfoEntity_
import com.solvator.basiclib.data.objectbox.BlogLabelsEntity
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.google.gson.Gson

import io.objectbox.relation.ToMany

import org.joda.time.DateTime

object SQLWrap {

    /**
     * Marker stored in blogId for a user's short draft; every short-draft save and load filters on
     * this value, so rows saved under an earlier value would no longer be found if it changed.
     */
    var shortBlogType = "TYPE_SHORT_BLOG_CONTENT"
        private set
    /**
     * Marker stored in blogId for the long draft; saveBlogContent writes it, and loadBlogBody,
     * loadBlogTitle, loadBlogLabels and loadCommentRight read it.
     */
    var longBlogType = "TYPE_LONG_BLOG_CONTENT"
        private set

    /**
     * Upserts the user's short draft; the query ignores atUserId, so an existing short row is
     * updated whatever its at-user value. Labels are replaced, not merged, because the relation is
     * cleared before addAll. Since photoModels has a default but commentRight does not, Kotlin
     * callers that skip photos must pass commentRight by name.
     */
    @JvmStatic
    @JvmOverloads
    fun saveEditInfoWithLabels(userId: String, editInfo: String,
            list: List<BlogLabelsEntity>, photoModels: List<PhotoModel> = emptyList(),commentRight: Int) {
        // The find and the put run in one write transaction, so the existence check and the
        // following insert or update are applied together.
        FollowMeApp.getBoxStore().runInTx {
            val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
            val query = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                    ?.equal(BlogEditInfoEntity_.blogId, shortBlogType)?.build()
            val blogInfoEntity = query?.findFirst()

            blogInfoEntity?.apply {
                blogInfoEntity.editInfo = editInfo
                blogInfoEntity.blogLabels.clear()
                blogInfoEntity.blogLabels.addAll(list)
                // Refreshed on every save; checkAllData compares it with a seven-day cutoff, so
                // editing a draft keeps it from expiring.
                blogInfoEntity.createTime = DateTime.now().millis
                // An empty list serializes as "[]", which is non-empty text, so
                // loadShortPhotoModels parses it and returns an empty list.
                blogInfoEntity.photoModels = Gson().toJson(photoModels)
                blogInfoEntity.commentRight = commentRight
                entityBox?.put(blogInfoEntity)
            } ?: run {
                // No row yet: the new one carries userId and the short marker so later short-draft
                // queries match it.
                val blogInfoEntity2 = BlogEditInfoEntity().apply {
                    this.userId = userId
                    this.blogId = shortBlogType
                    this.editInfo = editInfo
                    blogLabels.clear()
                    blogLabels.addAll(list)
                    createTime = DateTime.now().millis
                    this.photoModels = Gson().toJson(photoModels)
                    this.commentRight = commentRight
                }
                entityBox?.put(blogInfoEntity2)
            }
        }
    }

    /**
     * Upserts a draft matched on all three of userId, blogId and atUserId; the empty-string
     * defaults are real match values, so a call omitting blogId and atUserId only finds rows
     * stored with "" in both. The update path changes text, time and photos only, leaving labels
     * and commentRight as they were.
     */
    @JvmStatic
    @JvmOverloads
    fun saveAtUserEditInfoWithPhotos(userId: String, blogId: String = "", atUserId: String = "", editInfo: String,
            photoModels: List<PhotoModel> = emptyList()) {
        FollowMeApp.getBoxStore().runInTx {
            val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
            val query = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                    ?.equal(BlogEditInfoEntity_.blogId, blogId)
                    ?.equal(BlogEditInfoEntity_.atUserId, atUserId)
                    ?.build()

            query?.findFirst()?.apply {
                this.editInfo = editInfo
                this.createTime = DateTime.now().millis
                this.photoModels = Gson().toJson(photoModels)
                entityBox?.put(this)
            } ?: run {
                // The new row copies all three key fields, so loadEditInfo, loadPhotoModels and
                // deleteAtUserBlogEdit called with the same arguments will match it.
                val entity = BlogEditInfoEntity().apply {
                    this.userId = userId
                    this.blogId = blogId
                    this.atUserId = atUserId
                    this.editInfo = editInfo
                    createTime = DateTime.now().millis
                    this.photoModels = Gson().toJson(photoModels)
                }
                entityBox?.put(entity)
            }
        }
    }

    /**
     * Upserts the user's long draft with title, body, labels and comment right; editInfo and
     * photoModels are left untouched.
     */
    @JvmStatic
    @JvmOverloads
    fun saveBlogContent(userId: String,
            blogBodyInfo: String?,
            blogTitle: String?,
            list: List<BlogLabelsEntity>,
            canCommentRight: Int) {
        FollowMeApp.getBoxStore().runInTx {
            val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
            val query = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                    ?.equal(BlogEditInfoEntity_.blogId, longBlogType)?.build()
            val entity = query?.findFirst()

            entity?.apply {
                // On update a null body or title is stored as "", whereas the insert branch below
                // stores the arguments as given and can keep null; loadBlogBody and loadBlogTitle
                // map null to "" either way.
                this.blogBody = blogBodyInfo ?: ""
                blogTitle.also { this.blogTitle = it ?: "" }
                this.blogLabels.clear()
                this.blogLabels.addAll(list)
                this.createTime = DateTime.now().millis
                this.commentRight = canCommentRight

                entityBox?.put(this)
            } ?: run {
                val newEntity = BlogEditInfoEntity()
                with(newEntity) {
                    this.userId = userId
                    this.blogId = longBlogType
                    this.blogTitle = blogTitle
                    this.blogLabels.clear()
                    this.blogLabels.addAll(list)
                    this.blogBody = blogBodyInfo
                    this.createTime = DateTime.now().millis
                    this.commentRight = canCommentRight
                    // Runs inside with(newEntity), so this is the new entity being inserted.
                    entityBox?.put(this)
                }
            }
        }
    }

    //获取长博文Body
    @JvmStatic
    fun loadBlogBody(userId: String): String {
        // Reads outside any transaction; with no long draft the chain yields null and the body
        // falls back to "".
        val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
        val entity = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                ?.equal(BlogEditInfoEntity_.blogId, longBlogType)
                ?.build()
                ?.findFirst()

        val newBlogBodyInfo = entity?.blogBody
        return newBlogBodyInfo ?: ""
    }

    //获取可评论权限
    @JvmStatic
    fun loadCommentRight(userId: String): Int {
        val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
        val entity = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                ?.equal(BlogEditInfoEntity_.blogId, longBlogType)
                ?.build()
                ?.findFirst()

        // Returns 0 both when no long draft exists and when the stored value is 0, so callers
        // cannot tell those cases apart.
        val canCommentRight = entity?.commentRight
        return canCommentRight ?: 0
    }

    //获取标签信息
    @JvmStatic
    fun loadBlogLabels(userId: String): ToMany<BlogLabelsEntity>? {
        val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
        val entity = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                ?.equal(BlogEditInfoEntity_.blogId, longBlogType)
                ?.build()
                ?.findFirst()

        // Returns the ToMany relation held by the loaded entity, or null when the user has no long
        // draft.
        return entity?.blogLabels
    }

    //获取长博文title
    @JvmStatic
    fun loadBlogTitle(userId: String): String {
        val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
        val entity = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                ?.equal(BlogEditInfoEntity_.blogId, longBlogType)
                ?.build()
                ?.findFirst()

        // A null title, possible after a first save with a null title, comes back as "".
        val blogTitle = entity?.blogTitle
        return blogTitle ?: ""
    }

    //获取短博文可评论权限
    @JvmStatic
    fun loadShortCommentRight(userId: String): Int {
        val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
        val entity = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                ?.equal(BlogEditInfoEntity_.blogId, shortBlogType)
                ?.build()
                ?.findFirst()

        // Same 0 fallback as loadCommentRight, but read from the short draft row.
        val canCommentRight = entity?.commentRight
        return canCommentRight ?: 0
    }

    //获取短博文标签信息
    @JvmStatic
    fun loadShortBlogLabels(userId: String): List<BlogLabelsEntity>? {
        val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
        val entity = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                ?.equal(BlogEditInfoEntity_.blogId, shortBlogType)
                ?.build()
                ?.findFirst()

        // The short draft's label relation, typed as List, or null when there is no short draft.
        return entity?.blogLabels
    }

    //获取短博文发表时的图片信息
    @JvmStatic
    fun loadShortPhotoModels(userId: String): ArrayList<PhotoModel> {
        // A new list is returned on every path, so callers get an empty list rather than null when
        // there is no draft or no photos.
        val photoModels = ArrayList<PhotoModel>()
        val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
        val entity = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                ?.equal(BlogEditInfoEntity_.blogId, shortBlogType)
                ?.build()
                ?.findFirst()

        val jsonImgModels = entity?.photoModels ?: ""
        // A missing row became "" above and is skipped here; otherwise the stored JSON array is
        // decoded and appended, so "[]" adds nothing.
        if (!TextUtils.isEmpty(jsonImgModels)) {
            Gson().fromJson(jsonImgModels, Array<PhotoModel>::class.java)?.run {
                photoModels.addAll(this)
            }
        }
        return photoModels
    }

    //获取短博文编辑内容
    @JvmStatic
    fun loadShortEditInfo(userId: String): String {
        val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
        val entity = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                ?.equal(BlogEditInfoEntity_.blogId, shortBlogType)
                ?.build()
                ?.findFirst()

        val editInfo = entity?.editInfo
        return editInfo ?: ""
    }

    @JvmStatic
    fun loadEditInfo(userId: String, blogId: String = "", atUserId: String = ""): CharSequence {
        // Matches all three keys exactly, so the arguments must equal what
        // saveAtUserEditInfoWithPhotos stored; returns "" when nothing matches.
        val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
        val entity = entityBox?.query()?.let {
            val builder = it.equal(BlogEditInfoEntity_.userId, userId).equal(BlogEditInfoEntity_.blogId, blogId)
                    .equal(BlogEditInfoEntity_.atUserId, atUserId)
            builder.build()
        }?.findFirst()

        val editInfo = entity?.editInfo
        return editInfo ?: ""
    }

    @JvmStatic
    fun loadPhotoModels(userId: String, blogId: String = "", atUserId: String = ""): List<PhotoModel> {
        // Same decoding as loadShortPhotoModels, but keyed by the three-field match used by
        // saveAtUserEditInfoWithPhotos.
        val photoModels = ArrayList<PhotoModel>()
        val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
        val entity = entityBox?.query()?.let {
            val builder = it.equal(BlogEditInfoEntity_.userId, userId).equal(BlogEditInfoEntity_.blogId, blogId)
                    .equal(BlogEditInfoEntity_.atUserId, atUserId)
            builder.build()
        }?.findFirst()

        val jsonImgModels = entity?.photoModels ?: ""
        if (!TextUtils.isEmpty(jsonImgModels)) {
            Gson().fromJson(jsonImgModels, Array<PhotoModel>::class.java)?.run {
                photoModels.addAll(this)
            }
        }
        return photoModels
    }

    @JvmStatic
    fun deleteAtUserBlogEdit(userId: String, blogId: String = "", atUserId: String = "") {
        // Removes only the first row matching all three keys; any further matching rows stay in
        // the box.
        FollowMeApp.getBoxStore().runInTx {
            val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
            val query = entityBox?.query()?.let {
                val builder = it.equal(BlogEditInfoEntity_.userId, userId).equal(BlogEditInfoEntity_.blogId, blogId)
                        .equal(BlogEditInfoEntity_.atUserId, atUserId)
                builder.build()
            }
            query?.findFirst()?.apply {
                entityBox?.remove(this)
            }
        }
    }

    @JvmStatic
    fun deleteBlogEdit(userId: String, blogId: String = "") {
        // Filters on userId and blogId only, so any atUserId matches; passing shortBlogType or
        // longBlogType removes that draft, and only the first match is deleted.
        FollowMeApp.getBoxStore().runInTx {
            val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
            val query = entityBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)
                    ?.equal(BlogEditInfoEntity_.blogId, blogId)
                    ?.build()
            query?.findFirst()?.apply {
                entityBox?.remove(this)
            }
        }
    }

    //删除创建时间早于7天前的草稿
    @JvmStatic
    fun checkAllData() {
        // The cutoff is now minus seven days in epoch millis: run at day 10 12:00, it removes a
        // row saved at day 3 11:00 but keeps one saved at day 3 13:00.
        FollowMeApp.getBoxStore().runInTx {
            val entityBox = FollowMeApp.getBoxStore()?.boxFor(BlogEditInfoEntity::class.java)
            val query = entityBox?.query()?.let {
                val builder = it.less(BlogEditInfoEntity_.createTime, DateTime.now().minusDays(7).millis)
                builder.build()
            }

            // Deletes every matching row in one call, short, long and at-user drafts alike.
            query?.remove()
        }
    }
}
