/*
 * Copies extras from the launching Activity's Intent into a SubMaterialArgs target, falling back
 * to each field's current value when an extra is absent.
 */
package com.tencent.videocut.picker.txvideo.fragment;

import android.app.Activity;

import com.tencent.tav.router.facade.template.ISyringe;

import app.material.args.SubMaterialArgs;

public class MySubMaterialIntentHandler$$TencentRouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target, Object source) {
    SubMaterialArgs room = (SubMaterialArgs)target;
    Activity origin = null;
    if (source instanceof Activity) {
      origin = (Activity)source;
    }
    // When source is not an Activity, nothing is injected and the target keeps its values.
    if (origin == null) {
      return;
    }
    room.isTxVideoOpenSubMaterial = origin.getIntent().getBooleanExtra("is_tx_video_open_sub_material", room.isTxVideoOpenSubMaterial);
    // String extras go through getExtras(), which is null when the Intent has no extras; the field
    // is then left unchanged.
    room.cid = origin.getIntent().getExtras() == null ? room.cid : origin.getIntent().getExtras().getString("my_sub_material_cid", room.cid);
    room.lid = origin.getIntent().getExtras() == null ? room.lid : origin.getIntent().getExtras().getString("my_sub_material_lid", room.lid);
    room.ipType = origin.getIntent().getIntExtra("my_sub_material_ip_type", room.ipType);
    room.title = origin.getIntent().getExtras() == null ? room.title : origin.getIntent().getExtras().getString("my_sub_material_title", room.title);
  }
}
