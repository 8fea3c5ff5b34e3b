package com.seldelix.new_bookkeeping_1.entitys;

/**
 * One bookkeeping category: its display name, the key that is stored with a record, and the
 * icon resource shown in the category grid.
 */
public class BookCategoryEntity {
    private String name;
    /**
     * This key is stored with each record. Changing a category's key leaves older records holding
     * the old one.
     */
    private String key;
    /**
     * A drawable resource id; it is 0 until set.
     */
    private int resIcon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }
}
