/*
 * Builds the second group's ids in the shared static selectedIds list and loads the matching
 * categories. fillPrimary clears the list and runs first. fillSecondary and buildCategories
 * append, and buildCategories also adds 13 on every path before handing the ids to the DAO.
 */
package com.quametec.bit.quametec.questions;

import android.content.Context;

import com.quametec.bit.quametec.entity.Category;

import java.util.List;

import static com.quametec.bit.quametec.util.SelectionState.selectedIds;

public class SecondCategorySet extends CategorySet{

    SecondCategorySet(Context context) {
        super(context);
    }

    @Override
    public void fillPrimary(boolean isFemale) {
        selectedIds.clear();

        selectedIds.add(17);
        selectedIds.add(2);
        selectedIds.add(28);
        selectedIds.add(26);
        selectedIds.add(20);

        // Both branches share 9, 10, 15, 54, 41 and 42. Female adds 44, 31, 32 and 33, and male
        // adds 35 and 51, so the list holds 15 or 13 ids.
        if (isFemale){
            selectedIds.add(9);
            selectedIds.add(10);
            selectedIds.add(15);
            selectedIds.add(44);
            selectedIds.add(31);
            selectedIds.add(32);
            selectedIds.add(33);
            selectedIds.add(54);
            selectedIds.add(41);
            selectedIds.add(42);

        } else{
            selectedIds.add(9);
            selectedIds.add(10);
            selectedIds.add(15);
            selectedIds.add(54);
            selectedIds.add(41);
            selectedIds.add(42);
            selectedIds.add(35);
            selectedIds.add(51);
        }



    }

    @Override
    public void fillSecondary(boolean isSingle) {

        // 21 is added on both paths; single adds four more ids and not single adds two.
        if (isSingle){
            selectedIds.add(21);
            selectedIds.add(23);
            selectedIds.add(52);
            selectedIds.add(19);
            selectedIds.add(30);
        } else{
            selectedIds.add(21);
            selectedIds.add(49);
            selectedIds.add(45);
        }
    }

    @Override
    public List<Category> buildCategories(boolean keepsFamily) {
        if (keepsFamily){
            selectedIds.add(36);
            selectedIds.add(64);
        } else{
            selectedIds.add(60);
            selectedIds.add(61);
        }
        // Added in any case.
        selectedIds.add(13);


        // Example: female, single and keepsFamily gives 15 + 5 + 2 + 1 = 23 ids.
        int [] ids = new int[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++){
            ids[i] = selectedIds.get(i);
        }
        return super.fetchCategories(ids);
    }
}
