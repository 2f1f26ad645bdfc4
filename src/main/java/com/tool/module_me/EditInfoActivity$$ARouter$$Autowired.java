/*
 * Sets the activity's public title field from the launching intent's "title" string extra when
 * ARouter injects into it; a serialization service is looked up from ARouter first.
 */
package com.tool.module_me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an EditInfoActivity, or the cast throws ClassCastException.
    EditInfoActivity substitute = (EditInfoActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
