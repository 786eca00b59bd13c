package com.quametec.bit.quametec.listener;

import android.view.View;

/**
 * Told of a tapped row by the adapters that list records: the home link grid hands on a link's
 * link, name and value, the news list a news item's id, title, date, photo and body.
 */
public interface RecordActionListener {

    void onLinkClick(View view, int position, String link, String name, String value);

    void onNewsClick(View view, int position, int id, String title, String date, String photo, String body);
}
