// Stand-in for the maker's memo entity (com.jtkj.common, not published): one memo row, stored by MemoDbEntityDao.
package com.jtkj.common.MyDb.entity.db;

public class MemoDbEntity {
    private Long id;
    private String title;
    private String msg;
    private String bgResId;
    private long create_time;
    private long record_time;
    private int type;
    /** When the memo was pinned to the top of its list; 0 when it is not pinned. */
    private long top_time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBgResId() {
        return bgResId;
    }

    public void setBgResId(String bgResId) {
        this.bgResId = bgResId;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getRecord_time() {
        return record_time;
    }

    public void setRecord_time(long record_time) {
        this.record_time = record_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTop_time() {
        return top_time;
    }

    public void setTop_time(long top_time) {
        this.top_time = top_time;
    }
}
