package com.by.yuquan.app.base;

import com.by.yuquan.app.shopinfo.ShareActivityV3_2;

/** The good-goods feed's name for the share screen (obj: a ShareMessage). */
public class ShareActivity_1 extends ShareActivityV3_2 {
}
