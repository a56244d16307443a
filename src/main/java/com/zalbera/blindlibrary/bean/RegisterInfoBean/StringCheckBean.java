/*
 * One option in a multi-select list: its id and name, with a checked flag stored on the option
 * itself so the selection stays with the list.
 */
package com.zalbera.blindlibrary.bean.RegisterInfoBean;

/**
 * A choice in a list of check boxes.
 */
public class StringCheckBean {
    private String id;
    private String name;
    /**
     * False until setChecked is called; the setters notify no one, so the caller must refresh any
     * view showing the value.
     */
    private boolean isChecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
