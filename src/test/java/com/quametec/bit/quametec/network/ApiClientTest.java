/*
 * Calls ApiClient directly against the test server, with no screen: signing in through skipLogin,
 * storing and listing categories, checking lottery numbers, and renewing an unknown token through
 * TokenRefresher. Each request runs synchronously with execute, so its result can be read right
 * away. Only the token renewal needs the main looper idled while the test waits for it.
 */
package com.quametec.bit.quametec.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quametec.bit.quametec.ServerBackedTest;
import com.quametec.bit.quametec.api_object.ApiCategoryAll;
import com.quametec.bit.quametec.api_object.ApiCheckLottery;
import com.quametec.bit.quametec.api_object.ApiLogin;
import com.quametec.bit.quametec.api_object.CategoryData;
import com.quametec.bit.quametec.model.ServerCategory;
import com.quametec.bit.quametec.util.TokenRefresher;

import org.json.JSONObject;
import org.junit.Test;

import retrofit2.Response;

public class ApiClientTest extends ServerBackedTest {

    @Test
    public void skipLoginGivesATokenThatLaterCallsCarry() throws Exception {
        // Before any login the call has no valid token and is refused with 401.
        assertEquals(401, ApiClient.init(app).getInitialWallet().execute().code());
        ApiLogin login = skipLogin();
        // A first skip login reports the user as new. The wallet fetched next belongs to the same
        // user id, so later calls carry the new token.
        assertEquals("new", login.getData().getStatus());
        assertEquals(login.getData().getUser_id(),
                ApiClient.init(app).getInitialWallet().execute().body().getData().getUser_id());
    }

    @Test
    public void storedCategoryComesBackInTheListUnderItsServerId() throws Exception {
        skipLogin();
        ServerCategory category = new ServerCategory();
        category.setId(66);
        category.setIcon_id(8);
        category.setName("Taxi");
        category.setType("store");
        category.setCategory_type("expense");
        // The server assigns its own id and returns it in the response; that id, not the 66 set
        // above, is what the list is searched for.
        int id = ApiClient.init(app).storeCategory(category).execute().body().getData().getId();

        ApiCategoryAll all = ApiClient.init(app).getInitialCategories().execute().body();
        CategoryData listed = null;
        // If the id is missing from the list, listed stays null and the next line throws.
        for (CategoryData data : all.getExpense_categories()) {
            if (data.getId() == id) listed = data;
        }
        assertEquals("Taxi", listed.getName());
        // A user-made category is listed with status "new", and as an expense it must not appear
        // among the incomes.
        assertEquals("new", listed.getStatus());
        for (CategoryData data : all.getIncome_categories()) assertNotEquals(id, data.getId());
    }

    @Test
    public void lotteryCheckFindsAPrizeOnlyForADrawnNumber() throws Exception {
        skipLogin();
        // server-data.json: draw 118 of the 500 lottery drew \u1000 482913
        ApiCheckLottery drawn = ApiClient.init(app).checkLotterySimple(118, "\u1000", 482913, 500).execute().body();
        // win is 1 for a match, and prizes holds the text of the prize won.
        assertEquals(1, drawn.getWin());
        assertTrue(drawn.getPrizes().get(0).contains("First prize"));
        // A number one digit off gives win 0.
        assertEquals(0, ApiClient.init(app).checkLotterySimple(118, "\u1000", 482914, 500).execute().body().getWin());
        // The range 482900 to 482999 contains 482913, so the range check wins.
        assertEquals(1, ApiClient.init(app).checkLotteryDiffNumber(118, "\u1000", 482900, 482999, 500).execute().body().getWin());
        // A draw the server does not have gives 404.
        assertEquals(404, ApiClient.init(app).checkLotterySimple(7, "\u1000", 482913, 500).execute().code());
    }

    @Test
    public void unknownTokenIsExpiredAndTokenRefresherGetsOneThatWorks() throws Exception {
        user.edit().putString("token", "not-issued").commit();
        Response<?> refused = ApiClient.init(app).getInitialWallet().execute();
        // The refusal's error body is JSON with result 0 and the message "Token Expired".
        JSONObject error = new JSONObject(refused.errorBody().string());
        assertEquals(0, error.getInt("result"));
        assertEquals("Token Expired", error.getString("message"));

        TokenRefresher.refreshToken(app);
        // The new token is stored later. The loop polls up to 500 times with 10 ms sleeps, about 5
        // seconds, idling the main looper so posted callbacks run.
        for (int i = 0; i < 500 && user.getString("token", "").equals("not-issued"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(200, ApiClient.init(app).getInitialWallet().execute().body().getCode());
    }
}
