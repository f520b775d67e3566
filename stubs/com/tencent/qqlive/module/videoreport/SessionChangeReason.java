// Stand-in for the video report SDK's session change reason (the SDK can't be had; it starts no session).
package com.tencent.qqlive.module.videoreport;

/** Why the report session changed; with no SDK no session changes, so no reason is ever given. */
public enum SessionChangeReason {
}
