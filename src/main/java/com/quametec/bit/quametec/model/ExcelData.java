/*
 * Holds one list entry made of an int image value, a name and a save date, with a plain getter and
 * setter for each.
 */
package com.quametec.bit.quametec.model;

public class ExcelData {

    private int imageDrawable;
    /**
     * savedate is kept as a string, so no date parsing or formatting happens in this class.
     */
    private String excelname,savedate;


    public int getImageDrawable() {
        return imageDrawable;
    }

    public String getExcelname() {
        return excelname;
    }

    public String getSavedate() {
        return savedate;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public void setExcelname(String excelname) {
        this.excelname = excelname;
    }

    public void setSavedate(String savedate) {
        this.savedate = savedate;
    }
}
