package com.quametec.bit.quametec.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.api_object.ApiBank;
import com.quametec.bit.quametec.api_object.ApiBudgetAll;
import com.quametec.bit.quametec.api_object.ApiBudgetStore;
import com.quametec.bit.quametec.api_object.ApiCategoryAll;
import com.quametec.bit.quametec.api_object.ApiCategoryStore;
import com.quametec.bit.quametec.api_object.ApiCentral;
import com.quametec.bit.quametec.api_object.ApiCheckLottery;
import com.quametec.bit.quametec.api_object.ApiCurrencyNews;
import com.quametec.bit.quametec.api_object.ApiIcon;
import com.quametec.bit.quametec.api_object.ApiLatestLottery;
import com.quametec.bit.quametec.api_object.ApiLogin;
import com.quametec.bit.quametec.api_object.ApiRefreshToken;
import com.quametec.bit.quametec.api_object.ApiStations;
import com.quametec.bit.quametec.api_object.ApiStationsRegions;
import com.quametec.bit.quametec.api_object.ApiSurvey;
import com.quametec.bit.quametec.api_object.ApiTransactionAll;
import com.quametec.bit.quametec.api_object.ApiTransactionStore;
import com.quametec.bit.quametec.api_object.ApiWallet;
import com.quametec.bit.quametec.api_object.ApiWebView;
import com.quametec.bit.quametec.api_object.ApiWebViewLinksData;
import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.model.ServerBudget;
import com.quametec.bit.quametec.model.ServerCategory;
import com.quametec.bit.quametec.model.ServerTransactionNew;
import com.quametec.bit.quametec.model.UpdateCategory;
import com.quametec.bit.quametec.model.UpdateExpenseNew;
import com.quametec.bit.quametec.model.UpdateIncomeNew;

import j.B;
import j.F;
import j.J;

import m.G;
import m.b_2;
import m.a.a.a_2;

/**
 * Wraps the request interface for one base URL and one authorization value. Each public method
 * reads its endpoint from the "sp_link" preferences at call time and falls back to a string
 * resource, so a link saved to preferences takes effect on the next call without rebuilding the
 * client. Every call that has an app_version field sends it as "6".
 */
public class ApiClient {
    public Context context;
    private NetApi api;
    /**
     * Every init call replaces this with a new client built from the Context passed there.
     */
    @SuppressLint("StaticFieldLeak")
    public static ApiClient instance;
    /**
     * Only the first init call sets this, and nothing resets it. Every instance method reads links
     * from it, so init must have run at least once before any call, even on a client made with the
     * constructor.
     */
    private static SharedPreferences linkPrefs;

    /**
     * The header code below captures authorization, so a new token needs a new client, which is
     * what init builds.
     */
    public ApiClient(String baseURL, String authorization, Context context) {
        this.context = context;
        // Adds the authorization header (when present) and the JSON content type to every request
        B headerInterceptor = chain -> {
            J request;
            // A null or "" authorization skips the header. Clients built through init always take
            // this branch, because "Bearer " plus the token is never empty, even with no stored
            // token.
            if (authorization != null && !authorization.equals("")) {
                J.a_2 requestBuilder = chain.a().f();
                requestBuilder.a("Authorization", authorization);
                // Both branches set this on every request, whatever its body.
                requestBuilder.a("Content-Type", "application/json");
                request = requestBuilder.a();
            } else {
                J.a_2 requestBuilder = chain.a().f();
                requestBuilder.a("Content-Type", "application/json");
                request = requestBuilder.a();
            }
            return chain.a(request);
        };
        F.a_2 okHttpClient = new F.a_2().a(headerInterceptor);
        // A "/" is appended to baseURL here, so the base stored under "base" is expected without a
        // trailing slash.
        G.a_2 builder = new G.a_2()
                .a(a_2.a())
                .a(baseURL + "/")
                .a(okHttpClient.a());
        api = builder.a().a(NetApi.class);

    }

