package com.quametec.bit.quametec;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.quametec.bit.quametec.transaction.TransactionAdapter;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseViewModel;
import com.quametec.bit.quametec.model.TransactionData;
import com.quametec.bit.quametec.reading_external_storage.ReadingExcelList;
import com.quametec.bit.quametec.util.DateUtils;
import com.whiteelephant.monthpicker.d_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import l.a.a.c.c.c_2;
import l.a.a.c.c.f_2;
import l.a.a.c.c.l_2;
import l.a.a.e.b.b_2;
import l.a.a.e.b.m_2;
import l.a.a.e.b.n;
import l.a.a.e.b.o;

/**
 * Lists transactions for a chosen month or year, exports the listed transactions to an .xls file
 * in public external storage, and opens the list of saved spreadsheets.
 */
public class MonthlyTransactionData extends AppCompatActivity {
    String logTag = MonthlyTransactionData.class.getSimpleName();
    public static o workbook;
    TextView monthYearText,emptyText;
    ImageView calendarButton, backButton;
    Spinner filterSpinner;
    Calendar calendar;
    int selectedMonth, selectedYear;
    IncomeExpenseViewModel viewModel;
    TransactionAdapter transactionAdapter;
    RecyclerView recyclerView; LinearLayout emptyLayout;
    /**
     * Static and shared with the export. It holds the last non-empty query result.
     */
    public static List<TransactionData> transactionList;

    /**
     * Static. 0 selects the monthly file name; any other value selects the yearly one.
     */
    public static int reportType;
    /**
     * Static so the permission callback can dismiss the dialog opened by showExportDialog.
     */
    public static Dialog exportDialog;

