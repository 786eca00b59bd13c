package com.quametec.bit.quametec.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The category ids the questionnaire's answers pick, in the order they were picked; the question
 * page numbers the categories by their place in it.
 */
public class SelectionState {

    public static List<Integer> selectedIds = new ArrayList<>();
}
