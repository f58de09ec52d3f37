/*
 * Copies the "index" and "pageId" int extras from a MainActivity's launching intent into its
 * fields of the same names. A missing extra leaves the field at its current value, so the field
 * initializers act as defaults.
 */
package com.dordevia.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.pageId = substitute.getIntent().getIntExtra("pageId", substitute.pageId);
  }
}
