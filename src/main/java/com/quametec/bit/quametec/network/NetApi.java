package com.quametec.bit.quametec.network;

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

import m.b_2;
import m.b.a_2;
import m.b.c_2;
import m.b.e_2;
import m.b.m_2;
import m.b.v;

/**
 * Every method takes the full endpoint as its first argument, url, so one interface serves all the
 * links ApiClient reads from preferences. The String parameters are not in the same order in every
 * method (app_version before or after type). Swapping two String arguments still compiles, so
 * callers must match each signature position by position.
 */
public interface NetApi {

    /**
     * app_version sits between type and platform here, not right after url as in most other
     * methods. ApiClient passes its arguments in exactly this order.
     */
    @e_2
    @m_2
    b_2<ApiLogin> userlogin(@v String url,
                            @c_2("name") String name,
                            @c_2("email") String email,
                            @c_2("provider_id") String provider_id,
                            @c_2("type") String type,
                            @c_2("app_version") String app_version,
                            @c_2("platform") int platform,
                            @c_2("udid") String udid,
                            @c_2("encoding") String encoding);

    /**
     * ApiClient sends this to the same link as the store-lottery calls and sets it apart by
     * passing type "getUserLottery".
     */
    @e_2
    @m_2
    b_2<ApiLatestLottery> getLatestLottery(@v String url,
                                           @c_2("app_version") String app_version,
                                           @c_2("type") String type,
                                           @c_2("kind") int kind);


    @e_2
    @m_2
    b_2<ApiStations> getPetrolStationList(@v String url,
                                          @c_2("app_version") String app_version,
                                          @c_2("type") String type);

    @e_2
    @m_2
    b_2<ApiStationsRegions> getStationRegionList(@v String url,
                                                 @c_2("app_version") String app_version,
                                                 @c_2("type") String type,
                                                 @c_2("petrol_station_id") Integer petrol_station_id);

    /**
     * The three check variants share one link. They differ by type and by the values they send:
     * one alphabet with one number, one alphabet with start_number and end_number, or
     * start_alphabet and end_alphabet with one number.
     */
    @e_2
    @m_2
    b_2<ApiCheckLottery> checkLotterySimple(@v String url,
                                            @c_2("app_version") String app_version,
                                            @c_2("type") String type,
                                            @c_2("time") int time,
                                            @c_2("alphabet") String alphabet,
                                            @c_2("number") int number,
                                            @c_2("kind") int kind);

    @e_2
    @m_2
    b_2<ApiCheckLottery> checkLotteryDiffNumber(@v String url,
                                                @c_2("app_version") String app_version,
                                                @c_2("type") String type,
                                                @c_2("time") int time,
                                                @c_2("alphabet") String alphabet,
                                                @c_2("start_number") int start_number,
                                                @c_2("end_number") int end_number,
                                                @c_2("kind") int kind);

    @e_2
    @m_2
    b_2<ApiCheckLottery> checkLotteryDiffAlphabet(@v String url,
                                                  @c_2("app_version") String app_version,
                                                  @c_2("type") String type,
                                                  @c_2("time") int time,
                                                  @c_2("start_alphabet") String start_alphabet,
                                                  @c_2("end_alphabet") String end_alphabet,
                                                  @c_2("number") int number,
                                                  @c_2("kind") int kind);

    /**
     * These take the same three shapes as the check calls, plus phone and fcm_token. kind is
     * passed through from the caller unchanged.
     */
    @e_2
    @m_2
    b_2<ResponseData> storeLotterySimple(@v String url,
                                         @c_2("app_version") String app_version,
                                         @c_2("type") String type,
                                         @c_2("phone") String phone,
                                         @c_2("alphabet") String alphabet,
                                         @c_2("number") int number,
                                         @c_2("fcm_token") String fcm_token,
                                         @c_2("kind") int kind);

    @e_2
    @m_2
    b_2<ResponseData> storeLotteryDiffNumber(@v String url,
                                             @c_2("app_version") String app_version,
                                             @c_2("type") String type,
                                             @c_2("phone") String phone,
                                             @c_2("alphabet") String alphabet,
                                             @c_2("start_number") int start_number,
                                             @c_2("end_number") int end_number,
                                             @c_2("fcm_token") String fcm_token,
                                             @c_2("kind") int kind);

    @e_2
    @m_2
    b_2<ResponseData> storeLotteryDiffAlphabet(@v String url,
                                               @c_2("app_version") String app_version,
                                               @c_2("type") String type,
                                               @c_2("phone") String phone,
                                               @c_2("start_alphabet") String start_alphabet,
                                               @c_2("end_alphabet") String end_alphabet,
                                               @c_2("number") int number,
                                               @c_2("fcm_token") String fcm_token,
                                               @c_2("kind") int kind);

    @e_2
    @m_2
    b_2<ApiWebView> showWebView(@v String url,
                                @c_2("app_version") String app_version);

    /**
     * This takes a whole model object rather than separate values, like the store and update
     * methods below that have a model parameter.
     */
    @m_2
    b_2<ResponseData> sendCategoryOrderNumber(@v String url,
                                              @a_2 ApiSurvey apiSurvey);

