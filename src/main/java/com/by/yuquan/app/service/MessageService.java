package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class MessageService extends BaseService {

    private static MessageService instance;

    public static synchronized MessageService getInstance(Context context) {
        if (instance == null) {
            instance = new MessageService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** data.user.credit1; data.info: isSign, isNum, day, dayPrice, info (rules), everyday and sprog tasks. */
    public void getTaskMessage(OnLoadListener<HashMap> listener) {
        post("/api/message/getTaskMessage", listener);
    }

    /** Signs the user in for today. */
    public void singinTask(OnLoadListener<HashMap> listener) {
        post("/api/message/singinTask", listener);
    }
}
