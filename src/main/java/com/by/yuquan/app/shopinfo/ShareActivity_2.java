package com.by.yuquan.app.shopinfo;

/** An older name for the share screen; its binding is a subset of ShareActivityV3_2's. Nothing starts it. */
public class ShareActivity_2 extends ShareActivityV3_2 {
}
