package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class MateridlService extends BaseService {

    private static MateridlService instance;

    public static synchronized MateridlService getInstance(Context context) {
        if (instance == null) {
            instance = new MateridlService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** One page of a material category's posts (pid the category, cid its sub-category); each post's page is the next page. */
    public void getMaterialList(int page, String pid, String cid, OnLoadListener<HashMap> listener) {
        post("/api/material/getMaterialList", listener, "page", String.valueOf(page), "pid", pid, "cid", cid);
    }
}
