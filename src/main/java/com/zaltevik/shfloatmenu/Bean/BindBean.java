/*
 * Plain holder for one stored binding, mirroring a row of the BindBean table. It holds a database
 * id, a bindID string used for deletion, a display name, a sort position, a creation time string,
 * the action and an optional DetailBean. Only the id, name and detail can change after
 * construction; BindBeanSqlUtil.add sets the id after inserting.
 */
package com.zaltevik.shfloatmenu.Bean;

import com.zaltevik.shfloatmenu.BallSDK.ActionEnum;

public class BindBean {
    /**
     * A boxed Long, so null can mean the bean has not been inserted yet.
     */
    private Long id;
    private String bindID;
    private String bindName;
    private int sort;
    private String time;
    private ActionEnum actionEnum;
    private DetailBean detailBean;

    public BindBean(Long id, String bindID, String bindName, int sort, String time, ActionEnum actionEnum, DetailBean detailBean) {
        this.id = id;
        this.bindID = bindID;
        this.bindName = bindName;
        this.sort = sort;
        this.time = time;
        this.actionEnum = actionEnum;
        this.detailBean = detailBean;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBindID() {
        return bindID;
    }

    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public int getSort() {
        return sort;
    }

    public String getTime() {
        return time;
    }

    public ActionEnum getActionEnum() {
        return actionEnum;
    }

    public DetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(DetailBean detailBean) {
        this.detailBean = detailBean;
    }
}
