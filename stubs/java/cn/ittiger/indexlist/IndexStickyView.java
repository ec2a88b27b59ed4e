// Stand-in for ittiger indexlist's IndexStickyView (cn.ittiger.indexlist), which Maven Central does
// not serve: a lettered list with a side bar of its index names (touch one to jump there, its name
// shows big in the middle) and the index row of the current section kept stuck at the top.
package cn.ittiger.indexlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ittiger.indexlist.adapter.IndexHeaderFooterAdapter;
import cn.ittiger.indexlist.adapter.IndexStickyRealAdapter;
import cn.ittiger.indexlist.adapter.IndexStickyViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndexStickyView extends FrameLayout {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private IndexStickyRealAdapter realAdapter;
    private FrameLayout stickyContainer;
    private RecyclerView.ViewHolder stickyHolder;
    private String stickyTitle;
    private SideBar sideBar;
    private TextView hintView;

    private final Runnable updateSticky = new Runnable() {
        @Override
        public void run() {
            updateSticky();
        }
    };

    public IndexStickyView(Context context) {
        this(context, null);
    }

    public IndexStickyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexStickyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        stickyContainer = new FrameLayout(context);
        stickyContainer.setVisibility(GONE);
        addView(stickyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        sideBar = new SideBar(context);
        sideBar.setVisibility(GONE);
        addView(sideBar, new LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.END));

        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        GradientDrawable hintBg = new GradientDrawable();
        hintBg.setColor(0x99000000);
        hintBg.setCornerRadius(dp(8));
        hintView.setBackground(hintBg);
        hintView.setVisibility(GONE);
        addView(hintView, new LayoutParams(dp(72), dp(72), Gravity.CENTER));

        realAdapter = new IndexStickyRealAdapter(new Runnable() {
            @Override
            public void run() {
                onRowsChanged();
            }
        });
        recyclerView.setAdapter(realAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateSticky();
            }
        });
        sideBar.listener = new SideBar.Listener() {
            @Override
            public void onIndexTouched(int index, String name) {
                layoutManager.scrollToPositionWithOffset(realAdapter.getRowOfIndex(index), 0);
                hintView.setText(name);
                hintView.setVisibility(VISIBLE);
                post(updateSticky);
            }

            @Override
            public void onReleased() {
                hintView.setVisibility(GONE);
            }
        };
    }

    /** Shows these entries; header sections are added to it afterwards. */
    public void setAdapter(IndexStickyViewAdapter<?> adapter) {
        stickyContainer.removeAllViews();
        stickyHolder = null;
        stickyTitle = null;
        realAdapter.setContentAdapter(adapter);
    }

    /** A section above the entries (hidden while it has no entries). */
    public void addIndexHeaderAdapter(IndexHeaderFooterAdapter<?> adapter) {
        realAdapter.addHeaderAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    private void onRowsChanged() {
        sideBar.setNames(realAdapter.getIndexNames());
        sideBar.setVisibility(realAdapter.getIndexNames().isEmpty() ? GONE : VISIBLE);
        stickyTitle = null;
        post(updateSticky);
    }

    private void updateSticky() {
        int first = layoutManager.findFirstVisibleItemPosition();
        if (!realAdapter.hasContentAdapter() || first == RecyclerView.NO_POSITION
                || first >= realAdapter.getItemCount()) {
            stickyContainer.setVisibility(GONE);
            return;
        }
        if (stickyHolder == null) {
            stickyHolder = realAdapter.createIndexHolder(stickyContainer);
            stickyContainer.addView(stickyHolder.itemView);
        }
        String title = realAdapter.getSectionTitle(first);
        if (!title.equals(stickyTitle)) {
            stickyTitle = title;
            realAdapter.bindIndexHolder(stickyHolder, first, title);
        }
        stickyContainer.setVisibility(VISIBLE);
        float dy = 0;
        int next = realAdapter.nextIndexRow(first);
        View nextView = next < 0 ? null : layoutManager.findViewByPosition(next);
        int height = stickyContainer.getHeight();
        if (nextView != null && height > 0 && nextView.getTop() < height) {
            dy = nextView.getTop() - height;
        }
        stickyContainer.setTranslationY(dy);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The column of index names at the side. */
    private static class SideBar extends View {

        interface Listener {
            void onIndexTouched(int index, String name);

            void onReleased();
        }

        private final List<String> names = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float cellMax;
        private int touched = -1;
        Listener listener;

        SideBar(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            paint.setColor(0xFF666666);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                    getResources().getDisplayMetrics()));
            cellMax = 18 * density;
        }

        void setNames(List<String> newNames) {
            names.clear();
            names.addAll(newNames);
            requestLayout();
            invalidate();
        }

        private float cellHeight() {
            return names.isEmpty() ? 0 : Math.min(cellMax, (float) getHeight() / names.size());
        }

        private float top() {
            return (getHeight() - cellHeight() * names.size()) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cell = cellHeight();
            float top = top();
            Paint.FontMetrics fm = paint.getFontMetrics();
            for (int i = 0; i < names.size(); i++) {
                String name = names.get(i);
                float baseline = top + cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f;
                paint.setFakeBoldText(i == touched);
                canvas.drawText(name.length() > 1 ? name.substring(0, 1) : name, getWidth() / 2f, baseline, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (names.isEmpty()) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    setBackgroundColor(0x22000000);
                    float cell = cellHeight();
                    int index = cell <= 0 ? 0 : (int) ((event.getY() - top()) / cell);
                    index = Math.max(0, Math.min(names.size() - 1, index));
                    if (index != touched) {
                        touched = index;
                        invalidate();
                        if (listener != null) {
                            listener.onIndexTouched(index, names.get(index));
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setBackgroundColor(Color.TRANSPARENT);
                    touched = -1;
                    invalidate();
                    if (listener != null) {
                        listener.onReleased();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
