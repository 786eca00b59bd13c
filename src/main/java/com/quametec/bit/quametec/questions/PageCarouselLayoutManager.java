package com.quametec.bit.quametec.questions;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;

class PageCarouselLayoutManager extends CarouselLayoutManager {

    final Initial_question_page owner;

    PageCarouselLayoutManager(Initial_question_page outerClass, int orientation, boolean isCircle) {
        super(orientation, isCircle);
        this.owner = outerClass;
    }

    /**
     * Answers a() with the page's scrolling flag, read on each call so later changes apply without
     * a new manager.
     */
    @Override
    public boolean canScrollHorizontally() {
        return owner.scrolling;
    }
}
