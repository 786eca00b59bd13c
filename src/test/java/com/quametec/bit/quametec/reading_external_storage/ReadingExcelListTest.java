/*
 * Checks, under Robolectric, the screen that lists exported spreadsheets from the storage root. A
 * file named as a date, an underscore and a title shows as one row with title and date, while a
 * non-.xls file is left out. Tapping the row sends a view intent through a chooser, and a
 * confirmed long press deletes the file and brings back the empty layout. Both tests get the
 * activity from open().
 */
package com.quametec.bit.quametec.reading_external_storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quametec.bit.quametec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The exported Excel files: listed from the storage root, opened in another app, deleted. */
@RunWith(RobolectricTestRunner.class)
public class ReadingExcelListTest {

    /**
     * ListView creates child rows only when it is measured and laid out, so without these calls
     * getChildCount() would stay 0 even when the adapter has items.
     */
    private ReadingExcelList open() {
        ReadingExcelList activity = Robolectric.buildActivity(ReadingExcelList.class).setup().get();
        ListView list = activity.findViewById(R.id.list_of_excel);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return activity;
    }

    @Test
    public void exportedFilesAreListedOpenedAndDeleted() throws Exception {
        // The empty name gives the public root itself, and mkdirs() makes sure the folder exists
        // before files are created in it.
        File root = Environment.getExternalStoragePublicDirectory("");
        root.mkdirs();
        // one storage root, as on a device (Robolectric gives the public folders a root of their own)
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // The assertion below expects the part after the underscore as the shown name and the part
        // before it as the save date.
        File export = new File(root, "17-12-2026_Monthly Transaction Data.xls");
        assertTrue(export.createNewFile());
        // This file is not .xls, so only one row is expected.
        assertTrue(new File(root, "notes.txt").createNewFile());

        ReadingExcelList activity = open();
        ListView list = activity.findViewById(R.id.list_of_excel);
        assertEquals(View.GONE, activity.findViewById(R.id.ly_empty_excel).getVisibility());
        assertEquals(1, list.getChildCount());
        assertEquals("Monthly Transaction Data.xls 17-12-2026",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_excel_name)).getText() + " "
                        + ((TextView) list.getChildAt(0).findViewById(R.id.tv_excel_save_date)).getText());

        list.performItemClick(list.getChildAt(0), 0, 0);
        // The started intent is a chooser that carries the real view intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The data is a content URI whose path ends in the file name, with each space encoded as
        // %20.
        assertEquals(Intent.ACTION_VIEW + " application/vnd.ms-excel content://com.quametec.bit.quametec.provider/external_files/"
                + "17-12-2026_Monthly%20Transaction%20Data.xls", view.getAction() + " " + view.getType() + " " + view.getData());

        // The long-click listener is called directly, and then the positive button of the
        // confirmation dialog is pressed.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work posted to the main looper runs only when it is idled, so the file check and the
        // empty layout check come after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(export.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_empty_excel).getVisibility());
    }

    @Test
    public void noExportedFileShowsTheEmptyText() {
        // No file is created in this test, so the list has no rows.
        ReadingExcelList activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_empty_excel).getVisibility());
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_of_excel)).getChildCount());
    }
}
