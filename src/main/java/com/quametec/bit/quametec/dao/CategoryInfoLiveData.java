/*
 * Computes a list of CategoryInformation rows from the query it is given and recomputes it when
 * Room reports changes. On the first compute it registers a CategoryInfoObserver on the Category
 * and Icon tables. That observer's callback calls invalidate, which makes ComputableLiveData run
 * compute again on the executor. Each cursor row becomes one CategoryInformation. The query object
 * is kept for reuse and released only in finalize.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import com.quametec.bit.quametec.model.CategoryInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class CategoryInfoLiveData extends ComputableLiveData<List<CategoryInformation>> {
  final RoomSQLiteQuery query;

  private InvalidationTracker.Observer observer;

  CategoryInfoLiveData(CategoryDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.dao = dao;
    this.query = query;
  }

  final CategoryDaoImpl dao;

  @Override
  protected List<CategoryInformation> compute() {
    // The observer is registered once, on the first compute. addWeakObserver holds it weakly, so
    // this field's strong reference is what keeps the registration alive as long as this object
    // lives.
    if (observer == null) {
      observer = new CategoryInfoObserver(this,"Category","Icon");
      dao.__db.getInvalidationTracker().addWeakObserver(observer);
    }
    final Cursor _cursor = dao.__db.query(query);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfIconId = _cursor.getColumnIndexOrThrow("icon_id");
      final int _cursorIndexOfIconLink = _cursor.getColumnIndexOrThrow("icon_link");
      final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("icon_color");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      // The list is presized to the row count; an empty result gives an empty list, never null.
      final List<CategoryInformation> _result = new ArrayList<CategoryInformation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryInformation _item;
        _item = new CategoryInformation();
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setIcon_id(_cursor.getInt(_cursorIndexOfIconId));
        _item.setIcon_link(_cursor.getString(_cursorIndexOfIconLink));
        _item.setIcon_color(_cursor.getString(_cursorIndexOfIconColor));
        _item.setRecord_id(_cursor.getInt(_cursorIndexOfRecordId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // The query is reused on every recompute, so it is released only when this object is
    // finalized.
    query.release();
  }
}
