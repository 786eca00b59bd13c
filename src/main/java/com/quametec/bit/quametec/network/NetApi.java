/*
 * Declares the server endpoints as Retrofit methods. Each is a POST whose full target comes from
 * the @Url argument that ApiClient looks up, so no path is fixed here. Form-encoded methods send
 * their @Field parameters as name=value pairs. Methods without @FormUrlEncoded send a model object
 * as the body, turned into JSON by the Gson converter that ApiClient installs. Most form methods
 * carry app_version and type fields whose values ApiClient fixes for each call. Retrofit checks
 * these annotations when a method is first invoked, so a mismatch surfaces as an exception then,
 * not at compile time.
 */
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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NetApi {

    @FormUrlEncoded
    @POST
    Call<ApiLogin> userlogin(@Url String url,
                            @Field("name") String name,
                            @Field("email") String email,
                            @Field("provider_id") String provider_id,
                            @Field("type") String type,
                            @Field("app_version") String app_version,
                            @Field("platform") int platform,
                            @Field("udid") String udid,
                            @Field("encoding") String encoding);

    /**
     * Posts to the same URL as the storeLottery methods; only the type value tells the calls
     * apart.
     */
    @FormUrlEncoded
    @POST
    Call<ApiLatestLottery> getLatestLottery(@Url String url,
                                           @Field("app_version") String app_version,
                                           @Field("type") String type,
                                           @Field("kind") int kind);


    /**
     * Sends just app_version and type; the result decodes into ApiStations.
     */
    @FormUrlEncoded
    @POST
    Call<ApiStations> getPetrolStationList(@Url String url,
                                          @Field("app_version") String app_version,
                                          @Field("type") String type);

    @FormUrlEncoded
    @POST
    Call<ApiStationsRegions> getStationRegionList(@Url String url,
                                                 @Field("app_version") String app_version,
                                                 @Field("type") String type,
                                                 @Field("petrol_station_id") Integer petrol_station_id);

    /**
     * time, number and kind are ints, sent as decimal text.
     */
    @FormUrlEncoded
    @POST
    Call<ApiCheckLottery> checkLotterySimple(@Url String url,
                                            @Field("app_version") String app_version,
                                            @Field("type") String type,
                                            @Field("time") int time,
                                            @Field("alphabet") String alphabet,
                                            @Field("number") int number,
                                            @Field("kind") int kind);

    /**
     * start_number and end_number go out as two separate fields; nothing here checks that one is
     * below the other.
     */
    @FormUrlEncoded
    @POST
    Call<ApiCheckLottery> checkLotteryDiffNumber(@Url String url,
                                                @Field("app_version") String app_version,
                                                @Field("type") String type,
                                                @Field("time") int time,
                                                @Field("alphabet") String alphabet,
                                                @Field("start_number") int start_number,
                                                @Field("end_number") int end_number,
                                                @Field("kind") int kind);

    /**
     * The letter strings are URL-encoded as UTF-8 in the form body, so non-ASCII letters arrive
     * percent-encoded.
     */
    @FormUrlEncoded
    @POST
    Call<ApiCheckLottery> checkLotteryDiffAlphabet(@Url String url,
                                                  @Field("app_version") String app_version,
                                                  @Field("type") String type,
                                                  @Field("time") int time,
                                                  @Field("start_alphabet") String start_alphabet,
                                                  @Field("end_alphabet") String end_alphabet,
                                                  @Field("number") int number,
                                                  @Field("kind") int kind);

    /**
     * phone and fcm_token are Strings, so a null for either one drops that field from the request.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseData> storeLotterySimple(@Url String url,
                                         @Field("app_version") String app_version,
                                         @Field("type") String type,
                                         @Field("phone") String phone,
                                         @Field("alphabet") String alphabet,
                                         @Field("number") int number,
                                         @Field("fcm_token") String fcm_token,
                                         @Field("kind") int kind);

    /**
     * Same fields as storeLotterySimple, with start_number and end_number sent in place of number.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseData> storeLotteryDiffNumber(@Url String url,
                                             @Field("app_version") String app_version,
                                             @Field("type") String type,
                                             @Field("phone") String phone,
                                             @Field("alphabet") String alphabet,
                                             @Field("start_number") int start_number,
                                             @Field("end_number") int end_number,
                                             @Field("fcm_token") String fcm_token,
                                             @Field("kind") int kind);

    /**
     * Same fields as storeLotterySimple, with a start_alphabet and end_alphabet pair sent in place
     * of alphabet.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseData> storeLotteryDiffAlphabet(@Url String url,
                                               @Field("app_version") String app_version,
                                               @Field("type") String type,
                                               @Field("phone") String phone,
                                               @Field("start_alphabet") String start_alphabet,
                                               @Field("end_alphabet") String end_alphabet,
                                               @Field("number") int number,
                                               @Field("fcm_token") String fcm_token,
                                               @Field("kind") int kind);

    /**
     * Sends app_version as its only form field.
     */
    @FormUrlEncoded
    @POST
    Call<ApiWebView> showWebView(@Url String url,
                                @Field("app_version") String app_version);

    @POST
    Call<ResponseData> sendCategoryOrderNumber(@Url String url,
                                              @Body ApiSurvey apiSurvey);

    /**
     * Sends only app_version; the reply decodes into ApiCentral.
     */
    @FormUrlEncoded
    @POST
    Call<ApiCentral> getCentralLink(@Url String url,
                                   @Field("app_version") String app_version);

    @POST
    Call<ApiRefreshToken> getNewToken(@Url String url);

    /**
     * Called with the type value "show" to read the stored wallet.
     */
    @FormUrlEncoded
    @POST
    Call<ApiWallet> getInitialWallet(@Url String url,
                                    @Field("app_version") String app_version,
                                    @Field("type") String type);

    /**
     * wallet_id and initial_balance are ints, so both are always sent.
     */
    @FormUrlEncoded
    @POST
    Call<ApiWallet> updateWallet(@Url String url,
                                @Field("app_version") String app_version,
                                @Field("wallet_id") int wallet_id,
                                @Field("type") String type,
                                @Field("initial_balance") int initial_balance);

    /**
     * Parameter order differs from the other wallet calls, with initial_balance first. type and
     * app_version are both Strings, so swapping them at the call site still compiles and sends the
     * wrong values.
     */
    @FormUrlEncoded
    @POST
    Call<ApiWallet> submitInitialWallet(@Url String url,
                                       @Field("initial_balance") int initial_balance,
                                       @Field("type") String type,
                                       @Field("app_version") String app_version);

    /**
     * Returns ApiBank from the URL ApiClient stores under "banks".
     */
    @FormUrlEncoded
    @POST
    Call<ApiBank> getCurrencyExchange(@Url String url,
                                     @Field("app_version") String app_version,
                                     @Field("type") String type);

    /**
     * Same field layout as getCurrencyExchange; only the URL and the response type differ.
     */
    @FormUrlEncoded
    @POST
    Call<ApiCurrencyNews> getCurrencyNews(@Url String url,
                                         @Field("app_version") String app_version,
                                         @Field("type") String type);

    /**
     * Here type comes before app_version, the reverse of most methods; both are Strings, so
     * swapped arguments compile unnoticed. Expense and income lists both use this method.
     */
    @FormUrlEncoded
    @POST
    Call<ApiTransactionAll> getTransactionFromServer(@Url String url,
                                                    @Field("type") String type,
                                                    @Field("app_version") String app_version);

    /**
     * type before app_version as well, matching getTransactionFromServer.
     */
    @FormUrlEncoded
    @POST
    Call<ApiBudgetAll> getBudgetFromServer(@Url String url,
                                          @Field("type") String type,
                                          @Field("app_version") String app_version);

    /**
     * type before app_version, the same order as the two methods above.
     */
    @FormUrlEncoded
    @POST
    Call<ApiCategoryAll> getInitialCategoryFromServer(@Url String url,
                                                     @Field("type") String type,
                                                     @Field("app_version") String app_version);

    /**
     * Sends only app_version; the reply decodes into ApiIcon.
     */
    @FormUrlEncoded
    @POST
    Call<ApiIcon> getIconFromServer(@Url String url,
                                   @Field("app_version") String app_version);

    /**
     * One declaration serves both expense and income storage; the object's date has already been
     * scaled in ApiClient before serialization.
     */
    @POST
    Call<ApiTransactionStore> storeTransactionToServer(@Url String url,
                                                      @Body ServerTransactionNew serverTransaction);

    /**
     * Sent as a JSON body; ApiClient scales the date before the call.
     */
    @POST
    Call<ResponseData> updateExpense(@Url String url,
                                    @Body UpdateExpenseNew updateExpense);

    /**
     * Same form as updateExpense, with its own model type.
     */
    @POST
    Call<ResponseData> updateIncome(@Url String url,
                                   @Body UpdateIncomeNew updateIncome);

    /**
     * date is a long, so ApiClient's scaled value goes out without narrowing to int.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseData> deleteExpenseFromServer(@Url String url,
                                              @Field("app_version") String app_version,
                                              @Field("expense_id") int expense_id,
                                              @Field("type") String type,
                                              @Field("date") long date);

    /**
     * Matches deleteExpenseFromServer except that the id is sent as income_id.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseData> deleteIncomeFromServer(@Url String url,
                                             @Field("app_version") String app_version,
                                             @Field("income_id") int income_id,
                                             @Field("type") String type,
                                             @Field("date") long date);

    /**
     * Matches the other delete calls except that the id is sent as category_id.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseData> deleteCategoryFromServer(@Url String url,
                                               @Field("app_version") String app_version,
                                               @Field("category_id") int category_id,
                                               @Field("type") String type,
                                               @Field("date") long date);

    /**
     * ServerBudget goes out as a JSON body, with both dates already scaled by ApiClient.
     */
    @POST
    Call<ApiBudgetStore> storeBudgetToServer(@Url String url,
                                            @Body ServerBudget serverBudget);

    /**
     * budget_id comes first, and unlike the other delete calls no date field is sent.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseData> deleteBudgetFromServer(@Url String url,
                                             @Field("budget_id") int budget_id,
                                             @Field("app_version") String app_version,
                                             @Field("type") String type);


    /**
     * ServerCategory goes out as a JSON body with no form fields.
     */
    @POST
    Call<ApiCategoryStore> storeCategoryToServer(@Url String url,
                                                @Body ServerCategory category);

    /**
     * UpdateCategory goes out as a JSON body; the reply decodes into ResponseData.
     */
    @POST
    Call<ResponseData> updateCategoryToServer(@Url String url,
                                             @Body UpdateCategory category);

    /**
     * Sends app_version as its only field.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseData> deleteAllDataFromServer(@Url String url,
                                              @Field("app_version") String app_version);

    /**
     * Sends app_version as its only field; the reply decodes into ApiWebViewLinksData.
     */
    @FormUrlEncoded
    @POST
    Call<ApiWebViewLinksData> storeWebViewLinks(@Url String url,
                                               @Field("app_version") String app_version);
}
