/*
 * Carries a list of SearchChoiceBean. The list passed in is stored as the same reference, not
 * copied.
 */
package com.galnobex.app.event;

import com.galnobex.app.bean.search.SearchChoiceBean;

import java.util.List;

public class SearchEvent {
    private List<SearchChoiceBean> mList;

    public SearchEvent(List<SearchChoiceBean> list) {
        mList = list;
    }

    public List<SearchChoiceBean> getList() {
        return mList;
    }

    public void setList(List<SearchChoiceBean> list) {
        mList = list;
    }
}
