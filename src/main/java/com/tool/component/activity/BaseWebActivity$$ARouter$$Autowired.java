/*
 * ARouter injector that copies the "title" and "url" intent string extras into a BaseWebActivity's
 * public fields when ARouter's inject is called on it.
 */
package com.tool.component.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BaseWebActivity or the cast throws; a missing extra leaves its field
    // null.
    BaseWebActivity substitute = (BaseWebActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
