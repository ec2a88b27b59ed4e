/*
 * Helpers that drive the after-sale screens under Robolectric: they build an activity from an
 * Intent, click, read text, find views by type or by shown text, and pick an option from a
 * NumberPicker. Opening, clicking and shown() run the main Looper's queued work before they
 * return, so the caller sees the screen after its step has taken effect. The tree searches go
 * depth first and return the first match, so when there are duplicates the earliest in child order
 * wins.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the after-sale tests do on the screens: open one as its caller does, click, read, pick from a wheel. */
final class AfterSaleScreens {

    private AfterSaleScreens() {
    }

    static BaseApplication app() {
        return BaseApplication.getInstance();
    }

    /**
     * Puts the after-sale number under the extra key the detail screen reads, "serviced_id_key".
     */
    static Intent detail(String serviceId) {
        return new Intent(app(), ApplyAfterSaleDetailActivity.class).putExtra("serviced_id_key", serviceId);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the Intent's component, so the Intent must name an explicit
            // class, either one built with a Class or one captured with getNextStartedActivity. An
            // Intent with no component throws NullPointerException, and a name that cannot be
            // loaded becomes an AssertionError that fails the test.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, post-create, resume and visible,
            // so its views exist before the idle below runs what they posted.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void click(View v) {
        assertNotNull(v);
        // Climbs to the nearest clickable ancestor, so a TextView inside a clickable row clicks
        // the row. When nothing up to the root is clickable, the climb stops at the topmost view
        // and that view gets performClick.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A list with no adapter yet counts as 0, so idleUntil(() -> count(rv) == n) can poll before
     * the server's answer has arrived.
     */
    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row of an item: the one on screen, else one bound for it. */
    static View item(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A row that is off screen or not laid out yet has no holder. In that case a new holder is
        // created and bound from the adapter, so its texts and visibilities can be read, but that
        // view is not attached to the list. The list must already have an adapter.
        if (holder == null) {
            RecyclerView.Adapter adapter = rv.getAdapter();
            holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    static String text(Activity a, int id) {
        // The id must name a TextView in the activity; otherwise the cast or the call fails the
        // test.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View latestDialog() {
        // Takes the dialog most recently shown in the test and returns its window's decor view, so
        // withText can find the dialog's buttons.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    /**
     * Opens a picker with {@code opener} and confirms its option {@code index}; while the options (read
     * from the server) are not there yet, cancels and opens it again.
     */
    static void choose(Activity a, View opener, int index) {
        View content = a.findViewById(android.R.id.content);
        // Each attempt clicks the opener and looks for the first visible wheel under the content
        // view. If that wheel has option index, it is set and confirmed with 确定. Otherwise the
        // picker is dismissed with 取消 and the next attempt reopens it. For example, a wheel whose
        // max value is 1 is refused for index 2.
        idleUntil(() -> {
            click(opener);
            NumberPicker wheel = first(content, NumberPicker.class);
            if (wheel != null && wheel.getMaxValue() >= index) {
                wheel.setValue(index);
                click(withText(content, "确定"));
                return true;
            }
            click(withText(content, "取消"));
            return false;
        });
    }

    static <V extends View> V first(View root, Class<V> type) {
        // The search is pre-order, and only the candidate's own visibility is checked. Children of
        // an invisible parent are still searched, so a VISIBLE view under a GONE parent can match.
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a view shows {@code text} once the clock has moved on a frame (a list lays out its rows). */
    static boolean shown(Activity a, String text) {
        // Moves the main Looper's clock on by 20 ms, running whatever falls due, then searches the
        // whole window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return withTextOrNull(a.getWindow().getDecorView(), text) != null;
    }

    static View withText(View root, String text) {
        View v = withTextOrNull(root, text);
        assertNotNull("no view shows " + text, v);
        return v;
    }

    static View withTextOrNull(View root, String text) {
        // Matches only a TextView whose whole text equals the given text and whose isShown() is
        // true, which means it and every ancestor are visible. Buttons and EditTexts count,
        // because they are TextViews.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withTextOrNull(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joins the text of every TextView in the tree in pre-order, one per line and whatever its
     * visibility; the tests check the result with contains.
     */
    static String allText(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView) {
            out.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(allText(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
