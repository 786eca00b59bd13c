/*
 * Lists the files in the root of public external storage whose names contain "Transaction
 * Data.xls". A tap opens a file in another app, and a long press deletes it after the user
 * confirms. onCreate calls listExcelFiles and splits each name at underscores into a saved-date
 * piece and a name piece, held in ExcelData and shown through ExcelListAdapter. Both listeners
 * rebuild the file path from those two pieces. The empty-state layout is toggled while scanning,
 * after scanning and after each deletion.
 */
package com.quametec.bit.quametec.reading_external_storage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.transaction.ExcelListAdapter;
import com.quametec.bit.quametec.model.ExcelData;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.StringTokenizer;

import me.myatminsoe.mdetect.Rabbit;

public class ReadingExcelList extends AppCompatActivity {

    ListView listView;
    LinearLayout emptyLayout;
    TextView emptyText;
    SharedPreferences prefs;

    String excelName;
    String savedDate;
    StringTokenizer tokenizer;
    ExcelListAdapter excelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_excel_list);

        // The boolean m_font in this preferences file, true by default, picks one of two title
        // strings and decides whether resource text goes through Rabbit.uni2zg.
        prefs = this.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        if (!prefs.getBoolean("m_font", true)) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>"+"Excel File \u1019\u103a\u102c\u1038"+"</font>"));
        } else {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>"+"Excel File \u1019\u103b\u102c\u1038"+"</font>"));
        }

        emptyLayout = findViewById(R.id.ly_empty_excel);
        emptyText = findViewById(R.id.tv_no_excel_list);
        // The layout's own text is replaced only when m_font is false; otherwise it stays as
        // inflated.
        if (!prefs.getBoolean("m_font", true)) {
            emptyText.setText(Rabbit.uni2zg(getResources().getString(R.string.no_data_excel_file)));
        }

        listView = findViewById(R.id.list_of_excel);

        // This must run after emptyLayout is assigned, because listExcelFiles sets that view's
        // visibility.
        ArrayList<String> items = listExcelFiles(String.valueOf(Environment.getExternalStoragePublicDirectory("")));
        // Visibility is set again here because listExcelFiles hides the empty layout whenever the
        // folder holds any file, even when no file matched the filter.
        if (items.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        ArrayList<ExcelData> listData = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String name = items.get(i);
            // Each matched name needs at least one underscore, or the second nextToken throws
            // NoSuchElementException. Only the first two pieces are kept: "abc_Transaction
            // Data.xls" gives savedDate "abc" and excelName "Transaction Data.xls".
            tokenizer = new StringTokenizer(name, "_");
            savedDate = tokenizer.nextToken();
            excelName = tokenizer.nextToken();

            ExcelData excelData = new ExcelData();
            excelData.setExcelname(excelName);
            excelData.setImageDrawable(R.drawable.ic_xls);
            excelData.setSavedate(savedDate);
            listData.add(excelData);
        }

        excelAdapter = new ExcelListAdapter(this, listData);
        listView.setAdapter(excelAdapter);

        //Open the clicked file with an external app
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Joins the two stored pieces with a single underscore to get the file name back
            // inside the scanned folder.
            String fileName = listData.get(position).getSavedate() + "_" + listData.get(position).getExcelname();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory("") + "/" + fileName));

            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            } else {
                Uri contentUri = FileProvider.getUriForFile(ReadingExcelList.this, "com.quametec.bit.quametec.provider",
                        new File(Environment.getExternalStoragePublicDirectory("") + "/" + fileName));
                intent.setDataAndType(contentUri, "application/vnd.ms-excel");
            }

            // Lets the receiving app read the content URI without holding its own storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                // The chooser lets the user pick a viewer; when no app handles the type, the catch
                // shows a short message instead.
                startActivity(Intent.createChooser(intent, "Open Excel File With"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(ReadingExcelList.this, "No Application Available to View Excel", Toast.LENGTH_SHORT).show();
            }

        });

        //Enable long click delete
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            final String fileName = listData.get(position).getSavedate() + "_" + listData.get(position).getExcelname();
            final File fileToDelete = new File(Environment.getExternalStoragePublicDirectory("") + "/" + fileName);

            AlertDialog.Builder deleteDialog = new AlertDialog.Builder(ReadingExcelList.this);
            deleteDialog.setMessage(Html.fromHtml("<p><span style=\"color: #ff0000; font-family: 'courier new', courier;\">Delete this file?</span></p>"));
            deleteDialog.setTitle(fileName);
            deleteDialog.setCancelable(false);
            deleteDialog.setPositiveButton("Yes", (dialog, which) -> {
                // The row is removed by its list position, and the boolean returned by delete is
                // not checked, so the list entry goes whatever that call returns.
                listData.remove(position);
                fileToDelete.delete();
                excelAdapter.notifyDataSetChanged();
                if (listData.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                Log.d("Success", fileName);
                dialog.dismiss();
            });
            deleteDialog.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
            deleteDialog.show();
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            return true;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //Loop and Filter Excel Files
    public ArrayList<String> listExcelFiles(String path) {
        ArrayList<String> excelFiles = new ArrayList<>();

        File fileDirectory = new File(path);
        // Creates the folder when it does not exist, so listFiles has a directory to read.
        fileDirectory.mkdirs();

        File[] files = fileDirectory.listFiles();

        // A folder that can't be listed gives null: nothing to show, as for an empty one.
        if (files == null || files.length == 0) {
             emptyLayout.setVisibility(View.VISIBLE);

        } else {
            emptyLayout.setVisibility(View.GONE);
            //Loop and Filter Excel Files
            for (File file : files) {
                // This is a substring test: "x_Transaction Data.xlsx" also matches, while
                // "transaction data.xls" in lower case does not.
                if (file.getName().contains("Transaction Data.xls")) {

                    excelFiles.add(file.getName());

                }
            }
        }
        return excelFiles;
    }
}
