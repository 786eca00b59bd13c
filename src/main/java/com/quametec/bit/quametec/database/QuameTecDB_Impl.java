/*
 * Links Room's runtime to the table code in QuameTecDBOpenDelegate. createOpenHelper runs while
 * Room builds the database. It stores the registered callbacks, wraps the delegate in a
 * RoomOpenHelper together with the table hash, and asks the configured factory for a helper. Each
 * time the database opens, the delegate sets mDatabase and calls internalInitInvalidationTracker,
 * which hands the connection to RoomDatabase. Each DAO getter builds its implementation on first
 * use, under this object's lock.
 */
package com.quametec.bit.quametec.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quametec.bit.quametec.dao.BudgetDao;
import com.quametec.bit.quametec.dao.BudgetDaoImpl;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.dao.CategoryDaoImpl;
import com.quametec.bit.quametec.dao.IconDao;
import com.quametec.bit.quametec.dao.IconDaoImpl;
import com.quametec.bit.quametec.dao.TransactionDao;
import com.quametec.bit.quametec.dao.TransactionDaoImpl;
import com.quametec.bit.quametec.dao.WalletDao;
import com.quametec.bit.quametec.dao.WalletDaoImpl;

import java.util.List;

/**
 * Opens the schema through QuameTecDBOpenDelegate and hands out one instance of each DAO.
 */
public final class QuameTecDB_Impl extends QuameTecDB {
  // RoomDatabase keeps its callbacks and connection in protected fields, which
  // QuameTecDBOpenDelegate cannot reach from here; it reads and sets these instead, and the
  // connection is passed on to RoomDatabase in internalInitInvalidationTracker.
  List<Callback> mCallbacks;

  /**
   * Null until the first open. The delegate's onOpen sets it again on every open.
   */
  SupportSQLiteDatabase mDatabase;

  /**
   * Each DAO field stays null until its synchronized getter first runs, so it is only read and
   * written under this object's lock.
   */
  private BudgetDao budgetDao;

  private CategoryDao categoryDao;

  private IconDao iconDao;

  private TransactionDao transactionDao;

  private WalletDao walletDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // This must be stored before the helper is built, because the delegate's onCreate and onOpen
    // read the list. It may be null.
    mCallbacks = configuration.callbacks;
    // Version 1 and this hash must match the row that createAllTables writes into
    // room_master_table. A mismatch on an existing file stops the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
        new QuameTecDBOpenDelegate(this, 1), "d3706d3b845e513db9d07fd2bb7e8c5e");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context).name(configuration.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the five tables named here are watched. A table left out would not invalidate the
    // queries that read it.
    return new InvalidationTracker(this, "Budget", "Category", "Transaction", "Wallet", "Icon");
  }

  @Override
  protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    // The field of the same name in this class hides RoomDatabase's field, so super. is needed to
    // set the one RoomDatabase uses.
    super.mDatabase = db;
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // All five deletes share one transaction. If any of them throws, endTransaction runs without
    // setTransactionSuccessful, and every table keeps its rows.
    beginTransaction();
    try {
      // Children are deleted before their parents: Transaction points at Category, and Category
      // points at Icon. Budget and Wallet have no foreign keys, so they can go last.
      _db.execSQL("DELETE FROM `Transaction`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Icon`");
      _db.execSQL("DELETE FROM `Budget`");
      _db.execSQL("DELETE FROM `Wallet`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public synchronized BudgetDao getBudgetDao() {
    // On the first call this builds one BudgetDaoImpl bound to this database, and later calls
    // return that same object. The four getters below follow the same pattern.
    if (budgetDao == null) {
      budgetDao = new BudgetDaoImpl(this);
    }
    return budgetDao;
  }

  @Override
  public synchronized CategoryDao getCategoryDao() {
    if (categoryDao == null) {
      categoryDao = new CategoryDaoImpl(this);
    }
    return categoryDao;
  }

  @Override
  public synchronized IconDao getIconDao() {
    if (iconDao == null) {
      iconDao = new IconDaoImpl(this);
    }
    return iconDao;
  }

  @Override
  public synchronized TransactionDao getTransactionDao() {
    if (transactionDao == null) {
      transactionDao = new TransactionDaoImpl(this);
    }
    return transactionDao;
  }

  @Override
  public synchronized WalletDao getWalletDao() {
    if (walletDao == null) {
      walletDao = new WalletDaoImpl(this);
    }
    return walletDao;
  }
}