    public static ApiClient init(Context context) {
        // This is read on every init, so a token saved under "token" since the last call is used
        // by the new instance.
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_user", Context.MODE_PRIVATE);
        if (linkPrefs == null) {
            linkPrefs = context.getSharedPreferences("sp_link", Context.MODE_PRIVATE);
        }
        // The base URL also comes from preferences and falls back to the BASE_URL string resource.
        String baseURL = linkPrefs.getString("base", context.getString(R.string.BASE_URL));
        // With no stored token the header value is "Bearer " with nothing after it.
        instance = new ApiClient(baseURL, "Bearer " + sharedPreferences.getString("token", ""), context);
        return instance;
    }

    public b_2<ApiWebView> fetchWebView() {
        String link = linkPrefs.getString("webviewlink", context.getString(R.string.WEB_VIEW_LINK));
        return api.showWebView(link, String.valueOf(6));
    }

    /**
     * Budget delete, store and listing share the "fragment_budget" link. The type value "destroy"
     * is what marks this call.
     */
    public b_2<ResponseData> deleteBudget(int budget_id) {
        String budget_link = linkPrefs.getString("fragment_budget", context.getString(R.string.BUDGET_LINK));
        return api.deleteBudgetFromServer(budget_link, budget_id, String.valueOf(6), "destroy");
    }

    public b_2<ApiWallet> updateWallet(int wallet_id, int initial_balance) {
        String link = linkPrefs.getString("wallet", context.getString(R.string.WALLET_LINK));
        return api.updateWallet(link, String.valueOf(6), wallet_id, "update", initial_balance);
    }

    public b_2<ResponseData> deleteCategory(int category_id, long date) {
        // Converts milliseconds to seconds, truncating: 1700000000999 becomes 1700000000.
        // deleteExpense and deleteIncome do the same.
        date /= 1000;
        String category_link = linkPrefs.getString("category", context.getString(R.string.CATEGORY_LINK));
        return api.deleteCategoryFromServer(category_link, String.valueOf(6), category_id, "destroy", date);
    }


    /**
     * The three check methods share the "checklottery" link. Only the type string and the fields
     * sent differ.
     */
    public b_2<ApiCheckLottery> checkLotterySimple(int time, String alphabet, int number, int kind) {
        String link = linkPrefs.getString("checklottery", context.getString(R.string.CHECK_LOTTERY_LINK));
        return api.checkLotterySimple(link, String.valueOf(6), "simple", time, alphabet, number, kind);
    }

    public b_2<ApiCheckLottery> checkLotteryDiffNumber(int time, String alphabet, int start_number, int end_number, int kind) {
        String link = linkPrefs.getString("checklottery", context.getString(R.string.CHECK_LOTTERY_LINK));
        return api.checkLotteryDiffNumber(link, String.valueOf(6), "diffNumber", time, alphabet, start_number, end_number, kind);
    }

    public b_2<ApiCheckLottery> checkLotteryDiffAlphabet(int time, String start_alphabet, String end_alphabet, int number, int kind) {
        String link = linkPrefs.getString("checklottery", context.getString(R.string.CHECK_LOTTERY_LINK));

        return api.checkLotteryDiffAlphabet(link, String.valueOf(6), "diffAlphabet", time, start_alphabet, end_alphabet, number, kind);
    }

    public b_2<ResponseData> sendCategoryOrderNumber(ApiSurvey apiSurvey) {
        String survey_link = linkPrefs.getString("survey", context.getString(R.string.SURVEY));
        return api.sendCategoryOrderNumber(survey_link, apiSurvey);
    }

    public b_2<ApiBudgetStore> storeBudget(ServerBudget serverBudget) {
        // The passed object is changed in place, so calling this twice with the same object
        // divides twice: 1700000000000 becomes 1700000000, then 1700000. Callers must pass an
        // object that still holds milliseconds.
        serverBudget.setStarting_date(serverBudget.getStarting_date() / 1000);
        serverBudget.setEnding_date(serverBudget.getEnding_date() / 1000);
        String budget_link = linkPrefs.getString("fragment_budget", context.getString(R.string.BUDGET_LINK));
        return api.storeBudgetToServer(budget_link, serverBudget);
    }


    public b_2<ApiCategoryStore> storeCategory(ServerCategory serverCategory) {
        String category_link = linkPrefs.getString("category", context.getString(R.string.CATEGORY_LINK));
        return api.storeCategoryToServer(category_link, serverCategory);
    }


