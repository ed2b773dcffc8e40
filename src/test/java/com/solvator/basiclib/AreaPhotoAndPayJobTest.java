/*
 * Runs app screens under Robolectric against the test server reached through standIn() and
 * accounts(). Three flows are checked end to end: the service-area dialog opened by its ARouter
 * route, photos chosen in the selector for the feedback page or taken by camera, and a cancelled
 * in-app purchase reported back to a web page. Gallery is a content provider registered under the
 * media authority, so the selector's media-store queries read one picture file written into the
 * app's cache. Each started screen is built by hand from the intent its caller launched.
 */
package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.activity.ServiceAreaDialogActivity;
import com.solvator.basiclib.activity.photoselector.PhotoSelectorActivity;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.fragment.ServiceAreaDialog;
import com.solvator.basiclib.utils.googlepay.IabHelper;
import com.solvator.basiclib.utils.googlepay.IabResult;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.widget.photoselect.PhotoSelectorGridLayout;
import com.solvator.componentuser.ui.activity.setting.suggestionfeedback.SuggestionFeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import server.RoutingEndpoints;

/** The service-area dialog opened by its route, a photo picked for the feedback page, a Google Play purchase the user cancels. */
public class AreaPhotoAndPayJobTest extends JobSupport {

    /** The host and its dialog as ServiceAreaDialogUtil's route opens them, with the area name under the route's path. */
    private static ServiceAreaDialog openAreaDialog(String area) {
        // The area travels as an extra whose key is the route path itself, and the launched intent
        // is then built into the host activity.
        ARouter.getInstance().build("/app/serviceAreaDialog").withString("/app/serviceAreaDialog", area).navigation();
        Intent next = nextStarted(null);
        assertEquals(ServiceAreaDialogActivity.class.getName(), screenOf(next));
        ServiceAreaDialogActivity host = Robolectric.buildActivity(ServiceAreaDialogActivity.class, next).setup().get();
        // Idling the main looper lets the host commit and show its dialog fragment before it is
        // looked up by tag.
        ShadowLooper.idleMainLooper();
        ServiceAreaDialog dialog = (ServiceAreaDialog) host.getSupportFragmentManager().findFragmentByTag(ServiceAreaDialog.TAG);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /** Service area: the routed dialog names the area it was given; its setting link opens the profile and closes the dialog's screen. */
    @Test
    public void theRoutedAreaDialogNamesTheAreaAndItsLinkOpensTheProfile() {
        signedIn();
        ServiceAreaDialog dialog = openAreaDialog("Northern Europe");
        assertTrue(((TextView) dialog.getView().findViewById(R.id.tv_area)).getText().toString().contains("Northern Europe"));

        TextView setting = dialog.getView().findViewById(R.id.tv_setting);
        // Exactly one clickable span is expected in the setting text, and its onClick is called
        // directly in place of a tap on the linked words.
        ClickableSpan[] link = ((Spanned) setting.getText()).getSpans(0, setting.length(), ClickableSpan.class);
        assertEquals(1, link.length);
        Activity host = dialog.requireActivity();
        link[0].onClick(setting);
        assertEquals("com.solvator.componentuser.ui.activity.setting.PersonalInfoActivity", screenOf(nextStarted(host)));
        assertTrue(host.isFinishing());
    }

    /** Its close button closes the dialog and the screen that holds it (nothing is left over the page below). */
    @Test
    public void closingTheAreaDialogClosesItsScreen() {
        ServiceAreaDialog dialog = openAreaDialog("Asia");
        Activity host = dialog.requireActivity();
        dialog.getView().findViewById(R.id.close_image_below).performClick();
        // Posted work is run so the dismissal and finish have happened before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(host.isFinishing());
        // A dismissed fragment may have released its dialog, so a null dialog also counts as
        // closed.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    /** The device's pictures, as the media store lists them to the selector. */
    public static class Gallery extends ContentProvider {
        /**
         * It is static so the test can set the file before the provider, which Robolectric builds
         * itself, answers queries.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One row is returned for any query, its columns in the caller's projection order, so
            // the selector sees exactly one picture whatever it asks for.
            MatrixCursor rows = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                // DATA gets the file path, SIZE its length and the bucket a fixed name. Every
                // other column gets the last-modified time in seconds, so a modification at 12,345
                // ms reads as 12.
                row[i] = MediaStore.Images.Media.DATA.equals(column) ? picture.getPath()
                        : MediaStore.Images.Media.SIZE.equals(column) ? picture.length()
                        : MediaStore.Images.Media.BUCKET_DISPLAY_NAME.equals(column) ? "Camera" : picture.lastModified() / 1000;
            }
            rows.addRow(row);
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /** The row the camera app is to write its picture into: the picture above. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Row 1 under the given table is the address the camera test expects in EXTRA_OUTPUT;
            // nothing is stored.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A picture file in the gallery, as a camera leaves it (a JPEG header; the selector reads the type). */
    private static void galleryHasAPicture() throws Exception {
        Gallery.picture = new File(app().getCacheDir(), "IMG_0001.jpg");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0});
            // Zero bytes follow the header, so the file reports 4 + 20,000 = 20,004 bytes as its
            // SIZE.
            out.write(new byte[20000]);
        }
        // Registering under the media authority routes the selector's MediaStore queries and the
        // camera's insert to Gallery.
        Robolectric.buildContentProvider(Gallery.class).create("media");
    }

