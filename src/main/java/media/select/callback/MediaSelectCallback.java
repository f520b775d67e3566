package media.select.callback;

import com.tencent.dcl.mediaselect.media.bean.MediaInfo;

import java.util.ArrayList;

/**
 * Media选中回调接口
 */
public interface MediaSelectCallback {

  /**
   * 请求check状态的变更
   *
   * @param position 媒体位置
   * @param isChecked 请求的check状态
   * @return 是否允许变更
   */
  boolean onCheckRequested(int position, boolean isChecked);


  /**
   * check状态的变更
   *
   * @param mediaInfo 媒体信息
   * @param isChecked 新的check状态
   */
  void onMediaChecked(MediaInfo mediaInfo, boolean isChecked);



  /**
   * 列表项点击回调
   *
   * @param mediaList 媒体列表
   * @param selectedItem 点击的位置
   */
  void onMediaListChanged(ArrayList<MediaInfo> mediaList, int selectedItem);
}
