/*
 * Holds one transaction joined with its category's display data, plus a flag that marks it as a
 * section header. Instances are ordered through Comparable by transaction_date alone, so sorting
 * puts earlier dates first. The section-header flag plays no part in that order. The constructor
 * takes only the date; every other field is filled through setters.
 */
package com.quametec.bit.quametec.model;

import java.util.Date;

public class TransactionData implements Comparable<TransactionData>{
    /**
     * All ids and transaction_type start at 0 until their setters are called.
     */
    private int transaction_id , transaction_type , record_id , category_record_id;
    private int category_id , icon_id ;
    private String transaction_note ,icon_link , category_name , icon_color;
    /**
     * Held as a double, unlike the int amounts in ServerTransactionNew and the update classes.
     */
    private double transaction_amount;
    private Date transaction_date;

    /**
     * Set to false by the constructor; setToSectionHeader can only turn it on, while
     * setSectionHeader can set either value.
     */
    private boolean isSectionHeader;

    public TransactionData(Date transaction_date) {
        this.transaction_date = transaction_date;
        this.isSectionHeader = false;
    }

    /**
     * Delegates to Date.compareTo, which returns a negative number when this date is earlier, 0
     * for equal dates and a positive number when it is later. A null date on either side throws
     * NullPointerException. Since only dates are compared, two different transactions on the same
     * date compare as 0 even though equals, which is not overridden, sees them as unequal.
     */
    @Override
    public int compareTo(TransactionData another) {
        return transaction_date.compareTo(another.transaction_date);
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getCategory_record_id() {
        return category_record_id;
    }

    public String getIcon_color() {
        return icon_color;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public int getRecord_id() {
        return record_id;
    }

    public double getTransaction_amount() {
        return transaction_amount;
    }

    public Date getTransaction_date() {
        return transaction_date;
    }

    public int getTransaction_id() {
        return transaction_id;
    }

    public String getTransaction_note() {
        return transaction_note;
    }

    public int getTransaction_type() {
        return transaction_type;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCategory_record_id(int category_record_id) {
        this.category_record_id = category_record_id;
    }

    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public void setIcon_link(String icon_link) {
        this.icon_link = icon_link;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setSectionHeader(boolean sectionHeader) {
        isSectionHeader = sectionHeader;
    }

    public void setToSectionHeader(){
        isSectionHeader = true;
    }

    public void setTransaction_amount(double transaction_amount) {
        this.transaction_amount = transaction_amount;
    }

    public void setTransaction_date(Date transaction_date) {
        this.transaction_date = transaction_date;
    }

    public void setTransaction_id(int transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setTransaction_note(String transaction_note) {
        this.transaction_note = transaction_note;
    }

    public void setTransaction_type(int transaction_type) {
        this.transaction_type = transaction_type;
    }
}