    @e_2
    @m_2
    b_2<ApiCentral> getCentralLink(@v String url,
                                   @c_2("app_version") String app_version);

    /**
     * Only url is sent, so the request carries nothing but the Authorization header the ApiClient
     * instance was built with.
     */
    @m_2
    b_2<ApiRefreshToken> getNewToken(@v String url);

    @e_2
    @m_2
    b_2<ApiWallet> getInitialWallet(@v String url,
                                    @c_2("app_version") String app_version,
                                    @c_2("type") String type);

    /**
     * type is the third argument here, between wallet_id and initial_balance.
     */
    @e_2
    @m_2
    b_2<ApiWallet> updateWallet(@v String url,
                                @c_2("app_version") String app_version,
                                @c_2("wallet_id") int wallet_id,
                                @c_2("type") String type,
                                @c_2("initial_balance") int initial_balance);

    /**
     * The order here is initial_balance, type, app_version, which differs from getInitialWallet.
     * ApiClient passes "store" as type.
     */
    @e_2
    @m_2
    b_2<ApiWallet> submitInitialWallet(@v String url,
                                       @c_2("initial_balance") int initial_balance,
                                       @c_2("type") String type,
                                       @c_2("app_version") String app_version);

    @e_2
    @m_2
    b_2<ApiBank> getCurrencyExchange(@v String url,
                                     @c_2("app_version") String app_version,
                                     @c_2("type") String type);

    @e_2
    @m_2
    b_2<ApiCurrencyNews> getCurrencyNews(@v String url,
                                         @c_2("app_version") String app_version,
                                         @c_2("type") String type);

    /**
     * type comes before app_version here and in the two methods that follow. Both are Strings, so
     * a swapped call still compiles. This one serves both expenses and incomes, and the url alone
     * decides which.
     */
    @e_2
    @m_2
    b_2<ApiTransactionAll> getTransactionFromServer(@v String url,
                                                    @c_2("type") String type,
                                                    @c_2("app_version") String app_version);

    @e_2
    @m_2
    b_2<ApiBudgetAll> getBudgetFromServer(@v String url,
                                          @c_2("type") String type,
                                          @c_2("app_version") String app_version);

    @e_2
    @m_2
    b_2<ApiCategoryAll> getInitialCategoryFromServer(@v String url,
                                                     @c_2("type") String type,
                                                     @c_2("app_version") String app_version);

    @e_2
    @m_2
    b_2<ApiIcon> getIconFromServer(@v String url,
                                   @c_2("app_version") String app_version);

    /**
     * This is used for both expenses and incomes, and only url differs. The date inside the object
     * is already in seconds, because ApiClient divides it by 1000 first.
     */
    @m_2
    b_2<ApiTransactionStore> storeTransactionToServer(@v String url,
                                                      @a_2 ServerTransactionNew serverTransaction);

    @m_2
    b_2<ResponseData> updateExpense(@v String url,
                                    @a_2 UpdateExpenseNew updateExpense);

    @m_2
    b_2<ResponseData> updateIncome(@v String url,
                                   @a_2 UpdateIncomeNew updateIncome);

    /**
     * date is in seconds here, because ApiClient divides the millisecond value by 1000 before
     * calling. The income and category deletes below work the same way.
     */
    @e_2
    @m_2
    b_2<ResponseData> deleteExpenseFromServer(@v String url,
                                              @c_2("app_version") String app_version,
                                              @c_2("expense_id") int expense_id,
                                              @c_2("type") String type,
                                              @c_2("date") long date);

    @e_2
    @m_2
    b_2<ResponseData> deleteIncomeFromServer(@v String url,
                                             @c_2("app_version") String app_version,
                                             @c_2("income_id") int income_id,
                                             @c_2("type") String type,
                                             @c_2("date") long date);

    @e_2
    @m_2
    b_2<ResponseData> deleteCategoryFromServer(@v String url,
                                               @c_2("app_version") String app_version,
                                               @c_2("category_id") int category_id,
                                               @c_2("type") String type,
                                               @c_2("date") long date);

    /**
     * ApiClient converts the starting and ending dates in the object to seconds before this call.
     */
    @m_2
    b_2<ApiBudgetStore> storeBudgetToServer(@v String url,
                                            @a_2 ServerBudget serverBudget);

    /**
     * This is the only delete without a date field. budget_id comes before app_version and type.
     */
    @e_2
    @m_2
    b_2<ResponseData> deleteBudgetFromServer(@v String url,
                                             @c_2("budget_id") int budget_id,
                                             @c_2("app_version") String app_version,
                                             @c_2("type") String type);


    /**
     * Category store, update, delete and listing all go to the same link. ApiClient does no date
     * conversion for categories.
     */
    @m_2
    b_2<ApiCategoryStore> storeCategoryToServer(@v String url,
                                                @a_2 ServerCategory category);

    @m_2
    b_2<ResponseData> updateCategoryToServer(@v String url,
                                             @a_2 UpdateCategory category);

    @e_2
    @m_2
    b_2<ResponseData> deleteAllDataFromServer(@v String url,
                                              @c_2("app_version") String app_version);

    @e_2
    @m_2
    b_2<ApiWebViewLinksData> storeWebViewLinks(@v String url,
                                               @c_2("app_version") String app_version);
}
