package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quavorix.lovegomall.testsupport.TestSupport;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user-centre tests' screen helpers: what a screen shows, clicking a shown text, following the next screen. */
public final class UserCentreUi {

    /**
     * Static helpers only.
     */
    private UserCentreUi() {
    }

    /** The texts of the visible TextViews under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Anything not VISIBLE, INVISIBLE included, hides its whole subtree. Starting at the decor
        // view, this matches what is on screen.
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so lists hold no blank entries.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** All a screen shows, joined: the activity's window and the dialog on top, if one shows. */
    public static String shown(Activity a) {
        // The texts are joined with "|", and callers match substrings: "300" would also match a
        // "1300" on screen.
        StringBuilder sb = new StringBuilder(String.join("|", texts(a.getWindow().getDecorView())));
        // Only the latest dialog is added, and only while it still shows.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append("|").append(String.join("|", texts(d.getWindow().getDecorView())));
        }
        return sb.toString();
    }

    /** The showing dialog, of all shown so far, that shows {@code text}; null if none. */
    public static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    /** Idles until the screen shows {@code text}. */
    public static void waitFor(Activity a, String text) {
        try {
            // On timeout, rethrow with the screen's texts, so the failure shows what was there.
            TestSupport.idleUntil(() -> shown(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("screen never showed \"" + text + "\"; it shows: " + shown(a), e);
        }
    }

    /** The first visible view under {@code root} whose text is {@code text}. */
    public static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares styled text by characters, without calling toString.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Clicks the shown text (or its nearest clickable parent) on the screen or the dialog on top. */
    public static void click(Activity a, String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The showing dialog is searched first, so its text wins over the same text on the screen
        // behind it.
        TextView t = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
        if (t == null) {
            t = find(a.getWindow().getDecorView(), text);
        }
        if (t == null) {
            throw new AssertionError("no \"" + text + "\" on the screen: " + shown(a));
        }
        click(t);
    }

    /** The list row (a child of a RecyclerView or list) that shows a text containing {@code text}. */
    public static View rowOf(Activity a, String text) {
        TextView t = findContaining(a.getWindow().getDecorView(), text);
        View c = t;
        // Climb until the parent is a RecyclerView or an AdapterView. The view reached is the row
        // itself.
        while (c != null && c.getParent() instanceof View
                && !(c.getParent() instanceof android.support.v7.widget.RecyclerView) && !(c.getParent() instanceof AdapterView)) {
            c = (View) c.getParent();
        }
        // t is checked first: when t is null, c is null too, and c.getParent() would throw.
        if (t == null || !(c.getParent() instanceof View)) {
            throw new AssertionError("no row with \"" + text + "\": " + shown(a));
        }
        return c;
    }

    /** Clicks the view showing {@code text} inside {@code root}. */
    public static void click(View root, String text) {
        TextView t = find(root, text);
        if (t == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        click(t);
    }

    private static TextView findContaining(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findContaining(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static void click(View v) {
        View c = v;
        // Climb to the nearest clickable ancestor. If there is none, c ends at the top of the
        // tree.
        while (c != null && !c.isClickable() && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        // A row of an AdapterView that is not clickable itself only answers through the list's
        // item click, so that is fired instead of performClick.
        if (c != null && c.getParent() instanceof AdapterView && !c.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) c.getParent();
            int pos = list.getPositionForView(c);
            list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
        } else {
            (c == null ? v : c).performClick();
        }
        // The condition is already true. The call is made only for its idling, so the click's
        // posted work runs.
        TestSupport.idleUntil(() -> true);
    }

    /** Picks the row showing {@code text} in the first list of the dialog on top. */
    public static void pickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog must hold an AdapterView. Otherwise list is null and this throws.
        AdapterView<?> list = firstList(d.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are matched on the String.valueOf of the adapter item, not on the text a row
            // view shows.
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                // No row view is passed, only the position and its id.
                list.performItemClick(null, i, list.getItemIdAtPosition(i));
                TestSupport.idleUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in the dialog's list");
    }

    private static AdapterView<?> firstList(View v) {
        if (v instanceof AdapterView) {
            return (AdapterView<?>) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Opens, as Android would, the screen that {@code from} started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // This consumes the started intent. A second call would see the next one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen; it shows: " + shown(from));
        }
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("opened " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        // Built with the started intent, so the new screen gets its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands what {@code child} (opened for a result by {@code from}) set on finishing back to {@code from}, as Android does. */
    public static void back(Activity from, Activity child) {
        // The child's intent is taken as the request intent, with the code and data the child set
        // when it finished.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestSupport.idleUntil(() -> true);
    }

    /**
     * Answers the photo picker that {@code from} opened last (SelectPhotoActivity; AccountTest's avatar test runs its pick
     * and crop) as it answers after the crop: a small JPEG's path under "data".
     */
    public static void pickPhoto(Activity from, String name) throws IOException {
        Intent picker = shadowOf(from).getNextStartedActivity();
        if (picker == null || !picker.getComponent().getClassName().endsWith(".SelectPhotoActivity")) {
            throw new AssertionError("no photo picker opened: " + picker);
        }
        File file = new File(from.getFilesDir(), name);
        // An 80 x 60 black JPEG written under the app's files directory.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The path goes back under "data" with RESULT_OK, as the picker answers after its crop.
        shadowOf(from).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", file.getPath()));
        TestSupport.idleUntil(() -> true);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
