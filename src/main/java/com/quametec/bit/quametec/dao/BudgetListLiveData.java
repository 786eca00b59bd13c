package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomSQLiteQuery;

import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.entity.Budget;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Publishes the full list of Budget rows for a query and rebuilds it whenever the Budget table
 * changes. On the first compute() it registers a BudgetListObserver with the database's
 * invalidation tracker, and that observer's callback calls invalidate() to schedule another
 * compute() on the executor. Each run opens a cursor, maps each row to a Budget by column name,
 * and closes the cursor.
 */
class BudgetListLiveData extends ComputableLiveData<List<Budget>> {
  /**
   * Created lazily in compute(); it holds the only strong reference to the observer, because the
   * tracker keeps it weakly.
   */
  private Observer observer;

  /**
   * Kept for the life of this object, because it is run again on every recomputation and released
   * only in finalize().
   */
  final RoomSQLiteQuery query;

  final BudgetDaoImpl dao;

  BudgetListLiveData(BudgetDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected List<Budget> compute() {
    // Registration is postponed to the first computation and guarded by the null check so that
    // only one observer is added.
    if(observer == null) {
      observer = new BudgetListObserver(this,"Budget");
      dao.__db.getInvalidationTracker().addWeakObserver(observer);
    }
    List<Budget> _result = null;
    Cursor _cursor = dao.__db.query(query);
    try {
      // Columns are found by name once, before the loop. If the query lacks any of them,
      // getColumnIndexOrThrow throws, the finally block still closes the cursor, and the exception
      // reaches the caller.
      final int _cursorIndexOfBudgetId = _cursor.getColumnIndexOrThrow("budget_id");
      final int _cursorIndexOfBudgetName = _cursor.getColumnIndexOrThrow("budget_name");
      final int _cursorIndexOfBudgetAmount = _cursor.getColumnIndexOrThrow("budget_amount");
      final int _cursorIndexOfBudgetStartDate = _cursor.getColumnIndexOrThrow("budget_start_date");
      final int _cursorIndexOfBudgetEndDate = _cursor.getColumnIndexOrThrow("budget_end_date");
      final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("notification");
      final int _cursorIndexOfFBudgetScheduleId = _cursor.getColumnIndexOrThrow("f_budget_schedule_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      // The list is sized from the row count. A query with no rows yields an empty list, not null.
      final List<Budget> _tmpList = new ArrayList<Budget>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Budget _item;
        _item = new Budget();
        final int _tmpBudget_id;
        _tmpBudget_id = _cursor.getInt(_cursorIndexOfBudgetId);
        _item.setBudget_id(_tmpBudget_id);
        final String _tmpBudget_name;
        _tmpBudget_name = _cursor.getString(_cursorIndexOfBudgetName);
        _item.setBudget_name(_tmpBudget_name);
        final int _tmpBudget_amount;
        _tmpBudget_amount = _cursor.getInt(_cursorIndexOfBudgetAmount);
        _item.setBudget_amount(_tmpBudget_amount);
        // The start and end dates are read as nullable Longs, so a NULL column never goes through
        // getLong. The value is then handed to DateConverter.longToDate.
        final Long _tmpBudget_start_date;
        if (_cursor.isNull(_cursorIndexOfBudgetStartDate)) {
          _tmpBudget_start_date = null;
        } else {
          _tmpBudget_start_date = _cursor.getLong(_cursorIndexOfBudgetStartDate);
        }
        _item.setBudget_start_date(DateConverter.longToDate(_tmpBudget_start_date));
        final Long _tmpBudget_end_date;
        if (_cursor.isNull(_cursorIndexOfBudgetEndDate)) {
          _tmpBudget_end_date = null;
        } else {
          _tmpBudget_end_date = _cursor.getLong(_cursorIndexOfBudgetEndDate);
        }
        _item.setBudget_end_date(DateConverter.longToDate(_tmpBudget_end_date));
        final int _tmpNotification;
        _tmpNotification = _cursor.getInt(_cursorIndexOfNotification);
        _item.setNotification(_tmpNotification);
        final String _tmpF_budget_schedule_id;
        _tmpF_budget_schedule_id = _cursor.getString(_cursorIndexOfFBudgetScheduleId);
        _item.setF_budget_schedule_id(_tmpF_budget_schedule_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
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
    // Returns the query to Room through release(), tying the query's lifetime to this LiveData.
    query.release();
  }
}
