/*
 * ARouter injector that copies the endCity, beginCity and carNumber intent string extras into a
 * NavigationActivity. Those fields are package-private, which this class can reach because it is
 * in the same package.
 */
package com.tool.component.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NavigationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NavigationActivity or the cast throws; missing extras leave the fields
    // null.
    NavigationActivity substitute = (NavigationActivity)target;
    substitute.endCity = substitute.getIntent().getStringExtra("endCity");
    substitute.beginCity = substitute.getIntent().getStringExtra("beginCity");
    substitute.carNumber = substitute.getIntent().getStringExtra("carNumber");
  }
}
