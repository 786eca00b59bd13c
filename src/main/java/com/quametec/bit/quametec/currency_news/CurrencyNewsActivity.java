/*
 * Shows one news article whose id, title, date, photo and body arrive as intent extras, and wires
 * the photo, copy-link and share controls to their listeners. Those listeners hold this activity
 * and read newsId, photo and shareDialog from its package-visible fields, so onCreate must set
 * them before any click can happen. Title, date and body are shown either as received or passed
 * through Rabbit.uni2zg, depending on the stored m_font flag.
 */
package com.quametec.bit.quametec.currency_news;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.quametec.bit.quametec.R;

import java.util.Objects;

public class CurrencyNewsActivity extends AppCompatActivity {

    TextView titleView;
    TextView dateView;
    TextView bodyView;
    ImageView imageView;
    LinearLayout facebookShareLayout;
    LinearLayout copyLinkLayout;

    int newsId;
    String photo;
    String body;
    String date;
    String title;
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before the ShareDialog below is created from this activity.
        FacebookSdk.sdkInitialize(this);
        setContentView(R.layout.activity_news);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(CurrencyNewsActivity.this);
        // This is the same preferences file NewsAdapter reads, so the list and the detail screen
        // follow one m_font setting.
        sharedPreferences = getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);

        titleView = findViewById(R.id.tv_news_detail_title);
        dateView = findViewById(R.id.tv_news_detail_date);
        bodyView = findViewById(R.id.tv_news_detail_body);
        copyLinkLayout = findViewById(R.id.ly_news_detail_copy_link);
        facebookShareLayout = findViewById(R.id.ly_news_detail_share);
        imageView = findViewById(R.id.iv_news_detail_image);

        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Extras are required, so starting this screen without any throws at once. A missing "id"
        // yields 0, and missing string keys yield null.
        Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
        newsId = bundle.getInt("id");
        title = getIntent().getExtras().getString("title");
        date = getIntent().getExtras().getString("date");
        photo = getIntent().getExtras().getString("photo");
        body = getIntent().getExtras().getString("body");
        // Texts are converted unless the device font setting is on
        if (!sharedPreferences.getBoolean("m_font", true)) {
            getSupportActionBar().setTitle(me.myatminsoe.mdetect.Rabbit.uni2zg(title));
            titleView.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(title));
            dateView.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(date));
            bodyView.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(body));
        } else {
            getSupportActionBar().setTitle(title);
            titleView.setText(title);
            dateView.setText(date);
            bodyView.setText(body);
        }
        // Glide loads the photo asynchronously, so the header image may appear after the text.
        com.bumptech.glide.Glide.with(CurrencyNewsActivity.this).load(photo).into(imageView);
        imageView.setOnClickListener(new ImageClickListener(this));
        copyLinkLayout.setOnClickListener(new CopyLinkListener(this));
        facebookShareLayout.setOnClickListener(new FacebookShareListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to the one that started it. The super call
        // still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
