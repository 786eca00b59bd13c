/*
 * Shared statement that rewrites a transaction's editable fields and resets flag to 0. Bind the
 * six placeholders in this order: amount, note, date, category id, st_date, and finally the
 * transaction_id that selects the row.
 */
package com.quametec.bit.quametec.dao;

class TransactionUpdateStatement extends androidx.room.SharedSQLiteStatement {
    final TransactionDaoImpl dao;

    TransactionUpdateStatement(TransactionDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
       String query="update `Transaction` set transaction_amount=?, transaction_note=?, transaction_date=? " +
               ", transaction_category_id=?, flag=0 ,transaction_st_date=? where transaction_id=?";

       return query;
    }
}
