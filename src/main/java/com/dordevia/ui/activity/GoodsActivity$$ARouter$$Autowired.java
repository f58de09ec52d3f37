/*
 * Copies the launching Intent's extras into a GoodsActivity's fields, keyed by the names in its
 * Autowired annotations. GoodsActivity runs this through ARouter.getInstance().inject(this) in
 * init, so its filter fields hold the route parameters before the first list request reads them.
 */
package com.dordevia.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsActivity substitute = (GoodsActivity)target;
    // Int extras fall back to the field's current value, so a missing key leaves the field at 0 or
    // whatever it already held.
    substitute.cateId = substitute.getIntent().getIntExtra("cateId", substitute.cateId);
    substitute.f_start_price = substitute.getIntent().getIntExtra("retailStart", substitute.f_start_price);
    substitute.f_end_price = substitute.getIntent().getIntExtra("retailEnd", substitute.f_end_price);
    substitute.w_start_price = substitute.getIntent().getIntExtra("wholesaleStart", substitute.w_start_price);
    substitute.w_end_price = substitute.getIntent().getIntExtra("wholesaleEnd", substitute.w_end_price);
    // getStringExtra returns null for a missing key, so every absent string filter overwrites its
    // field with null.
    substitute.age_id = substitute.getIntent().getStringExtra("age");
    substitute.gender_id = substitute.getIntent().getStringExtra("gender");
    substitute.season_id = substitute.getIntent().getStringExtra("season_id");
    substitute.color_id = substitute.getIntent().getStringExtra("color_id");
    substitute.occasion_id = substitute.getIntent().getStringExtra("occasion_id");
    substitute.sleeves_id = substitute.getIntent().getStringExtra("sleeves_id");
    substitute.pattern_id = substitute.getIntent().getStringExtra("pattern_id");
    substitute.fit_id = substitute.getIntent().getStringExtra("fit_id");
    substitute.fabric_id = substitute.getIntent().getStringExtra("fabric_id");
    substitute.material_id = substitute.getIntent().getStringExtra("material_id");
    substitute.typeId = substitute.getIntent().getStringExtra("typeId");
    // The "cat_id" key fills catId, which is a separate field from the "cateId" key read into
    // cateId above.
    substitute.catId = substitute.getIntent().getIntExtra("cat_id", substitute.catId);
  }
}
