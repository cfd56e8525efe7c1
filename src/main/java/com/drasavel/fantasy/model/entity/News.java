/*
 * Plain mutable holder for one news item: text content, a target URL string, an id, a priority and
 * three time values kept as strings. It has no binding, parceling or logic, and its fields are
 * declared after the accessors.
 */
package com.drasavel.fantasy.model.entity;

public class News {

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getVisibleBeginTime() {
        return visibleBeginTime;
    }

    public void setVisibleBeginTime(String visibleBeginTime) {
        this.visibleBeginTime = visibleBeginTime;
    }

    public String getVisibleEndTime() {
        return visibleEndTime;
    }

    public void setVisibleEndTime(String visibleEndTime) {
        this.visibleEndTime = visibleEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String content;

    private String goUrl;

    private int id;

    private int priority;

    /**
     * The visibility window bounds are stored exactly as received; nothing here parses or compares
     * them.
     */
    private String visibleBeginTime;

    private String visibleEndTime;

    private String createTime;

}
