package com.quametec.bit.quametec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.entity.Icon;
import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.entity.Wallet;
import com.quametec.bit.quametec.util.DateUtils;
import com.quametec.bit.quametec.util.DigitConverter;
import com.quametec.bit.quametec.util.NumberFormatter;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The database the home screens read, with rows put in as the app stores them. Room's work runs on
 * one background thread and hands its results to the main looper, which idle() lets run.
 */
public class HomeData {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    public static QuameTecDB db;

    public static void open() {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            public void executeOnDiskIO(Runnable r) { IO.execute(r); }
            public void postToMainThread(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
            public boolean isMainThread() { return Looper.getMainLooper().isCurrentThread(); }
        });
        db = QuameTecDB.getInstance(RuntimeEnvironment.getApplication());
        Icon icon = new Icon();
        icon.setIcon_id(1);
        run(() -> db.getIconDao().insertAll(Collections.singletonList(icon)));
    }

    public static void close() throws Exception {
        run(() -> db.close());
        ServerBackedTest.keptField(QuameTecDB.class, "INSTANCE").set(null, null);
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static void run(Runnable r) {
        try {
            IO.submit(r).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void wallet(int initial) {
        run(() -> db.getWalletDao().insert(new Wallet(1, initial, initial)));
    }

    /** A live category of the type (0 income, 1 expense); returns its id. */
    public static int category(String name, int type) {
        Category category = new Category();
        category.setCategory_name(name);
        category.setCategory_icon_id(1);
        category.setCategory_type(type);
        category.setC_status(1);
        long[] id = new long[1];
        run(() -> id[0] = db.getCategoryDao().insertCategory(category));
        return (int) id[0];
    }

    /** A transaction on a dd/MM/yyyy day, as the input screen stores it. */
    public static void transaction(int categoryId, int type, int amount, String day) {
        Transaction t = new Transaction();
        t.setTransaction_category_id(categoryId);
        t.setTransaction_type(type);
        t.setTransaction_amount(amount);
        t.setTransaction_note("note " + amount);
        t.setTransaction_st_date(day);
        t.setTransaction_date(DateUtils.parseDate(day));
        t.setStatus(1);
        run(() -> db.getTransactionDao().insertTransaction(t));
    }

    /** Lets queries and the main looper run, animations (amounts count up for a second) included. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            run(() -> { });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** An amount as the screens show it: thousands separators, Myanmar digits. */
    public static String shown(int amount) {
        return DigitConverter.toMyanmarDigits(NumberFormatter.format(amount));
    }

    /** The first view of the class under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
