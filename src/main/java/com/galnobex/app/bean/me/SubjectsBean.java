/*
 * Holds a list of ListBean entries, each with an rmb string, coin and subject_id ints, an extra
 * string and an isSelect int. Only isSelect can be written, so a list of entries can be marked in
 * place.
 */
package com.galnobex.app.bean.me;

import java.util.List;

public class SubjectsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String rmb;
        private int coin;
        private int subject_id;
        private String extra;
        private int isSelect;

        public String getRmb() {
            return rmb;
        }

        public int getCoin() {
            return coin;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public String getExtra() {
            return extra;
        }

        public int getIsSelect() {
            return isSelect;
        }

        /**
         * Sets only this entry. Nothing here clears isSelect on the other entries, so keeping a
         * single entry selected is up to the caller.
         */
        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }
}
