package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomSQLiteQuery;

import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.model.TransactionData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Publishes every row of a query that joins transactions with category and icon data, as a list of
 * TransactionData, and rebuilds it whenever the Transaction, Category or Icon table changes. The
 * first compute() registers a TransactionDataListObserver for those three tables. Its callback
 * calls invalidate(), so ComputableLiveData runs compute() again on the executor. The row mapping
 * matches TransactionDataLiveData and TransactionDataPageSource, so a change to the column set has
 * to be made in all three.
 */
class TransactionDataListLiveData extends ComputableLiveData<List<TransactionData>> {
  /**
   * Strong reference to the observer, which the tracker holds only weakly; it is null until the
   * first compute().
   */
  private Observer observer;

  final RoomSQLiteQuery query;

  /**
   * Supplies the database that is used both for invalidation tracking and for running the query.
   */
  final TransactionDaoImpl dao;

  TransactionDataListLiveData(TransactionDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected List<TransactionData> compute() {
    if(observer == null) {
      // The three table names passed here decide which changes trigger a reload. A table that the
      // query reads but that is missing from this list would leave the list stale.
      observer = new TransactionDataListObserver(this,"Transaction","Category","Icon");
      dao.__db.getInvalidationTracker().addWeakObserver(observer);
    }
    List<TransactionData> _result = null;
    Cursor _cursor = dao.__db.query(query);
    try {
      // All twelve column indexes are resolved by name before iteration. If any column is missing
      // the method throws, and the finally block still closes the cursor.
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
      final int _cursorIndexOfTransactionAmount = _cursor.getColumnIndexOrThrow("transaction_amount");
      final int _cursorIndexOfTransactionNote = _cursor.getColumnIndexOrThrow("transaction_note");
      final int _cursorIndexOfTransactionDate = _cursor.getColumnIndexOrThrow("transaction_date");
      final int _cursorIndexOfTransactionType = _cursor.getColumnIndexOrThrow("transaction_type");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfIconId = _cursor.getColumnIndexOrThrow("icon_id");
      final int _cursorIndexOfIconLink = _cursor.getColumnIndexOrThrow("icon_link");
      final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("icon_color");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final int _cursorIndexOfCategoryRecordId = _cursor.getColumnIndexOrThrow("category_record_id");
      // Sized from the row count. An empty result gives an empty list, not null.
      final List<TransactionData> _tmpList = new ArrayList<TransactionData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionData _item;
        // The date is read first because TransactionData takes it in its constructor. A NULL
        // column becomes a null Long and is never read through getLong, and then
        // DateConverter.longToDate converts it.
        final Long _tmpTransaction_date;
        if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
          _tmpTransaction_date = null;
        } else {
          _tmpTransaction_date = _cursor.getLong(_cursorIndexOfTransactionDate);
        }
        final Date _tmpTransaction_date_1;
        _tmpTransaction_date_1 = DateConverter.longToDate(_tmpTransaction_date);
        _item = new TransactionData(_tmpTransaction_date_1);
        final int _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getInt(_cursorIndexOfTransactionId);
        _item.setTransaction_id(_tmpTransaction_id);
        final double _tmpTransaction_amount;
        // The amount is read as a double, whereas the ids, the type and the record ids are read as
        // ints.
        _tmpTransaction_amount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
        _item.setTransaction_amount(_tmpTransaction_amount);
        final String _tmpTransaction_note;
        _tmpTransaction_note = _cursor.getString(_cursorIndexOfTransactionNote);
        _item.setTransaction_note(_tmpTransaction_note);
        final int _tmpTransaction_type;
        _tmpTransaction_type = _cursor.getInt(_cursorIndexOfTransactionType);
        _item.setTransaction_type(_tmpTransaction_type);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final int _tmpIcon_id;
        _tmpIcon_id = _cursor.getInt(_cursorIndexOfIconId);
        _item.setIcon_id(_tmpIcon_id);
        final String _tmpIcon_link;
        _tmpIcon_link = _cursor.getString(_cursorIndexOfIconLink);
        _item.setIcon_link(_tmpIcon_link);
        final String _tmpIcon_color;
        _tmpIcon_color = _cursor.getString(_cursorIndexOfIconColor);
        _item.setIcon_color(_tmpIcon_color);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final int _tmpCategory_record_id;
        _tmpCategory_record_id = _cursor.getInt(_cursorIndexOfCategoryRecordId);
        _item.setCategory_record_id(_tmpCategory_record_id);
        _tmpList.add(_item);
      }
      _result = _tmpList;
    } finally {
      _cursor.close();
    }
    return _result;
  }

  @Override
  protected void finalize() {
    // Returns the query to Room through release() once this object is collected.
    query.release();
  }
}
