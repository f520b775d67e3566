package com.tencent.trpcprotocol.tvc.tvcConfig.tvcConfig;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access to tabs shared by VideoTabRsp and its Builder, so either can be read without
 * building.
 */
public interface VideoTabRspOrBuilder extends
    MessageOrBuilder {

  /**
   * @return A list containing the tabs.
   */
  List<VideoTab> 
      getTabsList();
  /**
   * @return The count of tabs.
   */
  int getTabsCount();
  /**
   * @param i The index of the element to return.
   * @return The tabs.
   */
  VideoTab getTabs(int i);
  VideoTabOrBuilder getTabsOrBuilder(
      int i);
  List<? extends VideoTabOrBuilder> 
      getTabsOrBuilderList();
}
