/*
 * Holds one Wallet row, with each field matching a NOT NULL INTEGER column in the Wallet table.
 * The table has no foreign keys, so its rows do not depend on any other table.
 */
package com.quametec.bit.quametec.entity;

/**
 * Row of the Wallet table; flag 0 and record_id 0 until it is on the server.
 */
public class Wallet {

    private int wallet_id;
    private int wallet_amount;
    private int wallet_initial_amount;
    private int flag;
    private int record_id;

    /**
     * Leaves every field at 0.
     */
    public Wallet() {
    }

    /**
     * Sets the id and both amounts. flag and record_id stay at 0 and are set through their
     * setters.
     */
    public Wallet(int wallet_id, int wallet_amount, int wallet_initial_amount) {
        this.wallet_id = wallet_id;
        this.wallet_amount = wallet_amount;
        this.wallet_initial_amount = wallet_initial_amount;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }

    public int getWallet_amount() {
        return wallet_amount;
    }

    public void setWallet_amount(int wallet_amount) {
        this.wallet_amount = wallet_amount;
    }

    public int getWallet_initial_amount() {
        return wallet_initial_amount;
    }

    public void setWallet_initial_amount(int wallet_initial_amount) {
        this.wallet_initial_amount = wallet_initial_amount;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }
}
