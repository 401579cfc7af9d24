/*
 * Read-only holder for task_list, a list of untyped Object entries.
 */
package com.galnobex.app.bean.guide;

import java.util.List;

public class DialogGuideNewBean {
    private List<Object> task_list;

    public List<Object> getTask_list() {
        return task_list;
    }
}
