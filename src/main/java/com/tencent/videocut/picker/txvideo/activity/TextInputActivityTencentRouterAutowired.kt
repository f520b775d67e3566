/*
 * Fills TextInputActivity's three router fields from its intent. psg2VideoModel is read as a
 * Serializable extra, and the two models are read through ParcelUtil.readParcel.
 */
package com.tencent.videocut.picker.txvideo.activity

import android.util.Log
import com.tencent.tav.router.core.tools.ParcelUtil
import com.tencent.tav.router.facade.template.ISyringe
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PsgToVideoDraftModel
import com.tencent.videocut.picker.interfaces.IPsg2VideoModel

public class `TextInputActivity$$TencentRouter$$Autowired` : ISyringe {
  public override fun inject(target: Any?, host: Any?) {
    val targetParam = target  as TextInputActivity
    with(targetParam) {
       // A missing extra leaves null and only logs an error, so injection goes on to the remaining
       // fields.
       psg2VideoModel = intent.getSerializableExtra("psg_2_Video_Model") as IPsg2VideoModel?
       if (psg2VideoModel == null) {
           Log.e("TencentRouter::", "The field 'psg2VideoModel' is null, in class '" + TextInputActivity::class.java.name + "!")
       }
    }
    targetParam.mediaModel = ParcelUtil.readParcel(targetParam, "key_media_model") as MediaModel?
    targetParam.psgToVideoDraftModel = ParcelUtil.readParcel(targetParam, "key_psg_to_video_draft_model") as PsgToVideoDraftModel?
  }
}
