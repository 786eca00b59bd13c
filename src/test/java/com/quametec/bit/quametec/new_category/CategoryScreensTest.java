/*
 * Exercises the category screens against the local database and the server. NewCateogryActivity
 * creates a category, UpdateCategoryActivity renames or deletes one, and CategoryBudgetActivity
 * lists expense categories with checkboxes for a budget. Two icons are seeded before each test.
 * The screens take a name from an EditText and an icon from a grid, and act through views in the
 * custom action bar. Local state is read with row and the server's with onServer, and since saving
 * and uploading finish later, tests wait until row shows the uploaded flag and record_id.
 */
package com.quametec.bit.quametec.new_category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.api_object.CategoryData;
import com.quametec.bit.quametec.category_for_budget.CategoryBudgetActivity;
import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.entity.Icon;
import com.quametec.bit.quametec.model.ServerCategory;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.update_category.UpdateCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The category screens: create, edit, delete, and a budget's categories; local rows and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest extends SignedInTest {
    /**
     * Expected toast text, used below both when the icon is missing and when the name is blank.
     */
    private static final String MISSING = "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1016\u103c\u100a\u1037\u103a\u1015\u102b";

    @Before
    public void seedIcons() throws Exception {
        List<Icon> icons = new ArrayList<>();
        // Exactly two icons, ids 1 and 2, so the grid has the two cells pickIcon waits for.
        for (int id = 1; id <= 2; id++) {
            Icon icon = new Icon();
            icon.setIcon_id(id);
            icon.setIcon_link(server.base() + "/img/F44336.png");
            icon.setIcon_color("#F44336");
            icons.add(icon);
        }
        read(() -> db().getIconDao().insertAll(icons));
    }

    /** Row of the Category table: name, icon, type, state, c_status, flag, record_id; null when absent. */
    private String row(int categoryId) {
        // The seven columns are joined with spaces in this order, so callers split on a space and
        // take index 6 as record_id. A name containing a space would shift that index.
        try (Cursor c = db().query("select category_name, category_icon_id, category_type, state, c_status, flag, record_id"
                + " from Category where category_id=?", new Object[]{categoryId})) {
            if (!c.moveToFirst()) return null;
            StringBuilder s = new StringBuilder(c.getString(0));
            for (int i = 1; i < 7; i++) s.append(' ').append(c.getString(i));
            return s.toString();
        }
    }

    private int insert(String name, int type, String state, int recordId) throws Exception {
        Category category = new Category();
        category.setCategory_name(name);
        category.setCategory_icon_id(1);
        category.setCategory_type(type);
        category.setState(state);
        category.setRecord_id(recordId);
        // The DAO returns the new row id as a long; the double cast unboxes it and narrows it to
        // int.
        return (int) (long) read(() -> db().getCategoryDao().insertCategory(category));
    }

    /**
     * Searches income categories first, then expense ones, fetching the list again for each. null
     * means the server no longer lists the id.
     */
    private CategoryData onServer(int id) throws Exception {
        for (CategoryData data : ApiClient.init(app).getInitialCategories().execute().body().getIncome_categories()) {
            if (data.getId() == id) return data;
        }
        for (CategoryData data : ApiClient.init(app).getInitialCategories().execute().body().getExpense_categories()) {
            if (data.getId() == id) return data;
        }
        return null;
    }

    private View bar(AppCompatActivity activity, int id) {
        // The done, close and select-all controls live in the action bar's custom view, not in the
        // content view.
        return activity.getSupportActionBar().getCustomView().findViewById(id);
    }

    /** Picks the icon at the position in the screen's grid as a tap does. */
    private void pickIcon(Activity activity, int position) throws Exception {
        AdapterView<?> grid = activity.findViewById(R.id.gv_new_category);
        // Both seeded icons must be in the adapter before a cell is clicked.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // A fresh cell from getView is clicked rather than a laid-out child, so no layout pass is
        // needed.
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    @Test
    public void newIncomeCategoryIsSavedAndStoredOnTheServerUnderItsServerId() throws Exception {
        // incomeOrexpense 0 makes an income category, saved with category_type 0.
        NewCateogryActivity activity = Robolectric.buildActivity(NewCateogryActivity.class,
                new Intent(app, NewCateogryActivity.class).putExtra("incomeOrexpense", 0)).setup().get();
        ((EditText) activity.findViewById(R.id.et_new_category_name)).setText(" Salary ");
        pickIcon(activity, 1);
        bar(activity, R.id.iv_new_category_done).performClick();
        assertTrue(activity.isFinishing());

        // Waits for row 1, the first insert, to end in a non-zero record_id, meaning the server id
        // has arrived.
        waitFor(() -> row(1) != null && !row(1).endsWith(" 0"));
        int recordId = Integer.parseInt(row(1).split(" ")[6]);
        // Expected row: Salary with the spaces trimmed, icon 2 (from position 1), type 0, state
        // new, c_status 1, flag 1, then the server id.
        assertEquals("Salary 2 0 new 1 1 " + recordId, row(1));
        CategoryData stored = onServer(recordId);
        assertEquals("Salary", stored.getName());
        assertEquals(2, stored.getIcon_id());
    }

    @Test
    public void blankNameOrNoIconShowsTheMessageAndSavesNothing() throws Exception {
        NewCateogryActivity activity = Robolectric.buildActivity(NewCateogryActivity.class).setup().get();
        View done = bar(activity, R.id.iv_new_category_done);
        ((EditText) activity.findViewById(R.id.et_new_category_name)).setText("Taxi");
        // A name with no icon picked is refused.
        done.performClick();
        assertEquals(MISSING, ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_new_category_name)).setText("  ");
        pickIcon(activity, 0);
        // Resetting makes sure the next assert sees a new toast, not the first one still on
        // record.
        ShadowToast.reset();
        // A name of only spaces counts as blank, even with an icon picked.
        done.performClick();
        assertEquals(MISSING, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Thread.sleep(200);
        // After the sleep row(1) is still null, so no category was inserted.
        assertEquals(null, row(1));
    }

    private UpdateCategoryActivity edit(int categoryId, String name, int recordId) {
        // The edit screen is prefilled from these extras. incomeOrexpense is a boolean here,
        // whereas the new-category screen was given an int.
        Intent intent = new Intent(app, UpdateCategoryActivity.class).putExtra("incomeOrexpense", false)
                .putExtra("icon_id", 1).putExtra("icon_link", server.base() + "/img/F44336.png")
                .putExtra("category_id", categoryId).putExtra("category_name", name)
                .putExtra("icon_color", "#F44336").putExtra("record_id", recordId);
        return Robolectric.buildActivity(UpdateCategoryActivity.class, intent).setup().get();
    }

    @Test
    public void editedCategoryIsSavedAndSentThenDeletedHereAndOnTheServer() throws Exception {
        ServerCategory sent = new ServerCategory();
        sent.setName("Taxi");
        sent.setIcon_id(1);
        sent.setType("store");
        sent.setCategory_type("expense");
        // The category is stored on the server first, then locally under that record_id, so the
        // edit has a server row to update.
        int recordId = ApiClient.init(app).storeCategory(sent).execute().body().getData().getId();
        int id = insert("Taxi", 1, "new", recordId);

        UpdateCategoryActivity activity = edit(id, "Taxi", recordId);
        assertEquals("Taxi", ((EditText) activity.findViewById(R.id.et_new_category_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_new_category_name)).setText("Bus");
        pickIcon(activity, 1);
        // On this screen iv_update_category_close saves the edit, while iv_update_category_done
        // below leads to a delete confirmation.
        bar(activity, R.id.iv_update_category_close).performClick();
        assertTrue(activity.isFinishing());
        // Uploaded row: Bus, icon 2, type 1, new, c_status 1, flag 1, and the same record_id.
        waitFor(() -> ("Bus 2 1 new 1 1 " + recordId).equals(row(id)));
        assertEquals("Bus", onServer(recordId).getName());
        // One second of main-looper time runs the delayed tasks left by the first screen before
        // the second one opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity = edit(id, "Bus", recordId);
        bar(activity, R.id.iv_update_category_done).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The row is removed locally, and then the server no longer lists the id.
        waitFor(() -> row(id) == null);
        assertEquals(null, onServer(recordId));
    }

    @Test
    public void blankNameOrDefaultCategoryIsNotEdited() throws Exception {
        // A default category with record_id 7.
        int id = insert("Food", 1, "default", 7);
        UpdateCategoryActivity activity = edit(id, "Food", 7);
        ((EditText) activity.findViewById(R.id.et_new_category_name)).setText(" ");
        // A blank name is refused even on a default category.
        bar(activity, R.id.iv_update_category_close).performClick();
        assertEquals(MISSING, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_new_category_name)).setText("Meals");
        bar(activity, R.id.iv_update_category_close).performClick();
        // The refusal of a valid name on a default category appears later, so the sleep and the
        // second of looper time let its toast show.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("\u1019\u1030\u101c \u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038\u1019\u103b\u102c\u1038\u1000\u102d\u102f \u1015\u103c\u1004\u103a\u1019\u101b\u1014\u102d\u102f\u1004\u103a\u1015\u102b",
                ShadowToast.getTextOfLatestToast());
        // The row is unchanged: Food, icon 1, type 1, default, c_status 1, flag 0, record_id 7.
        assertEquals("Food 1 1 default 1 0 7", row(id));
    }

    @Test
    public void budgetCategoriesListExpensesCheckedAndUncheckedOnesAreExcluded() throws Exception {
        // Food and Taxi are expenses (type 1). Salary is an income and must stay off the list,
        // which gives two rows.
        int food = insert("Food", 1, "default", 0), taxi = insert("Taxi", 1, "new", 0);
        insert("Salary", 0, "new", 0);
        CategoryBudgetActivity activity = Robolectric.buildActivity(CategoryBudgetActivity.class).setup().get();
        AdapterView<?> list = activity.findViewById(R.id.lv_category_for_new_budget);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Rows start checked, meaning included in the budget.
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        // categoryCount matches the two listed expenses.
        assertEquals(2, CategoryBudgetActivity.categoryCount);

        // Tapping a row's name toggles it, so a second tap takes the id back out of
        // excludedCategoryIds.
        list.getChildAt(1).findViewById(R.id.tv_categoryitem_for_new_budget).performClick();
        assertEquals(Arrays.asList(taxi), CategoryBudgetActivity.excludedCategoryIds);
        list.getChildAt(1).findViewById(R.id.tv_categoryitem_for_new_budget).performClick();
        assertEquals(Arrays.asList(), CategoryBudgetActivity.excludedCategoryIds);

        CheckBox all = (CheckBox) bar(activity, R.id.selest_deselect_checkbox);
        // The first click on the select-all box excludes every listed id in list order, Food then
        // Taxi. The second click includes them all again.
        all.performClick();
        assertEquals(Arrays.asList(food, taxi), CategoryBudgetActivity.excludedCategoryIds);
        all.performClick();
        assertEquals(Arrays.asList(), CategoryBudgetActivity.excludedCategoryIds);
    }
}
