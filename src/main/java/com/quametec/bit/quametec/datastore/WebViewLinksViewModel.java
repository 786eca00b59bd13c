/*
 * ViewModel tied to the Application that owns one WebViewLinksStore. Each refresh call starts a
 * new asynchronous fetch, and its result goes only to SharedPreferences.
 */
package com.quametec.bit.quametec.datastore;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class WebViewLinksViewModel extends AndroidViewModel {
    private WebViewLinksStore repository;

    public WebViewLinksViewModel(Application application) {
        super(application);
        repository = new WebViewLinksStore(application);
    }
    public void refresh(){
        repository.fetchWebViewLinks();
    }
}
