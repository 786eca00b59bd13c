package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomSQLiteQuery;

import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.model.TransactionData;

import java.util.Date;
import java.util.concurrent.Executor;

/**
 * Publishes a single TransactionData built from the first row of a query that joins transaction,
 * category and icon columns, and recomputes it whenever the Transaction, Category or Icon table
 * changes. The first compute() registers a TransactionDataObserver, which calls invalidate() on
 * any change so the value is computed again on the executor. Its row mapping is the same as
 * TransactionDataListLiveData's, but it stops after the first row.
 */
class TransactionDataLiveData extends ComputableLiveData<TransactionData> {
  /**
   * Assigned on the first compute(). Keeping it here stops the weakly held registration from being
   * garbage collected.
   */
  private Observer observer;

  /**
   * Re-executed on every recomputation and released only in finalize().
   */
  final RoomSQLiteQuery query;

  final TransactionDaoImpl dao;

  TransactionDataLiveData(TransactionDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected TransactionData compute() {
    if(observer == null) {
      // Watches the same three tables as the list variant. Each one supplies columns to the
      // result.
      observer = new TransactionDataObserver(this,"Transaction","Category","Icon");
      dao.__db.getInvalidationTracker().addWeakObserver(observer);
    }
    // Stays null when the query returns no rows, so observers receive null instead of an
    // exception.
    TransactionData _result = null;
    Cursor _cursor = dao.__db.query(query);
    try {
      // Columns are looked up by name before the cursor moves. A missing column throws even when
      // the query has no rows.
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
      // Only the first row is mapped. With two matching rows, the second is ignored.
      if(_cursor.moveToFirst()) {
        final TransactionData _tmpResult;
        // The date is resolved first because it is the constructor argument. A NULL column yields
        // a null Long that is passed to DateConverter.longToDate.
        final Long _tmpTransaction_date;
        if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
          _tmpTransaction_date = null;
        } else {
          _tmpTransaction_date = _cursor.getLong(_cursorIndexOfTransactionDate);
        }
        final Date _tmpTransaction_date_1;
        _tmpTransaction_date_1 = DateConverter.longToDate(_tmpTransaction_date);
        _tmpResult = new TransactionData(_tmpTransaction_date_1);
        final int _tmpTransaction_id;
        // The remaining fields are copied through setters in a fixed order. The ints and Strings
        // come from the cursor as they are, and the amount is read as a double.
        _tmpTransaction_id = _cursor.getInt(_cursorIndexOfTransactionId);
        _tmpResult.setTransaction_id(_tmpTransaction_id);
        final double _tmpTransaction_amount;
        _tmpTransaction_amount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
        _tmpResult.setTransaction_amount(_tmpTransaction_amount);
        final String _tmpTransaction_note;
        _tmpTransaction_note = _cursor.getString(_cursorIndexOfTransactionNote);
        _tmpResult.setTransaction_note(_tmpTransaction_note);
        final int _tmpTransaction_type;
        _tmpTransaction_type = _cursor.getInt(_cursorIndexOfTransactionType);
        _tmpResult.setTransaction_type(_tmpTransaction_type);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _tmpResult.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _tmpResult.setCategory_name(_tmpCategory_name);
        final int _tmpIcon_id;
        _tmpIcon_id = _cursor.getInt(_cursorIndexOfIconId);
        _tmpResult.setIcon_id(_tmpIcon_id);
        final String _tmpIcon_link;
        _tmpIcon_link = _cursor.getString(_cursorIndexOfIconLink);
        _tmpResult.setIcon_link(_tmpIcon_link);
        final String _tmpIcon_color;
        _tmpIcon_color = _cursor.getString(_cursorIndexOfIconColor);
        _tmpResult.setIcon_color(_tmpIcon_color);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _tmpResult.setRecord_id(_tmpRecord_id);
        final int _tmpCategory_record_id;
        _tmpCategory_record_id = _cursor.getInt(_cursorIndexOfCategoryRecordId);
        _tmpResult.setCategory_record_id(_tmpCategory_record_id);
        _result = _tmpResult;
      }
    } finally {
      _cursor.close();
    }
    return _result;
  }

  @Override
  protected void finalize() {
    // Releases the query back to Room when this LiveData is garbage collected.
    query.release();
  }
}
