package com.quametec.bit.quametec.questions;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;

class PageCarouselLayoutManager extends CarouselLayoutManager {

    final Initial_question_page owner;

    PageCarouselLayoutManager(Initial_question_page owner, int orientation, boolean isCircle) {
        super(orientation, isCircle);
        this.owner = owner;
    }

    /**
     * Answers with the page's scrolling flag, read on each call so later changes apply without
     * a new manager.
     */
    @Override
    public boolean canScrollHorizontally() {
        return owner.scrolling;
    }
}
