/*
 * Feeds an ArrayList of ExcelData to a list widget, showing each entry's drawable image, name and
 * save date in an excel_row_layout row.
 */
package com.quametec.bit.quametec.transaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.model.ExcelData;

import java.util.ArrayList;

public class ExcelListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ExcelData> excelData;


    public ExcelListAdapter(Context context, ArrayList<ExcelData> excelData) {
        this.context = context;
        this.excelData = excelData;

    }

    @Override
    public int getCount() {
        // The row count follows the list size at the moment the widget asks.
        return excelData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // A recycled row is reused and only a fresh one is inflated. Every field is overwritten
        // below, so no text or image from an earlier entry stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.excel_row_layout, viewGroup, false);
        }
        ExcelData excel = excelData.get(position);
        ImageView imageView = convertView.findViewById(R.id.iv_excel);
        // getImageDrawable must yield a drawable resource id, because setImageResource treats the
        // int as one.
        imageView.setImageResource(excel.getImageDrawable());

        TextView excelName = convertView.findViewById(R.id.tv_excel_name);
        excelName.setText(excel.getExcelname());

        TextView excelDate = convertView.findViewById(R.id.tv_excel_save_date);
        excelDate.setText(excel.getSavedate());

        return convertView;
    }
}
