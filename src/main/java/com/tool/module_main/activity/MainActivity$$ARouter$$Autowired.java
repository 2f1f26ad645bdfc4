/*
 * Generated ARouter injector that copies the serializable Intent extra "driverInfo" into
 * MainActivity.driverInfo when ARouter.inject runs on that activity.
 */
package com.tool.module_main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tool.component.model.DriverInfo;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The looked-up SerializationService is stored but not read again in this class.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // A missing extra leaves driverInfo null, which MainActivity then handles.
    substitute.driverInfo = (DriverInfo)substitute.getIntent().getSerializableExtra("driverInfo");
  }
}
