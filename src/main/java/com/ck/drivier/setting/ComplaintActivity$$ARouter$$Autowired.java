/*
 * Fills ComplaintActivity's orderId from the "orderId" string extra of its launching Intent when
 * inject is called. The target passed in must be a ComplaintActivity, or the cast throws.
 */
package com.ck.drivier.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComplaintActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintActivity substitute = (ComplaintActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
