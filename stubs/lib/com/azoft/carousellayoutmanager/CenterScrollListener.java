// Stand-in for carousellayoutmanager's CenterScrollListener (not served): when a scroll of the
// carousel comes to rest, it brings the nearest item to the centre.
package com.azoft.carousellayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE
                || !(recyclerView.getLayoutManager() instanceof CarouselLayoutManager))
            return;
        int offset = ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOffsetCenterView();
        if (offset != 0)
            recyclerView.smoothScrollBy(offset, 0);
    }
}
