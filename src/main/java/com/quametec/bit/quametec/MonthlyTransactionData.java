/*
 * Shows the transactions of one picked month or year in a list and exports that list to an .xls
 * workbook with Apache POI. A picker callback runs a period query. Each result lands in the static
 * transactionList, which both the list view and the export read, so an export writes whatever the
 * last result held. Opening the spreadsheet list or exporting needs write storage permission; when
 * it is missing, the request is sent and onRequestPermissionsResult resumes the step recorded in
 * action. saveExcelFile builds a fresh workbook in the static field, fills a header, one row per
 * transaction and three totals, then writes it to the public external storage directory.
 */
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.quametec.bit.quametec.transaction.TransactionAdapter;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseViewModel;
import com.quametec.bit.quametec.model.TransactionData;
import com.quametec.bit.quametec.reading_external_storage.ReadingExcelList;
import com.quametec.bit.quametec.util.DateUtils;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class MonthlyTransactionData extends AppCompatActivity {
    String logTag = MonthlyTransactionData.class.getSimpleName();
    /**
     * Replaced at the start of each save; createFont and createCellStyle both work on whatever
     * workbook this holds.
     */
    public static Workbook workbook;
    TextView monthYearText,emptyText;
    ImageView calendarButton, backButton;
    Spinner filterSpinner;
    Calendar calendar;
    /**
     * Month is 0-based as in Calendar.MONTH. Both start at today and seed the month and year a
     * picker opens on.
     */
    int selectedMonth, selectedYear;
    IncomeExpenseViewModel viewModel;
    TransactionAdapter transactionAdapter;
    RecyclerView recyclerView; LinearLayout emptyLayout;
    /**
     * Static and shared with the export. It holds the last query result.
     */
    public static List<TransactionData> transactionList;

    /**
     * The query the list shows; a new pick lets go of the one before, so only the picked period answers.
     */
    LiveData<List<TransactionData>> periodQuery(String date) {
        return viewModel.feed("period", viewModel.getTransactionsByMonth(date), this);
    }

    /**
     * Picks the export file name: 0 gives the Monthly name, any other value the Yearly one.
     */
    public static int reportType;
    /**
     * The latest export dialog; a permitted export from onRequestPermissionsResult dismisses it,
     * so it has to exist before that answer arrives.
     */
    public static Dialog exportDialog;

    /**
     * Request code matched in onRequestPermissionsResult; answers carrying any other code are
     * ignored there.
     */
    final int WRITE_EXT_PERMISSION = 1000;
    SharedPreferences preferences;
    public Snackbar noDataSnackbar;
    /**
     * Today's formatted date with each / turned into -, since a / in a file name would act as a
     * directory separator; a value shaped dd/MM/yyyy becomes dd-MM-yyyy.
     */
    String fileNamePrefix;
    /**
     * Read once in onCreate; the menu and the dialog's OK button compare it against
     * PERMISSION_GRANTED.
     */
    public int storagePermission;
    /**
     * Last row index read in the export loop; after the loop it equals the number of data rows and
     * places the totals block.
     */
    public static int dataRowCount;
    /**
     * The step waiting on the permission answer: 0 none, 1 export chosen from the menu, 2 open the
     * spreadsheet list, 3 OK pressed in the export dialog.
     */
    int action = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_transaction_data);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // This preferences file holds the m_font flag that every text choice below reads.
        preferences = getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);

        // Today's month and year become the pickers' starting selection.
        calendar = Calendar.getInstance();
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedYear = calendar.get(Calendar.YEAR);

        //custom spinner add in toolbar
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0.0F);

        // The toolbar's custom view is inflated with no parent and then handed to the action bar,
        // so its back button, calendar button and filter spinner live there and not in the
        // activity layout.
        View v = getLayoutInflater().inflate(R.layout.custom_spinner_drop_down, null);
        backButton = v.findViewById(R.id.iv_spinner_back);
        calendarButton = v.findViewById(R.id.iv_calendar_view);
        filterSpinner = v.findViewById(R.id.sp_filter);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(v);

        // A one-time snapshot of the permission, taken before any request is made.
        storagePermission = ContextCompat.checkSelfPermission(MonthlyTransactionData.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        emptyText = findViewById(R.id.tv_nothing_text_this_month);
        monthYearText = findViewById(R.id.tv_month_and_year);

        View layout = findViewById(R.id.monthly_Layout);
        // Anchored to the monthly layout; shown when an export finds no rows.
        noDataSnackbar = Snackbar.make(layout, getString(R.string.no_data_for_excel), Snackbar.LENGTH_SHORT);

        // A missing m_font preference counts as true. Only a stored false routes the text through
        // Rabbit.uni2zg.
        if (!preferences.getBoolean("m_font", true))
            noDataSnackbar = Snackbar.make(layout, me.myatminsoe.mdetect.Rabbit.uni2zg(getString(R.string.no_data_for_excel)), Snackbar.LENGTH_SHORT);

        if (!preferences.getBoolean("m_font", true)) {
            emptyText.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(getResources().getString(R.string.no_data_for_this_month)));
        }

        emptyLayout = findViewById(R.id.ly_empty_layout_this_month);
        recyclerView = findViewById(R.id.rv_monthly_transaction);
        viewModel = ViewModelProviders.of(this).get(IncomeExpenseViewModel.class);

        // The custom back arrow closes the screen, like the home item in onOptionsItemSelected.
        backButton.setOnClickListener(view -> finish());

        // A stored false for m_font loads z_filter_array; a missing or true value loads
        // u_filter_array.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                !preferences.getBoolean("m_font", true) ? R.array.z_filter_array : R.array.u_filter_array,
                R.layout.spinner_item_filter);
        adapter.setDropDownViewResource(R.layout.filter_spinner);

        filterSpinner.setAdapter(adapter);
        // The spinner's selection is handled by MonthSpinnerListener, which receives this
        // activity.
        filterSpinner.setOnItemSelectedListener(new MonthSpinnerListener(this));

        //get date for file name
        fileNamePrefix = DateUtils.formatDate(Calendar.getInstance().getTime()).replace("/", "-");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Both menu items get their title rebuilt with an icon in front.
        addMenuIcon(menu, R.id.export_data, R.string.export_data, R.drawable.ic_export);
        addMenuIcon(menu, R.id.read_data, R.string.excel_data_list, R.drawable.ic_excel_list);
        return true;
    }

    private void addMenuIcon(Menu menu, int menuItemId, int title, int icon) {
        MenuItem item = menu.findItem(menuItemId);
        // Two leading spaces: the span below draws the icon over the first one, and the second
        // keeps a gap before the title text.
        SpannableStringBuilder largeIconMarker = new SpannableStringBuilder("  " + getResources().getString(title));
        // The span covers only index 0 to 1, so typing next to it would not widen the icon.
        largeIconMarker.setSpan(new ImageSpan(this, icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setTitle(largeIconMarker);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case breaks out to the super call, so the returned value is always what the
        // superclass returns.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            case R.id.export_data: {
                // Recorded before the dialog opens so that a permission answer can resume the
                // export.
                action = 1;
                showExportDialog();
                break;
            }

            case R.id.read_data: { //start ReadingExcelList activity

                action = 2;
                // When the permission is missing, nothing opens now; the list starts from
                // onRequestPermissionsResult once access is granted.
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
        // An interrupted request hands back no results: it is taken as cancelled.
        if (grantResults.length == 0) return;
        // Index 0 exists here only because of the return above.
        Log.e("grantResults.length", " " + grantResults.length + " " + grantResults[0]);

        if (requestCode == WRITE_EXT_PERMISSION) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Action 2 came from the menu item that opens the spreadsheet list.
                if (action == 2) {
                    Intent readExcelData = new Intent(this, ReadingExcelList.class);
                    startActivity(readExcelData);
                }

                // Actions 1 and 3 both end in an export of the current transactionList.
                if (action == 1 || action == 3) {

                    Log.e("Permission request is accepted", "Write external storage");
                    if (transactionList != null && !transactionList.isEmpty()) {

                        // reportType 0 gives the prefix plus _Monthly Transaction Data.xls;
                        // anything else gives the Yearly name.
                        String filePath = reportType == 0 ? fileNamePrefix + "_Monthly Transaction Data.xls" : fileNamePrefix + "_Yearly Transaction Data.xls";
                        // A false result shows no toast, but the dialog is still dismissed on the
                        // next line.
                        boolean saved = saveExcelFile(this, filePath);
                        String zawgyiSaveMessage = "\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088 \u1031\u1021\u102c\u1004\u1039\u103b\u1019\u1004\u1039\u101e\u103c\u102c\u1038\u1015\u102b\u107f\u1015\u102e";
                        String unicodeSaveMessage = "\u101c\u102f\u1015\u103a\u1006\u1031\u102c\u1004\u103a\u1019\u103e\u102f \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u101e\u103d\u102c\u1038\u1015\u102b\u1015\u103c\u102e";
                        if (saved) Toast.makeText(this, !preferences.getBoolean("m_font", true) ? zawgyiSaveMessage : unicodeSaveMessage, Toast.LENGTH_SHORT).show();
                MonthlyTransactionData.exportDialog.dismiss();
                    }else {
                        MonthlyTransactionData.exportDialog.dismiss();
                        // An empty or missing list writes no file and shows the no-data snackbar
                        // instead.
                        noDataSnackbar.show();

                    }

                }

            } else {

                // On denial the toast text follows the same m_font rule as the save message.
                String zawgyiDenyMessage = "Permission \u1031\u1015\u1038\u101b\u1014\u1039 \u101c\u102d\u102f\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039 !";
                String unicodeDenyMessage = "Permission \u1015\u1031\u1038\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a !";
                Toast.makeText(this, !preferences.getBoolean("m_font", true) ? zawgyiDenyMessage : unicodeDenyMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }


    // month picker dialog
    void showMonthPicker(final TextView textView) {
        // The builder opens on the current year and month from calendar.
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(MonthlyTransactionData.this,
                (selectedMonth, selectedYear) -> {
                    // The lambda parameters shadow the fields, so this picker leaves selectedMonth
                    // and selectedYear unchanged. The 0-based month gets 1 added because
                    // getMonthName expects 1 to 12.
                    String monthName = getMonthName(selectedMonth + 1);
                    Log.d(logTag, "selectedMonth : " + monthName + " selectedYear : " + selectedYear);
                    // Picking March 2024 shows "March 2024" under an English default locale.
                    textView.setText(monthName + " " + selectedYear);

                    // The month from the picker is 0-based, so 1 is added, and the month is padded:
                    // picking March 2024 gives "%03/2024".
                    String date = String.format(Locale.ENGLISH, "%%%02d/%d", selectedMonth + 1, selectedYear);
                    Log.d(logTag, date);
                    // Observed with this activity as lifecycle owner, so updates stop once it is
                    // destroyed.
                    periodQuery(date).observe(MonthlyTransactionData.this, transactionList -> {
                        // Every result replaces the shared list that the export reads, an empty
                        // one too.
                        MonthlyTransactionData.transactionList = transactionList;
                        if (transactionList != null && !transactionList.isEmpty()) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // Each result builds a new layout manager and adapter for the list it
                            // carries.
                            LinearLayoutManager manager = new LinearLayoutManager(MonthlyTransactionData.this);
                            recyclerView.setLayoutManager(manager);
                            transactionAdapter = new TransactionAdapter(MonthlyTransactionData.this, transactionList);
                            recyclerView.setAdapter(transactionAdapter);
                        } else {
                            // A null or empty result hides the list and shows the empty layout.
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    });

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));

        // The activated month comes from the field, which this picker does not update, so it
        // reopens on the month set in onCreate.
        builder.setActivatedMonth(selectedMonth); //Select Month on dialog
        // The picker offers years 1990 through 2050.
        builder.setMinYear(1990);
        builder.setActivatedYear(selectedYear); //select Year
        builder.setMaxYear(2050);
        builder.setTitle("Select Month");

        builder.setOnMonthChangedListener(month -> Log.d(logTag, "Selected month : " + month));
        builder.setOnYearChangedListener(year -> Log.d(logTag, "Selected year : " + year));

        builder.build().show();
    }

    //year picker dialog
    void showYearPicker(final TextView textView) {
        // Opens on the stored year with month 0, since only the year is shown.
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(MonthlyTransactionData.this, (selectedMonth, selectedYear) -> {

            textView.setText(String.valueOf(selectedYear)); // show year on TextView
            // Unlike the month picker, this stores the pick, so the next open starts on that year.
            MonthlyTransactionData.this.selectedYear = selectedYear;

            // Picking 2024 builds "%2024".
            String date = "%" + selectedYear;
            Log.d(logTag, date);
            periodQuery(date).observe(MonthlyTransactionData.this, transactionList -> {
                // Every result, empty or not, replaces the shared list the export reads.
                MonthlyTransactionData.transactionList = transactionList;
                if (transactionList != null && !transactionList.isEmpty()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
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

        // Shows the year column only; the month argument above is never shown.
        builder.showYearOnly();
        builder.setYearRange(1990, 2050);
        builder.build().show();
    }

    //month name
    public String getMonthName(int monthNumber) {
        // Numbers 1 to 12 map to indexes 0 to 11, so 3 gives index 2, "March" under an English
        // default locale. Names follow the default locale. getMonths holds 13 entries, so 13 gives
        // the empty last one and 0 throws ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols().getMonths()[monthNumber - 1];
    }


    //Checks if external storage is mounted
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // MEDIA_MOUNTED means mounted with read and write access.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static boolean isExternalStorageReadOnly() {
        String state = Environment.getExternalStorageState();
        // A read-only mount reports a separate state, MEDIA_MOUNTED_READ_ONLY.
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    private HSSFFont createFont(short fontColor, short height, boolean isItalic) {
        // Uses the static workbook, so saveExcelFile must assign it first; the height is in
        // points.
        HSSFFont fontStyle = (HSSFFont) workbook.createFont();
        fontStyle.setItalic(isItalic);
        fontStyle.setColor(fontColor);
        fontStyle.setFontHeightInPoints(height);
        return fontStyle;
    }

    private HSSFCellStyle createCellStyle(HSSFFont fontStyle, short align, short fillColor) {
        // Styles belong to the workbook that creates them.
        HSSFCellStyle style = (HSSFCellStyle) workbook.createCellStyle();
        style.setFont(fontStyle);

        style.setAlignment(align);
        style.setFillForegroundColor(fillColor);

        // Without a solid fill pattern the foreground fill color is not drawn.
        style.setFillPattern(CellStyle.SOLID_FOREGROUND);
        // Every style gets a thin black border on all four sides, so adjacent cells show a full
        // grid.
        style.setBorderBottom(CellStyle.BORDER_THIN);
        style.setBorderTop(CellStyle.BORDER_THIN);
        style.setBorderLeft(CellStyle.BORDER_THIN);
        style.setBorderRight(CellStyle.BORDER_THIN);
        style.setBottomBorderColor(HSSFColor.BLACK.index);
        style.setTopBorderColor(HSSFColor.BLACK.index);
        style.setLeftBorderColor(HSSFColor.BLACK.index);
        style.setRightBorderColor(HSSFColor.BLACK.index);

        return style;
    }

    // save excel file; true once it is written
    private boolean saveExcelFile(Context context, String fileName) {
        // check if available and not read only
        if (!isExternalStorageMounted() || isExternalStorageReadOnly()) {
            Log.w("FileUtils", "Storage not available or read only");
            // The caller sees false and shows no success toast.
            return false;
        }

        // A fresh workbook is built for every save. It must be assigned before createFont and
        // createCellStyle run, because both read the static field.
        workbook = new HSSFWorkbook();

        Row row = null;
        Cell cell = null;
        int count = 0;
        String sheetTitle = "Monthly Data";

        //cell fontStyle
        HSSFFont headerFontStyle = createFont(HSSFColor.BLACK.index, (short) 12, true);
        HSSFFont contentFontStyle = createFont(HSSFColor.BLACK.index, (short) 10, false);

        //cell style
        HSSFCellStyle headerCellStyle = createCellStyle(headerFontStyle,
                CellStyle.ALIGN_CENTER, HSSFColor.SKY_BLUE.index);
        HSSFCellStyle contentCenterCellStyle = createCellStyle(contentFontStyle,
                CellStyle.ALIGN_CENTER, HSSFColor.WHITE.index);
        HSSFCellStyle contentLeftCellStyle = createCellStyle(contentFontStyle,
                CellStyle.ALIGN_LEFT, HSSFColor.WHITE.index);

        // The only sheet, so getSheetAt(0) below returns this same sheet.
        Sheet monthlySheet = workbook.createSheet(sheetTitle);

        // header row
        row = monthlySheet.createRow(count);

        // Cell style for header row
        cell = row.createCell(0);
        // Header columns 0 to 5 are No, Date, Category, Description, Income and Expense; the data
        // cells below use the same indexes.
        cell.setCellValue("No");
        cell.setCellStyle(headerCellStyle);

        cell = row.createCell(1);
        cell.setCellValue("Date");
        cell.setCellStyle(headerCellStyle);

        cell = row.createCell(2);
        cell.setCellValue("Category");
        cell.setCellStyle(headerCellStyle);

        cell = row.createCell(3);
        cell.setCellValue("Description");
        cell.setCellStyle(headerCellStyle);

        cell = row.createCell(4);
        cell.setCellValue("Income");
        cell.setCellStyle(headerCellStyle);

        cell = row.createCell(5);
        cell.setCellValue("Expense");
        cell.setCellStyle(headerCellStyle);


        //for size of rows
        Sheet firstSheet = workbook.getSheetAt(0);
        // Data rows start at index 1, right below the header.
        int rows = 1;
        for (TransactionData transaction : transactionList) {
            row = monthlySheet.createRow(rows++);

            // Read after the row is created, so it holds this row's index: three transactions
            // number 1, 2 and 3, and dataRowCount ends at 3.
            dataRowCount = firstSheet.getLastRowNum();
            cell = row.createCell(0);
            cell.setCellValue(dataRowCount);
            cell.setCellStyle(contentCenterCellStyle);

            cell = row.createCell(1);
            // The date goes in as formatted text from DateUtils, not as a date cell.
            cell.setCellValue(DateUtils.formatDate(transaction.getTransaction_date()));
            cell.setCellStyle(contentCenterCellStyle);

            cell = row.createCell(2);
            // Text columns follow the same m_font rule as the screen: a stored false routes them
            // through Rabbit.uni2zg before writing.
            cell.setCellValue(preferences.getBoolean("m_font", true) ? transaction.getCategory_name() : me.myatminsoe.mdetect.Rabbit.uni2zg(transaction.getCategory_name()));
            cell.setCellStyle(contentLeftCellStyle);

            cell = row.createCell(3);
            cell.setCellValue(preferences.getBoolean("m_font", true) ? transaction.getTransaction_note() : me.myatminsoe.mdetect.Rabbit.uni2zg(transaction.getTransaction_note()));
            cell.setCellStyle(contentLeftCellStyle);


            // Each row creates a new green font and style for its income cell and a dark red pair
            // for its expense cell.
            Cell incomeCell = row.createCell(4);
            HSSFFont incomeFont = createFont(HSSFColor.GREEN.index, (short) 10, false);
            incomeCell.setCellStyle(createCellStyle(incomeFont, CellStyle.ALIGN_RIGHT, HSSFColor.WHITE.index));
            Cell expenseCell = row.createCell(5);
            HSSFFont expenseFont = createFont(HSSFColor.DARK_RED.index, (short) 10, false);
            expenseCell.setCellStyle(createCellStyle(expenseFont, CellStyle.ALIGN_RIGHT, HSSFColor.WHITE.index));

            // Type 0 fills the income column; any other type fills expense. The other column gets
            // 0.0, so both columns always hold a number.
            if (transaction.getTransaction_type() == 0) {
                incomeCell.setCellValue(transaction.getTransaction_amount());
                expenseCell.setCellValue(0.0);
            } else {
                incomeCell.setCellValue(0.0);
                expenseCell.setCellValue(transaction.getTransaction_amount());
            }

            // column widths
            monthlySheet.setColumnWidth(0, 1200);
            monthlySheet.setColumnWidth(1, 4500);
            monthlySheet.setColumnWidth(2, 6000);
            monthlySheet.setColumnWidth(3, 10500);
            monthlySheet.setColumnWidth(4, 2400);
            monthlySheet.setColumnWidth(5, 2400);

        }

        //total income

        int remainingHeaderIndex = dataRowCount + 8;
        int remainingIndex = dataRowCount + 9;
        int totalIncome = 0, totalExpense = 0;
        // The sums use the same type rule as the rows: 0 adds to income, anything else to expense.
        for (int i = 0; i < transactionList.size(); i++) {
            if (transactionList.get(i).getTransaction_type() == 0) {
                totalIncome += transactionList.get(i).getTransaction_amount();
            } else totalExpense += transactionList.get(i).getTransaction_amount();
        }

        // Income 500 and expense 200 give a remaining amount of 300; more expense than income
        // gives a negative value.
        int total = totalIncome - totalExpense;

        // All totals sit in column 3, under Description.
        Row incomeHeaderRow = monthlySheet.createRow(dataRowCount + 2);
        Cell incomeHeaderCell = incomeHeaderRow.createCell(3);
        incomeHeaderCell.setCellValue("Total Income");
        incomeHeaderCell.setCellStyle(headerCellStyle);

        Row incomeRow = monthlySheet.createRow(dataRowCount + 3);
        Cell totalIncomeCell = incomeRow.createCell(3);
        totalIncomeCell.setCellValue(totalIncome);
        totalIncomeCell.setCellStyle(contentCenterCellStyle);

        Row expenseHeaderRow = monthlySheet.createRow(dataRowCount + 4);
        Cell expenseHeaderCell = expenseHeaderRow.createCell(3);
        expenseHeaderCell.setCellValue("Total Expense");
        expenseHeaderCell.setCellStyle(headerCellStyle);

        Row expenseRow = monthlySheet.createRow(dataRowCount + 5);
        Cell totalExpenseCell = expenseRow.createCell(3);
        totalExpenseCell.setCellValue(totalExpense);
        totalExpenseCell.setCellStyle(contentCenterCellStyle);

        Row remainingHeaderRow = monthlySheet.createRow(remainingHeaderIndex);
        Cell remainingHeaderCell = remainingHeaderRow.createCell(3);
        remainingHeaderCell.setCellValue("Remaining Amount");
        remainingHeaderCell.setCellStyle(headerCellStyle);

        Row remainingRow = monthlySheet.createRow(remainingIndex);
        Cell remainingCell = remainingRow.createCell(3);
        remainingCell.setCellValue(total);
        remainingCell.setCellStyle(contentCenterCellStyle);


        /* Save the workbook */
        File file = new File(Environment.getExternalStoragePublicDirectory(""), fileName);

        // try-with-resources closes the stream on both paths. A failure is logged and the caller
        // shows no success.
        try (FileOutputStream os = new FileOutputStream(file)) {
            workbook.write(os);
            Log.w("FileUtils", "Writing file" + file);
            return true;
        } catch (IOException e) {
            Log.w("FileUtils", "Error writing " + file, e);
        } catch (Exception e) {
            Log.w("FileUtils", "Failed to save file", e);
        }
        return false;
    }

    //export dialog
    public void showExportDialog() {
        // Each call builds a new dialog and replaces the static reference.
        exportDialog = new Dialog(MonthlyTransactionData.this);
        exportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back key closes it with no file written.
        exportDialog.setCancelable(true);
        exportDialog.setContentView(R.layout.newcustom_layout);
        // The transparent window background lets the custom layout's own shape show.
        Objects.requireNonNull(exportDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        FrameLayout frameLayout = exportDialog.findViewById(R.id.main_frame);
        final TextView txt_about_export_excel = frameLayout.findViewById(R.id.txt_about_export_excel);

        // A stored false routes the explanation text through Rabbit.uni2zg, as elsewhere on this
        // screen.
        if (!preferences.getBoolean("m_font", true))
            txt_about_export_excel.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(getResources().getString(R.string.export_excel_file)));

        FrameLayout frmNo = exportDialog.findViewById(R.id.frmNo);
        // No writes nothing; it shows a toast chosen by m_font and closes the dialog.
        frmNo.setOnClickListener(view -> {
            String zawgyiCancelMessage = "\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1000\u102d\u102f \u1015\u101a\u1039\u1016\u103a\u1000\u1039\u101c\u102d\u102f\u1000\u1039\u1015\u102b\u107f\u1015\u102e";
            String unicodeCancelMessage = "\u101c\u102f\u1015\u103a\u1006\u1031\u102c\u1004\u103a\u1019\u103e\u102f\u1000\u102d\u102f \u1015\u101a\u103a\u1016\u103b\u1000\u103a\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u1015\u103c\u102e";
            Toast.makeText(MonthlyTransactionData.this, !preferences.getBoolean("m_font", true) ? zawgyiCancelMessage : unicodeCancelMessage, Toast.LENGTH_SHORT).show();
            exportDialog.dismiss();
        });

        FrameLayout frmOK = exportDialog.findViewById(R.id.frmOk);
        frmOK.setOnClickListener(view -> {
            // Set first, so that a permission answer resumes the export through the action 1 or 3
            // branch.
            action = 3;
            // The dialog stays open while permission is asked; onRequestPermissionsResult
            // dismisses it after a granted export.
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                //Requesting permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXT_PERMISSION);
            } else {

                // The same empty check and file naming as in onRequestPermissionsResult.
                if (transactionList != null && !transactionList.isEmpty()) {

                    String filePath = reportType == 0 ? fileNamePrefix + "_Monthly Transaction Data.xls" : fileNamePrefix + "_Yearly Transaction Data.xls";
                    boolean saved = saveExcelFile(this, filePath);
                    String zawgyiSaveMessage = "\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088 \u1031\u1021\u102c\u1004\u1039\u103b\u1019\u1004\u1039\u101e\u103c\u102c\u1038\u1015\u102b\u107f\u1015\u102e";
                    String unicodeSaveMessage = "\u101c\u102f\u1015\u103a\u1006\u1031\u102c\u1004\u103a\u1019\u103e\u102f \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u101e\u103d\u102c\u1038\u1015\u102b\u1015\u103c\u102e";
                    if (saved) Toast.makeText(this, !preferences.getBoolean("m_font", true) ? zawgyiSaveMessage : unicodeSaveMessage, Toast.LENGTH_SHORT).show();
                    // The dialog closes even when the save returned false; only the toast depends
                    // on the result.
                    exportDialog.dismiss();
                    } else {
                    exportDialog.dismiss();
                    noDataSnackbar.show();

                }

            }


        });

        exportDialog.show();

    }
}
