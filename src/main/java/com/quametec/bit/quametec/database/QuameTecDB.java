/*
 * Gives the app one shared Room database and its five DAOs. getInstance builds the database on the
 * first call and returns that same object on every later call. Callers then reach the tables only
 * through the abstract DAO getters.
 */
package com.quametec.bit.quametec.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.quametec.bit.quametec.dao.BudgetDao;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.dao.IconDao;
import com.quametec.bit.quametec.dao.TransactionDao;
import com.quametec.bit.quametec.dao.WalletDao;

/**
 * The app's database over the tables of QuameTecDBOpenDelegate, one instance per process. Room
 * builds QuameTecDB_Impl for it.
 */
public abstract class QuameTecDB extends RoomDatabase {

    /**
     * Null until the first getInstance call. Because getInstance is a synchronized static method,
     * it reads and writes this field under the class lock.
     */
    private static QuameTecDB INSTANCE;

    public static synchronized QuameTecDB getInstance(Context context) {
        if (INSTANCE == null) {
            // The application context keeps the singleton from holding on to an Activity. A
            // context passed on a later call is ignored, and "quametec.db" fixes which file is
            // opened.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), QuameTecDB.class, "quametec.db").build();
        }
        return INSTANCE;
    }

    public abstract BudgetDao getBudgetDao();

    public abstract CategoryDao getCategoryDao();

    public abstract IconDao getIconDao();

    public abstract TransactionDao getTransactionDao();

    public abstract WalletDao getWalletDao();
}
