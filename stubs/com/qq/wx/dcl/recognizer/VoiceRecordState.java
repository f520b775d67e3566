// Stand-in for the WeChat voice SDK's record states (speech service, not available here).
package com.qq.wx.dcl.recognizer;

public enum VoiceRecordState {
    Start, Recording, Complete, Canceled
}
