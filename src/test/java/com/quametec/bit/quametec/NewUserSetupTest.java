/*
 * Walks a new user from MainActivity into Initial_question_page. First it waits for icons and
 * categories to download and match the server's counts. Then it answers the four question cards,
 * retrying the last one after an offline attempt. Finally it checks that the chosen categories are
 * reordered locally and on the server, and that the server's wallet id is linked to the local
 * wallet.
 */
package com.quametec.bit.quametec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.quametec.bit.quametec.api_object.ApiCategoryAll;
import com.quametec.bit.quametec.api_object.CategoryData;
import com.quametec.bit.quametec.api_object.CategoryOrder;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.questions.Initial_question_page;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class NewUserSetupTest extends ServerBackedTest {

    /**
     * Clicks a button inside the card at that adapter position, then moves the main looper clock
     * on one second so delayed work after the tap runs.
     */
    private static void tap(RecyclerView cards, int card, int button) {
        cards.findViewHolderForAdapterPosition(card).itemView.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void newUserGetsIconsAndCategoriesAnswersTheQuestionsAndGetsAWallet() throws Exception {
        skipLogin();
        user.edit().putString("user_type", "new").commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A new user is sent straight to the question screen.
        assertEquals(Initial_question_page.class.getName(), nextScreen(main));
        // The server's icon and category counts are what the local tables must reach.
        int icons = ApiClient.init(app).getIcon().execute().body().getData().size();
        ApiCategoryAll categories = ApiClient.init(app).getInitialCategories().execute().body();
        waitFor(() -> !myanmar.getBoolean("initial_icon", true));
        waitFor(() -> number("select count(*) from Icon") == icons && icons > 0 && number("select count(*) from Category")
                == categories.getIncome_categories().size() + categories.getExpense_categories().size());

        // a student, a woman, single, keeping a family: yes to all three
        Initial_question_page page = Robolectric.setupActivity(Initial_question_page.class);
        RecyclerView cards = page.findViewById(R.id.rv_carousellayoutmanager);
        // The first card only has the button that opens the questions.
        tap(cards, 0, R.id.btn_go_ques_list);
        tap(cards, 1, R.id.btn_yes);
        tap(cards, 2, R.id.btn_yes);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Answering the last card offline must show a toast and keep the page open.
        shadowOf(network).setActiveNetworkInfo(null);
        tap(cards, 3, R.id.btn_yes);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        shadowOf(network).setActiveNetworkInfo(online);
        // The same answer online finishes the page and returns to MainActivity.
        tap(cards, 3, R.id.btn_yes);
        waitFor(page::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(page));
        // The "time" flag is left false once setup is done.
        assertFalse(myanmar.getBoolean("time", true));

        // the categories the answers pick come first, in the order picked: groceries 3, drinks 2, shoes 20...
        Map<Integer, Integer> order = new HashMap<>();
        // Maps each local category id to its order number.
        for (CategoryOrder c : read(() -> db().getCategoryDao().getCategoryOrders())) order.put(c.getCategory_id(), c.getOrderNo());
        assertEquals(1, (int) order.get(3));
        assertEquals(2, (int) order.get(2));
        assertEquals(3, (int) order.get(20));
        // Category 1 ends at 16, behind the categories the answers picked.
        assertEquals(16, (int) order.get(1));
        // Waits until the server also gives category 3 order 1.
        waitFor(() -> {
            for (CategoryData c : ApiClient.init(app).getInitialCategories().execute().body().getExpense_categories()) {
                if (c.getId() == 3) return c.getOrder_id() == 1;
            }
            return false;
        });
        int wallet = ApiClient.init(app).getInitialWallet().execute().body().getData().getId();
        // The local wallet with flag 1 stores the server wallet's id as its record_id.
        waitFor(() -> number("select record_id from Wallet where flag=1") == wallet);
    }
}
