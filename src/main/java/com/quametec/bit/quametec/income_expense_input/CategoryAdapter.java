/*
 * Shows a list of categories as grid items, each with a Glide-loaded icon and a name, and passes
 * taps and long presses on to a listener. The adapter keeps the list it is given and reads the
 * item count, icons and names from it by position. The inner ViewHolder reaches that same list and
 * listener through the outer instance. setListener must be called before any item is tapped,
 * because the handlers call the listener directly.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.model.CategoryInformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public Context context;
    private List<CategoryInformation> categories;
    private CategoryItemListener categoryItemListener;
    private SharedPreferences sp;

    public CategoryAdapter(Context context,List<CategoryInformation> categories){
        this.context = context;
        this.categories = categories;
        // The same "sp_myanmar" preferences file the dialog reads; its "m_font" flag is checked on
        // every bind, so a change shows up when items are rebound.
        sp = context.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The reload drawable is shown until the icon from the category's link has loaded.
        Glide.with(context).load(categories.get(position).getIcon_link())
                .apply(new RequestOptions().placeholder(R.drawable.reload))
                .into(holder.imageView);

        // "m_font" defaults to true, so names appear as stored. Only when the flag is saved as
        // false do they pass through Rabbit.uni2zg first.
        if(!sp.getBoolean("m_font",true)){
            holder.textView.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(categories.get(position).getCategory_name()));
        }else {
            holder.textView.setText(categories.get(position).getCategory_name());
        }
    }

    public void setListener(CategoryItemListener categoryItemListener){
        this.categoryItemListener = categoryItemListener;
    }

    public interface CategoryItemListener{
        void onItemLongClick(CategoryInformation categoryInformation);
        void onItemClick(CategoryInformation categoryInformation);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself;
        // the parent is passed only so the layout parameters resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.i_dialog_item,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills imageView and textView through the matching generated binding class,
            // so both fields are set before onBindViewHolder uses them.
            ButterKnife.bind(this,itemView);
            // getAdapterPosition gives the holder's place in the list at the time of the tap, not
            // the position it was first bound at.
            itemView.setOnClickListener(view -> categoryItemListener.onItemClick(categories.get(getAdapterPosition())));
            itemView.setOnLongClickListener(view -> {
                categoryItemListener.onItemLongClick(categories.get(getAdapterPosition()));
                // Returning true consumes the long press, so no click follows it (on the
                // category tabs a click would open a second screen).
                return true;
            });
        }
    }
}
