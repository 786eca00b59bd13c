/*
 * Builds the fourth group's ids in the shared static selectedIds list and loads the matching
 * categories. fillPrimary clears the list, so it must come before fillSecondary and
 * buildCategories, which only append.
 */
package com.quametec.bit.quametec.questions;

import android.content.Context;

import com.quametec.bit.quametec.entity.Category;

import java.util.List;

import static com.quametec.bit.quametec.util.SelectionState.selectedIds;

public class FourthCategorySet extends CategorySet{

    FourthCategorySet(Context context) {
        super(context);

    }

    @Override
    public void fillPrimary(boolean isFemale) {
        selectedIds.clear();
        selectedIds.add(26);
        selectedIds.add(30);
        selectedIds.add(48);
        selectedIds.add(4);
        selectedIds.add(5);
        selectedIds.add(2);
        // Female adds 20, 21, 19 and 49, and male adds 55 and 47, leaving 10 or 8 ids after this
        // step.
        if (isFemale){
            selectedIds.add(20);
            selectedIds.add(21);
            selectedIds.add(19);
            selectedIds.add(49);

        } else{
            selectedIds.add(55);
            selectedIds.add(47);
        }

    }

    @Override
    public void fillSecondary(boolean isSingle) {
        if (isSingle){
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

    }

    @Override
    public List<Category> buildCategories(boolean keepsFamily) {
        // The keepsFamily pair 36 and 64 is also what fillSecondary adds when not single, so that
        // path puts each of them in the array twice.
        if (keepsFamily){
            selectedIds.add(36);
            selectedIds.add(64);
        } else{
            selectedIds.add(60);
            selectedIds.add(61);
        }


        // Example: female, not single and keepsFamily gives 10 + 3 + 2 = 15 entries.
        int [] ids = new int[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++){
            ids[i] = selectedIds.get(i);
        }
        return super.fetchCategories(ids);
    }
}
