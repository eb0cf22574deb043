/*
 * Holds an int icon, a title and an optional point string, set through one of the two
 * constructors.
 */
package com.example.administrator.jianai.Entity;

public class ListEntity {
    private int icon;
    private String point;
    private String title;

    /**
     * This form leaves point null, so getPoint callers must handle null.
     */
    public ListEntity(int icon,String title){
        this.icon=icon;
        this.title=title;
    }

    public ListEntity(int icon, String title, String point) {
        this.icon = icon;
        this.title = title;
        this.point = point;
    }

    public int getIcon() {
        return icon;
    }

    public String getPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
