package com.by.yuquan.app.myselft.profit.v3;

/** The same profit detail screen under its second name (its binding is identical). */
public class ProfitMainActivity1 extends ProfitMainActivity {
}
