/*
 * Backs the category list with one row per CategoryInformation: a Glide-loaded icon, a name and a
 * checkbox. Checked rows are kept by position in a SparseBooleanArray, where a missing key reads
 * as unchecked, and every change calls notifyDataSetChanged so that rows redraw. Tapping a row's
 * name flips its checkbox, reports the new state with the category id to the registered
 * OnCategoryCheckedListener, and then flips the stored state. The owner has to register a listener
 * before any name is tapped.
 */
package com.quametec.bit.quametec.category_for_budget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.model.CategoryInformation;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CategoryBudgetAdapter extends BaseAdapter {

    private ArrayList<CategoryInformation> categories;
    public Context context;
    /**
     * Maps position to checked. Only true entries are stored, because setChecked(false) deletes
     * the key.
     */
    private SparseBooleanArray checkedStates;
    private LayoutInflater inflater;
    private OnCategoryCheckedListener listener;
    /**
     * Read on every getView, so a change to m_font shows on the next redraw.
     */
    private SharedPreferences preferences;


    CategoryBudgetAdapter(Context context, ArrayList<CategoryInformation> categories) {
        this.context = context;
        this.categories = categories;
        inflater = LayoutInflater.from(context);
        checkedStates = new SparseBooleanArray();
        preferences = context.getSharedPreferences("sp_myanmar",Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id; category ids play no part here.
        return i;
    }

    private class ViewHolder {
        private ImageView icon;
        private TextView name;
        private CheckBox checkBox;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the ViewHolder kept in the tag, so the findViewById lookups run only
        // once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_custom_row_layout, parent, false);
            holder.icon =  convertView.findViewById(R.id.iv_categoryitem_for_new_budget);
            holder.name =  convertView.findViewById(R.id.tv_categoryitem_for_new_budget);
            holder.checkBox =  convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context)
                .load(categories.get(position).getIcon_link())
                .into(holder.icon);

        // With m_font false the name goes through Rabbit.uni2zg; otherwise it is shown as stored.
        if (!preferences.getBoolean("m_font",true)){

            holder.name.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(categories.get(position).getCategory_name()));

        }
            else {

            holder.name.setText(categories.get(position).getCategory_name());

        }
        // The checkbox is reset from checkedStates on each bind because a recycled view may carry
        // another row's state. It is disabled so that only a tap on the name changes it.
        holder.checkBox.setChecked(checkedStates.get(position));
        holder.checkBox.setEnabled(false);

        ViewHolder finalHolder = holder;
        // A new listener is set on each bind and captures this position. finalHolder exists
        // because the lambda needs an effectively final reference.
        holder.name.setOnClickListener(view -> {

            if (finalHolder.checkBox.isChecked()){

                finalHolder.checkBox.setChecked(false);
                listener.onCheckChanged(false, categories.get(position).getCategory_id());
            }
            else {

                finalHolder.checkBox.setChecked(true);
                listener.onCheckChanged(true, categories.get(position).getCategory_id());
            }

            // Brings the stored state in line with the checkbox. For example, a checked position 2
            // is deleted from the array; notifyDataSetChanged then rebinds all rows.
            setChecked(position, !checkedStates.get(position));

        });

        return convertView;
    }

    void clearChecked() {
        // A fresh array instead of removing keys one by one, so every position reads as unchecked.
        checkedStates = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    void setChecked(int position, boolean isChecked) {
        if (isChecked) {
            checkedStates.put(position, true);
        } else {
            checkedStates.delete(position);
        }
        notifyDataSetChanged();
    }

    void setOnCheckListener(OnCategoryCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnCategoryCheckedListener {
        void onCheckChanged(boolean checkboxState, int id);
    }

}
