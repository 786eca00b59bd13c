/*
 * Reads and writes Transaction rows, often joined to Category and, for display lists, also to
 * Icon, through the one RoomDatabase held in __db. Writes acquire one of six shared statements, or
 * the insertion adapter, and run inside a database transaction. Synchronous reads bind a pooled
 * RoomSQLiteQuery, walk the Cursor into Transaction or ServerTransactionNew objects, and release
 * both in finally. The LiveData methods and the paging factory bind any placeholders and pass the
 * query on, so nothing in those methods runs or releases it. Bind positions must match the '?'
 * order of each SQL string or statement class, and that order does not always follow the parameter
 * order.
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
import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.model.CategoryTransaction;
import com.quametec.bit.quametec.model.ServerTransactionNew;
import com.quametec.bit.quametec.model.TransactionData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements TransactionDao over __db. Write methods share one shape: take a reused statement,
 * bind 1-based positions, call executeUpdateDelete(), then call setTransactionSuccessful() only on
 * success and endTransaction() in finally. Read methods bind a RoomSQLiteQuery and either read a
 * Cursor here or hand the statement to a LiveData wrapper.
 */
@SuppressWarnings("unchecked")
public final class TransactionDaoImpl implements TransactionDao {
  /**
   * The field is package-private rather than private, so same-package code that is handed this DAO
   * can reach the database directly; each helper built with `this` is handed it. Every method here
   * goes through this field for transactions, queries or the query executor.
   */
  final RoomDatabase __db;

  /**
   * Only insertTransaction uses this adapter. insertAndReturnId() returns the SQLite rowid of the
   * new row. The adapter acquires and releases its own statement, which is why insertTransaction
   * has no release call.
   */
  private final EntityInsertionAdapter<Transaction> __insertionAdapterOfTransaction;

  /**
   * updateTransaction uses this statement. Its SQL lives in the statement class, so the
   * placeholders there must line up with the six positions bound in that method: amount, note,
   * date, category_id, st_date, then id.
   */
  private final SharedSQLiteStatement __updateStatement;

  /**
   * markTransactionSynced uses this statement and binds a single position, the transaction id.
   */
  private final SharedSQLiteStatement __flagStatement;

  /**
   * markTransactionDeleted uses this statement, with the transaction id bound at position 1 and
   * the type at position 2.
   */
  private final SharedSQLiteStatement __statusStatement;

  /**
   * setTransactionRecordId uses this statement. Its first placeholder takes the record id and its
   * second the transaction id.
   */
  private final SharedSQLiteStatement __recordIdStatement;

  /**
   * deleteAll uses this statement and runs it with no bound values.
   */
  private final SharedSQLiteStatement __clearStatement;

  /**
   * deleteTransaction uses this statement, with the id bound at position 1.
   */
  private final SharedSQLiteStatement __deleteStatement;

