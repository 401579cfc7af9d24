/*
 * Listener contract: one method receives an EditUserOtherBean, and two others report update
 * results as a string map or a single string.
 */
package com.galnobex.app.ui.home.edit;

import com.galnobex.app.bean.home.EditUserOtherBean;

import java.util.HashMap;

public interface EditUserCallback {
    void getOtherInfo(EditUserOtherBean editUserOtherBean);

    void undateExtraOnsuccess(HashMap<String, String> hashMap);

    void undateOnsuccess(String str);
}
