/*
 * Walks a view tree depth first, parent before children, collecting or matching TextView text only
 * for views whose isShown is true, so hidden rows and closed sections are skipped. all gathers
 * every shown text in tree order, and find stops at the first exact match.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts a screen shows (visible TextViews, depth first), for the order tests. */
final class OrderTexts {

    private OrderTexts() {
    }

    static List<String> all(Activity a) {
        return all(a.getWindow().getDecorView());
    }

    static List<String> all(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /** The first visible TextView showing exactly {@code text}, or null. */
    static TextView find(View v, String text) {
        // Text is compared whole and case-sensitively after toString, so a partial or differently
        // spaced label yields null.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static void collect(View v, List<String> out) {
        // A hidden group's children are still walked, but isShown then fails for each of them, so
        // none of their texts are added.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
