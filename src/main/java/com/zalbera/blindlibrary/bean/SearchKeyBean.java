/*
 * Holds one search keyword record: an ID, a hit count, the KEY text, an ADD_TIME string and a TYPE
 * string, each with plain accessors. Nothing increments HIT_COUNT or checks any value; the ints
 * start at 0 and the strings at null.
 */
package com.zalbera.blindlibrary.bean;

public class SearchKeyBean{
   private int ID;
   private int HIT_COUNT;
   private String  KEY;
   private String  ADD_TIME;
   private String  TYPE;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * The accessor names keep the upper-case underscore field names, for example getHIT_COUNT.
     */
    public int getHIT_COUNT() {
        return HIT_COUNT;
    }

    public void setHIT_COUNT(int HIT_COUNT) {
        this.HIT_COUNT = HIT_COUNT;
    }

    public String getKEY() {
        return KEY;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    public String getADD_TIME() {
        return ADD_TIME;
    }

    public void setADD_TIME(String ADD_TIME) {
        this.ADD_TIME = ADD_TIME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
