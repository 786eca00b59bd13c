/*
 * Room data access for the Category table. Writes go either through reusable SharedSQLiteStatement
 * helpers or through statements compiled per call when the SQL text depends on an argument list.
 * Reads map cursor rows onto Category, CategoryOrder or Integer lists, or hand a query to
 * CategoryInfoLiveData. Several reads split rows by the columns record_id (0 or above 0), flag,
 * c_status and state, so callers can choose rows by those values. All work goes through the single
 * __db handle.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.api_object.CategoryOrder;
import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.model.CategoryInformation;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every write below follows one shape: __db.beginTransaction(), then the statement, then
 * __db.setTransactionSuccessful() only once the statement has returned without throwing, and
 * __db.endTransaction() in finally so it also runs on failure. Keep setTransactionSuccessful()
 * after the statement so that a throwing statement skips it.
 */
public final class CategoryDaoImpl implements CategoryDao {
  /**
   * This is the database every statement is compiled on and every transaction begins on. The
   * helper classes also receive it, together with this dao.
   */
  final RoomDatabase __db;

  /**
   * This adapter turns Category entities into inserted rows and reports their row ids.
   * insertCategory and insertAll use it.
   */
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  /**
   * Each SharedSQLiteStatement field holds one fixed SQL text that is reused. A method acquires
   * it, binds values by position, runs it and releases it. The binding order in each method must
   * therefore match the placeholders in that helper class.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryDetails;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryExpense;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryRecordId;

  private final SharedSQLiteStatement __preparedStmtOfFlagCategory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryByRecordId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryOrderStatement;

  /**
   * Builds every adapter and shared statement up front and passes each one this dao and __db. No
   * SQL runs in the constructor.
   */
  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new CategoryInsertionAdapter(this, __db);
    this.__deletionAdapterOfCategory = new CategoryDeletionAdapter(this, __db);
    this.__preparedStmtOfUpdateCategoryDetails = new UpdateCategoryDetailsQuery(this, __db);
    this.__preparedStmtOfUpdateCategoryExpense = new UpdateCategoryExpenseQuery(this, __db);
    this.__preparedStmtOfUpdateCategoryRecordId = new UpdateCategoryRecordIdQuery(this, __db);
    this.__preparedStmtOfFlagCategory = new FlagCategoryQuery(this, __db);
    this.__preparedStmtOfUpdateCategoryStatus = new UpdateCategoryStatusQuery(this, __db);
    this.__preparedStmtOfDeleteAllCategories = new DeleteAllCategoriesQuery(this, __db);
    this.__preparedStmtOfDeleteCategoryByRecordId = new DeleteCategoryByRecordIdQuery(this, __db);
    this.__preparedStmtOfUpdateCategoryOrderStatement = new UpdateCategoryOrderStatement(this, __db);
  }

  /**
   * Wraps the single insert in a transaction and returns the row id that the adapter reports.
   */
  @Override
  public long insertCategory(Category category) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCategory.insertAndReturnId(category);
      // The id is computed before endTransaction commits in finally, but the caller only receives
      // it after that commit.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the SQL held in __preparedStmtOfUpdateCategoryExpense, with no arguments bound.
   */
  @Override
  public void includeAllCategoriesInBudget() {
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryExpense.acquire();
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, because the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back after __db.endTransaction(), whether or not execution threw.
      __preparedStmtOfUpdateCategoryExpense.release(_stmt);
    }
  }

  /**
   * Runs the SQL of DeleteAllCategoriesQuery with no arguments.
   */
  @Override
  public void deleteAll() {
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  /**
   * Builds the IN list at call time, because the number of placeholders follows the list size. For
   * ids [4, 9] the SQL ends in "in (?,?)", with 4 bound at position 1 and 9 at position 2. It
   * returns how many rows had expense set to 0. An empty list gives "in ()", which SQLite accepts
   * and which matches no row, so the result is 0.
   */
  @Override
  public int excludeCategoriesFromBudget(List<Integer> categoryIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update Category set expense=0 where category_id in (");
    // one placeholder per id
    StringUtil.appendPlaceholders(_stringBuilder, categoryIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled directly on __db for this exact SQL text, not acquired from a
    // shared statement, so there is nothing to release afterwards.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : categoryIds) {
      // A null element is bound as SQL NULL. NULL never equals a category_id, so that element
      // changes no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.intValue());
      }
      _argIndex ++;
    }
    // Binding happens before the transaction begins; only the execution runs inside it.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * recordId goes to position 1 and categoryId to position 2, the reverse of the parameter
   * order. This must match the placeholders in UpdateCategoryRecordIdQuery.
   */
  @Override
  public void setCategoryRecordId(int categoryId, int recordId) {
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryRecordId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, recordId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, categoryId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryRecordId.release(_stmt);
    }
  }

  /**
   * Runs the SQL of FlagCategoryQuery, binding recordId as its only argument.
   */
  @Override
  public void markCategorySynced(int recordId) {
    SupportSQLiteStatement _stmt = __preparedStmtOfFlagCategory.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, recordId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFlagCategory.release(_stmt);
    }
  }

  /**
   * Runs the SQL of DeleteCategoryByRecordIdQuery, binding recordId as its only argument.
   */
  @Override
  public void deleteCategoryByRecordId(int recordId) {
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryByRecordId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, recordId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategoryByRecordId.release(_stmt);
    }
  }

  /**
   * Sets expense=0 on every row whose record_id is not in recordIds. For [12, 30], a row with
   * record_id 5 is cleared, while rows 12 and 30 keep their value. An empty array gives "not in
   * ()", which is true for every row, so expense is cleared everywhere. The changed-row count is
   * not returned.
   */
  @Override
  public void updateBudgetCategories(int[] recordIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update Category set expense=0 where record_id not in (");
    // one placeholder per id
    StringUtil.appendPlaceholders(_stringBuilder, recordIds.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (int _item : recordIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the count that executeUpdateDelete reports, so 0 means no row met the condition of
   * UpdateCategoryDetailsQuery. categoryId is a long and is bound as a long without narrowing.
   */
  @Override
  public int updateCategory(long categoryId, String category_name, int category_icon_id,
      int category_type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryDetails.acquire();
    __db.beginTransaction();
    try {
      // The binding order is name, icon id, categoryId, type. It must line up with the placeholders
      // in UpdateCategoryDetailsQuery.
      int _argIndex = 1;
      // bindString does not accept null, so a null name is bound as SQL NULL instead.
      if (category_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, category_name);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, category_icon_id);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, categoryId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, category_type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryDetails.release(_stmt);
    }
  }

  /**
   * category_id goes to position 1 and category_type to position 2. Returns the number of rows
   * changed.
   */
  @Override
  public int markCategoryDeleted(int category_id, int category_type) {
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, category_id);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, category_type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryStatus.release(_stmt);
    }
  }

  /**
   * All rows are inserted inside one transaction. If the insert throws part-way, endTransaction()
   * runs without setTransactionSuccessful() having been reached.
   */
  @Override
  public long[] insertAll(List<Category> categories) {
    __db.beginTransaction();
    try {
      // The returned ids follow the order of the list, one per Category.
      long[] _result = __insertionAdapterOfCategory.insertAndReturnIdsArray(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the SQL of UpdateCategoryOrderStatement, with orderNo at position 1 and categoryId at
   * position 2.
   */
  @Override
  public int setCategoryOrderNo(int orderNo, int categoryId) {
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryOrderStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, orderNo);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, categoryId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryOrderStatement.release(_stmt);
    }
  }

  /**
   * Joins Category to Icon on category_icon_id, keeps rows of the given type with c_status=1, and
   * sorts them by orderNo. Because this is an inner join, a category whose icon id has no Icon row
   * is left out.
   */
  @Override
  public LiveData<List<CategoryInformation>> getCategoryInformationByType(int type) {
    final String _sql = "select a.category_id as category_id, a.category_name as category_name,b.icon_id as icon_id, b.icon_link as icon_link, b.icon_color as icon_color , a.record_id as record_id from Category as a,Icon as b where a.category_icon_id=b.icon_id and a.category_type=? and c_status=1 order by orderNo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Nothing runs here. The bound statement and the database's query executor go to
    // CategoryInfoLiveData, and its getLiveData() supplies what observers receive.
    return new CategoryInfoLiveData(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  /**
   * Selects categories with flag=0, c_status=1, a record_id above 0 and state 'new'. The list is
   * empty, never null, when no row matches.
   */
  @Override
  public List<Category> getUpdatedCategories() {
    final String _sql = "select * from Category where flag=0 and c_status=1 and record_id>0 and state='new'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the writes, reads open no transaction; the query runs straight on __db.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if any of these columns is missing from the result.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfCategoryIconId = _cursor.getColumnIndexOrThrow("category_icon_id");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category_type");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfExpense = _cursor.getColumnIndexOrThrow("expense");
      final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
      // getCount sizes the list up front, so adding every row does not make it grow.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        // Each row becomes a new Category, filled column by column through its setters.
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setCategory_icon_id(_cursor.getInt(_cursorIndexOfCategoryIconId));
        _item.setCategory_type(_cursor.getInt(_cursorIndexOfCategoryType));
        _item.setState(_cursor.getString(_cursorIndexOfState));
        _item.setExpense(_cursor.getInt(_cursorIndexOfExpense));
        _item.setC_status(_cursor.getInt(_cursorIndexOfCStatus));
        _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _item.setRecord_id(_cursor.getInt(_cursorIndexOfRecordId));
        _item.setOrderNo(_cursor.getInt(_cursorIndexOfOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and _statement.release() is called even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter as getUpdatedCategories except c_status=0.
   */
  @Override
  public List<Category> getDeletedCategories() {
    final String _sql = "select * from Category where flag=0 and c_status=0 and record_id>0 and state='new'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // This mapping is repeated in getUpdatedCategories, getDeletedCategories, getNewCategories
      // and getCategoriesExcept. A column added to Category has to be mapped in each of them.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfCategoryIconId = _cursor.getColumnIndexOrThrow("category_icon_id");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category_type");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfExpense = _cursor.getColumnIndexOrThrow("expense");
      final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setCategory_icon_id(_cursor.getInt(_cursorIndexOfCategoryIconId));
        _item.setCategory_type(_cursor.getInt(_cursorIndexOfCategoryType));
        _item.setState(_cursor.getString(_cursorIndexOfState));
        _item.setExpense(_cursor.getInt(_cursorIndexOfExpense));
        _item.setC_status(_cursor.getInt(_cursorIndexOfCStatus));
        _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _item.setRecord_id(_cursor.getInt(_cursorIndexOfRecordId));
        _item.setOrderNo(_cursor.getInt(_cursorIndexOfOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the record_id of the first row with the given category_id, and 0 when no row
   * matches. With no ORDER BY, which row comes first among duplicates
   * is not fixed.
   */
  @Override
  public int getRecordId(int category_id) {
    final String _sql = "select record_id from Category where category_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is record_id, the only column selected.
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the record_id=0 rows, the complement of the record_id>0 filter in
   * getUpdatedCategories, still limited to c_status=1 and state='new'.
   */
  @Override
  public List<Category> getNewCategories() {
    final String _sql = "select * from Category where record_id=0 and c_status=1 and state='new'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfCategoryIconId = _cursor.getColumnIndexOrThrow("category_icon_id");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category_type");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfExpense = _cursor.getColumnIndexOrThrow("expense");
      final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setCategory_icon_id(_cursor.getInt(_cursorIndexOfCategoryIconId));
        _item.setCategory_type(_cursor.getInt(_cursorIndexOfCategoryType));
        _item.setState(_cursor.getString(_cursorIndexOfState));
        _item.setExpense(_cursor.getInt(_cursorIndexOfExpense));
        _item.setC_status(_cursor.getInt(_cursorIndexOfCStatus));
        _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _item.setRecord_id(_cursor.getInt(_cursorIndexOfRecordId));
        _item.setOrderNo(_cursor.getInt(_cursorIndexOfOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the record_ids of rows with expense=1 and category_type=1 and a record_id other than
   * 0. The table is written in lower case here, which SQLite still matches to Category because
   * table names are case-insensitive.
   */
  @Override
  public List<Integer> getBudgetCategoryRecordIds() {
    final String _sql = "select record_id from category where expense=1 and category_type=1 and record_id!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The filter record_id!=0 already leaves out rows with a NULL record_id, since comparing
        // NULL is never true. So for this SQL the null branch adds no element.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads category_id and orderNo from every row, including rows with c_status=0. With no ORDER
   * BY, the order of the list is not fixed.
   */
  @Override
  public List<CategoryOrder> getCategoryOrders() {
    final String _sql = "select category_id,orderNo from category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
      final List<CategoryOrder> _result = new ArrayList<CategoryOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryOrder _item;
        _item = new CategoryOrder();
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setOrderNo(_cursor.getInt(_cursorIndexOfOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the categories whose category_id is NOT in ids, ordered by category_id. An empty array
   * returns all rows.
   */
  @Override
  public List<Category> getCategoriesExcept(int[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Category where category_id not in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by category_id");
    final String _sql = _stringBuilder.toString();
    // The only arguments are the ids, so the count equals ids.length.
    final int _argCount = 0 + _inputSize;
    // The argument count passed to acquire sizes the pooled query so it has one slot for each id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids are bound in array order from position 1, matching the placeholders appended above.
    // For [3, 7] the SQL reads "not in (?,?) order by category_id", with 3 at position 1 and 7 at
    // position 2.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfCategoryIconId = _cursor.getColumnIndexOrThrow("category_icon_id");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category_type");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfExpense = _cursor.getColumnIndexOrThrow("expense");
      final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
      // Rows arrive sorted by category_id, and the list keeps that order.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item_1;
        _item_1 = new Category();
        _item_1.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item_1.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _item_1.setCategory_icon_id(_cursor.getInt(_cursorIndexOfCategoryIconId));
        _item_1.setCategory_type(_cursor.getInt(_cursorIndexOfCategoryType));
        _item_1.setState(_cursor.getString(_cursorIndexOfState));
        _item_1.setExpense(_cursor.getInt(_cursorIndexOfExpense));
        _item_1.setC_status(_cursor.getInt(_cursorIndexOfCStatus));
        _item_1.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _item_1.setRecord_id(_cursor.getInt(_cursorIndexOfRecordId));
        _item_1.setOrderNo(_cursor.getInt(_cursorIndexOfOrderNo));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
