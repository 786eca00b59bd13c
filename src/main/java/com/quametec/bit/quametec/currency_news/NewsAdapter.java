/*
 * Binds a list of News items to rows showing date, photo, title and short description, and reports
 * each row tap to a RecordActionListener with the tapped item's fields. Title and description
 * follow the shared m_font flag, as in CurrencyNewsActivity, while the date is always shown as
 * received. The adapter holds the list it is given, and a null list counts as empty.
 */
package com.quametec.bit.quametec.currency_news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.api_object.News;
import com.quametec.bit.quametec.listener.RecordActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private Context context;
    private List<News> newsList;
    private RecordActionListener listener;
    /**
     * The flag is read on every bind, so a changed setting applies to rows bound afterwards.
     */
    public SharedPreferences prefs;

    public NewsAdapter(Context context, List<News> newsList, RecordActionListener listener) {
        this.context = context;
        this.newsList = newsList;
        this.listener = listener;
        prefs = context.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        if (newsList != null) {
            return newsList.size();
        }
        return 0;
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView dateView;
        TextView descriptionView;
        ImageView imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_news_title);
            dateView = itemView.findViewById(R.id.tv_news_date);
            descriptionView = itemView.findViewById(R.id.tv_news_short_description);
            imageView = itemView.findViewById(R.id.iv_detail_news_view);
            // The position is read at click time through getAdapterPosition, so the reported id,
            // title, date, photo and body belong to the item the row shows now, even after items
            // shift.
            itemView.setOnClickListener(view -> listener.onNewsClick(view,
                    getAdapterPosition(),
                    newsList.get(getAdapterPosition()).getId(),
                    newsList.get(getAdapterPosition()).getTitle(),
                    newsList.get(getAdapterPosition()).getDate(),
                    newsList.get(getAdapterPosition()).getPhoto(),
                    newsList.get(getAdapterPosition()).getBody()));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        // The date is set as received and is never converted, unlike title and description.
        holder.dateView.setText(newsList.get(position).getDate());

        // Without a photo the watermark itself is shown; otherwise it is the placeholder
        (newsList.get(position).getPhoto().equals("") ?
                Glide.with(context).load(R.drawable.water_mark) :
                Glide.with(context).load(newsList.get(position).getPhoto())
                        .apply(new RequestOptions().placeholder(R.drawable.water_mark)))
                .into(holder.imageView);

        // The default true matches the activity, so with no stored flag the text is shown
        // unconverted.
        if (!prefs.getBoolean("m_font", true)) {
            holder.titleView.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(newsList.get(position).getTitle()));
            holder.descriptionView.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(newsList.get(position).getShortDescription()));
        } else {
            holder.titleView.setText(newsList.get(position).getTitle());
            holder.descriptionView.setText(newsList.get(position).getShortDescription());
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still lets the row's layout parameters apply.
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.content_news_row, parent, false));
    }
}