  /**
   * Each statement object is created once here and reused by every call. Each write method hands
   * it back through release(_stmt) in finally on every exit path.
   */
  public TransactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransaction = new TransactionInsertionAdapter(this, __db);
    this.__updateStatement = new TransactionUpdateStatement(this, __db);
    this.__flagStatement = new TransactionFlagStatement(this, __db);
    this.__statusStatement = new TransactionStatusStatement(this, __db);
    this.__recordIdStatement = new TransactionRecordIdStatement(this, __db);
    this.__clearStatement = new TransactionClearStatement(this, __db);
    this.__deleteStatement = new TransactionDeleteStatement(this, __db);
  }

  @Override
  public int updateTransaction(int id, int amount, String note, Date date, String st_date,
      int category_id) {
    // Positions follow the statement's SQL, not the parameter list. id is the first parameter but
    // is bound last, at 6, and st_date comes after category_id. Reordering these binds without
    // changing the SQL would write values into the wrong columns.
    final SupportSQLiteStatement _stmt = __updateStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, amount);
      // A null note or st_date is bound as NULL through bindNull(index) instead of being passed to
      // bindString(index, value).
      if (note == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, note);
      }
      final Long _tmp;
      // The Date goes through DateConverter first. Whenever the converter yields null, the column
      // is bound as NULL, because unboxing a null Long for bindLong would throw a
      // NullPointerException.
      _tmp = DateConverter.dateToLong(date);
      if (_tmp == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindLong(3, _tmp);
      }
      _stmt.bindLong(4, category_id);
      if (st_date == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindString(5, st_date);
      }
      _stmt.bindLong(6, id);
      // setTransactionSuccessful() is reached only when every bind and executeUpdateDelete() finish
      // without throwing. endTransaction() runs in finally on every path, and only after it is the
      // statement handed back through release(_stmt).
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateStatement.release(_stmt);
    }
  }

  @Override
  public long setTransactionRecordId(int transactionId, int recordId) {
    final SupportSQLiteStatement _stmt = __recordIdStatement.acquire();
    __db.beginTransaction();
    try {
      // recordId is bound first and transactionId second, the reverse of the parameter order.
      // Swapping the arguments at a call site writes each into the other's slot.
      _stmt.bindLong(1, recordId);
      _stmt.bindLong(2, transactionId);
      // executeUpdateDelete() returns an int count of changed rows, which is widened to long here.
      // The result is therefore a row count, not a rowid.
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __recordIdStatement.release(_stmt);
    }
  }

  @Override
  public long insertTransaction(Transaction transaction) {
    // Because the single insert runs inside a transaction, a throw from the adapter leaves nothing
    // committed: endTransaction() then runs without setTransactionSuccessful() having been called.
    __db.beginTransaction();
    try {
      // The insertion adapter's result is returned only after setTransactionSuccessful(), and
      // endTransaction() runs in finally even when the insert throws.
      long _result = __insertionAdapterOfTransaction.insertAndReturnId(transaction);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getTotalLiveData(int type) {
    // sum() over zero matching rows gives SQL NULL, not 0. A transaction counts only when a
    // Category row matches its category id, so a transaction whose category_id has no Category row
    // is left out of the total.
    final String _sql = "select sum(`Transaction`.transaction_amount) from `Transaction`,`Category` where `Transaction`.transaction_category_id=`Category`.category_id and transaction_type=? and status=1 and c_status=1";
    // The count passed to acquire() is the number of '?' in the SQL: here one, for
    // transaction_type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The bound statement is handed over as-is; this method neither reads a cursor from it nor
    // calls release() on it.
    return new TransactionSumLiveData(this,__db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<Integer> getTotalForDateLiveData(int type, String date) {
    // transaction_st_date is matched with LIKE, so the caller's string is a pattern. '%' matches
    // any run of characters, '_' matches any single character, and SQLite's default LIKE ignores
    // ASCII case. A string with no wildcards must equal the stored text.
    final String _sql = "select sum(`Transaction`.transaction_amount) from `Transaction`,`Category` where `Transaction`.transaction_category_id=`Category`.category_id and transaction_type=? and status=1 and c_status=1 and transaction_st_date like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null date binds NULL. Since transaction_st_date LIKE NULL is never true, no row qualifies
    // and the sum is NULL.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return new TransactionTotalLiveData(this,__db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<TransactionData>> getTransactionsByDateLiveData(String date) {
    // The bare a.transaction_date term is a truth test: rows whose transaction_date is NULL or 0
    // are dropped here. getTransactionDataLiveData keeps those rows, and its SQL otherwise differs
    // only in the order of its conditions. Transaction and Category both have a record_id column,
    // so the two are aliased record_id and category_record_id to keep the result columns distinct.
    final String _sql = "select a.transaction_id,a.transaction_amount,a.transaction_note,a.transaction_date,a.transaction_type,b.category_id,b.category_name,c.icon_id,c.icon_link,c.icon_color , a.record_id as record_id ,b.record_id as category_record_id from `Transaction` as a,`Category`as b,`Icon` as c where a.transaction_category_id=b.category_id and b.category_icon_id=c.icon_id and a.status=1 and b.c_status=1 and a.transaction_st_date like ? and a.transaction_date order by transaction_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Rows come newest first because of "order by transaction_date desc". Rows with equal dates
    // have no fixed order among themselves.
    return new TransactionsByDateLiveData(this,__db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<CategoryTransaction>> getCategoryTransactionsLiveData(String date, int type) {
    // Unlike the other sums, this query has no c_status filter, so transactions in categories with
    // any c_status still count. The type is bound to transaction_type through
    // LIKE, and an integer without wildcards matches the same rows as "=". The result holds one
    // row per category id that has matches.
    final String _sql = "select sum(a.transaction_amount) as amount,b.category_name as category from `Transaction` as a,`Category` as b WHERE a.transaction_category_id=b.category_id and transaction_type like ? and status=1 and transaction_st_date like ? GROUP By a.transaction_category_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return new CategoryTransactionLiveData(this,__db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<CategoryTransaction>> getCategoryTransactionsBetweenLiveData(Date startDate,
      Date endDate) {
    // Both bounds are strict here. With startDate at 1000 and endDate at 2000, rows stamped
    // exactly 1000 or 2000 are excluded. getTotalBetweenLiveData and getTotalBetween use >= on the
    // start, so a row at 1000 is counted there but not here.
    final String _sql = "select sum(a.transaction_amount) as amount,b.category_name as category from `Transaction` as a,`Category` as b WHERE a.transaction_category_id=b.category_id and transaction_type=1 and transaction_date>? and transaction_date<? and b.expense=1 and a.status=1 GROUP By a.transaction_category_id ;";
    // Two arguments are bound: start, then end. transaction_type=1 and expense=1 are fixed in the
    // SQL, so no argument can switch this list to another type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    // Whenever dateToLong gives null, NULL is bound. Then transaction_date>NULL is unknown for
    // every row, no row qualifies, and the list is empty; the same holds for the end bound.
    _tmp = DateConverter.dateToLong(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = DateConverter.dateToLong(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    return new CategoryTransactionListLiveData(this,__db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<Double> getTotalBetweenLiveData(Date startDate, Date endDate, int type) {
    // The range is half-open: the start is included and the end is excluded. Back-to-back ranges
    // such as 1000–2000 and 2000–3000 therefore count a row at 2000 exactly once. getTotalBetween
    // runs the same SQL but reads the result as an int instead of a Double.
    final String _sql = "select sum(`Transaction`.transaction_amount) from `Transaction`,`Category` where `Transaction`.transaction_category_id=`Category`.category_id and `Category`.expense=1 and `Transaction`.status=1 and transaction_date >= ? and transaction_date < ? and transaction_type=?";
    // Three arguments are bound here: start, end, then type, which matches the parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = DateConverter.dateToLong(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = DateConverter.dateToLong(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    return new DoubleQueryLiveData(this,__db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public List<ServerTransactionNew> getNewExpenses() {
    // Pending rows are those with record_id=0 and status=1. This method takes type 1;
    // getNewIncomes takes type 0 with otherwise identical SQL.
    final String _sql = "select a.transaction_id as id,a.transaction_amount as amount,a.f_transaction_schedule_id as schedule,a.transaction_date as date, b.record_id as category_id,a.transaction_note as note from `Transaction` as a,`Category` as b where  a.transaction_category_id=b.category_id and a.record_id=0 and a.status=1 and a.transaction_type=1";
    // The SQL has no placeholders, so acquire() gets 0 arguments. The type and the record_id=0
    // test are written into the SQL itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs synchronously on the calling thread. Room rejects the call on the main thread
    // unless main-thread queries were allowed when the database was built.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSchedule = _cursor.getColumnIndexOrThrow("schedule");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // The column named category_id is b.record_id, the category's record id, not the local
      // transaction_category_id. Each object therefore carries the category's record id.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      // getCount() sizes the list exactly. An empty cursor yields an empty list, never null.
      final List<ServerTransactionNew> _result = new ArrayList<ServerTransactionNew>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServerTransactionNew _item;
        _item = new ServerTransactionNew();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpSchedule;
        _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
        _item.setSchedule(_tmpSchedule);
        final long _tmpDate;
        // The date is read as a raw long and is not passed through DateConverter. The object
        // therefore carries the stored number, not a Date.
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before release() on the statement on every exit. That includes a throw
      // from getColumnIndexOrThrow when a column is missing from the result.
      _cursor.close();
      // release() hands the query back to RoomSQLiteQuery's shared pool, so _statement must not be
      // touched after this point.
      _statement.release();
    }
  }

  @Override
  public int getCategoryRecordId(int transactionId) {
    // This returns the record_id of the transaction's category. A missing transaction
    // and a NULL record_id both give 0.
    final String _sql = "select b.record_id from `Transaction` as a,`Category` as b where a.transaction_category_id=b.category_id and a.transaction_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Only the first row is read. Column 0 is the single selected column, b.record_id.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int markTransactionDeleted(int transactionId, int type) {
    // transactionId is bound at position 1 and type at position 2. The method returns the int from
    // executeUpdateDelete().
    final SupportSQLiteStatement _stmt = __statusStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, transactionId);
      _stmt.bindLong(2, type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __statusStatement.release(_stmt);
    }
  }

  @Override
  public int getTotalBetween(Date startDate, Date endDate, int type) {
    // The SQL and binds are the same as in getTotalBetweenLiveData, but the query runs once here
    // and its result is read synchronously.
    final String _sql = "select sum(`Transaction`.transaction_amount) from `Transaction`,`Category` where `Transaction`.transaction_category_id=`Category`.category_id and `Category`.expense=1 and `Transaction`.status=1 and transaction_date >= ? and transaction_date < ? and transaction_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = DateConverter.dateToLong(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = DateConverter.dateToLong(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The sum is read with getInt. An empty range, where the sum is NULL, gives 0. A sum
        // beyond the int range is narrowed to 32 bits by the cursor and is not reported in full.
        _result = _cursor.getInt(0);
      } else {
        // moveToFirst() is false only for a cursor with no rows. An aggregate without GROUP BY
        // always returns one row, so this branch is only a fallback.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getSumForDateLiveData(int type, String date) {
    // The SQL and binds here are the same as in getTotalForDateLiveData.
    final String _sql = "select sum(`Transaction`.transaction_amount) from `Transaction`,`Category` where `Transaction`.transaction_category_id=`Category`.category_id and transaction_type=? and status=1 and c_status=1 and transaction_st_date like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return new IntegerQueryLiveData(this,__db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<TransactionData>> getTransactionDataLiveData(String date) {
    final String _sql = "select a.transaction_id,a.transaction_amount,a.transaction_note,a.transaction_date,a.transaction_type,b.category_id,b.category_name,c.icon_id,c.icon_link,c.icon_color , a.record_id as record_id ,b.record_id as category_record_id from `Transaction` as a,`Category`as b,`Icon` as c where a.transaction_category_id=b.category_id and b.category_icon_id=c.icon_id and a.status=1 and a.transaction_st_date like ? and b.c_status=1 order by transaction_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // This uses the same wrapper class as getTransactionsForCategoryLiveData, so both lists are
    // produced by one wrapper type over the same twelve selected columns.
    return new TransactionDataListLiveData(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public androidx.paging.DataSource.Factory<Integer, TransactionData> getTransactionDataFactory() {
    // The SQL has no placeholder and no date filter. The factory covers every row with status=1
    // whose category has c_status=1, newest first. The bare transaction_date term again drops rows
    // whose date is NULL or 0.
    final String _sql = "select a.transaction_id,a.transaction_amount,a.transaction_note,a.transaction_date,a.transaction_type,b.category_id,b.category_name,c.icon_id,c.icon_link,c.icon_color , a.record_id as record_id ,b.record_id as category_record_id from `Transaction` as a,`Category`as b,`Icon` as c where a.transaction_category_id=b.category_id and b.category_icon_id=c.icon_id and a.status=1 and b.c_status=1 and a.transaction_date order by transaction_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the DAO and the statement are passed. Unlike the LiveData methods, this method hands
    // over no query executor.
    return new TransactionDataSourceFactory(this, _statement);
  }

  @Override
  public LiveData<Integer> getSumLiveData(int transaction_type) {
    // The SQL is identical to getTotalLiveData's; only the wrapper class differs.
    final String _sql = "select sum(`Transaction`.transaction_amount) from `Transaction`,`Category` where `Transaction`.transaction_category_id=`Category`.category_id and transaction_type=? and status=1 and c_status=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transaction_type);
    return new TransactionValueLiveData(this,__db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public List<Transaction> getUpdatedIncomes() {
    // The four Transaction lists all require flag=0 and record_id>0 and differ only in status and
    // type. This one takes status=1 with type 0, getUpdatedExpenses takes status=1 with type 1,
    // getDeletedExpenses takes status=0 with type 1, and getDeletedIncomes takes status=0
    // with type 0.
    final String _sql = "select * from `Transaction` where flag=0 and status=1 and transaction_type=0 and record_id>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop, so the select * result must contain
      // all eleven names. If one is missing, getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
      final int _cursorIndexOfTransactionAmount = _cursor.getColumnIndexOrThrow("transaction_amount");
      final int _cursorIndexOfTransactionNote = _cursor.getColumnIndexOrThrow("transaction_note");
      final int _cursorIndexOfTransactionDate = _cursor.getColumnIndexOrThrow("transaction_date");
      final int _cursorIndexOfTransactionStDate = _cursor.getColumnIndexOrThrow("transaction_st_date");
      final int _cursorIndexOfTransactionType = _cursor.getColumnIndexOrThrow("transaction_type");
      final int _cursorIndexOfTransactionCategoryId = _cursor.getColumnIndexOrThrow("transaction_category_id");
      final int _cursorIndexOfFTransactionScheduleId = _cursor.getColumnIndexOrThrow("f_transaction_schedule_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfTransactionId);
        _item.setTransaction_id(_tmpId);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfTransactionAmount);
        _item.setTransaction_amount(_tmpAmount);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfTransactionNote);
        _item.setTransaction_note(_tmpNote);
        final Date _tmpTransaction_date;
        final Long _tmp;
        // isNull is checked first because getLong cannot express a NULL column. Keeping null lets
        // longToDate receive the absence itself instead of a number.
        if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransactionDate);
        }
        _tmpTransaction_date = DateConverter.longToDate(_tmp);
        _item.setTransaction_date(_tmpTransaction_date);
        final String _tmpTransaction_st_date;
        _tmpTransaction_st_date = _cursor.getString(_cursorIndexOfTransactionStDate);
        _item.setTransaction_st_date(_tmpTransaction_st_date);
        final int _tmpTransaction_type;
        _tmpTransaction_type = _cursor.getInt(_cursorIndexOfTransactionType);
        _item.setTransaction_type(_tmpTransaction_type);
        final int _tmpTransaction_category_id;
        _tmpTransaction_category_id = _cursor.getInt(_cursorIndexOfTransactionCategoryId);
        _item.setTransaction_category_id(_tmpTransaction_category_id);
        final String _tmpF_transaction_schedule_id;
        // getString returns a NULL schedule id as null, so the entity may hold a null
        // f_transaction_schedule_id.
        _tmpF_transaction_schedule_id = _cursor.getString(_cursorIndexOfFTransactionScheduleId);
        _item.setF_transaction_schedule_id(_tmpF_transaction_schedule_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteTransaction(int id) {
    final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      // The returned int is the number of rows the delete statement changed, 0 when none matched
      // its filter.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __clearStatement.acquire();
    __db.beginTransaction();
    try {
      // The clear statement takes no binds, and its result from executeUpdateDelete() is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __clearStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<TransactionData> getTransactionLiveData(int id) {
    // Besides the id, the query requires status=1 and c_status=1. A transaction with status 0, or
    // one in a category whose c_status is not 1, yields no row even though the id exists.
    final String _sql = "select a.transaction_id,a.transaction_amount,a.transaction_note,a.transaction_date,a.transaction_type,b.category_id,b.category_name,c.icon_id,c.icon_link,c.icon_color , a.record_id as record_id ,b.record_id as category_record_id from `Transaction` as a,`Category`as b,`Icon` as c where a.transaction_category_id=b.category_id and b.category_icon_id=c.icon_id and a.status=1 and b.c_status=1 and a.transaction_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new TransactionDataLiveData(this,__db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public List<Transaction> getDeletedExpenses() {
    // Only rows with flag=0, status=0, transaction_type=1 and a positive record_id are returned.
    final String _sql = "select * from `Transaction` where flag=0 and status=0 and transaction_type=1 and record_id>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like every List reader here, this query runs synchronously. The cursor and query are
    // released in finally even if mapping a row throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
      final int _cursorIndexOfTransactionAmount = _cursor.getColumnIndexOrThrow("transaction_amount");
      final int _cursorIndexOfTransactionNote = _cursor.getColumnIndexOrThrow("transaction_note");
      final int _cursorIndexOfTransactionDate = _cursor.getColumnIndexOrThrow("transaction_date");
      final int _cursorIndexOfTransactionStDate = _cursor.getColumnIndexOrThrow("transaction_st_date");
      final int _cursorIndexOfTransactionType = _cursor.getColumnIndexOrThrow("transaction_type");
      final int _cursorIndexOfTransactionCategoryId = _cursor.getColumnIndexOrThrow("transaction_category_id");
      final int _cursorIndexOfFTransactionScheduleId = _cursor.getColumnIndexOrThrow("f_transaction_schedule_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfTransactionId);
        _item.setTransaction_id(_tmpId);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfTransactionAmount);
        _item.setTransaction_amount(_tmpAmount);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfTransactionNote);
        _item.setTransaction_note(_tmpNote);
        final Date _tmpTransaction_date;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransactionDate);
        }
        _tmpTransaction_date = DateConverter.longToDate(_tmp);
        _item.setTransaction_date(_tmpTransaction_date);
        final String _tmpTransaction_st_date;
        _tmpTransaction_st_date = _cursor.getString(_cursorIndexOfTransactionStDate);
        _item.setTransaction_st_date(_tmpTransaction_st_date);
        final int _tmpTransaction_type;
        _tmpTransaction_type = _cursor.getInt(_cursorIndexOfTransactionType);
        _item.setTransaction_type(_tmpTransaction_type);
        final int _tmpTransaction_category_id;
        _tmpTransaction_category_id = _cursor.getInt(_cursorIndexOfTransactionCategoryId);
        _item.setTransaction_category_id(_tmpTransaction_category_id);
        final String _tmpF_transaction_schedule_id;
        _tmpF_transaction_schedule_id = _cursor.getString(_cursorIndexOfFTransactionScheduleId);
        _item.setF_transaction_schedule_id(_tmpF_transaction_schedule_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        // Every cursor row becomes one Transaction, so the list size equals the number of matching
        // rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long markTransactionSynced(int transactionId) {
    // Only transactionId is bound, at position 1, and the method returns the long from
    // executeUpdateDelete() on the flag statement. No query or cursor is involved.
    final SupportSQLiteStatement _stmt = __flagStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, transactionId);
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __flagStatement.release(_stmt);
    }
  }

  @Override
  public List<Transaction> getDeletedIncomes() {
    final String _sql = "select * from `Transaction` where flag=0 and status=0 and transaction_type=0 and record_id>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The mapping is identical to getDeletedExpenses; only transaction_type=0 in the SQL differs.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
      final int _cursorIndexOfTransactionAmount = _cursor.getColumnIndexOrThrow("transaction_amount");
      final int _cursorIndexOfTransactionNote = _cursor.getColumnIndexOrThrow("transaction_note");
      final int _cursorIndexOfTransactionDate = _cursor.getColumnIndexOrThrow("transaction_date");
      final int _cursorIndexOfTransactionStDate = _cursor.getColumnIndexOrThrow("transaction_st_date");
      final int _cursorIndexOfTransactionType = _cursor.getColumnIndexOrThrow("transaction_type");
      final int _cursorIndexOfTransactionCategoryId = _cursor.getColumnIndexOrThrow("transaction_category_id");
      final int _cursorIndexOfFTransactionScheduleId = _cursor.getColumnIndexOrThrow("f_transaction_schedule_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfTransactionId);
        _item.setTransaction_id(_tmpId);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfTransactionAmount);
        _item.setTransaction_amount(_tmpAmount);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfTransactionNote);
        _item.setTransaction_note(_tmpNote);
        final Date _tmpTransaction_date;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransactionDate);
        }
        _tmpTransaction_date = DateConverter.longToDate(_tmp);
        _item.setTransaction_date(_tmpTransaction_date);
        final String _tmpTransaction_st_date;
        _tmpTransaction_st_date = _cursor.getString(_cursorIndexOfTransactionStDate);
        _item.setTransaction_st_date(_tmpTransaction_st_date);
        final int _tmpTransaction_type;
        _tmpTransaction_type = _cursor.getInt(_cursorIndexOfTransactionType);
        _item.setTransaction_type(_tmpTransaction_type);
        final int _tmpTransaction_category_id;
        _tmpTransaction_category_id = _cursor.getInt(_cursorIndexOfTransactionCategoryId);
        _item.setTransaction_category_id(_tmpTransaction_category_id);
        final String _tmpF_transaction_schedule_id;
        _tmpF_transaction_schedule_id = _cursor.getString(_cursorIndexOfFTransactionScheduleId);
        _item.setF_transaction_schedule_id(_tmpF_transaction_schedule_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TransactionData>> getTransactionsForCategoryLiveData(int category_id) {
    // The filter is on b.category_id, which the join makes equal to a.transaction_category_id.
    // There is no bare transaction_date term, so rows in the category whose date is NULL or 0 are
    // still listed.
    final String _sql = "select a.transaction_id,a.transaction_amount,a.transaction_note, a.transaction_date,a.transaction_type,b.category_id,b.category_name, c.icon_id,c.icon_link,c.icon_color , a.record_id as record_id ,b.record_id as category_record_id from `Transaction` as a,`Category`as b,`Icon` as c where a.transaction_category_id=b.category_id and b.category_icon_id=c.icon_id and a.status=1 and b.c_status=1 and b.category_id=? order by transaction_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    return new TransactionDataListLiveData(this,__db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public List<ServerTransactionNew> getNewIncomes() {
    // The columns and joins are the same as in getNewExpenses, but for
    // transaction_type=0. category_id is again the category's record_id.
    final String _sql = "select a.transaction_id as id,a.transaction_amount as amount,a.f_transaction_schedule_id as schedule,a.transaction_date as date, b.record_id as category_id,a.transaction_note as note from `Transaction` as a,`Category` as b where  a.transaction_category_id=b.category_id and a.record_id=0 and a.status=1 and a.transaction_type=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow looks up the aliases id, amount, schedule, date, category_id and
      // note. Renaming an alias in the SQL requires the matching lookup to be renamed too, or this
      // method throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfSchedule = _cursor.getColumnIndexOrThrow("schedule");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final List<ServerTransactionNew> _result = new ArrayList<ServerTransactionNew>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServerTransactionNew _item;
        _item = new ServerTransactionNew();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpSchedule;
        _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
        _item.setSchedule(_tmpSchedule);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Transaction> getUpdatedExpenses() {
    // This selects type-1 rows that already have a record id (record_id>0), have status=1 and have
    // flag=0.
    final String _sql = "select * from `Transaction` where flag=0 and status=1 and transaction_type=1 and record_id>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
      final int _cursorIndexOfTransactionAmount = _cursor.getColumnIndexOrThrow("transaction_amount");
      final int _cursorIndexOfTransactionNote = _cursor.getColumnIndexOrThrow("transaction_note");
      final int _cursorIndexOfTransactionDate = _cursor.getColumnIndexOrThrow("transaction_date");
      final int _cursorIndexOfTransactionStDate = _cursor.getColumnIndexOrThrow("transaction_st_date");
      final int _cursorIndexOfTransactionType = _cursor.getColumnIndexOrThrow("transaction_type");
      final int _cursorIndexOfTransactionCategoryId = _cursor.getColumnIndexOrThrow("transaction_category_id");
      final int _cursorIndexOfFTransactionScheduleId = _cursor.getColumnIndexOrThrow("f_transaction_schedule_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        _item = new Transaction();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfTransactionId);
        _item.setTransaction_id(_tmpId);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfTransactionAmount);
        _item.setTransaction_amount(_tmpAmount);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfTransactionNote);
        _item.setTransaction_note(_tmpNote);
        final Date _tmpTransaction_date;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTransactionDate);
        }
        _tmpTransaction_date = DateConverter.longToDate(_tmp);
        _item.setTransaction_date(_tmpTransaction_date);
        final String _tmpTransaction_st_date;
        _tmpTransaction_st_date = _cursor.getString(_cursorIndexOfTransactionStDate);
        _item.setTransaction_st_date(_tmpTransaction_st_date);
        final int _tmpTransaction_type;
        _tmpTransaction_type = _cursor.getInt(_cursorIndexOfTransactionType);
        _item.setTransaction_type(_tmpTransaction_type);
        final int _tmpTransaction_category_id;
        _tmpTransaction_category_id = _cursor.getInt(_cursorIndexOfTransactionCategoryId);
        _item.setTransaction_category_id(_tmpTransaction_category_id);
        final String _tmpF_transaction_schedule_id;
        _tmpF_transaction_schedule_id = _cursor.getString(_cursorIndexOfFTransactionScheduleId);
        _item.setF_transaction_schedule_id(_tmpF_transaction_schedule_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        // Each row adds one fully populated Transaction, including flag and status, so callers can
        // read back the filter values per row.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
