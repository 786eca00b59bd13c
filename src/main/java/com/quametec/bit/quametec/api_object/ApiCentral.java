/*
 * Gson model for a response whose "data" object carries a flat set of configuration values. Most
 * are strings under keys such as "central-links", "regions" or "banks", plus an int interval and
 * two boolean flags. The outer class adds this CentralData payload to what ResponseData holds, and
 * CentralData is a plain bean of private fields with one getter and one setter each. Each JSON key
 * is bound by @SerializedName, so renaming a Java field keeps the wire format, while changing an
 * annotation value changes which key is read. Keys absent from the JSON leave the strings null,
 * the int 0 and the booleans false.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

public class ApiCentral extends ResponseData {

    @SerializedName("data")
    private CentralData data;

    /**
     * Named getCentralData rather than getData, yet it returns the field bound to the JSON "data"
     * key, so callers must use this name.
     */
    public CentralData getCentralData() {
        return data;
    }

    public void setCentralData(CentralData data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so code that builds one by hand needs an enclosing
     * ApiCentral instance, as in apiCentral.new CentralData().
     */
    public class CentralData {

        /**
         * Hyphenated keys such as "central-links" and "refresh-token" are not valid Java
         * identifiers, so the annotation maps them onto underscore field names.
         */
        @SerializedName("central-links")
        private String central_links;
        @SerializedName("refresh-token")
        private String refresh_token;
        @SerializedName("regions")
        private String regions;
        @SerializedName("stations")
        private String stations;
        @SerializedName("login")
        private String login;
        @SerializedName("webViewLinks")
        private String webViewLinks;
        @SerializedName("categories")
        private String categories;
        @SerializedName("icons")
        private String icons;
        @SerializedName("checkLottery")
        private String checkLottery;
        @SerializedName("lotteries")
        private String lotteries;
        @SerializedName("wallets")
        private String wallets;
        @SerializedName("banks")
        private String banks;
        @SerializedName("incomes")
        private String incomes;
        @SerializedName("expenses")
        private String expenses;
        @SerializedName("budgets")
        private String budgets;
        @SerializedName("resetData")
        private String resetData;
        @SerializedName("download_link")
        private String download_link;
        @SerializedName("play_store_link")
        private String play_store_link;
        @SerializedName("news")
        private String news;
        @SerializedName("message")
        private String message;
        /**
         * The JSON value must be a whole number here, and a missing key leaves 0, so callers that
         * use it as a period must handle zero.
         */
        @SerializedName("interval")
        private int interval;
        /**
         * Gson matches key names case-sensitively, so "webView" (a string) and "webview" (the
         * boolean on the next field) are two separate keys. Their getters are getWebView and
         * isWebview.
         */
        @SerializedName("webView")
        private String webView;
        @SerializedName("webview")
        private boolean webview;
        /**
         * Reads false both when the server sends false and when the key is absent, so the two
         * cases can't be told apart after parsing.
         */
        @SerializedName("version_update")
        private boolean version_update;
        /**
         * Kept as text, so any comparison with the installed version is left to the caller.
         */
        @SerializedName("latest_app_version")
        private String latest_app_version;
        @SerializedName("survey")
        private String survey;

        public String getCentral_links() {
            return central_links;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getRegions() {
            return regions;
        }

        public String getStations() {
            return stations;
        }

        public String getLogin() {
            return login;
        }

        public String getWebViewLinks() {
            return webViewLinks;
        }

        public String getCategories() {
            return categories;
        }

        public String getPlay_store_link() {
            return play_store_link;
        }

        public String getIcons() {
            return icons;
        }

        public String getCheckLottery() {
            return checkLottery;
        }

        public String getLotteries() {
            return lotteries;
        }

        public String getWallets() {
            return wallets;
        }

        public String getBanks() {
            return banks;
        }

        public String getIncomes() {
            return incomes;
        }

        public String getExpenses() {
            return expenses;
        }

        public String getBudgets() {
            return budgets;
        }

        public String getResetData() {
            return resetData;
        }

        public String getDownload_link() {
            return download_link;
        }

        public String getNews() {
            return news;
        }

        public int getInterval() {
            return interval;
        }

        public String getWebView() {
            return webView;
        }

        public boolean isWebview() {
            return webview;
        }

        public String getSurvey() {
            return survey;
        }

        public boolean isVersion_update() {
            return version_update;
        }

        public String getLatest_app_version() {
            return latest_app_version;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Every field also has a setter, so a CentralData can be built or changed in code and not
         * only filled by Gson.
         */
        public void setCentral_links(String central_links) {
            this.central_links = central_links;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setRegions(String regions) {
            this.regions = regions;
        }

        public void setStations(String stations) {
            this.stations = stations;
        }

        public void setLogin(String login) {
            this.login = login;
        }

        public void setWebViewLinks(String webViewLinks) {
            this.webViewLinks = webViewLinks;
        }

        public void setCategories(String categories) {
            this.categories = categories;
        }

        public void setIcons(String icons) {
            this.icons = icons;
        }

        public void setCheckLottery(String checkLottery) {
            this.checkLottery = checkLottery;
        }

        public void setLotteries(String lotteries) {
            this.lotteries = lotteries;
        }

        public void setWallets(String wallets) {
            this.wallets = wallets;
        }

        public void setBanks(String banks) {
            this.banks = banks;
        }

        public void setIncomes(String incomes) {
            this.incomes = incomes;
        }

        public void setExpenses(String expenses) {
            this.expenses = expenses;
        }

        public void setBudgets(String budgets) {
            this.budgets = budgets;
        }

        public void setResetData(String resetData) {
            this.resetData = resetData;
        }

        public void setDownload_link(String download_link) {
            this.download_link = download_link;
        }

        public void setPlay_store_link(String play_store_link) {
            this.play_store_link = play_store_link;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setWebView(String webView) {
            this.webView = webView;
        }

        public void setWebview(boolean webview) {
            this.webview = webview;
        }

        public void setSurvey(String survey) {
            this.survey = survey;
        }

        public void setVersion_update(boolean version_update) {
            this.version_update = version_update;
        }

        public void setLatest_app_version(String latest_app_version) {
            this.latest_app_version = latest_app_version;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
