package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.model.TransactionData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Converts pages of a transaction query into TransactionData objects for the Paging library.
 * LimitOffsetDataSource runs the query for each requested range and passes the cursor to
 * convertRows(). Invalidation on changes to the tables given to the constructor is handled by that
 * base class. Instances are created by TransactionDataSourceFactory, one per create() call.
 */
class TransactionDataPageSource extends LimitOffsetDataSource<TransactionData> {
  /**
   * The factory that built this source. It is stored but not read in convertRows().
   */
  TransactionDataSourceFactory factory;

  TransactionDataPageSource(TransactionDataSourceFactory factory, RoomDatabase db, RoomSQLiteQuery sqLiteQuery,
      boolean inTransaction, String... tables) {
    // inTransaction and tables go straight to the base class. The tables are the ones whose
    // changes make this source invalid.
    super(db, sqLiteQuery, inTransaction, tables);
    this.factory = factory;
  }

  @Override
  protected List<TransactionData> convertRows(Cursor cursor) {
    // Indexes are resolved once per page. A column missing from the query throws before any row is
    // converted.
    final int _cursorIndexOfTransactionId = cursor.getColumnIndexOrThrow("transaction_id");
    final int _cursorIndexOfTransactionAmount = cursor.getColumnIndexOrThrow("transaction_amount");
    final int _cursorIndexOfTransactionNote = cursor.getColumnIndexOrThrow("transaction_note");
    final int _cursorIndexOfTransactionDate = cursor.getColumnIndexOrThrow("transaction_date");
    final int _cursorIndexOfTransactionType = cursor.getColumnIndexOrThrow("transaction_type");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndexOrThrow("category_id");
    final int _cursorIndexOfCategoryName = cursor.getColumnIndexOrThrow("category_name");
    final int _cursorIndexOfIconId = cursor.getColumnIndexOrThrow("icon_id");
    final int _cursorIndexOfIconLink = cursor.getColumnIndexOrThrow("icon_link");
    final int _cursorIndexOfIconColor = cursor.getColumnIndexOrThrow("icon_color");
    final int _cursorIndexOfRecordId = cursor.getColumnIndexOrThrow("record_id");
    final int _cursorIndexOfCategoryRecordId = cursor.getColumnIndexOrThrow("category_record_id");
    // Presized to the page's row count. A page with no rows returns an empty list.
    final List<TransactionData> _result = new ArrayList<TransactionData>(cursor.getCount());
    while(cursor.moveToNext()) {
      final TransactionData _item;
      // The date is read before the object exists because TransactionData takes it in its
      // constructor. A NULL column becomes a null Long and is not read through getLong.
      final Long _tmpTransaction_date;
      if (cursor.isNull(_cursorIndexOfTransactionDate)) {
        _tmpTransaction_date = null;
      } else {
        _tmpTransaction_date = cursor.getLong(_cursorIndexOfTransactionDate);
      }
      final Date _tmpTransaction_date_1;
      _tmpTransaction_date_1 = DateConverter.longToDate(_tmpTransaction_date);
      _item = new TransactionData(_tmpTransaction_date_1);
      final int _tmpTransaction_id;
      _tmpTransaction_id = cursor.getInt(_cursorIndexOfTransactionId);
      _item.setTransaction_id(_tmpTransaction_id);
      final double _tmpTransaction_amount;
      // The amount is read as a double. The id, type and record id columns are read as ints.
      _tmpTransaction_amount = cursor.getDouble(_cursorIndexOfTransactionAmount);
      _item.setTransaction_amount(_tmpTransaction_amount);
      final String _tmpTransaction_note;
      _tmpTransaction_note = cursor.getString(_cursorIndexOfTransactionNote);
      _item.setTransaction_note(_tmpTransaction_note);
      final int _tmpTransaction_type;
      _tmpTransaction_type = cursor.getInt(_cursorIndexOfTransactionType);
      _item.setTransaction_type(_tmpTransaction_type);
      final int _tmpCategory_id;
      _tmpCategory_id = cursor.getInt(_cursorIndexOfCategoryId);
      _item.setCategory_id(_tmpCategory_id);
      final String _tmpCategory_name;
      _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName);
      _item.setCategory_name(_tmpCategory_name);
      final int _tmpIcon_id;
      _tmpIcon_id = cursor.getInt(_cursorIndexOfIconId);
      _item.setIcon_id(_tmpIcon_id);
      final String _tmpIcon_link;
      _tmpIcon_link = cursor.getString(_cursorIndexOfIconLink);
      _item.setIcon_link(_tmpIcon_link);
      final String _tmpIcon_color;
      _tmpIcon_color = cursor.getString(_cursorIndexOfIconColor);
      _item.setIcon_color(_tmpIcon_color);
      final int _tmpRecord_id;
      _tmpRecord_id = cursor.getInt(_cursorIndexOfRecordId);
      _item.setRecord_id(_tmpRecord_id);
      final int _tmpCategory_record_id;
      _tmpCategory_record_id = cursor.getInt(_cursorIndexOfCategoryRecordId);
      _item.setCategory_record_id(_tmpCategory_record_id);
      // Rows are added in cursor order, so the page keeps the query's sort order.
      _result.add(_item);
    }
    return _result;
  }
}
