/*
 * Checks the Room database through its category and transaction DAOs under Robolectric. Each test
 * inserts rows on a worker thread and then checks sums, order, sync selections or cascading
 * deletes. Setup swaps the architecture task executor for one that runs every task inline and sets
 * a shared `background` flag for it. That makes LiveData queries finish synchronously, so `value`
 * can read a result right after it starts observing. Each test gets a new database instance
 * holding icon 1, which every helper-made category points at. Teardown closes the database, clears
 * the singleton and restores the executor.
 */
package com.quametec.bit.quametec.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.ServerBackedTest;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.dao.TransactionDao;
import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.entity.Icon;
import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.model.CategoryInformation;
import com.quametec.bit.quametec.model.CategoryTransaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class QuameTecDBTest {
    private QuameTecDB db;
    private CategoryDao categories;
    private TransactionDao transactions;
    // LiveData is observed as on the main thread; its queries run at once, as on a background one.
    private boolean background = true;

    @Before
    public void open() throws Exception {
        // Disk-IO tasks run in the background role and main-thread posts run in the main role,
        // both on the calling thread. LiveData's main-thread check sees the role it expects, while
        // Room's own check still looks at the real thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            public void executeOnDiskIO(Runnable r) { run(r, true); }
            public void postToMainThread(Runnable r) { run(r, false); }
            // The answer follows the flag that run() sets, not the real thread. Outside any run()
            // the flag is true, so the executor reports "not main".
            public boolean isMainThread() { return !background; }
        });
        db = QuameTecDB.getInstance(RuntimeEnvironment.getApplication());
        categories = db.getCategoryDao();
        transactions = db.getTransactionDao();
        Icon icon = new Icon();
        icon.setIcon_id(1);
        // Every category made by the helper uses icon 1, so the icon is inserted before any test
        // runs. The last test shows that deleting icons removes the categories that use them.
        inBackground(() -> db.getIconDao().insertAll(Collections.singletonList(icon)));
    }

    @After
    public void close() throws Exception {
        db.close();
        // Clears the singleton field by reflection, so the next test's getInstance opens a new
        // database instead of returning this closed one.
        ServerBackedTest.keptField(QuameTecDB.class, "INSTANCE").set(null, null);
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    // Room checks the looper's thread, so DAO calls run on another thread, as in the app.
    private void inBackground(Runnable body) throws Exception {
        // A new single-thread executor is made for each call. get() blocks until the body ends and
        // rethrows any assertion failure wrapped in an ExecutionException, so a failed check
        // inside the body still fails the test.
        Executors.newSingleThreadExecutor().submit(body).get();
    }

    /**
     * Runs r in the given role and restores the previous flag in finally. Nested calls, such as a
     * main-role observe that triggers an inline disk-IO query, each see their own role and unwind
     * in order.
     */
    private void run(Runnable r, boolean onBackground) {
        boolean was = background;
        background = onBackground;
        try { r.run(); } finally { background = was; }
    }

    @SuppressWarnings("unchecked")
    private <T> T value(LiveData<T> data) {
        Object[] got = new Object[1];
        // The executor runs the query inline, so the observer has already stored the value by the
        // time observeForever returns. If nothing was emitted, got[0] stays null and an unboxing
        // caller throws.
        run(() -> data.observeForever(v -> got[0] = v), false);
        return (T) got[0];
    }

    private int category(String name, int type) {
        Category c = new Category();
        c.setCategory_name(name);
        c.setCategory_icon_id(1);
        c.setCategory_type(type);
        // The row id comes back as a long and is narrowed to int for the other DAO calls.
        return (int) categories.insertCategory(c);
    }

    /**
     * date is epoch milliseconds, used by the range queries. stDate is day/month/year text that
     * the month queries match with patterns such as "%/3/2024".
     */
    private int transaction(int categoryId, int type, int amount, long date, String stDate) {
        Transaction t = new Transaction();
        t.setTransaction_category_id(categoryId);
        t.setTransaction_type(type);
        t.setTransaction_amount(amount);
        t.setTransaction_date(new Date(date));
        t.setTransaction_st_date(stDate);
        return (int) transactions.insertTransaction(t);
    }

    private List<String> names(int type) {
        List<String> names = new ArrayList<>();
        for (CategoryInformation c : value(categories.getCategoryInformationByType(type))) {
            names.add(c.getCategory_name());
        }
        return names;
    }

    @Test
    public void totalsCountLiveRowsByTypeAndMonth() throws Exception {
        inBackground(() -> {
            int food = category("food", 1), salary = category("salary", 0), gone = category("gone", 1);
            transaction(food, 1, 100, 1, "5/3/2024");
            transaction(food, 1, 50, 2, "20/3/2024");
            transaction(food, 1, 70, 3, "1/4/2024");
            transaction(salary, 0, 300, 4, "9/3/2024");
            transaction(gone, 1, 40, 5, "9/3/2024");
            int deleted = transaction(food, 1, 1000, 6, "9/3/2024");
            categories.markCategoryDeleted(gone, 1);
            transactions.markTransactionDeleted(deleted, 1);

            assertEquals(150, (int) value(transactions.getTotalForDateLiveData(1, "%/3/2024")));
            assertEquals(300, (int) value(transactions.getSumForDateLiveData(0, "%/3/2024")));
            assertEquals(220, (int) value(transactions.getSumLiveData(1)));
            // The first grouped row is food with the same March sum of 150. The amount is compared
            // with a zero delta because it is a floating value.
            List<CategoryTransaction> byCategory = value(transactions.getCategoryTransactionsLiveData("%/3/2024", 1));
            assertEquals("food", byCategory.get(0).getCategory());
            assertEquals(150, byCategory.get(0).getAmount(), 0);
        });
    }

    @Test
    public void budgetSpendingCountsExpensesFromStartUntilEndInCountedCategories() throws Exception {
        inBackground(() -> {
            int food = category("food", 1), rent = category("rent", 1);
            transaction(food, 1, 1, 999, "");
            transaction(food, 1, 10, 1000, "");
            transaction(food, 1, 20, 1500, "");
            transaction(food, 1, 40, 2000, "");
            transaction(food, 0, 80, 1500, "");
            transaction(rent, 1, 160, 1500, "");
            categories.excludeCategoriesFromBudget(Collections.singletonList(rent));

            assertEquals(30, transactions.getTotalBetween(new Date(1000), new Date(2000), 1));
            assertEquals(30, value(transactions.getTotalBetweenLiveData(new Date(1000), new Date(2000), 1)), 0);
            categories.includeAllCategoriesInBudget();
            assertEquals(190, transactions.getTotalBetween(new Date(1000), new Date(2000), 1));
        });
    }

    @Test
    public void categoriesListInChosenOrderWithoutDeletedOnes() throws Exception {
        inBackground(() -> {
            int a = category("a", 1), b = category("b", 1), c = category("c", 1);
            category("pay", 0);
            // The order number comes first and the category id second.
            categories.setCategoryOrderNo(1, c);
            categories.setCategoryOrderNo(2, a);
            categories.setCategoryOrderNo(3, b);

            assertEquals(Arrays.asList("c", "a", "b"), names(1));
            // Deleting a category removes it from the list while the rest keep their order. The
            // type-0 category is listed only under its own type.
            categories.markCategoryDeleted(a, 1);
            assertEquals(Arrays.asList("c", "b"), names(1));
            assertEquals(Collections.singletonList("pay"), names(0));
        });
    }

    @Test
    public void transactionsAreSelectedForSyncWhenNewChangedOrDeleted() throws Exception {
        inBackground(() -> {
            int food = category("food", 1);
            // New expenses report their category by its server record id 7, not by the local id,
            // as the second check below shows.
            categories.setCategoryRecordId(food, 7);
            int t = transaction(food, 1, 10, 1, "1/1/2024");

            assertEquals(t, transactions.getNewExpenses().get(0).getId());
            assertEquals(7, transactions.getNewExpenses().get(0).getCategory_id());
            // A record id moves the transaction off the new list. Since it has not been edited, it
            // is not on the updated list either.
            transactions.setTransactionRecordId(t, 500);
            assertTrue(transactions.getNewExpenses().isEmpty());
            assertTrue(transactions.getUpdatedExpenses().isEmpty());

            // Editing a synced transaction puts it on the updated list with its record id 500
            // until markTransactionSynced, which takes the local id, clears it.
            transactions.updateTransaction(t, 20, "note", new Date(1), "1/1/2024", food);
            assertEquals(500, transactions.getUpdatedExpenses().get(0).getRecord_id());
            transactions.markTransactionSynced(t);
            assertTrue(transactions.getUpdatedExpenses().isEmpty());

            // A soft delete keeps the row on the deleted list until the hard delete removes it.
            transactions.markTransactionDeleted(t, 1);
            assertEquals(t, transactions.getDeletedExpenses().get(0).getTransaction_id());
            transactions.deleteTransaction(t);
            assertTrue(transactions.getDeletedExpenses().isEmpty());
        });
    }

    @Test
    public void categoriesAreSelectedForSyncWhenNewChangedOrDeleted() throws Exception {
        inBackground(() -> {
            int food = category("food", 1);

            // A category is "new" until it gets a record id.
            assertEquals(food, categories.getNewCategories().get(0).getCategory_id());
            categories.setCategoryRecordId(food, 900);
            assertTrue(categories.getNewCategories().isEmpty());

            categories.updateCategory(food, "meals", 1, 1);
            assertEquals("meals", categories.getUpdatedCategories().get(0).getCategory_name());
            // markCategorySynced is keyed by the record id 900, unlike markTransactionSynced,
            // which takes the local id.
            categories.markCategorySynced(900);
            assertTrue(categories.getUpdatedCategories().isEmpty());

            categories.markCategoryDeleted(food, 1);
            assertEquals(900, categories.getDeletedCategories().get(0).getRecord_id());
            categories.deleteCategoryByRecordId(900);
            assertTrue(categories.getDeletedCategories().isEmpty());
        });
    }

    @Test
    public void deletingAnIconOrCategoryDeletesWhatHangsOnIt() throws Exception {
        inBackground(() -> {
            int food = category("food", 1), rent = category("rent", 1);
            categories.setCategoryRecordId(rent, 9);
            transaction(food, 1, 10, 1, "");
            transaction(rent, 1, 20, 1, "");

            // Removing rent by record id 9 also drops its 20 transaction. Only food's 10 remains,
            // since both rows are dated 1, inside 0..2.
            categories.deleteCategoryByRecordId(9);
            assertEquals(10, transactions.getTotalBetween(new Date(0), new Date(2), 1));
            // Every category used icon 1, so deleting all icons empties the categories and then
            // their transactions, and the total drops to 0.
            db.getIconDao().deleteAll();
            assertTrue(categories.getCategoryOrders().isEmpty());
            assertEquals(0, transactions.getTotalBetween(new Date(0), new Date(2), 1));
        });
    }
}