    /** Photos: the feedback page's add cell opens the selector, its picture filling its cell; the picture chosen there comes back into the page's grid (once, when picked again) and is sent with the feedback. */
    @Test
    public void aPickedPhotoIsSentWithTheFeedback() throws Exception {
        server.Accounts.User u = signedIn();
        galleryHasAPicture();
        // Storage permissions are granted up front so the selector can list the gallery without
        // asking.
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SuggestionFeedBackActivity page = Robolectric.buildActivity(SuggestionFeedBackActivity.class,
                new Intent(app(), SuggestionFeedBackActivity.class)).setup().visible().get();
        PhotoSelectorGridLayout grid = page.findViewById(R.id.post_image_gridL);
        // The last grid child is the add cell, after any chosen photos.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent ask = nextStarted(page);
        assertEquals(PhotoSelectorActivity.class.getName(), screenOf(ask));

        PhotoSelectorActivity selector = Robolectric.buildActivity(PhotoSelectorActivity.class, ask).setup().visible().get();
        RecyclerView photos = selector.findViewById(R.id.select_photos_recycler);
        // Two items are expected: position 0 is the camera tile and position 1 the gallery's
        // single picture. Waiting for the holder makes sure it is laid out before sizes are
        // compared.
        assertTrue(until(() -> photos.getAdapter().getItemCount() == 2 && photos.findViewHolderForAdapterPosition(1) != null));
        android.view.View cell = photos.findViewHolderForAdapterPosition(1).itemView, picture = cell.findViewById(R.id.iv_photo_lpsi);
        assertTrue(picture.getWidth() == cell.getWidth() && picture.getHeight() == cell.getHeight());
        cell.findViewById(R.id.cb_photo_lpsi).performClick();
        selector.findViewById(R.id.sure_text).performClick();
        assertTrue(selector.isFinishing());

        // The selector's result is handed to the page by hand, since the two activities were built
        // separately.
        Shadows.shadowOf(page).receiveResult(ask, Shadows.shadowOf(selector).getResultCode(), Shadows.shadowOf(selector).getResultIntent());
        assertEquals(1, grid.getSelectedPhotos().size());
        assertEquals(Gallery.picture.getPath(), grid.getSelectedPhotos().get(0).getOriginalPath());

        // picked again: the selector shows the picture ticked, and Done keeps one copy of it
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent again = nextStarted(page);
        PhotoSelectorActivity reopened = Robolectric.buildActivity(PhotoSelectorActivity.class, again).setup().visible().get();
        RecyclerView shown = reopened.findViewById(R.id.select_photos_recycler);
        assertTrue(until(() -> shown.getAdapter().getItemCount() == 2 && shown.findViewHolderForAdapterPosition(1) != null));
        // The earlier choice is carried into the reopened selector, so its tick is already set,
        // and Done with no further click must not add a second copy.
        assertTrue(((android.widget.CheckBox) shown.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_photo_lpsi)).isChecked());
        reopened.findViewById(R.id.sure_text).performClick();
        Shadows.shadowOf(page).receiveResult(again, Shadows.shadowOf(reopened).getResultCode(), Shadows.shadowOf(reopened).getResultIntent());
        assertEquals(1, grid.getSelectedPhotos().size());

