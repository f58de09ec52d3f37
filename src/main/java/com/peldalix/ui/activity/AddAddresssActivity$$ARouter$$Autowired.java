/*
 * Sets AddAddresssActivity.from from the int extra keyed "form" when ARouter.inject runs. Without
 * that extra, the field keeps its current value, which is 0 unless it was set earlier. It also
 * fetches ARouter's SerializationService.
 */
package com.peldalix.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddAddresssActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAddresssActivity substitute = (AddAddresssActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("form", substitute.from);
  }
}
