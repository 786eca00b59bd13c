package com.quametec.bit.quametec.util;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared across screens. selectionMode: the last local category edit or delete changed a row
 * (set by UpdateCategoryRepository, read and cleared by UpdateCategoryActivity). selectedIds: the
 * category ids the onboarding question sets choose, in order.
 */
public class SelectionState {

    public static boolean selectionMode;

    public static List<Integer> selectedIds = new ArrayList<>();
}
