/*
 * Reads and writes the Wallet table through Room. Inserts go through an entity insertion adapter,
 * and the bulk writes each take a shared statement for the duration of the call. Reads either map
 * one matching row to a Wallet or hand an unfiltered query to WalletLiveData for observation. The
 * two single-row lookups split rows by record_id: getNewWallet takes rows where it is 0, and
 * getUpdatedWallet takes rows with flag 0 and a positive record_id. The only state is the database
 * and the adapters and statements built once in the constructor.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quametec.bit.quametec.entity.Wallet;

/**
 * Every write runs in its own transaction. Shared statements are released in finally, so they
 * return to the pool even when execution throws.
 */
public final class WalletDaoImpl implements WalletDao {
  /**
   * Package-visible, so classes given this DAO in their constructors can reach the same database.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<Wallet> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Wallet> updateAdapter;

  /**
   * Each shared statement is reused across calls, so every use must be bracketed by acquire and
   * release, as the write methods below do.
   */
  private final SharedSQLiteStatement setRecordIdStatement;

  private final SharedSQLiteStatement flagAllStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement resetAmountsStatement;

  public WalletDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new WalletInsertionAdapter(this, database);
    this.updateAdapter = new WalletUpdateAdapter(this, database);
    // The field holds an UpdateWalletFlagQuery; setWalletRecordId binds a record id to it.
    this.setRecordIdStatement = new UpdateWalletFlagQuery(this, database);
    this.flagAllStatement = new FlagAllWalletsQuery(this, database);
    this.deleteAllStatement = new DeleteAllWalletsQuery(this, database);
    this.resetAmountsStatement = new ResetWalletAmountsQuery(this, database);
  }

  @Override
  public long insert(final Wallet wallet) {
    // Begun before the try, so endTransaction in finally runs only once a transaction exists.
    // Without setTransactionSuccessful, the insert would be rolled back.
    database.beginTransaction();
    try {
      // Returns the new row id, and the transaction makes the insert all-or-nothing.
      long _result = insertionAdapter.insertAndReturnId(wallet);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Wallet getUpdatedWallet() {
    // Matches rows that are unflagged and already have a record_id above 0. Returns the first
    // match, or null.
    final String _sql = "select * from Wallet where flag=0 and record_id>0";
    // Zero bind arguments because the SQL has no placeholders. The pooled query is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Columns are looked up by name, so the column order of select * does not matter. A missing
      // column throws before any row is read.
      final int _cursorIndexOfWalletId = _cursor.getColumnIndexOrThrow("wallet_id");
      final int _cursorIndexOfWalletAmount = _cursor.getColumnIndexOrThrow("wallet_amount");
      final int _cursorIndexOfWalletInitialAmount = _cursor.getColumnIndexOrThrow("wallet_initial_amount");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final Wallet _result;
      if(_cursor.moveToFirst()) {
        final int _tmpWallet_id;
        _tmpWallet_id = _cursor.getInt(_cursorIndexOfWalletId);
        final int _tmpWallet_amount;
        _tmpWallet_amount = _cursor.getInt(_cursorIndexOfWalletAmount);
        final int _tmpWallet_initial_amount;
        _tmpWallet_initial_amount = _cursor.getInt(_cursorIndexOfWalletInitialAmount);
        // The constructor takes only the id and the two amounts, so flag and record_id must be
        // copied afterwards. For example, a row with record_id 7 and flag 0 yields a Wallet
        // holding 7 and 0.
        _result = new Wallet(_tmpWallet_id,_tmpWallet_amount,_tmpWallet_initial_amount);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _result.setFlag(_tmpFlag);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _result.setRecord_id(_tmpRecord_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setWalletRecordId(final int recordId) {
    // Acquired before beginTransaction, so the release in finally always has a statement to
    // return.
    final SupportSQLiteStatement _stmt = setRecordIdStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // SQLite statement arguments are 1-based.
      _stmt.bindLong(_argIndex, recordId);
      // Every matching row is updated, and the returned row count is discarded.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction, so the statement is returned even if binding or execution
      // fails.
      setRecordIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // No arguments to bind. The change is committed only if executeUpdateDelete returns
      // normally.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void resetWallet() {
    final SupportSQLiteStatement _stmt = resetAmountsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      resetAmountsStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<Wallet> getWalletLiveData() {
    // No bind arguments. The query goes to WalletLiveData together with the database's query
    // executor.
    final String _sql = "select * from Wallet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The acquired query is not released here because WalletLiveData keeps it for every recompute.
    return new WalletLiveData(this,database.getQueryExecutor(),_statement).getLiveData();
  }

  @Override
  public void markWalletsSynced() {
    final SupportSQLiteStatement _stmt = flagAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      flagAllStatement.release(_stmt);
    }
  }

  @Override
  public Wallet getNewWallet() {
    // record_id=0 selects rows not yet given a record id. Only the first is returned, or null if
    // none match.
    final String _sql = "select * from Wallet where record_id=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfWalletId = _cursor.getColumnIndexOrThrow("wallet_id");
      final int _cursorIndexOfWalletAmount = _cursor.getColumnIndexOrThrow("wallet_amount");
      final int _cursorIndexOfWalletInitialAmount = _cursor.getColumnIndexOrThrow("wallet_initial_amount");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final Wallet _result;
      // Same mapping as getUpdatedWallet, so if Wallet's columns change, both must change
      // together.
      if(_cursor.moveToFirst()) {
        final int _tmpWallet_id;
        _tmpWallet_id = _cursor.getInt(_cursorIndexOfWalletId);
        final int _tmpWallet_amount;
        _tmpWallet_amount = _cursor.getInt(_cursorIndexOfWalletAmount);
        final int _tmpWallet_initial_amount;
        _tmpWallet_initial_amount = _cursor.getInt(_cursorIndexOfWalletInitialAmount);
        _result = new Wallet(_tmpWallet_id,_tmpWallet_amount,_tmpWallet_initial_amount);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _result.setFlag(_tmpFlag);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _result.setRecord_id(_tmpRecord_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, which returns the query to Room's pool.
      _statement.release();
    }
  }
}