    final int WRITE_EXT_PERMISSION = 1000;
    SharedPreferences preferences;
    public Snackbar noDataSnackbar;
    String fileNamePrefix;
    public int storagePermission;
    /**
     * Written for each data row during export and then used to place the summary rows.
     */
    public static int dataRowCount;
    /**
     * 0 means no pending request; 1, 2 and 3 are set by the menu items and the dialog's OK button.
     */
    int action = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_transaction_data);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The same preferences file supplies the m_font flag read throughout this screen.
        preferences = getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);

        calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so selectedMonth holds 0 to 11.
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedYear = calendar.get(Calendar.YEAR);

        //custom spinner add in toolbar
        Objects.requireNonNull(m()).f(false);
        m().a(0.0F);

        View v = getLayoutInflater().inflate(R.layout.custom_spinner_drop_down, null);
        backButton = v.findViewById(R.id.iv_spinner_back);
        calendarButton = v.findViewById(R.id.iv_calendar_view);
        filterSpinner = v.findViewById(R.id.sp_filter);
        Objects.requireNonNull(m()).e(true);
        m().a(v);

        // Checked only once here. This class never refreshes the field after a grant, so each
        // later tap goes through requestPermissions again.
        storagePermission = ContextCompat.checkSelfPermission(MonthlyTransactionData.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        emptyText = findViewById(R.id.tv_nothing_text_this_month);
        monthYearText = findViewById(R.id.tv_month_and_year);

        View layout = findViewById(R.id.monthly_Layout);
        // A stored m_font of false replaces this snackbar below with converted text.
        noDataSnackbar = Snackbar.make(layout, getString(R.string.no_data_for_excel), Snackbar.LENGTH_SHORT);

        // A missing m_font preference counts as true. Only a stored false routes the text through
        // c_2.a.
        if (!preferences.getBoolean("m_font", true))
            noDataSnackbar = Snackbar.make(layout, me.myatminsoe.mdetect.c_2.a(getString(R.string.no_data_for_excel)), Snackbar.LENGTH_SHORT);

        if (!preferences.getBoolean("m_font", true)) {
            String nextOne = getResources().getString(R.string.no_data_for_this_month);
            emptyText.setText(me.myatminsoe.mdetect.c_2.a(nextOne));
        }

        emptyLayout = findViewById(R.id.ly_empty_layout_this_month);
        recyclerView = findViewById(R.id.rv_monthly_transaction);
        viewModel = ViewModelProviders.of(this).get(IncomeExpenseViewModel.class);

        backButton.setOnClickListener(view -> finish());

        // The filter labels come from one of two arrays, chosen by the same m_font flag.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                !preferences.getBoolean("m_font", true) ? R.array.z_filter_array : R.array.u_filter_array,
                R.layout.spinner_item_filter);
        adapter.setDropDownViewResource(R.layout.filter_spinner);

        filterSpinner.setAdapter(adapter);
        filterSpinner.setOnItemSelectedListener(new MonthSpinnerListener(this));

        //get date for file name
        fileNamePrefix = DateUtils.formatDate(Calendar.getInstance().getTime());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        addMenuIcon(menu, R.id.export_data, R.string.export_data, R.drawable.ic_export);
        addMenuIcon(menu, R.id.read_data, R.string.excel_data_list, R.drawable.ic_excel_list);
        return true;
    }

    private void addMenuIcon(Menu menu, int menuItemId, int title, int icon) {
        MenuItem item = menu.findItem(menuItemId);
        // The first of the two leading spaces is covered by the span from 0 to 1 and drawn as the
        // icon. The second space keeps the icon apart from the title text.
        SpannableStringBuilder largeIconMarker = new SpannableStringBuilder("  " + getResources().getString(title));
        largeIconMarker.setSpan(new ImageSpan(this, icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setTitle(largeIconMarker);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            case R.id.export_data: {
                action = 1;
                showExportDialog();
                break;
            }

            case R.id.read_data: { //start ReadingExcelList activity

                action = 2;
                // With permission missing, the list opens from onRequestPermissionsResult instead,
                // keyed on action 2.
                if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                    //Requesting permission
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXT_PERMISSION);
                } else {
                    Intent readExcelData = new Intent(this, ReadingExcelList.class);
                    startActivity(readExcelData);
                }
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("grantResults.length", " " + grantResults.length + " " + grantResults[0]);

        if (requestCode == WRITE_EXT_PERMISSION) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // action records which request asked for the permission: 2 opens the file list,
                // while 1 (menu) and 3 (dialog OK) both run the export.
                if (action == 2) {
                    Intent readExcelData = new Intent(this, ReadingExcelList.class);
                    startActivity(readExcelData);
                }

                // This repeats the export that the dialog's OK button runs when permission is
                // already held. Both dismiss the static exportDialog.
                if (action == 1 || action == 3) {

                    Log.e("Permission request is accepted", "Write external storage");
                    if (transactionList != null && !transactionList.isEmpty()) {

                        // reportType 0 picks the monthly file name; any other value picks the
                        // yearly one.
                        String filePath = reportType == 0 ? fileNamePrefix + "_Monthly Transaction Data.xls" : fileNamePrefix + "_Yearly Transaction Data.xls";
                        saveExcelFile(this, filePath);
                        String saveMessage = "\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088 \u1031\u1021\u102c\u1004\u1039\u103b\u1019\u1004\u1039\u101e\u103c\u102c\u1038\u1015\u102b\u107f\u1015\u102e";
                        String saveMessage2 = "\u101c\u102f\u1015\u103a\u1006\u1031\u102c\u1004\u103a\u1019\u103e\u102f \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u101e\u103d\u102c\u1038\u1015\u102b\u1015\u103c\u102e";
                        Toast.makeText(this, !preferences.getBoolean("m_font", true) ? saveMessage : saveMessage2, Toast.LENGTH_SHORT).show();
                MonthlyTransactionData.exportDialog.dismiss();
                    }else {
                        MonthlyTransactionData.exportDialog.dismiss();
                        noDataSnackbar.l();

                    }

                }

            } else {

                String denyMessage = "Permission \u1031\u1015\u1038\u101b\u1014\u1039 \u101c\u102d\u102f\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039 !";
                String denyMes = "Permission \u1015\u1031\u1038\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a !";
                Toast.makeText(this, !preferences.getBoolean("m_font", true) ? denyMessage : denyMes, Toast.LENGTH_SHORT).show();
            }
        }
    }


    // month picker dialog
    private void showMonthPicker(final TextView textView) {
        d_2.a_2 builder = new d_2.a_2(MonthlyTransactionData.this,
                (selectedMonth, selectedYear) -> {
                    String monthName = getMonthName(selectedMonth + 1);
                    Log.d(logTag, "selectedMonth : " + monthName + " selectedYear : " + selectedYear);
                    textView.setText(monthName + " " + selectedYear);

                    // The month from the picker is 0-based, so 1 is added. The result is unpadded,
                    // so picking March 2024 gives "%3/2024".
                    String date = "%" + (selectedMonth + 1) + "/" + selectedYear;
                    Log.d(logTag, date);
                    viewModel.getTransactionsByMonth(date).a(MonthlyTransactionData.this, transactionList -> {
                        if (transactionList != null && !transactionList.isEmpty()) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // Only a non-empty result replaces the shared list that the export
                            // reads. An empty result leaves the previous list in place.
                            MonthlyTransactionData.transactionList = transactionList;
                            LinearLayoutManager manager = new LinearLayoutManager(MonthlyTransactionData.this);
                            recyclerView.setLayoutManager(manager);
                            transactionAdapter = new TransactionAdapter(MonthlyTransactionData.this, transactionList);
                            recyclerView.setAdapter(transactionAdapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    });

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));

        builder.a(selectedMonth); //Select Month on dialog
        // The month dialog offers years from 1990 to 2050.
        builder.d(1990);
        builder.b(selectedYear); //select Year
        builder.c(2050);
        builder.a("Select Month");

        builder.a((d_2.d_3) month -> Log.d(logTag, "Selected month : " + month));
        builder.a((d_2.e_2) year -> Log.d(logTag, "Selected year : " + year));

        builder.a().show();
    }

    //year picker dialog
    private void showYearPicker(final TextView textView) {
        d_2.a_2 builder = new d_2.a_2(MonthlyTransactionData.this, (selectedMonth, selectedYear) -> {

            textView.setText(String.valueOf(selectedYear)); // show year on TextView
            // Stored so the next dialog opens on the last chosen year.
            MonthlyTransactionData.this.selectedYear = selectedYear;

            // The year picker queries by year only, e.g. "%2024".
            String date = "%" + selectedYear;
            Log.d(logTag, date);
            viewModel.getTransactionsByMonth(date).a(MonthlyTransactionData.this, transactionList -> {
                if (transactionList != null && !transactionList.isEmpty()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    MonthlyTransactionData.transactionList = transactionList;
                    LinearLayoutManager manager = new LinearLayoutManager(MonthlyTransactionData.this);
                    recyclerView.setLayoutManager(manager);
                    transactionAdapter = new TransactionAdapter(MonthlyTransactionData.this, transactionList);
                    recyclerView.setAdapter(transactionAdapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            });

        }, selectedYear, 0);

        builder.b();
        // The year dialog uses the same range as the month dialog, 1990 to 2050.
        builder.a(1990, 2050);
        builder.a().show();
    }

    //month name
    public String getMonthName(int monthNumber) {
        // Expects 1 to 12, since getMonths() is 0-based: 1 gives the first month name in the
        // default locale. 0 throws ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols().getMonths()[monthNumber - 1];
    }


    //Checks if external storage is mounted
    public static boolean isExternalStorageMounted() {
        // True only for a read-write mount. A read-only mount reports a different state string.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static boolean isExternalStorageReadOnly() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /**
     * Requires workbook to be assigned first, because the font comes from it.
     */
    private f_2 createStyle(short fontcolor, short height, boolean isItalic) {
        f_2 fontStyle = (f_2) workbook.f();
        fontStyle.a(isItalic);
        fontStyle.a(fontcolor);
        fontStyle.b(height);
        return fontStyle;
    }

    /**
     * Requires workbook to be assigned first, because the style comes from it.
     */
    private c_2 createCell(f_2 fontStyle, short align, short top) {
        c_2 style = (c_2) workbook.e();
        style.a(fontStyle);

        style.a(align);
        style.h(top);

        style.i((short) 1);
        style.e((short) 1);
        style.c((short) 1);
        style.d((short) 1);
        style.b((short) 1);
        style.l((short) 8);
        style.j((short) 8);
        style.k((short) 8);
        style.f((short) 8);

        return style;
    }

    // save excel file
    private void saveExcelFile(Context context, String fileName) {
        // check if available and not read only
        if (!isExternalStorageMounted() || isExternalStorageReadOnly()) {
            Log.w("FileUtils", "Storage not available or read only");
            return;
        }

        // A fresh workbook is built for every save. It must be assigned before createStyle and
        // createCell run, because both read the static field.
        workbook = new l_2();

        m_2 row = null;
        b_2 cell = null;
        int count = 0;
        String sheetTitle = "Monthly Data";

        //cell fontStyle
        f_2 headerFontStyle = createStyle((short) 8, (short) 12, true);
        f_2 contentFontStyle = createStyle((short) 8, (short) 10, false);

        //cell style
        c_2 headerCellStyle = createCell(headerFontStyle,
                (short) 2, (short) 40);
        c_2 contentCenterCellStyle = createCell(contentFontStyle,
                (short) 2, (short) 9);
        c_2 contentRightCellStyle = createCell(contentFontStyle,
                (short) 1, (short) 9);

        n monthlySheet = workbook.a(sheetTitle);

        // header row
        row = monthlySheet.h(count);

        // Cell style for header row
        cell = row.i(0);
        cell.a("No");
        cell.a(headerCellStyle);

        cell = row.i(1);
        cell.a("Date");
        cell.a(headerCellStyle);

        cell = row.i(2);
        cell.a("Category");
        cell.a(headerCellStyle);

        cell = row.i(3);
        cell.a("Description");
        cell.a(headerCellStyle);

        cell = row.i(4);
        cell.a("Income");
        cell.a(headerCellStyle);

        cell = row.i(5);
        cell.a("Expense");
        cell.a(headerCellStyle);


        //for size of rows
        n firstSheet = workbook.a(0);
        // Data starts at row 1 because row 0 holds the header written above.
        int rows = 1;
        for (TransactionData transaction : transactionList) {
            // rows++ hands out row indices 1, 2, 3 … in list order.
            row = monthlySheet.h(rows++);

            dataRowCount = firstSheet.N();
            cell = row.i(0);
            cell.a(dataRowCount);
            cell.a(contentCenterCellStyle);

            cell = row.i(1);
            cell.a(DateUtils.formatDate(transaction.getTransaction_date()));
            cell.a(contentCenterCellStyle);

            cell = row.i(2);
            // Text columns follow the same m_font rule as the screen: a stored false routes them
            // through c_2.a before writing.
            cell.a(preferences.getBoolean("m_font", true) ? transaction.getCategory_name() : me.myatminsoe.mdetect.c_2.a(transaction.getCategory_name()));
            cell.a(contentRightCellStyle);

            cell = row.i(3);
            cell.a(preferences.getBoolean("m_font", true) ? transaction.getTransaction_note() : me.myatminsoe.mdetect.c_2.a(transaction.getTransaction_note()));
            cell.a(contentRightCellStyle);


            b_2 incomeCell = row.i(4);
            // Income and expense cells get their own font and style, separate from the other
            // content cells.
            f_2 incomeFont = createStyle((short) 17, (short) 10, false);
            incomeCell.a(createCell(incomeFont, (short) 3, (short) 9));
            b_2 expenseCell = row.i(5);
            f_2 expenseFont = createStyle((short) 16, (short) 10, false);
            expenseCell.a(createCell(expenseFont, (short) 3, (short) 9));

            // Type 0 fills the Income column and any other type fills Expense. The unused column
            // gets 0.0, so both columns always hold a number.
            if (transaction.getTransaction_type() == 0) {
                incomeCell.a(transaction.getTransaction_amount());
                expenseCell.a(0.0);
            } else {
                incomeCell.a(0.0);
                expenseCell.a(transaction.getTransaction_amount());
            }

            // column widths
            monthlySheet.a(0, 1200);
            monthlySheet.a(1, 4500);
            monthlySheet.a(2, 6000);
            monthlySheet.a(3, 10500);
            monthlySheet.a(4, 2400);
            monthlySheet.a(5, 2400);

        }

        //total income

        int income = dataRowCount + 8;
        int expense = dataRowCount + 9;
        int totalIncome = 0, totalExpense = 0;
        // Type 0 counts as income and every other type as expense, the same split the data rows
        // use.
        for (int i = 0; i < transactionList.size(); i++) {
            if (transactionList.get(i).getTransaction_type() == 0) {
                totalIncome += transactionList.get(i).getTransaction_amount();
            } else totalExpense += transactionList.get(i).getTransaction_amount();
        }

        // This goes negative when expenses exceed income. The totals are kept as int, as declared
        // above.
        int total = totalIncome - totalExpense;

        m_2 tIncomheader = monthlySheet.h(dataRowCount + 2);
        b_2 tincomeHCell = tIncomheader.i(3);
        tincomeHCell.a("Total Income");
        tincomeHCell.a(headerCellStyle);

        m_2 incc = monthlySheet.h(dataRowCount + 3);
        b_2 tincomeCellc = incc.i(3);
        tincomeCellc.a(totalIncome);
        tincomeCellc.a(contentCenterCellStyle);

        m_2 tExpenseHeader = monthlySheet.h(dataRowCount + 4);
        b_2 texpenseHCell = tExpenseHeader.i(3);
        texpenseHCell.a("Total Expense");
        texpenseHCell.a(headerCellStyle);

        m_2 tt = monthlySheet.h(dataRowCount + 5);
        b_2 tincomeCell = tt.i(3);
        tincomeCell.a(totalExpense);
        tincomeCell.a(contentCenterCellStyle);

        m_2 tTotalHeader = monthlySheet.h(income);
        b_2 tTotalHCell = tTotalHeader.i(3);
        tTotalHCell.a("Remaining Amount");
        tTotalHCell.a(headerCellStyle);

        m_2 totalC = monthlySheet.h(expense);
        b_2 totalCell = totalC.i(3);
        totalCell.a(total);
        totalCell.a(contentCenterCellStyle);


        /* Save the workbook */
        File file = new File(Environment.getExternalStoragePublicDirectory(""), fileName);

        // try-with-resources closes the stream on both paths. Failures are only logged and never
        // reach the caller.
        try (FileOutputStream os = new FileOutputStream(file)) {
            workbook.a(os);
            Log.w("FileUtils", "Writing file" + file);
        } catch (IOException e) {
            Log.w("FileUtils", "Error writing " + file, e);
        } catch (Exception e) {
            Log.w("FileUtils", "Failed to save file", e);
        }
    }

    //export dialog
    public void showExportDialog() {
        exportDialog = new Dialog(MonthlyTransactionData.this);
        exportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exportDialog.setCancelable(true);
        exportDialog.setContentView(R.layout.newcustom_layout);
        Objects.requireNonNull(exportDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        FrameLayout frameLayout = exportDialog.findViewById(R.id.main_frame);
        final TextView txt_about_export_excel = frameLayout.findViewById(R.id.txt_about_export_excel);

        if (!preferences.getBoolean("m_font", true))
            txt_about_export_excel.setText(me.myatminsoe.mdetect.c_2.a(getResources().getString(R.string.export_excel_file)));

        FrameLayout frmNo = exportDialog.findViewById(R.id.frmNo);
        frmNo.setOnClickListener(view -> {
            String cancelUnicode = "\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1000\u102d\u102f \u1015\u101a\u1039\u1016\u103a\u1000\u1039\u101c\u102d\u102f\u1000\u1039\u1015\u102b\u107f\u1015\u102e";
            String cancel = "\u101c\u102f\u1015\u103a\u1006\u1031\u102c\u1004\u103a\u1019\u103e\u102f\u1000\u102d\u102f \u1015\u101a\u103a\u1016\u103b\u1000\u103a\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u1015\u103c\u102e";
            Toast.makeText(MonthlyTransactionData.this, !preferences.getBoolean("m_font", true) ? cancelUnicode : cancel, Toast.LENGTH_SHORT).show();
            exportDialog.dismiss();
        });

        FrameLayout frmOK = exportDialog.findViewById(R.id.frmOk);
        frmOK.setOnClickListener(view -> {
            // Marks this as the dialog path, so a grant arriving later still runs the export.
            action = 3;
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                //Requesting permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXT_PERMISSION);
            } else {

                // Exports only when there is at least one transaction. Otherwise the dialog closes
                // and the no-data snackbar is shown.
                if (transactionList != null && !transactionList.isEmpty()) {

                    // Same naming rule as the permission callback: reportType 0 is monthly,
                    // anything else yearly.
                    String filePath = reportType == 0 ? fileNamePrefix + "_Monthly Transaction Data.xls" : fileNamePrefix + "_Yearly Transaction Data.xls";
                    saveExcelFile(this, filePath);
                    String saveMessage = "\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088 \u1031\u1021\u102c\u1004\u1039\u103b\u1019\u1004\u1039\u101e\u103c\u102c\u1038\u1015\u102b\u107f\u1015\u102e";
                    String saveMessage2 = "\u101c\u102f\u1015\u103a\u1006\u1031\u102c\u1004\u103a\u1019\u103e\u102f \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u101e\u103d\u102c\u1038\u1015\u102b\u1015\u103c\u102e";
                    Toast.makeText(this, !preferences.getBoolean("m_font", true) ? saveMessage : saveMessage2, Toast.LENGTH_SHORT).show();
                    exportDialog.dismiss();
                    } else {
                    exportDialog.dismiss();
                    noDataSnackbar.l();

                }

            }


        });

        exportDialog.show();

    }
}
