// Stand-in for carousellayoutmanager's CarouselLayoutManager (not served): lays the items out in a
// horizontal row with one item centred, scrolls between them, and tells its listeners when another
// item comes to the centre. Only the horizontal, non-circular layout the app asks for is done.
package com.azoft.carousellayoutmanager;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /** Changes a laid-out item by its distance from the centre, in items. */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff);
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PostLayoutListener postLayoutListener;
    private int itemWidth;
    private int scrollOffset;
    private int centerItemPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public int getCenterItemPosition() {
        return centerItemPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int old = scrollOffset;
        scrollOffset = Math.max(0, Math.min(scrollOffset + dx, maxScrollOffset(state)));
        fill(recycler, state);
        return scrollOffset - old;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Integer.signum(targetPosition * itemWidth - scrollOffset), 0);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                return canScrollHorizontally() ? -offsetToCenter(view) : 0;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /** How far the items must scroll to bring the nearest one to the centre. */
    int getOffsetCenterView() {
        return itemWidth == 0 ? 0 : Math.round(scrollOffset / (float) itemWidth) * itemWidth - scrollOffset;
    }

    private int offsetToCenter(View view) {
        return (getDecoratedLeft(view) + getDecoratedRight(view)) / 2 - getWidth() / 2;
    }

    private int maxScrollOffset(RecyclerView.State state) {
        return Math.max(0, (state.getItemCount() - 1) * itemWidth);
    }

    /** Lays out the items in sight, item i centred when the scroll offset is i item widths. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (itemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            itemWidth = Math.max(1, getDecoratedMeasuredWidth(first));
            recycler.recycleView(first);
        }
        scrollOffset = Math.min(scrollOffset, maxScrollOffset(state));
        float center = scrollOffset / (float) itemWidth;
        selectCenter(Math.round(center));
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < count; i++) {
            int left = getWidth() / 2 - itemWidth / 2 + i * itemWidth - scrollOffset;
            // the two items on each side of the centre are laid out even out of sight, so that a
            // scroll to them knows its distance from the start
            if (Math.abs(i - center) > 2 && (left + itemWidth <= 0 || left >= getWidth()))
                continue;
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int top = (getHeight() - getDecoratedMeasuredHeight(child)) / 2;
            layoutDecorated(child, left, top, left + itemWidth, top + getDecoratedMeasuredHeight(child));
            if (postLayoutListener != null)
                postLayoutListener.transformChild(child, i - center);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList()))
            recycler.recycleView(holder.itemView);
    }

    /** The listeners hear of a new centre item after the layout, as they may change the items. */
    private void selectCenter(int position) {
        if (position == centerItemPosition)
            return;
        centerItemPosition = position;
        handler.post(() -> {
            for (OnCenterItemSelectionListener listener : selectionListeners)
                listener.onCenterItemChanged(position);
        });
    }
}
