/*
 * Supplies the icon grid with one cell per Icon in the list it was given. getView inflates the
 * cell layout, loads the icon's image through Glide with a reload placeholder, tints it with the
 * icon's color and reports a tap on the image to the OnIconSelectedListener. The listener must be
 * set through setOnIconSelectedListener before any cell is tapped, because the click handler calls
 * it directly.
 */
package com.quametec.bit.quametec.new_category;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.entity.Icon;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CategoryIconAdapter extends BaseAdapter {
    public Context context;
    private List<Icon> icons;
    private OnIconSelectedListener listener;

    public CategoryIconAdapter(Context context, List<Icon> icons) {
        this.context = context;
        this.icons = icons;
    }

    public void setOnIconSelectedListener(OnIconSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    /**
     * Every position reports id 0, so item ids cannot tell icons apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // A new cell is inflated on every call, and the view passed in for reuse is not used.
        view = LayoutInflater.from(context)
                .inflate(R.layout.new_category_image, viewGroup, false);

        ImageView imageView = view.findViewById(R.id.iv_new_category_image);
        Glide.with( context ).load( icons.get( position ).getIcon_link() ).apply(new RequestOptions().placeholder(R.drawable.reload)).into(imageView);
        // Color.parseColor throws IllegalArgumentException when the icon's color string is not a
        // form it accepts, such as "#RRGGBB".
        imageView.setColorFilter(Color.parseColor(icons.get(position).getIcon_color()));

        imageView.setOnClickListener(v -> {
            // The lambda captures this position, so a tap hands back the Icon at that index of the
            // list this adapter holds.
            listener.onIconSelected((Icon)getItem(position));
        });

        return view;
    }

    public interface OnIconSelectedListener {
        void onIconSelected(Icon icon);
    }
}
