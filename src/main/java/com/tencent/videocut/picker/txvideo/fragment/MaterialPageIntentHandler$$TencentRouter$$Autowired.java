/*
 * Copies launch extras from a host Activity's intent into a MaterialPageIntentHandler's fields.
 * Each field reads its own extra key and, apart from jumpType and moduleType, falls back to the
 * field's current value when the extra is absent.
 */
package com.tencent.videocut.picker.txvideo.fragment;

import android.app.Activity;

import com.tencent.tav.router.facade.template.ISyringe;
import com.tencent.videocut.picker.JumpType;
import com.tencent.videocut.picker.ModuleType;

import app.modules.videocut.picker.txvideo.material.MaterialPageIntentHandler;

public class MaterialPageIntentHandler$$TencentRouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target, Object source) {
    // source must be an Activity. Otherwise nothing is injected and every field keeps its value.
    MaterialPageIntentHandler substitute = (MaterialPageIntentHandler)target;
    // target is cast first, so a target that is not a handler throws even when source is not an
    // Activity.
    Activity parent = source instanceof Activity ? (Activity)source : null;
    if (parent == null) {
      return;
    }
    substitute.isOpenSubMaterial = parent.getIntent().getBooleanExtra("is_tx_video_open_sub_material", substitute.isOpenSubMaterial);

    // String extras are read through the extras Bundle, guarded against a null Bundle, so
    // getString can use the current field as its default; boolean and int extras take their
    // default directly.
    substitute.cid = parent.getIntent().getExtras() == null ? substitute.cid : parent.getIntent().getExtras().getString("cid", substitute.cid);

    substitute.lid = parent.getIntent().getExtras() == null ? substitute.lid : parent.getIntent().getExtras().getString("lid", substitute.lid);

    substitute.ipType = parent.getIntent().getIntExtra("my_sub_material_ip_type", substitute.ipType);

    substitute.title = parent.getIntent().getExtras() == null ? substitute.title : parent.getIntent().getExtras().getString("title", substitute.title);

    substitute.subjectId = parent.getIntent().getExtras() == null ? substitute.subjectId : parent.getIntent().getExtras().getString("subjectID", substitute.subjectId);

    // There is no default here: a missing jumpType or moduleType extra sets the field to null, and
    // a value of another type throws on the cast.
    substitute.jumpType = (JumpType) parent.getIntent().getSerializableExtra("jumpType");

    substitute.moduleType = (ModuleType) parent.getIntent().getSerializableExtra("moduleType");

  }
}
