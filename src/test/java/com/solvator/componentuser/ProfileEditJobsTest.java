/*
 * Drives the profile editor through Robolectric against the server accounts kept by ScreenTest.
 * Each test registers and signs in a user, opens PersonalInfoActivity or LocationModifyActivity,
 * acts on its views, then polls with until for the server's user record to change. The area picker
 * is walked level by level with pick, which taps a named row and idles the main looper so the next
 * level is listed before the next tap; saveArea taps the header's subtitle. Uploads go through the
 * photo selector's answer: picture encodes a tiny PNG, chosen wraps it as a PhotoModel list, and
 * receiveResult hands that back to the profile.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.activity.photoselector.PhotoSelectorActivity;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.databinding.ActivityPersonalInfoBinding;
import com.solvator.componentuser.ui.activity.setting.LocationModifyActivity;
import com.solvator.componentuser.ui.activity.setting.PersonalInfoActivity;
import com.solvator.componentuser.widget.LocationChangedDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import server.Accounts;

/** The profile editor: the area picked level by level and saved, the avatar and background uploaded. */
public class ProfileEditJobsTest extends ScreenTest {

    /** Lets the screens' last frames run while the app is still there (the next test's start would run them without it). */
    @After
    public void lastFrames() {
        // Runs frames and delayed callbacks the screens posted up to 100 ms ahead, so they execute
        // before teardown.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void anAreaPickedFromTheProfileIsSaved() {
        // Registered by phone with no e-mail. Gender and nickname are set on the server record
        // before sign-in, so the gender check after the save can show the save did not blank them.
        Accounts.User u = registered("13800000021", "", "Secret123");
        u.gender = 1;
        u.nickName = "Kai";
        signIn(u);
        // Clears the prompt flag so the later check on it reflects only what this test's picks
        // did.
        SPUtils.getInstance().remove("has_show_service_area_prompt");
        PersonalInfoActivity profile = open(PersonalInfoActivity.class);
        // Opening the profile fetches the user; waiting for service area "cn" makes sure the local
        // copy is loaded before the location row is tapped.
        assertTrue(until(() -> "cn".equals(UserManager.getUserCopy().getServiceArea())));
        ActivityPersonalInfoBinding b = views(profile);
        b.location.performClick();
        // nextStarted only reports the intent the tap started; Robolectric does not launch it, so
        // the picker is opened on its own with open below.
        assertEquals(LocationModifyActivity.class.getName(), nextStarted(profile));

        LocationModifyActivity a = open(LocationModifyActivity.class);
        // Country, province, then city; each pick idles the looper so the next level's rows exist
        // before the following pick.
        pick(a, "中国");
        pick(a, "广东省");
        pick(a, "深圳市");
        saveArea(a);
        // The save answers on another thread, so city is polled. Once it matches, the other fields
        // from the same save are checked directly, with China stored as country code 86.
        assertTrue(until(() -> "深圳市".equals(u.city)));
        assertEquals("中国", u.country);
        assertEquals(86, u.countryCode);
        assertEquals("广东省", u.province);
        assertEquals(1, u.gender); // the save sends the profile's other fields as they were
        assertTrue(until(a::isFinishing));
        // a cn user staying in China is not told of a service-area change
        assertFalse(SPUtils.getInstance().getBoolean("has_show_service_area_prompt"));

        // back on the profile, a user who registered minutes ago is told the service area now named
        Shadows.shadowOf(profile).receiveResult(new Intent(profile, LocationModifyActivity.class), Activity.RESULT_OK,
                Shadows.shadowOf(a).getResultIntent());
        // Hands the picker's result intent to the profile and resumes it, as a real return would.
        // The resume is what lets the profile react to the new area and show its
        // LocationChangedDialog.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(profile);
        // The dialog's content text must name the country just saved, not only be showing.
        assertTrue(until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LocationChangedDialog && d.isShowing()
                && ((android.widget.TextView) d.findViewById(R.id.tv_content)).getText().toString().contains("中国"))));
    }

    @Test
    public void aProvinceWithCitiesCannotBeSavedWithoutOne() {
        Accounts.User u = registered("13800000022", "", "Secret123");
        signIn(u);
        // Opened without going through the profile; the picker still reads the signed-in user.
        LocationModifyActivity a = open(LocationModifyActivity.class);
        pick(a, "中国");
        pick(a, "浙江省");
        // Zhejiang has cities below it, so saving at the province level must be turned down.
        saveArea(a);
        settle();
        // settle lets any save that was started finish. The province is still the registered
        // default "" and the picker stays open.
        assertEquals("", u.province);
        assertFalse(a.isFinishing());
    }

    @Test
    public void backGoesUpALevelBeforeClosingThePicker() {
        signIn(registered("13800000025", "", "Secret123"));
        LocationModifyActivity a = open(LocationModifyActivity.class);
        pick(a, "中国");
        pick(a, "广东省");
        // With Guangdong picked, the list shows its cities; back returns to the provinces, which
        // the Zhejiang pick below proves by finding that row.
        a.onBackPressed();
        pick(a, "浙江省"); // the provinces again
        a.onBackPressed();
        // Two backs: Zhejiang's cities back to the provinces, then to the countries. Neither
        // finishes the screen.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        pick(a, "英国"); // the countries again; one without provinces ends the picking
        a.onBackPressed();
        // After a country with no provinces has been picked, back closes the picker instead of
        // going up a level.
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingTheServiceAreaIsToldOnce() {
        Accounts.User u = registered("", "ann@example.com", "Secret123");
        // Nation "44" puts this e-mail user in the en service area, so picking China leaves it.
        u.nation = "44"; // an en service-area user
        signIn(u);
        // Fetching the current user blocks until the local user copy holds nation 44, which the
        // picker reads when it checks the area.
        new com.solvator.basiclib.net.api.impl.UserBusinessImpl().fetchCurrentUserInfo().blockingFirst();
        SPUtils.getInstance().remove("has_show_service_area_prompt");
        LocationModifyActivity a = open(LocationModifyActivity.class);
        pick(a, "中国");
        // The prompt shows at once on picking a country outside the user's area and records that
        // it was shown.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(SPUtils.getInstance().getBoolean("has_show_service_area_prompt"));
        ShadowDialog.getLatestDialog().dismiss();
        // Clears Robolectric's dialog record, so getLatestDialog is null unless a new dialog
        // shows.
        ShadowDialog.reset();
        pick(a, "广东省");
        // With the flag already set, the next pick shows no dialog: the prompt appears once.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewAvatarIsUploadedAndKept() throws Exception {
        Accounts.User u = registered("13800000023", "", "Secret123");
        signIn(u);
        // Granted up front so tapping the avatar opens the selector at once rather than asking for
        // permissions.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalInfoActivity profile = open(PersonalInfoActivity.class);
        ActivityPersonalInfoBinding b = views(profile);
        b.icon.performClick();
        // The intent comes with its request code, so receiveResult below routes the answer to the
        // profile's avatar handler.
        Intent pick = Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(PhotoSelectorActivity.class.getName(), pick.getComponent().getClassName());
        byte[] png = picture();
        Shadows.shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, chosen(png));
        // The server names the stored avatar after the user id; the avatar_change_date preference
        // is polled because it is written only after the upload's answer arrives.
        assertTrue(until(() -> u.avatar.contains("/avatar/u" + u.id)));
        assertTrue(until(() -> !SPUtils.getInstance().getString("avatar_change_date").isEmpty()));
    }

    @Test
    public void aNewBackgroundIsUploaded() throws Exception {
        Accounts.User u = registered("13800000024", "", "Secret123");
        signIn(u);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalInfoActivity profile = open(PersonalInfoActivity.class);
        ActivityPersonalInfoBinding b = views(profile);
        b.userpageBg.performClick();
        Intent pick = Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, chosen(picture()));
        // A background lands under the cover path, named after the user id.
        assertTrue(until(() -> u.cover.contains("/cover/u" + u.id)));
    }

    /** The profile screen's data binding (its own field, not WActivity's). */
    private static ActivityPersonalInfoBinding views(PersonalInfoActivity a) {
        try {
            // getDeclaredField reads only PersonalInfoActivity's own field, not one inherited from
            // a superclass. A rename makes every test that uses views fail with the AssertionError
            // below.
            java.lang.reflect.Field f = PersonalInfoActivity.class.getDeclaredField("binding");
            f.setAccessible(true);
            return (ActivityPersonalInfoBinding) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row showing name in the picker's list. */
    private static void pick(LocationModifyActivity a, String name) {
        // The picker's list is the first child of the R.id.province container.
        ListView list = (ListView) ((android.view.ViewGroup) a.findViewById(R.id.province)).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched with equals against the adapter item, so only String items matching
            // the name exactly are found.
            if (name.equals(list.getAdapter().getItem(i))) {
                // Taps by position with no row view, using the position as the row id too.
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Also the failure seen when an earlier pick did not bring up the level that holds this
        // name.
        throw new AssertionError("no " + name + " to pick");
    }

    /** The header's save. */
    private static void saveArea(LocationModifyActivity a) {
        ((HeaderView) a.findViewById(R.id.head_view)).getSubTitle().performClick();
        // Runs the save's main-thread work before the caller polls or asserts.
        ShadowLooper.idleMainLooper();
    }

    private static byte[] picture() throws Exception {
        // A 2×2 RGB image, all pixels zero, encoded as PNG with desktop ImageIO, which runs in the
        // JVM tests.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(2, 2, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The photo selector's answer: the one photo chosen, as a file. */
    private static Intent chosen(byte[] content) throws Exception {
        // The photo is written to a temp file because PhotoModel carries a path, not bytes.
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), content);
        ArrayList<PhotoModel> photos = new ArrayList<>();
        photos.add(new PhotoModel(f.getPath()));
        return new Intent().putExtra(PhotoSelectorActivity.EXTRA_PHOTOS, photos);
    }
}
