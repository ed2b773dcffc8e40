package com.solvator.componentsocial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvator.basiclib.JobSupport;

import java.util.ArrayList;
import java.util.List;

import server.Accounts;
import server.Social;

/** What the social job tests add to the shared base: posts other users wrote, the fragments a screen holds, feed rows by their text. */
public abstract class SocialJobSupport extends JobSupport {

    private static int others;

    /** Another user, with a nickname, who has not signed in here. */
    public static Accounts.User someone(String nickName) {
        Accounts.User u = registered("", "user" + (++others) + "@example.com", "Secret123");
        u.nickName = nickName;
        return u;
    }

    /** A short post of u as the app sends one (SendBlogRequest), saved on the stand-in as if u had posted it; labels are {id, type} pairs. */
    public static Social.Post posted(Accounts.User u, String body, String... labels) {
        JsonObject request = new JsonObject();
        request.addProperty("Body", body);
        request.addProperty("ContentType", Social.SHORT);
        JsonArray tags = new JsonArray();
        for (int i = 0; i < labels.length; i += 2) {
            JsonObject tag = new JsonObject();
            tag.addProperty("Id", labels[i]);
            tag.addProperty("LabelType", Integer.parseInt(labels[i + 1]));
            tag.addProperty("IsSelected", true);
            tags.add(tag);
        }
        request.add("BlogLabels", tags);
        return standIn().social.save(u.id, request);
    }

    /** A post of u with body and pictures the stand-in keeps under names (it serves them from the mapi host), in PICTURE_COLOURS in turn. */
    public static Social.Post postedWithPictures(Accounts.User u, String body, String... names) {
        JsonObject request = new JsonObject();
        JsonArray files = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            standIn().social.keepPicture(name, png(PICTURE_COLOURS[i % PICTURE_COLOURS.length]));
            JsonObject file = new JsonObject();
            file.addProperty("Url", "https://mapi.api-host.example/social/" + name);
            files.add(file);
        }
        request.addProperty("Body", body);
        request.add("Files", files);
        return standIn().social.save(u.id, request);
    }

    /** The main screen on tab, as a user who accepted the privacy prompt on the guide (as the start asks) reaches it. */
    public static com.solvator.followme.ui.mainFragment.MainFragmentActivity mainTab(int tab) {
        com.blankj.utilcode.util.SPUtils.getInstance().put("is_show_privacy_policy", false);
        return open(com.solvator.followme.ui.mainFragment.MainFragmentActivity.class, "tabIndex", tab);
    }

    public static void follows(Accounts.User who, Accounts.User whom) {
        synchronized (accounts()) {
            accounts().follows.computeIfAbsent(who.id, k -> new java.util.LinkedHashSet<>()).add(whom.id);
        }
    }

    /** The screen of type that from (or the app) started next, passing over others started meanwhile; opened. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        android.content.Intent i;
        while ((i = nextScreen(from)) != null) {
            if (type.getName().equals(screenOf(i))) {
                return open(i);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** Taps the view showing exactly text in any popup on the screen, the one shown last first (another popup, such as the privacy prompt, may lie over it); false when none shows it. */
    public static boolean tapInPopups(Activity a, String text) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i > 0; i--) {
            View v = withText(decor.getChildAt(i), text);
            while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            if (v != null) {
                v.performClick();
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                return true;
            }
        }
        return false;
    }

    /** Every fragment the screen holds, child fragments included, of type. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> List<T> fragments(FragmentActivity a, Class<T> type) {
        List<T> found = new ArrayList<>();
        List<Fragment> queue = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        while (!queue.isEmpty()) {
            Fragment f = queue.remove(0);
            if (type.isInstance(f)) {
                found.add((T) f);
            }
            if (f.isAdded()) {
                queue.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return found;
    }

    /** The row of list (laid out on a tall screen) whose text holds part; null when none does. */
    public static View rowHolding(RecyclerView list, String part) {
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(list, i);
            if (holder != null && holding(holder.itemView, part) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The text view under root whose text holds part; null when none does. */
    public static TextView holding(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = holding(((ViewGroup) root).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The colours of a post's pictures, in turn (postedWithPictures). */
    public static final int[] PICTURE_COLOURS = {android.graphics.Color.RED, android.graphics.Color.GREEN, android.graphics.Color.BLUE};

    /** The colour a feed picture view draws picture i of postedWithPictures in: under the mask the feed lays over its pictures (color_08000000). */
    public static int feedPictureColour(int i) {
        return androidx.core.graphics.ColorUtils.compositeColors(
                org.robolectric.RuntimeEnvironment.getApplication().getColor(R.color.color_08000000), PICTURE_COLOURS[i]);
    }

    /** The colour that view draws at its centre (with native graphics). */
    public static int centreColour(View view) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(b));
        return b.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** True once the picture the app asked Glide for has come into view (the server answered its address with one). */
    public static boolean pictureShown(android.widget.ImageView view) {
        com.bumptech.glide.request.Request r = new com.bumptech.glide.request.target.DrawableImageViewTarget(view).getRequest();
        return r != null && r.isComplete();
    }

    /** The first list on the screen (in any of its fragments) with a row holding part. */
    public static View feedRow(Activity a, String part) {
        for (RecyclerView list : lists(a.getWindow().getDecorView())) {
            View row = rowHolding(list, part);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View root) {
        List<RecyclerView> found = new ArrayList<>();
        if (root instanceof RecyclerView) {
            found.add((RecyclerView) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(lists(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }
}
