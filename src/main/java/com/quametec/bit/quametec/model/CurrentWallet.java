/*
 * Holds three int values, a transaction amount, a wallet starting amount and a transaction type,
 * each with a plain getter and setter.
 */
package com.quametec.bit.quametec.model;

public class CurrentWallet {

    /**
     * Amounts are ints, so a fractional part cannot be stored; the type is a bare int code whose
     * meanings are not fixed in this class.
     */
    private int transaction_amount,wallet_initial_amount,transaction_type;

    public int getTransaction_amount() {
        return transaction_amount;
    }

    public int getTransaction_type() {
        return transaction_type;
    }

    public int getWallet_initial_amount() {
        return wallet_initial_amount;
    }

    public void setTransaction_amount(int transaction_amount) {
        this.transaction_amount = transaction_amount;
    }

    public void setTransaction_type(int transaction_type) {
        this.transaction_type = transaction_type;
    }

    public void setWallet_initial_amount(int wallet_initial_amount) {
        this.wallet_initial_amount = wallet_initial_amount;
    }
}
