package com.quametec.bit.quametec.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.quametec.bit.quametec.model.TransactionData;

/**
 * Builds TransactionDataPageSource instances for the Paging library, all from one stored query.
 * Each create() returns a new source, so after a source is invalidated by a change to the
 * Transaction, Category or Icon table, a later create() call gets a fresh one.
 */
class TransactionDataSourceFactory extends DataSource.Factory<Integer, TransactionData> {


  final RoomSQLiteQuery query;

  final TransactionDaoImpl dao;

  TransactionDataSourceFactory(TransactionDaoImpl dao, RoomSQLiteQuery query) {
    super();
    this.dao = dao;
    this.query = query;
  }

  @Override
  public LimitOffsetDataSource<TransactionData> create() {
    // Passes false for inTransaction and names the three tables whose changes invalidate the
    // returned source.
    return new TransactionDataPageSource(this,dao.__db,query,false,"Transaction","Category","Icon");
  }
}
