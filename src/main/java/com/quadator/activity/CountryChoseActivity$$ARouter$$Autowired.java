/*
 * Copies the "from" string extra from the launching Intent into the from field of a
 * CountryChoseActivity, when ARouter's inject is called on that activity.
 */
package com.quadator.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CountryChoseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CountryChoseActivity substitute = (CountryChoseActivity)target;
    // A missing extra leaves from null, so row clicks take the result-Intent branch, not the
    // freight event.
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