        type(page, R.id.suggest_editT, "The chart cuts off here.");
        type(page, R.id.user_contact_information_editT, "13700000000");
        click(page, R.id.submit_button);
        // Polled under a lock on accounts(), because the upload is recorded while the test thread
        // reads.
        assertTrue(until(() -> { synchronized (accounts()) { return u.feedbackPictures.size() == 1; } }));
        assertEquals("The chart cuts off here.", u.feedback.get(0));
        // The uploaded picture is fetched back from its recorded address and must match the
        // gallery file byte for byte.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(u.feedbackPictures.get(0)).build()).execute()) {
            org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(Gallery.picture.toPath()), r.body().bytes());
        }
    }

    /**
     * Camera: the camera tile opens the camera app with a gallery row reserved for its picture; when the camera
     * answers without an address of its own, the reserved row's picture is returned, chosen, at once.
     */
    @Test
    public void aCameraPictureIsReturnedThroughItsReservedRow() throws Exception {
        galleryHasAPicture();
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain activity launches the selector, so the result comes back without any page logic
        // in between.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoSelectorActivity.launch(from, new java.util.ArrayList<>(), 9, 10088);
        PhotoSelectorActivity selector = Robolectric.buildActivity(PhotoSelectorActivity.class, nextStarted(from)).setup().visible().get();
        RecyclerView photos = selector.findViewById(R.id.select_photos_recycler);
        assertTrue(until(() -> photos.getAdapter().getItemCount() == 2 && photos.findViewHolderForAdapterPosition(0) != null));
        // Position 0's image is the camera tile, and clicking it must start the capture intent.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo_lpsi).performClick();

        Intent camera = nextStarted(selector);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output address is the row Gallery.insert returns for the external images table.
        assertEquals(Uri.parse("content://media/external/images/media/1"), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // A null data intent is the case where the camera gives no address, so the selector must
        // fall back to the reserved row.
        Shadows.shadowOf(selector).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(selector.isFinishing());
        java.util.List<com.solvator.basiclib.data.viewmodel.PhotoModel> chosen =
                PhotoSelectorActivity.getPhotosFromResult(Shadows.shadowOf(selector).getResultIntent());
        assertEquals(1, chosen.size());
        assertEquals(Gallery.picture.getPath(), chosen.get(0).getOriginalPath());
    }

    /** Photos: turned while open (made again without finishing), the selector comes back with its grid. */
    @Test
    public void theSelectorIsMadeAgainWhenTurned() {
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoSelectorActivity.launch(from, new java.util.ArrayList<>(), 9, 10088);
        org.robolectric.android.controller.ActivityController<PhotoSelectorActivity> selector =
                Robolectric.buildActivity(PhotoSelectorActivity.class, nextStarted(from)).setup().visible();
        // recreate destroys and rebuilds the selector as a configuration change would, and its
        // grid must come back with an adapter.
        selector.recreate();
        assertNotNull(((RecyclerView) selector.get().findViewById(R.id.select_photos_recycler)).getAdapter());
    }

    /** Google Play buy: the user cancels the purchase; the page is told once, that it was cancelled, and the server verifies nothing. */
    @Test
    public void aCancelledPurchaseIsToldAsCancelled() {
        signedIn();
        SPUtils.getInstance().put("pay_tax_no_notify_tip", true);
        ActivityRouterHelper.openNormalWebWithOptions("https://pages.example/p0", "", 0, true, app(), false, "");
        NormalWebActivity page = Robolectric.buildActivity(NormalWebActivity.class, nextStarted(null)).setup().visible().get();
        // The next purchase started through IabHelper ends with this result, which the test treats
        // as the user cancelling.
        IabHelper.nextPurchaseAnswer = new IabResult(1, "User canceled.");
        // The bridge call names the script callbacks for success and failure and carries the order
        // and product ids that must come back in the answer.
        page.mPresenter.callNative("{\"code\":1,\"params\":{\"orderId\":\"o9\",\"proid\":\"gas.large\"},"
                + "\"resolveName\":\"paid\",\"rejectName\":\"unpaid\"}");

        WebView web = page.findViewById(R.id.normal_web_view);
        String[] told = new String[1];
        // Waits for the first payResult script, then runs the looper another 500 ms and rereads
        // the last script, so a later, different report would replace it and fail the check.
        assertTrue(until(() -> (told[0] = Shadows.shadowOf(web).getLastEvaluatedJavascript()) != null && told[0].contains("payResult")));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        told[0] = Shadows.shadowOf(web).getLastEvaluatedJavascript();
        // The cancel must reach the page as payResult 3 with the original order id.
        assertTrue(told[0], told[0].contains("\"payResult\":3") && told[0].contains("\"orderId\":\"o9\""));
        // No purchase check reached the server, since nothing was bought.
        assertTrue(RoutingEndpoints.state(standIn()).purchaseChecks.isEmpty());
    }
}
