/*
 * Copies the int extra "freight_id" from the launching Intent into CheckoutActivity.freight_id
 * when ARouter injects it, keeping the field's current value if the extra is missing.
 */
package com.dordevia.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckoutActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckoutActivity substitute = (CheckoutActivity)target;
    substitute.freight_id = substitute.getIntent().getIntExtra("freight_id", substitute.freight_id);
  }
}
