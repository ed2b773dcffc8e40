/*
 * Reads images from the external MediaStore through a ContentResolver taken at construction, and
 * turns the rows into lists of PhotoModel or summaries of AlbumModel. Each query walks its cursor
 * from the last row back to the first, so the queries sorted by DATE_ADDED ascending return photos
 * newest first. Rows below MIN_IMAGE_SIZE are skipped. Every method closes its cursor and returns
 * an empty list instead of null when the query gives no cursor or no rows.
 */
package com.solvator.basiclib.activity.photoselector;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.AlbumModel;
import com.solvator.basiclib.data.viewmodel.PhotoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：图片相册数据控制器
 */

public class AlbumController {

    /**
     * Compared with the MediaStore SIZE column, which is measured in bytes.
     */
    public static final int MIN_IMAGE_SIZE = 10240;			//最小照片大小<10k, 不加载

    private ContentResolver contentResolver;

    public AlbumController(Context context) {
        contentResolver = context.getContentResolver();
    }

    /**
     * 获取全部图片
     * @return
     */
    public List<PhotoModel> getAllPhotos() {
        // Sorted by DATE_ADDED ascending; the backward walk below reverses this, so rows added at
        // times 1, 2 and 3 come out as 3, 2, 1.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media.SIZE
                },
                null, null, MediaStore.Images.Media.DATE_ADDED);

        if (cursor != null) {
            List<PhotoModel> photos = null;
            // moveToNext only tests whether there is any row; an empty cursor leaves photos null
            // and ends in an empty list.
            if (cursor.moveToNext()) {
                photos = new ArrayList<>();
                cursor.moveToLast();
                do {
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));

                    if (size > MIN_IMAGE_SIZE) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        // Rows without a file path are dropped, so the result can be shorter than
                        // the number of rows that pass the size check.
                        if (path != null) {
                            PhotoModel photoModel = new PhotoModel();
                            photoModel.setOriginalPath(path);
                            photos.add(photoModel);
                        }
                    }

                } while (cursor.moveToPrevious());

            }
            cursor.close();
            if (photos != null)
                return photos;
        }

        return new ArrayList<>();
    }

    /**
     * 获取相册列表
     * @return
     */
    public List<AlbumModel> getAlbums(Context context) {
        // The map keys albums by bucket display name so that repeated names add to one entry,
        // while albumList keeps the order in which entries were first created.
        List<AlbumModel> albumList = new ArrayList<>();
        Map<String, AlbumModel> map = new HashMap<>();
        Cursor cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.SIZE},
                null,
                null,
                null);

        if (cursor != null) {
            if (cursor.moveToNext()) {
                // The first entry is a combined album whose cover is the last row's path and whose
                // count starts at 0. Its count then grows by one for every row that passes the
                // size check, whatever bucket the row is in.
                cursor.moveToLast();
                AlbumModel recentAlbum = new AlbumModel(context.getResources().getString(R.string.photoselect_recent_photos),
                        0, cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)), true);
                albumList.add(recentAlbum);
                // Walking backward over rows A, B, A (indexes 0 to 2) creates A from row 2 and B
                // from row 1, then raises A to 2 at row 0. The result is [combined 3, A 2, B 1],
                // with A's cover taken from row 2.
                do {
                    if (cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) >= (MIN_IMAGE_SIZE)) {
                        recentAlbum.increaseCount();

                        String bucketDisplayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        if (map.keySet().contains(bucketDisplayName)) {
                            map.get(bucketDisplayName).increaseCount();
                        } else {
                            AlbumModel albumItem = new AlbumModel(bucketDisplayName, 1,
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                            map.put(bucketDisplayName, albumItem);
                            albumList.add(albumItem);
                        }
                    }
                } while (cursor.moveToPrevious());
            }
            cursor.close();
            return albumList;
        }
        return new ArrayList<>();
    }

    /**
     * 获取指定相册中的图片
     * @return
     */
    public List<PhotoModel> getPhotosInAlbum(String albumname) {
        // The album name is bound as a selection argument to "= ?", so only rows whose bucket
        // display name equals it exactly are returned. The walk that follows matches getAllPhotos.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media.SIZE
                },
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?" , new String[] { albumname } , MediaStore.Images.Media.DATE_ADDED);

        if (cursor != null) {
            List<PhotoModel> photos = null;
            if (cursor.moveToNext()) {
                photos  = new ArrayList<>();
                cursor.moveToLast();
                do {
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));

                    if (size > MIN_IMAGE_SIZE) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        if (path != null) {
                            PhotoModel photoModel = new PhotoModel();
                            photoModel.setOriginalPath(path);
                            photos.add(photoModel);
                        }
                    }

                } while (cursor.moveToPrevious());

            }
            cursor.close();
            if (photos != null)
                return photos;
        }

        return new ArrayList<>();
    }
}
