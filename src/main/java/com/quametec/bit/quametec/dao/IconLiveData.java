/*
 * Turns the Icon query into observable data. compute() runs on the executor passed in by
 * IconDaoImpl. On its first run it registers an IconTableObserver, and on each run it reads every
 * cursor row into a new list of Icon objects. When the Icon table changes, the observer calls
 * invalidate(), which leads to compute() running again.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import com.quametec.bit.quametec.entity.Icon;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.InvalidationTracker.Observer;

/**
 * The query is kept for the lifetime of this object and run again on each compute() call.
 */
class IconLiveData extends ComputableLiveData<List<Icon>> {
  final IconDaoImpl iconDao;

  /**
   * Created only on the first compute(). The tracker holds it weakly, so this field is what keeps
   * it alive for as long as this LiveData lives.
   */
  private Observer observer;

  final RoomSQLiteQuery query;

  IconLiveData(IconDaoImpl iconDao, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.iconDao=iconDao;
    this.query=query;
  }

  @Override
  protected List<Icon> compute() {
    if (observer == null) {
      observer=new IconTableObserver(this, "Icon");
      iconDao.database.getInvalidationTracker().addWeakObserver(observer);
    }
    final Cursor _cursor = iconDao.database.query(query);
    final List<Icon> _result;
    try {
      // Column indexes are looked up by name on each run. getColumnIndexOrThrow throws if the
      // result lacks one of these columns.
      final int _cursorIndexOfIconId = _cursor.getColumnIndexOrThrow("icon_id");
      final int _cursorIndexOfIconLink = _cursor.getColumnIndexOrThrow("icon_link");
      final int _cursorIndexOfIconColor = _cursor.getColumnIndexOrThrow("icon_color");
      // The list is sized to the row count, so an empty table yields an empty list rather than
      // null.
      _result = new ArrayList<Icon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Icon _item;
        _item = new Icon();
        _item.setIcon_id(_cursor.getInt(_cursorIndexOfIconId));
        _item.setIcon_link(_cursor.getString(_cursorIndexOfIconLink));
        _item.setIcon_color(_cursor.getString(_cursorIndexOfIconColor));
        _result.add(_item);
      }
    } finally {
      // Closed in finally so that an exception while reading rows does not leak the cursor.
      _cursor.close();
    }
    return _result;
  }

  @Override
  protected void finalize() {
    query.release();
  }
}
