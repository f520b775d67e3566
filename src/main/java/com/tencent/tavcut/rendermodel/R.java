package com.tencent.tavcut.rendermodel;

public final class R {
}
