/*
 * Lists every recommended goods item passed from the detail page and opens the matching detail
 * screen on tap. initView reads the "listData" extra of maps. It turns each map into JSON text
 * with hashMapToJson and parses that into a RecommendMoreGoodsBean for rowsBean. The adapter's
 * convert fills one row from a bean, and the item click hands the original map at the same
 * position to a detail activity chosen by the platform code. rowsBean and listData must stay the
 * same length and order, because both are indexed by the adapter position. When the extra is
 * missing or empty, no adapter is attached and the list stays blank.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.view.recyclerview.CommonRecycleViewAdapter;
import com.by.yuquan.app.view.recyclerview.RecyclerViewDivider;
import com.by.yuquan.app.view.recyclerview.ViewHolder;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 更多猜你喜欢
 */
public class RecommendMoreGoodsActivity extends BaseActivity {


    /**
     * Kept after parsing so a click can forward the raw map rather than the bean.
     */
    private ArrayList listData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommonRecycleViewAdapter<RecommendMoreGoodsBean> adapter;
    private List<RecommendMoreGoodsBean> rowsBean = new ArrayList<>();
    /**
     * Time of the last accepted item click, in milliseconds. Starting at 0 lets the first click
     * through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recommend_more_goods);
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {

        setTitleName("宝贝推荐");
        listData = getIntent().getStringArrayListExtra("listData");
        if(listData!=null && listData.size()>0){
            for (Object obj : listData) {
                // Each entry must be a HashMap; any other type fails this cast and aborts
                // onCreate.
                String json = hashMapToJson((HashMap) obj);
                RecommendMoreGoodsBean goodsBean = JSONObject.parseObject(json,RecommendMoreGoodsBean.class);
                rowsBean.add(goodsBean);
            }

            adapter = new CommonRecycleViewAdapter<RecommendMoreGoodsBean>(this,R.layout.item_shopinfo_layout_1_recommand, rowsBean) {
                @Override
                public void convert(ViewHolder holder, RecommendMoreGoodsBean goodsBean, int position) {
                    ImageView imageView = holder.getView(R.id.goodsLogo);
                    // Corners are rounded by 5 dp converted to pixels, and images are requested at
                    // 300 by 300.
                    RequestOptions options = RequestOptions
                            .bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(5)))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(true)//不能缓存
                            .override(300, 300);
                    options = options.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(5)));
                    String thumbnail = goodsBean.getThumb();
                    // Without a usable URL, no Glide request is made for this row.
                    if (!TextUtils.isEmpty(thumbnail) && !"null".equals(thumbnail)) {
                        GlideUrl glideUrl = new GlideUrl(thumbnail, new LazyHeaders.Builder().build());
                        Glide.with(mContext).load(glideUrl).apply(options).override(300, 300)
                                .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                                .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                                .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                                .into(imageView);
                    }
                    //标题
                    int platform = 0;
                    try {
                        // Going through Double accepts "12.0" as well as "12". On failure platform
                        // stays 0, which gets the default icon and the normal coupon text.
                        platform=Double.valueOf(goodsBean.getType()).intValue();
                    } catch (Exception e) {
                    }
                    //标题图标
                    String imgTag = "<img src='" + setShoFormLogo(platform) + "'/>";
                    //标题图片文字
                    String content = imgTag +"&nbsp; "+goodsBean.getTitle();

                    TextView text = holder.getView(R.id.goods_title);

                    // The img tag's src holds the resource id number from setShoFormLogo. This
                    // getter turns it back into a drawable sized 17 by 17 dp so it sits inline
                    // before the title.
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public Drawable getDrawable(String source) {
                            int id = Integer.parseInt(source);
                            // The two-argument getDrawable is why the getter is marked for API 21
                            // and up.
                            Drawable d = mContext.getResources().getDrawable(id,null);
                            d.setBounds(0, 0,
                                    ScreenTools.instance(mContext).dip2px(17),
                                    ScreenTools.instance(mContext).dip2px(17));
                            return d;
                        }
                    };
                    // fromHtml calls imgGetter once for the single img tag. The &nbsp; after the
                    // tag keeps a space between the icon and the title.
                    text.setText(Html.fromHtml(content, imgGetter, null));


                    // A nested map value reaches the bean as its toString text, since
                    // hashMapToJson flattens every value with String.valueOf, so the shop name is
                    // recovered by splitting that text.
                    String shop = goodsBean.getShop();
                    if(!TextUtils.isEmpty(shop)){
                        String shopName = null;
                        shop = shop.replace("{","").replace("}","");
                        // For "{id=3, title=Shop A}" the braces are removed and splitting on
                        // commas and equals signs gives id, 3, " title", "Shop A". The trimmed "
                        // title" matches, so the next piece, "Shop A", is taken.
                        String[] split = shop.split("[,=]");
                        for (int i = 0; i < split.length; i++) {
                            if("title".equals(split[i].trim())){
                                int j = i+1;
                                // A "title" key in the last position has no following value, so
                                // shopName stays null.
                                if (j < split.length) {
                                    shopName = split[j];
                                }
                                break;
                            }
                        }
                        holder.setText(R.id.shopName, shopName);
                    }
                    TextView view = holder.getView(R.id.home_tuijian_sc_jiage);
                    // The struck-through text is the original price, shown beside the coupon
                    // price.
                    view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.setText(R.id.home_tuijian_jiage, goodsBean.getCoupon_price());
                    String zk_final_price = goodsBean.getZk_final_price();
                    if(!TextUtils.isEmpty(zk_final_price) && !"null".equals(zk_final_price)) {
                        holder.setText(R.id.home_tuijian_sc_jiage, "￥" + zk_final_price);
                    }
                    holder.setText(R.id.good_yishou, "已售"+goodsBean.getVolume());
                    // Code 41 shows a discount rate instead of a coupon amount, and the sold count
                    // is hidden. INVISIBLE keeps its space in the row.
                    if (platform == 41) {
                        holder.getView(R.id.good_yishou).setVisibility(View.INVISIBLE);
                        holder.setText(R.id.goods_coupon_money, goodsBean.getDiscount() + "折");
                    } else {
                        holder.setText(R.id.goods_coupon_money, goodsBean.getCoupon_money() + "元");
                    }
                    holder.setText(R.id.yuguzhuang, "赚 ￥" + goodsBean.getCommission_money() );
                }
            };
            //set click event
            adapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //防止快速多次点击，设定多长时间可以点击一次
                    long currentTimeMillis = System.currentTimeMillis();
                    // Clicks less than or equal to 1000 ms after the last accepted one are
                    // ignored. For example, taps at 5000 and 5600 open only one screen, while a
                    // tap at 6100 opens another.
                    if (currentTimeMillis - mLastClickTime > 1000) {
                        mLastClickTime = currentTimeMillis;
                        //进详情
                        //点击进入商品详情页面
                        int platform = 11;
                        try {
                            // Parsed through Double so "11.0" works as well as "11". Any parse
                            // failure keeps the default 11.
                            platform = Double
                                    .valueOf(rowsBean.get(position).getType()).intValue();
                        } catch (Exception e) {
                        }

                        Intent intent = new Intent();
                        // 11, 12 and every unmatched code, 41 included, open the Taobao screen. 21
                        // opens the JD screen and 31 opens the Pinduoduo screen.
                        switch (platform) {
                            case 11:
                                intent.setClass(RecommendMoreGoodsActivity.this, ShopTaobaoInfoactivity.class);
                                break;
                            case 12:
                                intent.setClass(RecommendMoreGoodsActivity.this, ShopTaobaoInfoactivity.class);
                                break;
                            case 21:
                                intent.setClass(RecommendMoreGoodsActivity.this, ShopJingDongInfoactivity.class);
                                break;
                            case 31:
                                intent.setClass(RecommendMoreGoodsActivity.this, ShopPddInfoactivity.class);
                                break;
                            default:
                                intent.setClass(RecommendMoreGoodsActivity.this, ShopTaobaoInfoactivity.class);
                                break;
                        }
                        // The map is taken from listData at the adapter position, which works only
                        // because rowsBean was built from listData in the same order.
                        intent.putExtra("good", (HashMap) listData.get(position));
                        startActivity(intent);

                    }
                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The divider is 10 dp high, converted to pixels, and drawn in color_f8f8f8 between
            // vertical rows.
            recyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, ScreenTools.instance(this).dip2px(10), ContextCompat.getColor(this, R.color.color_f8f8f8)));
        }
    }


    @Override
    public void onClick(View view) {
        
    }

    /**
     * Builds JSON text by hand. Every key and every value is passed through String.valueOf and
     * then JSON-quoted, so numbers and nested maps become strings. For example, {price=9.9}
     * becomes {"price":"9.9"}. The trailing comma is cut at the last comma, so the map needs at
     * least one entry; an empty map gives -1 from lastIndexOf, and substring(0, -1) throws.
     */
    public static String hashMapToJson(HashMap map) {
        String string = "{";
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry pair = (Map.Entry) it.next();
            string += JSONObject.toJSONString(String.valueOf(pair.getKey())) + ":";
            string += JSONObject.toJSONString(String.valueOf(pair.getValue())) + ",";
        }
        string = string.substring(0, string.lastIndexOf(","));
        string += "}";
        return string;
    }

    /**
     * 设置商品详情标题的logo
     *
     * @return
     */
    private int setShoFormLogo(int pt) {
        // Codes 11, 12, 21, 31 and 41 each pick their own icon. Any other code, including 0 from a
        // failed parse, falls through to the Taobao icon.
        switch (pt) {
            case 11:
                return R.mipmap.taobao_icon;
            case 12:
                //天猫
                return R.mipmap.tianmao_icon;
            case 21:
                return R.mipmap.jidong_icon;
            case 31:
                return R.mipmap.pinduoduo_icon;
            case 41:
                return R.mipmap.wph_icon;
        }
        return R.mipmap.taobao_icon;
    }


}
