/*
 * Tests MonthlyTransactionData, which lists the current month's or year's transactions and exports
 * them to an .xls file in public external storage. Rows are put in through HomeData, and each file
 * is read back with Apache POI. Before each test, storage is mounted, write permission is granted
 * and the static transactionList is cleared. The export helper taps the menu item, confirms the
 * static exportDialog, then rebuilds the expected file name from today's date and the period.
 */
package com.quametec.bit.quametec;

import static com.quametec.bit.quametec.HomeData.category;
import static com.quametec.bit.quametec.HomeData.idle;
import static com.quametec.bit.quametec.HomeData.transaction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Environment;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.quametec.bit.quametec.util.DateUtils;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MonthlyTableTest {
    private MonthlyTransactionData monthly;

    @Before
    public void open() {
        HomeData.open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MonthlyTransactionData.transactionList = null; // as in a new process
    }

    @After
    public void close() throws Exception {
        HomeData.close();
    }

    private void show() {
        // setup runs the activity through create, start and resume before the list is read.
        monthly = Robolectric.buildActivity(MonthlyTransactionData.class).setup().get();
        idle();
    }

    private File export(String period) throws Exception {
        shadowOf(monthly).clickMenuItem(R.id.export_data);
        MonthlyTransactionData.exportDialog.findViewById(R.id.frmOk).performClick();
        idle();
        // The date's slashes become dashes for the file name, so 15/01/2024 would give
        // 15-01-2024_Monthly Transaction Data.xls.
        String day = DateUtils.formatDate(new Date()).replace("/", "-");
        return new File(Environment.getExternalStoragePublicDirectory(""), day + "_" + period + " Transaction Data.xls");
    }

    private static Sheet sheet(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            // Only the first sheet is read, and the stream is closed once the workbook is loaded.
            return new HSSFWorkbook(in).getSheetAt(0);
        }
    }

    @Test
    public void theMonthAndTheYearAreListedAndExportedToExcel() throws Exception {
        String today = DateUtils.formatDate(new Date());
        // Category type 0 is income and type 1 is expense.
        int salary = category("Salary", 0), food = category("Food", 1);
        transaction(salary, 0, 1000, today);
        transaction(food, 1, 300, today);
        // A row from 2000 falls outside both the month and the year.
        transaction(food, 1, 70, "01/01/2000");
        Calendar other = Calendar.getInstance();
        other.set(Calendar.DAY_OF_MONTH, 1);
        // Only the month is set, so this row stays in the current year but never falls in the
        // current month.
        other.set(Calendar.MONTH, (other.get(Calendar.MONTH) + 6) % 12);
        transaction(food, 1, 100, DateUtils.formatDate(other.getTime()));
        show();

        Sheet month = sheet(export("Monthly"));
        assertEquals("Category", month.getRow(0).getCell(2).getStringCellValue());
        // The 2 matches the two transactions dated today.
        assertEquals(2, month.getRow(2).getCell(0).getNumericCellValue(), 0);
        assertEquals(1000, month.getRow(5).getCell(3).getNumericCellValue(), 0);
        assertEquals(300, month.getRow(7).getCell(3).getNumericCellValue(), 0);
        // 700 = 1000 income − 300 expense; the rows from 2000 and from the other month are left
        // out.
        assertEquals(700, month.getRow(11).getCell(3).getNumericCellValue(), 0);

        ((Spinner) monthly.findViewById(R.id.sp_filter)).setSelection(1);
        // Index 1 of the filter switches the list to the whole year before exporting again.
        idle();
        Sheet year = sheet(export("Yearly"));
        // 600 = 1000 − 300 − 100, now counting the other month's row.
        assertEquals(600, year.getRow(12).getCell(3).getNumericCellValue(), 0);
    }

    @Test
    public void nothingIsExportedWithoutTransactions() throws Exception {
        show();
        // With no rows, no file is written.
        assertFalse(export("Monthly").exists());
    }

    @Test
    public void anExportThatCannotBeWrittenOrAnInterruptedPermissionRequestShowsNoSuccess() throws Exception {
        transaction(category("Food", 1), 1, 300, DateUtils.formatDate(new Date()));
        show();
        // Empty result arrays stand for an interrupted permission request.
        monthly.onRequestPermissionsResult(monthly.WRITE_EXT_PERMISSION, new String[0], new int[0]);
        // Unmounted storage means the file cannot be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertFalse(export("Monthly").exists());
        // Neither case may show a success toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aMonthWithoutTransactionsPickedAfterOneWithThemHasNothingToExport() throws Exception {
        transaction(category("Food", 1), 1, 300, DateUtils.formatDate(new Date()));
        show();
        monthly.findViewById(R.id.tv_month_and_year).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker months = HomeData.find(picker.getWindow().getDecorView(), NumberPicker.class);
        // Moves the month picker six months away, wrapping with % 12, onto a month with no rows.
        months.setValue((months.getValue() + 6) % 12);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(export("Monthly").exists());
    }
}
