/*
 * Builds the third group's ids in the shared static selectedIds list and loads the matching
 * categories. fillPrimary clears the list, so calling fillSecondary or buildCategories without it
 * appends to whatever another set left there.
 */
package com.quametec.bit.quametec.questions;

import android.content.Context;

import com.quametec.bit.quametec.entity.Category;

import java.util.List;

import static com.quametec.bit.quametec.util.SelectionState.selectedIds;

public class ThirdCategorySet extends CategorySet {

    ThirdCategorySet(Context context) {
        super(context);
    }

    @Override
    public void fillPrimary(boolean isFemale) {
        selectedIds.clear();
        selectedIds.add(1);
        selectedIds.add(2);
        selectedIds.add(11);
        selectedIds.add(26);
        selectedIds.add(23);
        selectedIds.add(20);
        // Only a female profile adds ids here; with no else branch, a male profile keeps just the
        // six common ids.
        if (isFemale){
            selectedIds.add(13);
            selectedIds.add(57);
            selectedIds.add(28);
            selectedIds.add(25);
        }

    }

    @Override
    public void fillSecondary(boolean isSingle) {
        // Single adds six ids and not single adds two.
        if (isSingle){
            selectedIds.add(21);
            selectedIds.add(22);
            selectedIds.add(29);
            selectedIds.add(40);
            selectedIds.add(49);
            selectedIds.add(19);
        } else{
            selectedIds.add(55);
            selectedIds.add(47);
        }
    }

    @Override
    public List<Category> buildCategories(boolean keepsFamily) {
        // keepsFamily adds five ids; otherwise three are added.
        if (keepsFamily){
            selectedIds.add(35);
            selectedIds.add(51);
            selectedIds.add(65);
            selectedIds.add(56);
            selectedIds.add(53);
        } else{
            selectedIds.add(36);
            selectedIds.add(64);
            selectedIds.add(45);
        }

        // Example: male, not single and without keepsFamily gives 6 + 2 + 3 = 11 ids.
        int [] ids = new int[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++){
            ids[i] = selectedIds.get(i);
        }
        return super.fetchCategories(ids);
    }
}