    public b_2<ApiTransactionStore> storeExpense(ServerTransactionNew serverExpense) {
        // This divides in place the same way as storeBudget, and so do storeIncome, updateExpense
        // and updateIncome.
        serverExpense.setDate(serverExpense.getDate() / 1000);
        String expense_link = linkPrefs.getString("expense", context.getString(R.string.EXPENSE_LINK));
        return api.storeTransactionToServer(expense_link, serverExpense);
    }

    /**
     * Category store, update, delete and listing all read the "category" key.
     */
    public b_2<ResponseData> updateCategory(UpdateCategory updateCategory) {
        String calendar_link = linkPrefs.getString("category", context.getString(R.string.CATEGORY_LINK));
        return api.updateCategoryToServer(calendar_link, updateCategory);
    }

    public b_2<ResponseData> updateExpense(UpdateExpenseNew updateExpense) {
        updateExpense.setDate(updateExpense.getDate() / 1000);
        String expense_link = linkPrefs.getString("expense", context.getString(R.string.EXPENSE_LINK));
        return api.updateExpense(expense_link, updateExpense);
    }

    public b_2<ResponseData> updateIncome(UpdateIncomeNew updateIncome) {
        updateIncome.setDate(updateIncome.getDate() / 1000);
        String income_link = linkPrefs.getString("income", context.getString(R.string.INCOME_LINK));
        return api.updateIncome(income_link, updateIncome);
    }


    public b_2<ResponseData> storeLotteryDiffNumber(String phone, String alphabet, int start_number, int end_number, String fcm_token, int kind) {
        String link = linkPrefs.getString("insertlottery", context.getString(R.string.INSERT_LOTTERY_LINK));
        return api.storeLotteryDiffNumber(link, String.valueOf(6), "diffNumber", phone, alphabet, start_number, end_number, fcm_token, kind);
    }

    public b_2<ResponseData> storeLotterySimple(String phone, String alphabet, int number, String fcm_token, int kind) {
        String link = linkPrefs.getString("insertlottery", context.getString(R.string.INSERT_LOTTERY_LINK));
        return api.storeLotterySimple(link, String.valueOf(6), "simple", phone, alphabet, number, fcm_token, kind);
    }


    public b_2<ResponseData> storeLotteryDiffAlphabet(String phone, String start_alphabet, String end_alphabet, int number, String fcm_token, int kind) {
        String link = linkPrefs.getString("insertlottery", context.getString(R.string.INSERT_LOTTERY_LINK));
        return api.storeLotteryDiffAlphabet(link, String.valueOf(6), "diffAlphabet", phone, start_alphabet, end_alphabet, number, fcm_token, kind);
    }

    /**
     * The caller's type is sent as given, unlike the other methods, which fix it.
     */
    public b_2<ApiLogin> userLogin(String name, String email, String provider_id, String type, int platform, String udid, String encoding) {
        String link = linkPrefs.getString("login", context.getString(R.string.LOGIN_LINK));
        return api.userlogin(link, name, email, provider_id, type, String.valueOf(6), platform, udid, encoding);
    }

    public b_2<ResponseData> deleteAllData() {
        String link = linkPrefs.getString("reset_data", context.getString(R.string.RESET_DATA));
        return api.deleteAllDataFromServer(link, String.valueOf(6));
    }

    /**
     * This uses the "insertlottery" link, like the store calls. Only type "getUserLottery" sets it
     * apart.
     */
    public b_2<ApiLatestLottery> getLatestLottery(int kind) {
        String latestLotteryLink = linkPrefs.getString("insertlottery", context.getString(R.string.INSERT_LOTTERY_LINK));
        return api.getLatestLottery(latestLotteryLink,String.valueOf(6),"getUserLottery",kind);
    }

    public b_2<ResponseData> deleteExpense(int expense_id, long date) {
        date /= 1000;
        String expense_link = linkPrefs.getString("expense", context.getString(R.string.EXPENSE_LINK));
        return api.deleteExpenseFromServer(expense_link, String.valueOf(6), expense_id, "destroy", date);
    }

