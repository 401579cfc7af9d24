/*
 * Wraps a list of UserDetailsBean.SkillsEntity, reusing that nested type rather than defining its
 * own; the list itself is returned.
 */
package com.galnobex.app.bean.me;

import com.galnobex.app.bean.home.UserDetailsBean;
import java.util.List;

public class SkillListBean {
    private List<UserDetailsBean.SkillsEntity> list;

    public List<UserDetailsBean.SkillsEntity> getList() {
        return list;
    }
}
