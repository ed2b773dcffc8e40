/*
 * Writes BlogEditInfoEntity objects into an ObjectBox store and keeps their blogLabels to-many
 * list in step. put splits the entity's values across two native collect calls: the first opens
 * the put and the second carries the id and finishes it. It then stores the returned id on the
 * entity, attaches the store and applies pending label changes. The Factory builds the cursor for
 * a transaction, and the property ids come from BlogEditInfoEntity_.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BlogEditInfoEntityCursor extends Cursor<BlogEditInfoEntity> {
    private static final BlogEditInfoEntity_.BlogEditInfoEntityIdGetter ID_GETTER = BlogEditInfoEntity_.__ID_GETTER;

    private static final int __ID_createTime = BlogEditInfoEntity_.createTime.id;
    private static final int __ID_userId = BlogEditInfoEntity_.userId.id;
    private static final int __ID_blogId = BlogEditInfoEntity_.blogId.id;
    private static final int __ID_atUserId = BlogEditInfoEntity_.atUserId.id;
    private static final int __ID_editInfo = BlogEditInfoEntity_.editInfo.id;
    private static final int __ID_photoModels = BlogEditInfoEntity_.photoModels.id;
    private static final int __ID_blogBody = BlogEditInfoEntity_.blogBody.id;
    private static final int __ID_blogTitle = BlogEditInfoEntity_.blogTitle.id;
    private static final int __ID_isLongBlog = BlogEditInfoEntity_.isLongBlog.id;
    private static final int __ID_commentRight = BlogEditInfoEntity_.commentRight.id;

    public BlogEditInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BlogEditInfoEntity_.__INSTANCE, boxStore);
    }

    public final long getId(BlogEditInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    public final long put(BlogEditInfoEntity entity) {
        String userId = entity.getUserId();
        // A null string gets property id 0, which leaves its slot unwritten instead of storing a
        // value.
        int __id6 = userId != null ? __ID_userId : 0;
        String blogId = entity.getBlogId();
        int __id7 = blogId != null ? __ID_blogId : 0;
        String atUserId = entity.getAtUserId();
        int __id8 = atUserId != null ? __ID_atUserId : 0;
        String editInfo = entity.getEditInfo();
        int __id5 = editInfo != null ? __ID_editInfo : 0;
        // The first of two calls is marked FIRST only. Its four string slots take userId, blogId,
        // atUserId and editInfo, and the remaining values follow in the closing call. The id here
        // is 0L; the entity's real id goes with the second call.
        Cursor.collect400000(this.cursor, 0L, PUT_FLAG_FIRST, __id6, userId, __id7, blogId,
                __id8, atUserId, __id5, editInfo);
        String photoModels = entity.getPhotoModels();
        int __id4 = photoModels != null ? __ID_photoModels : 0;
        String logBody = entity.getBlogBody();
        int __id = logBody != null ? __ID_blogBody : 0;
        String title = entity.getBlogTitle();
        int __id2 = title != null ? __ID_blogTitle : 0;
        // The closing call is marked COMPLETE. It carries three strings, one unused byte-array
        // slot, and createTime, commentRight and isLongBlog (as 1 or 0) in the long slots,
        // followed by unused int, float and double slots. An entity.id of 0 makes the store assign
        // and return a new id.
        long insertedId = Cursor.collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id4, photoModels, __id, logBody, __id2, title, 0, null, __ID_createTime,
                entity.getCreateTime(), __ID_commentRight,
                entity.getCommentRight(),
                __ID_isLongBlog, (long) (entity.isLongBlog() ? 1 : 0),
                0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        entity.id = insertedId;
        // Runs only after the id is set, so the entity has both its id and its store before its
        // relation is touched.
        attachEntity(entity);
        // Writes changes made to the blogLabels list. It depends on the id and store set just
        // above, so it must stay after them.
        checkApplyToManyToDb(entity.blogLabels, BlogLabelsEntity.class);
        return insertedId;
    }

    private void attachEntity(BlogEditInfoEntity object) {
        object.__boxStore = this.boxStoreForEntities;

    }

    @Internal
    static final class Factory implements CursorFactory<BlogEditInfoEntity> {
        public Factory() {
        }

        public Cursor<BlogEditInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BlogEditInfoEntityCursor(tx, cursor, boxStore);
        }
    }
}
