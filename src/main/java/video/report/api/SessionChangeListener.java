package video.report.api;

import com.tencent.qqlive.module.videoreport.SessionChangeReason;

/** 会话监听 **/
public interface SessionChangeListener {

   /**
    * 会话变更
    * @param reason 变更原因
    */
   void onSessionChanged(SessionChangeReason reason);
}
