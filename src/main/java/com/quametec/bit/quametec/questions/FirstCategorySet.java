/*
 * Builds the first group's ids in the shared static selectedIds list and loads the matching
 * categories. fillPrimary clears the list and must run first. fillSecondary and buildCategories
 * only append, and buildCategories then copies the list into an int array for the DAO query.
 */
package com.quametec.bit.quametec.questions;

import android.content.Context;

import com.quametec.bit.quametec.entity.Category;

import java.util.List;

import static com.quametec.bit.quametec.util.SelectionState.selectedIds;

public class FirstCategorySet extends CategorySet{


    FirstCategorySet(Context context) {
        super(context);
    }

    @Override
    public void fillPrimary(boolean isFemale) {
        selectedIds.clear();
        selectedIds.add(3);
        selectedIds.add(2);
        selectedIds.add(20);
        selectedIds.add(26);
        selectedIds.add(23);
        // Both branches add 33, so a female profile gets 31, 32, 33 and 38 while a male one gets
        // just 33; with 63 added after, the list holds 10 or 7 ids.
        if (isFemale){
            selectedIds.add(31);
            selectedIds.add(32);
            selectedIds.add(33);
            selectedIds.add(38);
        } else{
            selectedIds.add(33);
        }
        selectedIds.add(63);

    }

    @Override
    public void fillSecondary(boolean isSingle) {
        if (isSingle){
            selectedIds.add(22);
            selectedIds.add(25);
        } else{
            selectedIds.add(29);
            selectedIds.add(34);
        }

    }

    @Override
    public List<Category> buildCategories(boolean keepsFamily) {

        if (keepsFamily){
            selectedIds.add(40);
            selectedIds.add(49);
            selectedIds.add(19);
        }else{
            selectedIds.add(55);
            selectedIds.add(47);
        }

        // Example: female, single and keepsFamily gives 10 + 2 + 3 = 15 ids in the array.
        int [] ids = new int[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++){
            ids[i] = selectedIds.get(i);
        }
        return super.fetchCategories(ids);
    }
}
