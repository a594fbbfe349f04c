/*
 * A registration result arrives either as RegisterResponse on success or as a message string
 * through onError.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.RegisterResponse;

public interface RegisterView extends BaseView{
    void onSuccessfullRegister(RegisterResponse registerResponse);
    void onError(String s);
}
