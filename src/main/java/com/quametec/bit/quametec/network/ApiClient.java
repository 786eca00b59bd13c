/*
 * Builds Retrofit calls for the server endpoints the app uses, each aimed at a URL looked up at
 * call time. init reads the user token from the "sp_user" preferences and the base URL from
 * "sp_link". It then builds a client whose OkHttp interceptor adds headers to each request, and
 * stores that client in the static instance. Each endpoint method reads its own link from the
 * shared "sp_link" preferences, or a string resource when none is stored, adds fixed form values
 * such as app_version and an action word, and hands off to NetApi. The calls come back unexecuted,
 * so the caller decides whether to execute or enqueue them.
 */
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

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Every endpoint method uses this to load its fallback string resource; the client keeps
     * whatever Context it was given for as long as it lives.
     */
    public Context context;
    /**
     * Retrofit-generated implementation of NetApi, created once in the constructor and bound to
     * that constructor's base URL and authorization value.
     */
    private NetApi api;
    @SuppressLint("StaticFieldLeak")
    public static ApiClient instance;
    /**
     * Static and assigned only by init, on its first call. The endpoint methods read it directly,
     * so init must have run at least once before any of them, and later init calls keep this first
     * preferences object.
     */
    private static SharedPreferences linkPrefs;

    /**
     * The authorization string becomes the header value exactly as given; a null or empty string
     * leaves that header off but still sets the content type.
     */
    public ApiClient(String baseURL, String authorization, Context context) {
        this.context = context;
        // Adds the authorization header (when present) and the JSON content type to every request
        Interceptor headerInterceptor = chain -> {
            Request request;
            // Testing for null first keeps equals from throwing when no authorization was passed.
            if (authorization != null && !authorization.equals("")) {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // header replaces any value of that name the request already carried, rather than
                // adding a second one.
                requestBuilder.header("Authorization", authorization);
                requestBuilder.header("Content-Type", "application/json");
                request = requestBuilder.build();
            } else {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.header("Content-Type", "application/json");
                request = requestBuilder.build();
            }
            // proceed passes the rebuilt request on down the chain; passing the original request
            // instead would drop both headers.
            return chain.proceed(request);
        };
        // Added as an application interceptor, so it edits each call's request before OkHttp sends
        // it.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().addInterceptor(headerInterceptor);
        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseURL + "/")
                .client(okHttpClient.build());
        api = builder.build().create(NetApi.class);

    }

    /**
     * Builds a fresh client on every call instead of reusing instance, so it picks up the current
     * stored token and base URL. The token is read with an empty default, which still yields
     * "Bearer ", a non-empty value, so the constructor always takes the header-adding branch.
     */
    public static ApiClient init(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_user", Context.MODE_PRIVATE);
        if (linkPrefs == null) {
            linkPrefs = context.getSharedPreferences("sp_link", Context.MODE_PRIVATE);
        }
        // Uses the packaged BASE_URL resource until some code stores a "base" value in "sp_link".
        String baseURL = linkPrefs.getString("base", context.getString(R.string.BASE_URL));
        instance = new ApiClient(baseURL, "Bearer " + sharedPreferences.getString("token", ""), context);
        return instance;
    }

    /**
     * As in every method below, the link is looked up per call, so a link stored after init
     * applies to the next request without rebuilding the client. The value 6 goes into the
     * app_version form field here and in most other methods.
     */
    public Call<ApiWebView> fetchWebView() {
        String link = linkPrefs.getString("webviewlink", context.getString(R.string.WEB_VIEW_LINK));
        return api.showWebView(link, String.valueOf(6));
    }

    /**
     * Budget calls read their link under "fragment_budget", the same key used by storeBudget and
     * getBudgets.
     */
    public Call<ResponseData> deleteBudget(int budget_id) {
        String budget_link = linkPrefs.getString("fragment_budget", context.getString(R.string.BUDGET_LINK));
        return api.deleteBudgetFromServer(budget_link, budget_id, String.valueOf(6), "destroy");
    }

    /**
     * Shares the "wallet" link with submitInitialWallet and getInitialWallet; only the type value
     * "update" and the wallet_id field set this call apart.
     */
    public Call<ApiWallet> updateWallet(int wallet_id, int initial_balance) {
        String link = linkPrefs.getString("wallet", context.getString(R.string.WALLET_LINK));
        return api.updateWallet(link, String.valueOf(6), wallet_id, "update", initial_balance);
    }

    /**
     * The date is divided by 1000 with integer division, so 1234999 is sent as 1234. The parameter
     * is a local copy, so the caller's value is unchanged.
     */
    public Call<ResponseData> deleteCategory(int category_id, long date) {
        date /= 1000;
        String category_link = linkPrefs.getString("category", context.getString(R.string.CATEGORY_LINK));
        return api.deleteCategoryFromServer(category_link, String.valueOf(6), category_id, "destroy", date);
    }


    /**
     * The three checkLottery methods share the "checklottery" link. They differ only in the type
     * value ("simple", "diffNumber" or "diffAlphabet") and in which number or letter fields they
     * send.
     */
    public Call<ApiCheckLottery> checkLotterySimple(int time, String alphabet, int number, int kind) {
        String link = linkPrefs.getString("checklottery", context.getString(R.string.CHECK_LOTTERY_LINK));
        return api.checkLotterySimple(link, String.valueOf(6), "simple", time, alphabet, number, kind);
    }

    public Call<ApiCheckLottery> checkLotteryDiffNumber(int time, String alphabet, int start_number, int end_number, int kind) {
        String link = linkPrefs.getString("checklottery", context.getString(R.string.CHECK_LOTTERY_LINK));
        return api.checkLotteryDiffNumber(link, String.valueOf(6), "diffNumber", time, alphabet, start_number, end_number, kind);
    }

    public Call<ApiCheckLottery> checkLotteryDiffAlphabet(int time, String start_alphabet, String end_alphabet, int number, int kind) {
        String link = linkPrefs.getString("checklottery", context.getString(R.string.CHECK_LOTTERY_LINK));

        return api.checkLotteryDiffAlphabet(link, String.valueOf(6), "diffAlphabet", time, start_alphabet, end_alphabet, number, kind);
    }

    /**
     * Sends the ApiSurvey object as a JSON body to the link stored under "survey"; no app_version
     * field is added here.
     */
    public Call<ResponseData> sendCategoryOrderNumber(ApiSurvey apiSurvey) {
        String survey_link = linkPrefs.getString("survey", context.getString(R.string.SURVEY));
        return api.sendCategoryOrderNumber(survey_link, apiSurvey);
    }

    /**
     * Both dates of the passed ServerBudget are divided by 1000 in place, so the caller's object
     * changes. Passing the same object again would divide its dates a second time, for example
     * 5000000 to 5000 and then to 5.
     */
    public Call<ApiBudgetStore> storeBudget(ServerBudget serverBudget) {
        serverBudget.setStarting_date(serverBudget.getStarting_date() / 1000);
        serverBudget.setEnding_date(serverBudget.getEnding_date() / 1000);
        String budget_link = linkPrefs.getString("fragment_budget", context.getString(R.string.BUDGET_LINK));
        return api.storeBudgetToServer(budget_link, serverBudget);
    }


    /**
     * Unlike deleteCategory, this sends the object with no date scaling.
     */
    public Call<ApiCategoryStore> storeCategory(ServerCategory serverCategory) {
        String category_link = linkPrefs.getString("category", context.getString(R.string.CATEGORY_LINK));
        return api.storeCategoryToServer(category_link, serverCategory);
    }


    /**
     * Divides the object's date by 1000 in place before Gson serializes it. storeIncome calls the
     * same NetApi method; only the link differs.
     */
    public Call<ApiTransactionStore> storeExpense(ServerTransactionNew serverExpense) {
        serverExpense.setDate(serverExpense.getDate() / 1000);
        String expense_link = linkPrefs.getString("expense", context.getString(R.string.EXPENSE_LINK));
        return api.storeTransactionToServer(expense_link, serverExpense);
    }

    /**
     * Sends the object unchanged; the "category" link is shared with storeCategory, deleteCategory
     * and getInitialCategories.
     */
    public Call<ResponseData> updateCategory(UpdateCategory updateCategory) {
        String category_link = linkPrefs.getString("category", context.getString(R.string.CATEGORY_LINK));
        return api.updateCategoryToServer(category_link, updateCategory);
    }

    /**
     * Changes the passed object's date in place, as storeExpense does, so a reused object is
     * divided again.
     */
    public Call<ResponseData> updateExpense(UpdateExpenseNew updateExpense) {
        updateExpense.setDate(updateExpense.getDate() / 1000);
        String expense_link = linkPrefs.getString("expense", context.getString(R.string.EXPENSE_LINK));
        return api.updateExpense(expense_link, updateExpense);
    }

    public Call<ResponseData> updateIncome(UpdateIncomeNew updateIncome) {
        updateIncome.setDate(updateIncome.getDate() / 1000);
        String income_link = linkPrefs.getString("income", context.getString(R.string.INCOME_LINK));
        return api.updateIncome(income_link, updateIncome);
    }


    /**
     * The three storeLottery methods share the "insertlottery" link and use the same type values
     * as the checkLottery methods. They add phone and fcm_token fields and send no time field.
     */
    public Call<ResponseData> storeLotteryDiffNumber(String phone, String alphabet, int start_number, int end_number, String fcm_token, int kind) {
        String link = linkPrefs.getString("insertlottery", context.getString(R.string.INSERT_LOTTERY_LINK));
        return api.storeLotteryDiffNumber(link, String.valueOf(6), "diffNumber", phone, alphabet, start_number, end_number, fcm_token, kind);
    }

    public Call<ResponseData> storeLotterySimple(String phone, String alphabet, int number, String fcm_token, int kind) {
        String link = linkPrefs.getString("insertlottery", context.getString(R.string.INSERT_LOTTERY_LINK));
        return api.storeLotterySimple(link, String.valueOf(6), "simple", phone, alphabet, number, fcm_token, kind);
    }


    public Call<ResponseData> storeLotteryDiffAlphabet(String phone, String start_alphabet, String end_alphabet, int number, String fcm_token, int kind) {
        String link = linkPrefs.getString("insertlottery", context.getString(R.string.INSERT_LOTTERY_LINK));
        return api.storeLotteryDiffAlphabet(link, String.valueOf(6), "diffAlphabet", phone, start_alphabet, end_alphabet, number, fcm_token, kind);
    }

    /**
     * The caller's values are passed through as given; only app_version is fixed here.
     */
    public Call<ApiLogin> userLogin(String name, String email, String provider_id, String type, int platform, String udid, String encoding) {
        String link = linkPrefs.getString("login", context.getString(R.string.LOGIN_LINK));
        return api.userlogin(link, name, email, provider_id, type, String.valueOf(6), platform, udid, encoding);
    }

    /**
     * Sends app_version as its only field, to the link stored under "reset_data".
     */
    public Call<ResponseData> deleteAllData() {
        String link = linkPrefs.getString("reset_data", context.getString(R.string.RESET_DATA));
        return api.deleteAllDataFromServer(link, String.valueOf(6));
    }

    /**
     * Uses the "insertlottery" link of the storeLottery methods, with the type value
     * "getUserLottery" setting this call apart.
     */
    public Call<ApiLatestLottery> getLatestLottery(int kind) {
        String latestLotteryLink = linkPrefs.getString("insertlottery", context.getString(R.string.INSERT_LOTTERY_LINK));
        return api.getLatestLottery(latestLotteryLink,String.valueOf(6),"getUserLottery",kind);
    }

    /**
     * Scales the date the same way as deleteCategory, on a local copy.
     */
    public Call<ResponseData> deleteExpense(int expense_id, long date) {
        date /= 1000;
        String expense_link = linkPrefs.getString("expense", context.getString(R.string.EXPENSE_LINK));
        return api.deleteExpenseFromServer(expense_link, String.valueOf(6), expense_id, "destroy", date);
    }

    /**
     * Same NetApi method as storeExpense, aimed at the "income" link; the object's date is divided
     * by 1000 in place.
     */
    public Call<ApiTransactionStore> storeIncome(ServerTransactionNew serverIncome) {
        serverIncome.setDate(serverIncome.getDate() / 1000);
        String income_link = linkPrefs.getString("income", context.getString(R.string.INCOME_LINK));
        return api.storeTransactionToServer(income_link, serverIncome);
    }

    /**
     * Sends the type value "all", the same action word used by the other list calls below.
     */
    public Call<ApiBudgetAll> getBudgets() {
        String budget_link = linkPrefs.getString("fragment_budget", context.getString(R.string.BUDGET_LINK));
        return api.getBudgetFromServer(budget_link, "all", String.valueOf(6));
    }

    /**
     * The int id is boxed into NetApi's Integer parameter, so the field is never null here.
     */
    public Call<ApiStationsRegions> getStationRegions(int petrol_station_id) {
        String station_region_link = linkPrefs.getString("stationregionlist", context.getString(R.string.STATION_REGIONS_LINK));
        return api.getStationRegionList(station_region_link, String.valueOf(6), "all", petrol_station_id);
    }

    /**
     * Scales the date the same way as deleteExpense and sends it to the "income" link.
     */
    public Call<ResponseData> deleteIncome(int income_id, long date) {
        date /= 1000;
        String income_link = linkPrefs.getString("income", context.getString(R.string.INCOME_LINK));
        return api.deleteIncomeFromServer(income_link, String.valueOf(6), income_id, "destroy", date);
    }

    public Call<ApiCentral> getCentralLink() {
        String link = linkPrefs.getString("central", context.getString(R.string.CENTRAL_LINK));
        return api.getCentralLink(link, String.valueOf(6));
    }

    /**
     * Sends the type value "store" with the balance; the other two methods on the "wallet" link
     * send "update" and "show".
     */
    public Call<ApiWallet> submitInitialWallet(int balance) {
        String link = linkPrefs.getString("wallet", context.getString(R.string.WALLET_LINK));
        return api.submitInitialWallet(link, balance, "store", String.valueOf(6));
    }

    /**
     * Sends the type value "all" to the link stored under "banks".
     */
    public Call<ApiBank> getCurrencyExchange() {
        String link = linkPrefs.getString("banks", context.getString(R.string.BANKS_LINK));
        return api.getCurrencyExchange(link, String.valueOf(6), "all");
    }

    public Call<ApiCurrencyNews> getCurrencyNews() {
        String link = linkPrefs.getString("currency_news_link", context.getString(R.string.CURRENCY_NEWS_LINK));
        return api.getCurrencyNews(link, String.valueOf(6), "all");
    }

    /**
     * getExpenses and getIncomes call the same NetApi method and differ only in link, so both
     * responses decode into ApiTransactionAll.
     */
    public Call<ApiTransactionAll> getExpenses() {
        String expense_link = linkPrefs.getString("expense", context.getString(R.string.EXPENSE_LINK));
        return api.getTransactionFromServer(expense_link, "all", String.valueOf(6));
    }

    public Call<ApiIcon> getIcon() {
        String icon_link = linkPrefs.getString("icon", context.getString(R.string.ICON_LINK));
        return api.getIconFromServer(icon_link, String.valueOf(6));
    }

    public Call<ApiTransactionAll> getIncomes() {
        String income_link = linkPrefs.getString("income", context.getString(R.string.INCOME_LINK));
        return api.getTransactionFromServer(income_link, "all", String.valueOf(6));
    }

    public Call<ApiCategoryAll> getInitialCategories() {
        String category_link = linkPrefs.getString("category", context.getString(R.string.CATEGORY_LINK));
        return api.getInitialCategoryFromServer(category_link, "all", String.valueOf(6));
    }

    public Call<ApiWallet> getInitialWallet() {
        String link = linkPrefs.getString("wallet", context.getString(R.string.WALLET_LINK));
        return api.getInitialWallet(link, String.valueOf(6), "show");
    }

    public Call<ApiStations> getPetrolStations() {
        String petrol_station_link = linkPrefs.getString("petrolstations", context.getString(R.string.PETROL_STATIONS_LINK));
        return api.getPetrolStationList(petrol_station_link, String.valueOf(6), "all");
    }

    /**
     * Sends no form fields, so the request carries only the headers the interceptor adds.
     */
    public Call<ApiRefreshToken> refreshToken() {
        String link = linkPrefs.getString("refresh_token", context.getString(R.string.REFRESH_TOKEN_LINK));
        return api.getNewToken(link);
    }

    /**
     * Sends app_version as its only field and decodes the reply into ApiWebViewLinksData.
     */
    public Call<ApiWebViewLinksData> storeWebViewLinks() {
        String link = linkPrefs.getString("webviewlink_grid_link", context.getString(R.string.WEB_VIEW_LINK_FOR_GRID_DATA));
        return api.storeWebViewLinks(link, String.valueOf(6));
    }
}