    public b_2<ApiTransactionStore> storeIncome(ServerTransactionNew serverIncome) {
        serverIncome.setDate(serverIncome.getDate() / 1000);
        String income_link = linkPrefs.getString("income", context.getString(R.string.INCOME_LINK));
        return api.storeTransactionToServer(income_link, serverIncome);
    }

    /**
     * "all" is sent as type, the first String after url, matching getBudgetFromServer's order.
     */
    public b_2<ApiBudgetAll> getBudgets() {
        String budget_link = linkPrefs.getString("fragment_budget", context.getString(R.string.BUDGET_LINK));
        return api.getBudgetFromServer(budget_link, "all", String.valueOf(6));
    }

    public b_2<ApiStationsRegions> getStationRegions(int petrol_station_id) {
        String calendar_link = linkPrefs.getString("stationregionlist", context.getString(R.string.STATION_REGIONS_LINK));
        return api.getStationRegionList(calendar_link, String.valueOf(6), "all", petrol_station_id);
    }

    public b_2<ResponseData> deleteIncome(int income_id, long date) {
        date /= 1000;
        String income_link = linkPrefs.getString("income", context.getString(R.string.INCOME_LINK));
        return api.deleteIncomeFromServer(income_link, String.valueOf(6), income_id, "destroy", date);
    }

    public b_2<ApiCentral> getCentralLink() {
        String link = linkPrefs.getString("central", context.getString(R.string.CENTRAL_LINK));
        return api.getCentralLink(link, String.valueOf(6));
    }

    public b_2<ApiWallet> submitInitialWallet(int balance) {
        String link = linkPrefs.getString("wallet", context.getString(R.string.WALLET_LINK));
        return api.submitInitialWallet(link, balance, "store", String.valueOf(6));
    }

    public b_2<ApiBank> getCurrencyExchange() {
        String link = linkPrefs.getString("banks", context.getString(R.string.BANKS_LINK));
        return api.getCurrencyExchange(link, String.valueOf(6), "all");
    }

    public b_2<ApiCurrencyNews> getCurrencyNews() {
        String link = linkPrefs.getString("currency_news_link", context.getString(R.string.CURRENCY_NEWS_LINK));
        return api.getCurrencyNews(link, String.valueOf(6), "all");
    }

    public b_2<ApiTransactionAll> getExpenses() {
        String expense_link = linkPrefs.getString("expense", context.getString(R.string.EXPENSE_LINK));
        return api.getTransactionFromServer(expense_link, "all", String.valueOf(6));
    }

    public b_2<ApiIcon> getIcon() {
        String icon_link = linkPrefs.getString("icon", context.getString(R.string.ICON_LINK));
        return api.getIconFromServer(icon_link, String.valueOf(6));
    }

    public b_2<ApiTransactionAll> getIncomes() {
        String income_link = linkPrefs.getString("income", context.getString(R.string.INCOME_LINK));
        return api.getTransactionFromServer(income_link, "all", String.valueOf(6));
    }

    public b_2<ApiCategoryAll> getInitialCategories() {
        String calendar_link = linkPrefs.getString("category", context.getString(R.string.CATEGORY_LINK));
        return api.getInitialCategoryFromServer(calendar_link, "all", String.valueOf(6));
    }

    public b_2<ApiWallet> getInitialWallet() {
        String link = linkPrefs.getString("wallet", context.getString(R.string.WALLET_LINK));
        return api.getInitialWallet(link, String.valueOf(6), "show");
    }

    public b_2<ApiStations> getPetrolStations() {
        String calendar_link = linkPrefs.getString("petrolstations", context.getString(R.string.PETROL_STATIONS_LINK));
        return api.getPetrolStationList(calendar_link, String.valueOf(6), "all");
    }

    /**
     * No fields are sent, so the token being refreshed is the one this instance read when init
     * built it.
     */
    public b_2<ApiRefreshToken> refreshToken() {
        String link = linkPrefs.getString("refresh_token", context.getString(R.string.REFRESH_TOKEN_LINK));
        return api.getNewToken(link);
    }

    public b_2<ApiWebViewLinksData> storeWebViewLinks() {
        String link = linkPrefs.getString("webviewlink_grid_link", context.getString(R.string.WEB_VIEW_LINK_FOR_GRID_DATA));
        return api.storeWebViewLinks(link, String.valueOf(6));
    }
}
