package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCheckPop;
import com.solvator.basiclib.widget.share.CommonSharePop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.RoutingEndpoints;

/** The hybrid page's share sheet and its Google Play purchases (pictures are decoded as on a device). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareAndPayJobTest extends JobSupport {

    /** The first view of type t under v, or null. */
    private static <T> T find(View v, Class<T> t) {
        if (t.isInstance(v)) {
            return t.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), t);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item at position of a row that shows only some of its items at a time. */
    private static void tap(RecyclerView row, int position) {
        row.scrollToPosition(position);
        assertTrue(until(() -> row.findViewHolderForAdapterPosition(position) != null));
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The hybrid page opened by its route with code, as the app opens it. */
    private static NormalWebActivity openPage(int code) {
        ActivityRouterHelper.openNormalWebWithOptions("https://pages.example/p" + code, "", code, true, app(), false, "");
        return Robolectric.buildActivity(NormalWebActivity.class, nextStarted(null)).setup().visible().get();
    }

    /**
     * Share sheet: the page shown as a share sheet saves its picture to the gallery and copies its link. The
     * picture is the page's screenshot, which a web view under the test host cannot draw: a picture file stands in.
     */
    @Test
    public void theShareSheetSavesThePictureAndCopiesTheLink() throws Exception {
        signedIn();
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NormalWebActivity page = openPage(48405001);
        CommonSharePop[] pop = new CommonSharePop[1];
        assertTrue(until(() -> (pop[0] = find(page.getWindow().getDecorView(), CommonSharePop.class)) != null
                && find(pop[0], RecyclerView.class) != null));

        File picture = new File(app().getCacheDir(), "stats.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Map<String, String> shot = new HashMap<>();
        shot.put("fileRoot", picture.getPath());
        shot.put("fileName", "stats.jpg");
        shot.put("width", "30");
        shot.put("height", "40");
        shot.put("share_link", "https://pages.example/stats");
        pop[0].bindData(shot);

        RecyclerView row = find(pop[0], RecyclerView.class);
        tap(row, 1);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://pages.example/stats", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        int broadcasts = Shadows.shadowOf(app()).getBroadcastIntents().size();
        List<ShadowContentResolver.InsertStatement> inserts = Shadows.shadowOf(app().getContentResolver()).getInsertStatements();
        int before = inserts.size();
        tap(row, 0);
        inserts = Shadows.shadowOf(app().getContentResolver()).getInsertStatements();
        assertTrue(inserts.subList(before, inserts.size()).stream().anyMatch(i -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(i.getUri())));
        assertEquals(broadcasts + 1, Shadows.shadowOf(app()).getBroadcastIntents().size());
    }

    /**
     * Share to another app: the picture, saved where a phone keeps the app's saved pictures (its external cache), goes
     * to the chosen app as a content URI that app may read; a file URI ends the share with a crash on Android 7 and later.
     */
    @Test
    public void theShareSheetHandsThePictureToTheChosenAppToRead() throws Exception {
        signedIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NormalWebActivity page = openPage(48405001);
        CommonSharePop[] pop = new CommonSharePop[1];
        assertTrue(until(() -> (pop[0] = find(page.getWindow().getDecorView(), CommonSharePop.class)) != null
                && find(pop[0], RecyclerView.class) != null));

        File picture = new File(PathUtils.getExternalAppCachePath() + "/appdata/savePic/", "cut1.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Map<String, String> shot = new HashMap<>();
        shot.put("fileRoot", picture.getPath());
        shot.put("fileName", "cut1.jpg");
        pop[0].bindData(shot);
        forgetStartedScreens();
        RecyclerView row = find(pop[0], RecyclerView.class);
        tap(row, row.getAdapter().getItemCount() - 1);

        Intent chooser = nextStarted(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(stream.toString(), "content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = app().getContentResolver().openInputStream(stream)) {
            assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), in.readAllBytes()));
        }
    }

    /**
     * Google Play buy: the page asks for a purchase; after the user confirms (and asks not to be asked again), the
     * billing service answers unpaid: the server is asked to verify nothing and the page is told the purchase failed.
     */
    @Test
    public void anUnpaidPurchaseIsNotVerifiedAndThePageIsTold() {
        signedIn();
        NormalWebActivity page = openPage(0);
        page.mPresenter.callNative("{\"code\":1,\"params\":{\"orderId\":\"o7\",\"proid\":\"gas.small\"},"
                + "\"resolveName\":\"paid\",\"rejectName\":\"unpaid\"}");
        CustomBottomConfirmCheckPop[] ask = new CustomBottomConfirmCheckPop[1];
        assertTrue(until(() -> (ask[0] = find(page.getWindow().getDecorView(), CustomBottomConfirmCheckPop.class)) != null
                && ask[0].findViewById(R.id.confirm_unbind) != null));
        ((android.widget.CheckBox) ask[0].findViewById(R.id.checkbox)).setChecked(true);
        ask[0].findViewById(R.id.confirm_unbind).performClick();

        WebView web = page.findViewById(R.id.normal_web_view);
        String[] told = new String[1];
        assertTrue(until(() -> (told[0] = Shadows.shadowOf(web).getLastEvaluatedJavascript()) != null && told[0].contains("payResult")));
        assertTrue(told[0], told[0].contains("[\"paid\"]") && told[0].contains("\"payResult\":2") && told[0].contains("\"orderId\":\"o7\""));
        assertTrue(SPUtils.getInstance().getBoolean("pay_tax_no_notify_tip", false));
        assertTrue(RoutingEndpoints.state(standIn()).purchaseChecks.isEmpty());
    }
}
