/*
 * Implements BudgetDao on a Room database for the Budget table. One-shot reads run their query on
 * the calling thread and map the first row into a Budget, returning null when no row matches.
 * Observable reads hand their query to a LiveData holder that runs it on the database's query
 * executor. Each write goes through a shared prepared statement or the insertion adapter built
 * once in the constructor. Every write follows the same sequence: acquire the statement, begin a
 * transaction, bind, execute, mark it successful, then end the transaction and release the
 * statement in finally.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.entity.Budget;

import java.util.List;

public final class BudgetDaoImpl implements BudgetDao {
  /**
   * Not private, so classes in this package can reach the database through this DAO; each helper
   * built in the constructor receives both this DAO and the database.
   */
  final RoomDatabase __db;

  /**
   * Used only by insertBudget, whose insertAndReturnId gives back the new row id.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBudget;

  /**
   * Each SharedSQLiteStatement field holds one compiled statement that is reused across calls.
   * Every acquire below is paired with a release in a finally block, so the statement is returned
   * even when executing it throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBudgetRecordId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnsyncedBudgets;

  private final SharedSQLiteStatement __preparedStmtOfSetBudgetFlag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBudgetByRecordId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBudgets;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBudgetNotification;

  private final SharedSQLiteStatement __preparedStmtOfCloseBudget;

  /**
   * Creates every adapter and statement holder once and keeps them for the life of this DAO.
   * SharedSQLiteStatement compiles its query lazily on acquire, so nothing runs against the
   * database here.
   */
  public BudgetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBudget = new BudgetInsertionAdapter(this, __db);
    this.__preparedStmtOfUpdateBudgetRecordId = new BudgetUpdateStatement(this, __db);
    this.__preparedStmtOfDeleteUnsyncedBudgets = new BudgetDeleteUnsyncedStatement(this, __db);
    this.__preparedStmtOfSetBudgetFlag = new BudgetFlagStatement(this, __db);
    this.__preparedStmtOfDeleteBudgetByRecordId = new BudgetRecordStatement(this, __db);
    this.__preparedStmtOfDeleteAllBudgets = new BudgetClearStatement(this, __db);
    this.__preparedStmtOfUpdateBudgetNotification = new BudgetNotificationStatement(this, __db);
    this.__preparedStmtOfCloseBudget = new BudgetCloseStatement(this, __db);
  }

  /**
   * recordId is bound to placeholder 1 and budgetId to placeholder 2. This order must match the ?
   * order in the statement's query. The row count is discarded.
   */
  @Override
  public void setBudgetRecordId(int budgetId, int recordId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBudgetRecordId.acquire();
    // The transaction wraps a single update. If executeUpdateDelete throws,
    // setTransactionSuccessful is never reached, so endTransaction in finally rolls the update
    // back.
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, recordId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, budgetId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the same compiled statement is free for the next
      // caller only once this call is fully done.
      __preparedStmtOfUpdateBudgetRecordId.release(_stmt);
    }
  }

  /**
   * Runs the statement held in `__preparedStmtOfDeleteUnsyncedBudgets` with `budgetId` at
   * placeholder 1. It returns the number of rows that statement changed, so 0 means no row matched.
   */
  @Override
  public int deleteUnsyncedBudgets(int budgetId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnsyncedBudgets.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, budgetId);
      // The count is read before setTransactionSuccessful, so a thrown exception leaves nothing
      // committed and returns nothing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnsyncedBudgets.release(_stmt);
    }
  }

  /**
   * Runs the statement defined by BudgetFlagStatement with budgetId bound to placeholder 1, inside
   * a transaction. It returns the changed-row count, so an id with no matching row gives 0.
   */
  @Override
  public int markBudgetDeleted(int budgetId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBudgetFlag.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, budgetId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetBudgetFlag.release(_stmt);
    }
  }

  /**
   * Runs the statement held in `__preparedStmtOfCloseBudget` with `budgetId` at
   * placeholder 1 and returns the changed-row count.
   */
  @Override
  public int closeBudget(int budgetId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfCloseBudget.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, budgetId);
      // The count comes from executeUpdateDelete, which reports rows changed by this one statement
      // only.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfCloseBudget.release(_stmt);
    }
  }

  /**
   * Inserts through BudgetInsertionAdapter inside a transaction and returns the row id from
   * insertAndReturnId. How a conflicting row is handled depends on the SQL that adapter builds.
   */
  @Override
  public long insertBudget(Budget budget) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBudget.insertAndReturnId(budget);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert threw, setTransactionSuccessful was skipped and this rolls the insert back.
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row with flag 0, status 0 and a record_id above 0, or null when none match.
   * The query has no ORDER BY, so when several rows match, SQLite's scan order decides which one
   * is returned.
   */
  @Override
  public Budget getDeletedBudget() {
    final String _sql = "select * from Budget where flag=0 and status=0 and record_id>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously and blocks the calling thread until the cursor has been read.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before any row is read, so the mapping does not
      // depend on the column order select * returns. A missing column makes getColumnIndexOrThrow
      // throw IllegalArgumentException.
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
      final Budget _result;
      // Only the first row is mapped. On an empty result moveToFirst returns false, and the method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new Budget();
        _result.setBudget_id(_cursor.getInt(_cursorIndexOfBudgetId));
        _result.setBudget_name(_cursor.getString(_cursorIndexOfBudgetName));
        _result.setBudget_amount(_cursor.getInt(_cursorIndexOfBudgetAmount));
        // Dates are stored as long. Checking isNull first keeps a NULL column as a null Long
        // instead of the 0 that getLong would give, and DateConverter.longToDate receives that
        // Long.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBudgetStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBudgetStartDate);
        }
        _result.setBudget_start_date(DateConverter.longToDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBudgetEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBudgetEndDate);
        }
        _result.setBudget_end_date(DateConverter.longToDate(_tmp_1));
        _result.setNotification(_cursor.getInt(_cursorIndexOfNotification));
        _result.setF_budget_schedule_id(_cursor.getString(_cursorIndexOfFBudgetScheduleId));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.setRecord_id(_cursor.getInt(_cursorIndexOfRecordId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the RoomSQLiteQuery to Room's shared pool even if mapping
      // throws; the query object must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes every row with status 1. The acquired query is passed to BudgetListLiveData and is
   * not released here, because that holder reruns it on the query executor each time it
   * recomputes.
   */
  @Override
  public LiveData<List<Budget>> getAllBudgetsLiveData() {
    final String _sql = "select * from Budget where status=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new BudgetListLiveData(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  /**
   * Selects the status-1 row with the latest budget_start_date through ORDER BY DESC LIMIT 1, or
   * returns null when no status-1 row exists. SQLite sorts NULL as the smallest value, so a row
   * with no start date is picked only if no dated status-1 row exists.
   */
  @Override
  public Budget getLastBudget() {
    final String _sql = "SELECT * FROM Budget where status=1 ORDER BY budget_start_date DESC LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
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
      final Budget _result;
      // LIMIT 1 guarantees at most one row, so checking moveToFirst is enough.
      if(_cursor.moveToFirst()) {
        _result = new Budget();
        _result.setBudget_id(_cursor.getInt(_cursorIndexOfBudgetId));
        _result.setBudget_name(_cursor.getString(_cursorIndexOfBudgetName));
        _result.setBudget_amount(_cursor.getInt(_cursorIndexOfBudgetAmount));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBudgetStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBudgetStartDate);
        }
        _result.setBudget_start_date(DateConverter.longToDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBudgetEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBudgetEndDate);
        }
        _result.setBudget_end_date(DateConverter.longToDate(_tmp_1));
        _result.setNotification(_cursor.getInt(_cursorIndexOfNotification));
        _result.setF_budget_schedule_id(_cursor.getString(_cursorIndexOfFBudgetScheduleId));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.setRecord_id(_cursor.getInt(_cursorIndexOfRecordId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes status-0 rows that belong to one schedule, newest start date first.
   */
  @Override
  public LiveData<List<Budget>> getBudgetsByScheduleId(String scheduleId) {
    final String _sql = "select * from budget where f_budget_schedule_id=? and status=0 order by budget_start_date desc";
    // The pooled query is sized for one argument, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null scheduleId binds SQL NULL. Because f_budget_schedule_id=NULL is never true in SQL,
    // that case yields an empty list, not the rows that have no schedule.
    if (scheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleId);
    }
    return new BudgetsByScheduleLiveData(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  /**
   * Runs the statement held in `__preparedStmtOfDeleteBudgetByRecordId` with `recordId` at
   * placeholder 1. The changed-row count is discarded.
   */
  @Override
  public void deleteBudget(int recordId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBudgetByRecordId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The record id is the only bound value, so every row the statement's WHERE clause matches
      // on it is affected.
      _stmt.bindLong(_argIndex, recordId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBudgetByRecordId.release(_stmt);
    }
  }

  /**
   * Returns the first status-1 row whose record_id is 0, or null. With no ORDER BY, the row chosen
   * among several matches depends on SQLite's scan order.
   */
  @Override
  public Budget getNewBudget() {
    final String _sql = "select * from Budget where record_id=0 and status=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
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
      final Budget _result;
      if(_cursor.moveToFirst()) {
        _result = new Budget();
        _result.setBudget_id(_cursor.getInt(_cursorIndexOfBudgetId));
        _result.setBudget_name(_cursor.getString(_cursorIndexOfBudgetName));
        _result.setBudget_amount(_cursor.getInt(_cursorIndexOfBudgetAmount));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBudgetStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBudgetStartDate);
        }
        _result.setBudget_start_date(DateConverter.longToDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBudgetEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBudgetEndDate);
        }
        _result.setBudget_end_date(DateConverter.longToDate(_tmp_1));
        _result.setNotification(_cursor.getInt(_cursorIndexOfNotification));
        _result.setF_budget_schedule_id(_cursor.getString(_cursorIndexOfFBudgetScheduleId));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.setRecord_id(_cursor.getInt(_cursorIndexOfRecordId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of getLastBudget, using the same query text. ActiveBudgetLiveData computes it
   * on the query executor and keeps the unreleased query for recomputes.
   */
  @Override
  public LiveData<Budget> getCurrentBudgetLiveData() {
    final String _sql = "SELECT * FROM Budget where status=1 ORDER BY budget_start_date DESC LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ActiveBudgetLiveData(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  /**
   * Observes how many rows have status 1. count(*) always returns exactly one row, holding 0 when
   * no budget has status 1.
   */
  @Override
  public LiveData<Integer> getBudgetCount() {
    final String _sql = "select count(*) from Budget where status=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new BudgetCountLiveData(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  /**
   * Observes the notification column of status-1 rows. The query can match several rows, while the
   * LiveData carries a single Integer produced by ActiveBudgetNotificationLiveData.
   */
  @Override
  public LiveData<Integer> getReminderStatus() {
    final String _sql = "select notification from budget where status=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ActiveBudgetNotificationLiveData(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  /**
   * Reads the schedule id of the first status-1 row the cursor yields. With no ORDER BY, SQLite's
   * scan order picks the row when several match, and null is returned when none match.
   */
  @Override
  public String getLatestScheduleId() {
    final String _sql = "select f_budget_schedule_id from budget where status=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is used directly because the query selects a single column; getString yields
        // null for a NULL value.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same selection and mapping as getLastBudget, without the trailing semicolon, and
   * returns null when no status-1 budget exists.
   */
  @Override
  public Budget getLatestBudget() {
    final String _sql = "SELECT * FROM Budget where status=1 ORDER BY budget_start_date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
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
      final Budget _result;
      if(_cursor.moveToFirst()) {
        _result = new Budget();
        _result.setBudget_id(_cursor.getInt(_cursorIndexOfBudgetId));
        _result.setBudget_name(_cursor.getString(_cursorIndexOfBudgetName));
        _result.setBudget_amount(_cursor.getInt(_cursorIndexOfBudgetAmount));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBudgetStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBudgetStartDate);
        }
        _result.setBudget_start_date(DateConverter.longToDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBudgetEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBudgetEndDate);
        }
        _result.setBudget_end_date(DateConverter.longToDate(_tmp_1));
        _result.setNotification(_cursor.getInt(_cursorIndexOfNotification));
        _result.setF_budget_schedule_id(_cursor.getString(_cursorIndexOfFBudgetScheduleId));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.setRecord_id(_cursor.getInt(_cursorIndexOfRecordId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the statement held in __preparedStmtOfDeleteAllBudgets with no bound arguments inside a
   * transaction; the row count is discarded.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBudgets.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBudgets.release(_stmt);
    }
  }

  /**
   * Sets `notification` on every status-1 budget.
   */
  @Override
  public void updateReminder(int notification) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBudgetNotification.acquire();
    __db.beginTransaction();
    try {
      // Binds straight to placeholder 1 without the _argIndex local the other writers use; the
      // effect is the same.
      _stmt.bindLong(1, notification);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBudgetNotification.release(_stmt);
    }
  }
}
