/*
 * Shows the product's detail images in a vertical list inside an outer NestedScrollView. Each of
 * three loaders builds a list of image addresses, wraps it in a ShopDetailsFragmentAdapter and
 * installs it with a new layout manager. One loader reads the "info" HTML, one reads the "pages"
 * entries, and one takes a ready list, so the last call wins. scrollY keeps a reference to the
 * outer scroll view while the list is visible.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ShopDetailsFragmentAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.base.HtmlViewFromt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**商品的详情
 */
public class ShopDetailsFragment extends BaseFragment {

    @BindView(R.id.shopdetails_iamgee_list)
    public RecyclerView shopdetails_iamgee_list;  //商品详情的图片列表
    private final String TAG = "ShopDetailsFragment";
    public  ShopDetailsFragmentAdapter adapter;
    private Handler handler;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shopdetailsfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        handler = new Handler();
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    private NestedScrollView nestedScrollView;
    public void scrollY(NestedScrollView nestedScrollView,int visity){
        // The scroll view is stored only while the list is shown.
        if(shopdetails_iamgee_list.getVisibility()==View.VISIBLE){
            // Stores the reference only while the list is visible; otherwise the last stored view
            // stays.
            this.nestedScrollView  = nestedScrollView; //这个scrollView才有数据了
        }
    }

    public void initData(HashMap<String ,Object> serverHashMap){
        // A missing "info" key becomes the text "null", which is handed to the image-source parser
        // as it is.
        String content = String.valueOf(serverHashMap.get("info"));
        List<String> imgUrls = HtmlViewFromt.getImgSrc(content);
        // Stops if the fragment is detached, before the adapter needs a context.
        if (getContext() == null) {
            Log.i(TAG, "----------getContext  is null------------");
            return;
        }
        adapter =
                new ShopDetailsFragmentAdapter(getContext(), imgUrls);

        // Turning off nested scrolling leaves scrolling to the outer scroll view, so the list
        // scrolls with the rest of the page.
        shopdetails_iamgee_list.setNestedScrollingEnabled(false); //给recyclerview添加这个属性 防止它边滑出
        shopdetails_iamgee_list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        shopdetails_iamgee_list.setAdapter(adapter);
    }

    /**
     * 从 pages 中解析过滤出图片地址并展示
     * @param goodsData
     */
    public void initDataForUrl(HashMap<String ,Object> goodsData){
        // goodsData must contain "pages"; otherwise size() throws.
        ArrayList detail = (ArrayList) goodsData.get("pages");
        List imgUrls = new ArrayList<>();
        // Keeps the text between the first '>' and the last '<'. For "<img>//a/b.jpg</img>", start
        // is 5 and the substring is "//a/b.jpg". An entry with no '>' gives start 0 and is
        // skipped, as is one whose last '<' comes before the first '>'.
        for(int i = 0; i < detail.size();i++){
            int start = String.valueOf(detail.get(i)).indexOf(">")+1;
            int end = String.valueOf(detail.get(i)).lastIndexOf("<");
            if(start==0||end<start){
                continue;
            }else{
               String imgUrl = String.valueOf(detail.get(i)).substring(start,end);
               if((imgUrl.contains("jpg") || imgUrl.contains("png")) && !imgUrl.contains("gif")){
                   if (!imgUrl.contains("http")) {
                       imgUrl = "http:" + imgUrl;
                   }

                   imgUrls.add(imgUrl+"_600x600.jpg"); //追加尺寸后缀
               }else if(imgUrl.contains("gif")){ //gif 保持原图
                   if (!imgUrl.contains("http")) {
                       imgUrl = "http:" + imgUrl;
                   }

                   imgUrls.add(imgUrl);
               }
            }
        }
        if(getContext() == null){
            Log.i(TAG, "----------getContext  is null------------");
            return;
        }
        adapter =
                new ShopDetailsFragmentAdapter(getContext(),imgUrls);
        shopdetails_iamgee_list.setNestedScrollingEnabled(false);//给recyclerview添加这个属性 防止它边滑出
        shopdetails_iamgee_list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        shopdetails_iamgee_list.setAdapter(adapter);
    }


    /**
     * Uses the given list as it is and, unlike the other loaders, does not check for a context, so
     * it should only be called while the fragment is attached.
     */
    public void initData( ArrayList<String> imgUrls) {
        adapter =
                new ShopDetailsFragmentAdapter(getContext(),imgUrls);

        shopdetails_iamgee_list.setNestedScrollingEnabled(false); //给recyclerview添加这个属性 防止它边滑出
        shopdetails_iamgee_list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        shopdetails_iamgee_list.setAdapter(adapter);
    }
}
