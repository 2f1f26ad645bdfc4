/*
 * Runs when ARouter injects into an AddDriverActivity, copying the launching intent's
 * "phone_account" string extra into that activity's phone_account field.
 */
package com.ck.driver.driver;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddDriverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDriverActivity substitute = (AddDriverActivity)target;
    // A missing extra leaves the field null.
    substitute.phone_account = substitute.getIntent().getStringExtra("phone_account");
  }
}
