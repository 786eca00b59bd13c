/*
 * Defines the SQLite schema behind a Room database: five entity tables (Budget, Category,
 * Transaction, Wallet, Icon) plus Room's master table. RoomOpenHelper drives these hooks: it runs
 * createAllTables and then onCreate on a new file, validateMigration after migrations, and onOpen
 * each time the file is opened. The only shared state is the owning database object, whose
 * callback list, open handle and invalidation tracker the hooks read or set. validateMigration
 * rebuilds the expected shape of each table and throws on the first table that differs from what
 * is on disk.
 */
package com.quametec.bit.quametec.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

class QuameTecDBOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Owning database; onCreate and onOpen read its callback list, and onOpen stores the live
     * handle in it and starts its invalidation tracker.
     */
    final QuameTecDB_Impl database;

    QuameTecDBOpenDelegate(QuameTecDB_Impl database, int version){
        // The base delegate keeps this version as the schema version the hooks below describe.
        super(version);
        this.database=database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Budget has no foreign keys; its dates are nullable INTEGER columns, while amount,
        // notification, status, flag and record_id must be non-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Budget` (`budget_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `budget_name` TEXT, `budget_amount` INTEGER NOT NULL, `budget_start_date` INTEGER, `budget_end_date` INTEGER, `notification` INTEGER NOT NULL, `f_budget_schedule_id` TEXT, `status` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `record_id` INTEGER NOT NULL)");
        // Deleting or re-keying an Icon row cascades here, and through the Transaction key below
        // it reaches transactions too. SQLite accepts a reference to Icon before Icon is created,
        // because foreign key targets are only resolved when enforcement runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_name` TEXT, `category_icon_id` INTEGER NOT NULL, `category_type` INTEGER NOT NULL, `state` TEXT, `expense` INTEGER NOT NULL, `c_status` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `record_id` INTEGER NOT NULL, `orderNo` INTEGER NOT NULL, FOREIGN KEY(`category_icon_id`) REFERENCES `Icon`(`icon_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The table name is backquoted because TRANSACTION is an SQL keyword; unquoted, this
        // statement would not parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Transaction` (`transaction_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transaction_amount` INTEGER NOT NULL, `transaction_note` TEXT, `transaction_date` INTEGER, `transaction_st_date` TEXT, `transaction_type` INTEGER NOT NULL, `transaction_category_id` INTEGER NOT NULL, `f_transaction_schedule_id` TEXT, `status` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `record_id` INTEGER NOT NULL, FOREIGN KEY(`transaction_category_id`) REFERENCES `Category`(`category_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Wallet` (`wallet_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wallet_amount` INTEGER NOT NULL, `wallet_initial_amount` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `record_id` INTEGER NOT NULL)");
        // Unlike the other tables, icon_id is not AUTOINCREMENT, and the primary key is declared
        // as a table constraint rather than on the column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Icon` (`icon_id` INTEGER NOT NULL, `icon_link` TEXT, `icon_color` TEXT, PRIMARY KEY(`icon_id`))");
        // Room's bookkeeping table holds the schema identity hash that it checks when opening the
        // file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps this table at a single row, so running this
        // again overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d3706d3b845e513db9d07fd2bb7e8c5e\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped; a later createAllTables replaces its single row
        // instead.
        _db.execSQL("DROP TABLE IF EXISTS `Budget`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `Transaction`");
        _db.execSQL("DROP TABLE IF EXISTS `Wallet`");
        _db.execSQL("DROP TABLE IF EXISTS `Icon`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // The callback list may be null when none were registered. The size is read once before
        // the loop, so callbacks added during the loop are not run.
        if (this.database.mCallbacks != null) {
            int _size = this.database.mCallbacks.size();
            for (int _i = 0; _i < _size; _i++) {
                this.database.mCallbacks.get(_i).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first, so the database object has a live connection before the
        // tracker and the callbacks use it.
        this.database.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        this.database.internalInitInvalidationTracker(_db);
        if (this.database.mCallbacks != null) {
            int _size = this.database.mCallbacks.size();
            for (int _i = 0; _i < _size; _i++) {
                this.database.mCallbacks.get(_i).onOpen(_db);
            }
        }
    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a not-null flag and a primary-key position, where 1
        // marks the single key column and 0 means none. For example, budget_name is TEXT with no
        // NOT NULL in createAllTables, so here it is "TEXT", false, 0.
        HashMap<String, Column> _columnsBudget = new HashMap<>(10);
        _columnsBudget.put("budget_id", new Column("budget_id", "INTEGER", true, 1));
        _columnsBudget.put("budget_name", new Column("budget_name", "TEXT", false, 0));
        _columnsBudget.put("budget_amount", new Column("budget_amount", "INTEGER", true, 0));
        _columnsBudget.put("budget_start_date", new Column("budget_start_date", "INTEGER", false, 0));
        _columnsBudget.put("budget_end_date", new Column("budget_end_date", "INTEGER", false, 0));
        _columnsBudget.put("notification", new Column("notification", "INTEGER", true, 0));
        _columnsBudget.put("f_budget_schedule_id", new Column("f_budget_schedule_id", "TEXT", false, 0));
        _columnsBudget.put("status", new Column("status", "INTEGER", true, 0));
        _columnsBudget.put("flag", new Column("flag", "INTEGER", true, 0));
        _columnsBudget.put("record_id", new Column("record_id", "INTEGER", true, 0));
        // Both sets are empty: Budget declares no foreign keys and no indices, so an extra key or
        // index on disk also makes the comparison fail.
        TableInfo _infoBudget = new TableInfo("Budget", _columnsBudget, new HashSet<>(0), new HashSet<>(0));
        // Reads the table's current columns, foreign keys and indices from the open file, so the
        // check reflects whatever the migrations actually produced.
        TableInfo _existingBudget = TableInfo.read(_db, "Budget");
        if (!_infoBudget.equals(_existingBudget)) {
            // The message holds both descriptions so the mismatched part can be spotted; throwing
            // here stops the open instead of running with a drifted schema.
            throw new IllegalStateException("Migration didn't properly handle Budget(com.quametec.bit.quametec.entity.Budget).\n Expected:\n" + _infoBudget + "\n Found:\n" + _existingBudget);
        }
        HashMap<String, Column> _columnsCategory = new HashMap<>(10);
        _columnsCategory.put("category_id", new Column("category_id", "INTEGER", true, 1));
        _columnsCategory.put("category_name", new Column("category_name", "TEXT", false, 0));
        _columnsCategory.put("category_icon_id", new Column("category_icon_id", "INTEGER", true, 0));
        _columnsCategory.put("category_type", new Column("category_type", "INTEGER", true, 0));
        _columnsCategory.put("state", new Column("state", "TEXT", false, 0));
        _columnsCategory.put("expense", new Column("expense", "INTEGER", true, 0));
        _columnsCategory.put("c_status", new Column("c_status", "INTEGER", true, 0));
        _columnsCategory.put("flag", new Column("flag", "INTEGER", true, 0));
        _columnsCategory.put("record_id", new Column("record_id", "INTEGER", true, 0));
        _columnsCategory.put("orderNo", new Column("orderNo", "INTEGER", true, 0));
        HashSet<ForeignKey> _foreignKeysCategory = new HashSet<>(1);
        // The arguments are the parent table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. They must match the CASCADE/CASCADE clause in
        // createAllTables exactly.
        _foreignKeysCategory.add(new ForeignKey("Icon", "CASCADE", "CASCADE", Arrays.asList(new String[]{"category_icon_id"}), Arrays.asList(new String[]{"icon_id"})));
        TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, new HashSet<>(0));
        TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
            throw new IllegalStateException("Migration didn't properly handle Category(com.quametec.bit.quametec.entity.Category).\n Expected:\n" + _infoCategory + "\n Found:\n" + _existingCategory);
        }
        // The map capacity of 11 matches the eleven columns of Transaction.
        HashMap<String, Column> _columnsTransaction = new HashMap<>(11);
        _columnsTransaction.put("transaction_id", new Column("transaction_id", "INTEGER", true, 1));
        _columnsTransaction.put("transaction_amount", new Column("transaction_amount", "INTEGER", true, 0));
        _columnsTransaction.put("transaction_note", new Column("transaction_note", "TEXT", false, 0));
        _columnsTransaction.put("transaction_date", new Column("transaction_date", "INTEGER", false, 0));
        _columnsTransaction.put("transaction_st_date", new Column("transaction_st_date", "TEXT", false, 0));
        _columnsTransaction.put("transaction_type", new Column("transaction_type", "INTEGER", true, 0));
        _columnsTransaction.put("transaction_category_id", new Column("transaction_category_id", "INTEGER", true, 0));
        _columnsTransaction.put("f_transaction_schedule_id", new Column("f_transaction_schedule_id", "TEXT", false, 0));
        _columnsTransaction.put("status", new Column("status", "INTEGER", true, 0));
        _columnsTransaction.put("flag", new Column("flag", "INTEGER", true, 0));
        _columnsTransaction.put("record_id", new Column("record_id", "INTEGER", true, 0));
        HashSet<ForeignKey> _foreignKeysTransaction = new HashSet<>(1);
        // This mirrors the Category reference in the Transaction DDL; if either side changes
        // without the other, every validated migration fails here.
        _foreignKeysTransaction.add(new ForeignKey("Category", "CASCADE", "CASCADE", Arrays.asList(new String[]{"transaction_category_id"}), Arrays.asList(new String[]{"category_id"})));
        TableInfo _infoTransaction = new TableInfo("Transaction", _columnsTransaction, _foreignKeysTransaction, new HashSet<>(0));
        TableInfo _existingTransaction = TableInfo.read(_db, "Transaction");
        if (!_infoTransaction.equals(_existingTransaction)) {
            throw new IllegalStateException("Migration didn't properly handle Transaction(com.quametec.bit.quametec.entity.Transaction).\n Expected:\n" + _infoTransaction + "\n Found:\n" + _existingTransaction);
        }
        // Wallet has no foreign keys, and all five of its columns are non-null INTEGER.
        HashMap<String, Column> _columnsWallet = new HashMap<>(5);
        _columnsWallet.put("wallet_id", new Column("wallet_id", "INTEGER", true, 1));
        _columnsWallet.put("wallet_amount", new Column("wallet_amount", "INTEGER", true, 0));
        _columnsWallet.put("wallet_initial_amount", new Column("wallet_initial_amount", "INTEGER", true, 0));
        _columnsWallet.put("flag", new Column("flag", "INTEGER", true, 0));
        _columnsWallet.put("record_id", new Column("record_id", "INTEGER", true, 0));
        TableInfo _infoWallet = new TableInfo("Wallet", _columnsWallet, new HashSet<>(0), new HashSet<>(0));
        TableInfo _existingWallet = TableInfo.read(_db, "Wallet");
        if (!_infoWallet.equals(_existingWallet)) {
            throw new IllegalStateException("Migration didn't properly handle Wallet(com.quametec.bit.quametec.entity.Wallet).\n Expected:\n" + _infoWallet + "\n Found:\n" + _existingWallet);
        }
        // Icon is the parent table of Category's foreign key but declares none of its own.
        HashMap<String, Column> _columnsIcon = new HashMap<>(3);
        _columnsIcon.put("icon_id", new Column("icon_id", "INTEGER", true, 1));
        _columnsIcon.put("icon_link", new Column("icon_link", "TEXT", false, 0));
        _columnsIcon.put("icon_color", new Column("icon_color", "TEXT", false, 0));
        TableInfo _infoIcon = new TableInfo("Icon", _columnsIcon, new HashSet<>(0), new HashSet<>(0));
        TableInfo _existingIcon = TableInfo.read(_db, "Icon");
        // Icon is checked last, so any mismatch in an earlier table is reported before Icon is
        // read.
        if (!_infoIcon.equals(_existingIcon)) {
            throw new IllegalStateException("Migration didn't properly handle Icon(com.quametec.bit.quametec.entity.Icon).\n Expected:\n" + _infoIcon + "\n Found:\n" + _existingIcon);
        }
    }
}
