/*
 * Implements ISyringe so that ARouter's inject call can copy the int extra "cateId" from the
 * activity's launching intent into its cateId field.
 */
package com.dordevia.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailActvity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsDetailActvity substitute = (GoodsDetailActvity)target;
    // The current field value is passed as the default, so cateId stays unchanged when the intent
    // has no such extra.
    substitute.cateId = substitute.getIntent().getIntExtra("cateId", substitute.cateId);
  }
}
