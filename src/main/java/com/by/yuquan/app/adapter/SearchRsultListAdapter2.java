/*
 * Feeds a RecyclerView of search results in which list element 0 holds header data (category
 * entries and banner images) and later elements are expected to be goods HashMaps. getItemViewType
 * returns the header type for position 0. Every later position gets either a one-goods list row or
 * a two-goods grid row, chosen by the inherited isGride flag. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder routes to initTopData, initGrideData or initListData. In
 * grid mode a row position maps to a two-element slice of the list, so getItemCount and
 * onBindViewHolder must agree on that pairing. Each goods view gets a MyListItemClick that opens a
 * detail screen picked from the goods' numeric type, and all those listeners share one debounce
 * timestamp.
 */
package com.by.yuquan.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.base.AdapterUtils;
import com.by.yuquan.app.adapter.base.BaseGoodListAdapter;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.component.BannerView;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.PriceUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.Url;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchRsultListAdapter2 extends BaseGoodListAdapter {
	private Context mContext;
	/**
	 * The caller's list object itself, not a copy: the constructor stores the reference, so
	 * changes the caller makes show up at the next count or bind. Index 0 is the header entry, and
	 * goods start at index 1.
	 */
	private ArrayList list;

	/**
	 * Time in ms of the last click that MyListItemClick accepted. Every item listener of this
	 * adapter shares it, so the one-second debounce spans all rows rather than each row.
	 */
	private long mLastClickTime=0;
	

	public SearchRsultListAdapter2(Context context, ArrayList listarr) {
		this.mContext = context;
		this.list = listarr;
		// mInflater is declared in the base class; every layout this adapter inflates itself goes
		// through it.
		mInflater = LayoutInflater.from(context);
	}

	private boolean showPaixu = true;
	/**
	 * Read when a holder is built and again on each grid bind. List holders that already exist
	 * keep the visibility they got at construction; initListData only shows the name again when
	 * the goods has its own shop title.
	 */
	private boolean isShowShopName=true;
	/**
	 * Fallback name shown when a goods map has no usable shop title. The empty default means there
	 * is no fallback, and the name views are hidden instead.
	 */
	private String shopName="";

	public void setShowShopName(boolean showShopName) {
		isShowShopName = showShopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is the header, 1 a one-goods list row and 2 a two-goods grid row. isGride is read
		// afresh on every call.
		if(position == 0){
			return 0;
		}else{
			if(isGride){
				return 2;
			}else {
				return 1;
			}
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType){
			case 0:
				// When a top-view binder is set, creating the header is left to the base class.
				// initTopData runs later only for a ViewTopHolder, which is created only on this
				// else path.
				if (getBindTopViewInterface() != null) {
					return super.onCreateViewHolder(parent, viewType);
				} else {
					View view = mInflater.inflate(R.layout.serarch_top_layout, parent, false);
					return new ViewTopHolder(view);
				}
			case 1:
				 View view =mInflater.inflate(R.layout.item_shopinfo_layout_1, parent, false);
				 return new ViewListHolder(view);
			case 2:
				View grideview =mInflater.inflate(R.layout.item_shopinfo_gride_layout_1, parent, false);
				return new ViewGrideHolder(grideview);
		}
		// Reached only for a view type other than 0, 1 or 2, which getItemViewType never returns.
		return null;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if(holder ==null){
			return;
		}
		// super is called first for every holder, including the header; then the holder's class
		// picks which filling method runs.
		super.onBindViewHolder(holder,position);
		if(holder instanceof ViewTopHolder){
			initTopData((ViewTopHolder)holder);
		}
		if(holder instanceof ViewGrideHolder){
			int end =0;
			List list_ = list;
			try {
				// 每行两个商品，第 0 项是顶部布局
				int offset = (position-1)*2;
				// Row position p covers list indices 2p-1 and 2p. With size 5 (header plus four
				// goods): p=1 gives offset 0, remaining 4, end 2 and subList(1,3), that is items 1
				// and 2. p=2 gives offset 2, remaining 2, end 4, that is items 3 and 4. With size
				// 4, p=2 gives remaining 1 and end 3, so subList(3,4) holds item 3 alone.
				int remaining = list.size()-1-offset;
				end = offset+(remaining>=2?2:remaining);
				list_ = list.subList(offset+1,end+1);
			} catch (Exception e) {
				Log.i("------------","计算网格错误");
			}
			// The right cell's visibility is set here on every bind because initGrideData can hide
			// that cell but never shows it again. A recycled holder may still carry the hidden
			// state from the row it showed before.
			if(list_.size()>0){
				if(list_.size()>1) {
					((ViewGrideHolder) holder).search_result_right_layout.setVisibility(View.VISIBLE);
				}else {
					((ViewGrideHolder) holder).search_result_right_layout.setVisibility(View.INVISIBLE);
				}
			}
			initGrideData(list_,(ViewGrideHolder)holder);
		}
		if (holder instanceof ViewListHolder) {
		    // In list mode the adapter position is also the list index, since each row holds one
		    // element and row 0 is the header.
		    initListData(position,(ViewListHolder) holder);

		}
	}

	@Override
	public int getItemCount() {
		// In grid mode the count is one header row plus the item rows, two items to a row: size 5
		// (header and 4 items) gives 3, size 4 (header and 3 items) gives 3 as well. With one
		// element, or in list mode, there is one row per element.
		if(list.size()>1 && isGride){
			return list.size()/2+1;
		}else {
			return list.size();
		}
	}

	/**
	 * Maps the numeric goods type to the icon drawn before the title: 11 gives taobao_icon, 12
	 * tianmao_icon, 21 jidong_icon, 31 pinduoduo_icon and 41 wph_icon. Any other value, including
	 * the 0 default from initListData, also gets taobao_icon.
	 */
	public int setShoFormLogo(int form){
		switch (form){
			case 11:
				return R.mipmap.taobao_icon;
			case 12:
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


	@Override
	public long getItemId(int position) {
		// Item ids are the positions themselves, so an id follows the row slot, not the goods
		// shown in it.
		return position;
	}

	/**
	 * Looks up the views of item_shopinfo_layout_1 once per holder; initListData fills them again
	 * on every bind.
	 */
	class ViewListHolder extends RecyclerView.ViewHolder {

		public TextView home_tuijian_sc_jiage,goods_title,home_tuijian_jiage, good_yishou,shopName;
		public ImageView goodsLogo,form_shop_logo, share_iamge_auto;
		public TextView goods_coupon_money,yuguzhuang,shengjizhuang;
		public LinearLayout item_Layout,shopName_layout;
		public LinearLayout goods_coupon_money_layout;
		public ViewListHolder(@NonNull View view) {
			super(view);
			home_tuijian_sc_jiage = (TextView) view.findViewById(R.id.home_tuijian_sc_jiage);
			goodsLogo = (ImageView) view.findViewById(R.id.goodsLogo);
			form_shop_logo = (ImageView) view.findViewById(R.id.form_shop_logo);
			share_iamge_auto = (ImageView) view.findViewById(R.id.share_iamge_auto);
			goods_title = (TextView) view.findViewById(R.id.goods_title);
			home_tuijian_jiage = (TextView) view.findViewById(R.id.home_tuijian_jiage);
			good_yishou = (TextView) view.findViewById(R.id.good_yishou);
			goods_coupon_money = (TextView) view.findViewById(R.id.goods_coupon_money);
			shengjizhuang = (TextView) view.findViewById(R.id.shengjizhuang);
			yuguzhuang = (TextView) view.findViewById(R.id.yuguzhuang);
			item_Layout = (LinearLayout)view.findViewById(R.id.item_Layout);
			shopName_layout = (LinearLayout)view.findViewById(R.id.shopName_layout);
			shopName = (TextView) view.findViewById(R.id.shopName);
			// Shop-name visibility is fixed here from isShowShopName when the holder is created.
			// Later binds in initListData can hide it, and show it again only when the goods has
			// its own shop title.
			if(isShowShopName){
				shopName.setVisibility(View.VISIBLE);
			}else{
				shopName.setVisibility(View.INVISIBLE);
			}

			goods_coupon_money_layout = (LinearLayout)view.findViewById(R.id.goods_coupon_money_layout);

		}
	}



	/**
	 * Holds both cells of a grid row. The left goods, list_.get(0), uses the unsuffixed views plus
	 * thumb_1, share_iamge_auto_1 and shopName_1. The right goods, list_.get(1), uses the _1 views
	 * plus thumb_2, share_iamge_auto_2 and shopName_2.
	 */
	class  ViewGrideHolder extends RecyclerView.ViewHolder{
		public ConstraintLayout search_result_left_layout, search_result_right_layout;
		public LinearLayout shopName_1_layout, shopName_2_layout, search_result_quan_layout, search_result_quan_1_layout;
		public TextView search_result_yj, search_result_yj_1;
		public ImageView thumb_1, thumb_2, share_iamge_auto_1,share_iamge_auto_2;
		public TextView search_result_quan, search_result_quan_1;
		public TextView shengjizhuang,shengjizhuang_1;
		public TextView search_result_yjsy, search_result_yjsy_1;
		public ImageView shop_from, shop_from_1;
		public TextView search_result_title, search_result_title_1;
		public TextView search_result_qhj, search_result_qhj_1;
		public TextView search_result_yh, search_result_yh_1;
		public TextView shopName_1,shopName_2;

		public ViewGrideHolder(@NonNull View view) {
			super(view);
			search_result_left_layout = (ConstraintLayout) view.findViewById(R.id.search_result_left_layout);
			search_result_right_layout = (ConstraintLayout) view.findViewById(R.id.search_result_right_layout);
			shopName_1_layout = (LinearLayout) view.findViewById(R.id.shopName_1_layout);
			shopName_2_layout = (LinearLayout) view.findViewById(R.id.shopName_2_layout);
			search_result_quan_layout = (LinearLayout) view.findViewById(R.id.search_result_quan_layout);
			search_result_quan_1_layout = (LinearLayout) view.findViewById(R.id.search_result_quan_1_layout);
			search_result_yj = (TextView) view.findViewById(R.id.search_result_yj);
			search_result_yj_1 = (TextView) view.findViewById(R.id.search_result_yj_1);
			thumb_1 = (ImageView) view.findViewById(R.id.thumb_1);
			thumb_2 = (ImageView) view.findViewById(R.id.thumb_2);
			share_iamge_auto_1 = (ImageView) view.findViewById(R.id.share_iamge_auto_1);
			share_iamge_auto_2 = (ImageView) view.findViewById(R.id.share_iamge_auto_2);
			search_result_quan = (TextView) view.findViewById(R.id.search_result_quan);
			search_result_quan_1 = (TextView) view.findViewById(R.id.search_result_quan_1);
			search_result_yjsy = (TextView) view.findViewById(R.id.search_result_yjsy);
			search_result_yjsy_1 = (TextView) view.findViewById(R.id.search_result_yjsy_1);
			shop_from = (ImageView) view.findViewById(R.id.shop_from);
			shop_from_1 = (ImageView) view.findViewById(R.id.shop_from_1);
			search_result_title = (TextView) view.findViewById(R.id.search_result_title);
			search_result_title_1 = (TextView) view.findViewById(R.id.search_result_title_1);
			search_result_qhj = (TextView) view.findViewById(R.id.search_result_qhj);
			search_result_qhj_1 = (TextView) view.findViewById(R.id.search_result_qhj_1);
			search_result_yh = (TextView) view.findViewById(R.id.search_result_yh);
			search_result_yh_1 = (TextView) view.findViewById(R.id.search_result_yh_1);
			shengjizhuang = (TextView) view.findViewById(R.id.shengjizhuang);
			shengjizhuang_1 = (TextView) view.findViewById(R.id.shengjizhuang_1);
			shopName_1 = (TextView) view.findViewById(R.id.shopName_1);
			shopName_2 = (TextView) view.findViewById(R.id.shopName_2);
			// Each grid bind sets this visibility again from isShowShopName before it fills the shop
			// names. The else branch hides only the layouts, not the text views.
			if(isShowShopName){
				shopName_1.setVisibility(View.VISIBLE);
				shopName_2.setVisibility(View.VISIBLE);
				shopName_1_layout.setVisibility(View.VISIBLE);
				shopName_2_layout.setVisibility(View.VISIBLE);
			}else{
				shopName_1_layout.setVisibility(View.INVISIBLE);
				shopName_2_layout.setVisibility(View.INVISIBLE);
			}
		}
	}
	class  ViewTopHolder extends RecyclerView.ViewHolder{
		public LinearLayout fenlei_layout;
		public BannerView bannerview;
		public GridView gridView;
		public ViewTopHolder(@NonNull View view) {
			super(view);
			fenlei_layout =(LinearLayout)view.findViewById(R.id.fenlei_layout);
			bannerview =(BannerView) view.findViewById(R.id.bannerview);
			gridView = (GridView)view.findViewById(R.id.search_gridview);
		}
	}
	/**
	 * Expects list.get(0) to be an ArrayList whose element 0 is the category entries and element 1
	 * the banner images. When it is not an ArrayList, or is empty, nothing is touched. A non-empty
	 * list with a single element makes get(1) throw.
	 */
	private void initTopData(ViewTopHolder holder) {
		if(list.get(0) instanceof ArrayList) {
			ArrayList home_fenlei_data_all = (ArrayList) list.get(0);
			if (home_fenlei_data_all.size() > 0) {
				ArrayList fenlei_data = (ArrayList) home_fenlei_data_all.get(0);
				ArrayList home_banner_data = (ArrayList) home_fenlei_data_all.get(1);
				if (home_banner_data.size() > 0) {
					// Any exception from building or showing the banner is swallowed, and the
					// banner is left as it was.
					try {
						BannerModel bannerModel = new BannerModel();
						bannerModel.setRoundcorners(0);
						bannerModel.setImgs(home_banner_data);
						bannerModel.setStyle("2");
						holder.bannerview.updateView(bannerModel);
						holder.bannerview.setVisibility(View.VISIBLE);
						holder.bannerview.banner_layout.setPadding(0,0,0,0);
					} catch (Exception e) {

					}
				} else {
					holder.bannerview.setVisibility(View.GONE);
				}
				if (fenlei_data.size() > 0) {
					// Rows are the ceiling of entries / 5 for the five-column grid. With 7 entries
					// the remainder 2 adds 1 and 7/5 adds 1, giving 2 rows; with 10 entries it is
					// 0 + 2 = 2.
					int row = 0;
					if (fenlei_data.size() % 5 > 0) {
						row++;
					}
					row = row + (fenlei_data.size() / 5);
					holder.gridView.setOnItemClickListener(onItemClickListener);
					GridViewAdapter adapter = new GridViewAdapter(mContext, fenlei_data);
					adapter.setImgWH(40);
					holder.gridView.setNumColumns(5);
					holder.gridView.setAdapter(adapter);
					// The first cell is built outside the grid and measured with both specs 0
					// (MeasureSpec.UNSPECIFIED) to get one row's height. The grid then gets a
					// fixed height of that height times the row count plus 5 px: a 120 px cell and
					// 2 rows give 245. This assumes every cell is as tall as the first.
					View view = adapter.getView(0, null, holder.gridView);
					view.measure(0, 0);
					ViewGroup.LayoutParams layoutParams = holder.gridView.getLayoutParams();
					layoutParams.height = view.getMeasuredHeight() * row+5;
					holder.gridView.setLayoutParams(layoutParams);
				} else {
					holder.gridView.setVisibility(View.GONE);
				}
				holder.fenlei_layout.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initGrideData(List list_, ViewGrideHolder holder) {
		// Each cell is given half the screen width. The same value is Glide's target size, and the
		// thumbnail side w below is this width minus dip2px(15).
		int width = ScreenTools.instance(mContext).getScreenWidth()/2;
		// An empty slice skips all filling and goes straight to the share-icon step at the end. A
		// slice whose goods are not HashMaps returns before that step, leaving the icons as they
		// were.
		if(list_.size()>0) {
			if (list_.size() > 1) {
				// Both elements must be HashMaps. Values are read through String.valueOf, which
				// turns a missing key into the text "null", so each check tests for that string as
				// well as for empty.
				if(list_.size()>0&&list_.get(0) instanceof HashMap&&list_.size()>1&&list_.get(1) instanceof HashMap) {
					final String origin_id_1 = String.valueOf(((HashMap) list_.get(0)).get("origin_id"));
					// A goods without origin_id hides its cell: the left one with GONE, the right
					// one with INVISIBLE.
					if (TextUtils.isEmpty(origin_id_1) || "null".equals(origin_id_1)) {
						holder.search_result_left_layout.setVisibility(View.GONE);
					} else {
						holder.search_result_left_layout.setVisibility(View.VISIBLE);
					}
					final String origin_id_2 = String.valueOf(((HashMap) list_.get(1)).get("origin_id"));
					if (TextUtils.isEmpty(origin_id_2) || "null".equals(origin_id_2)) {
						holder.search_result_right_layout.setVisibility(View.INVISIBLE);
					}

					try {
						String zk_final_price = String.valueOf(((HashMap) list_.get(0)).get("zk_final_price"));
						if (!TextUtils.isEmpty(zk_final_price) && !"null".equals(zk_final_price)) {
							holder.search_result_yj.setText("￥"+PriceUtils.RemoveZero(zk_final_price));
						}

						zk_final_price = String.valueOf(((HashMap) list_.get(1)).get("zk_final_price"));
						if (!TextUtils.isEmpty(zk_final_price) && !"null".equals(zk_final_price)) {
							holder.search_result_yj_1.setText("￥"+PriceUtils.RemoveZero(zk_final_price));
						}
					} catch (Exception e) {
					}

					// The strike-through flag is added to the paint's own flags (anti-aliasing stays).
					holder.search_result_yj.getPaint().setFlags(holder.search_result_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
					holder.search_result_yj_1.getPaint().setFlags(holder.search_result_yj_1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //设置中划线
					// With a 1080 px screen, width is 540; if dip2px(15) returns 45, each
					// thumbnail is a 495 x 495 square. One params object is set on both
					// thumbnails.
					int w = width - ScreenTools.instance(mContext).dip2px(15);
					RelativeLayout.LayoutParams thumbParams = new RelativeLayout.LayoutParams(w, w);
					holder.thumb_1.setLayoutParams(thumbParams);
					holder.thumb_2.setLayoutParams(thumbParams);


					// Shared request options: corners rounded by dip2px(5), only the transformed
					// result kept in the disk cache, the memory cache skipped, and decoding sized
					// to width x width.
					RequestOptions options_ = RequestOptions
							.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(5)))
							.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
							.skipMemoryCache(true)
							.override(width,width);

					// Each GlideUrl wraps the thumb text with an empty header set. A missing thumb
					// becomes the URL text "null".
					GlideUrl url_ = new GlideUrl(String.valueOf(((HashMap) list_.get(0)).get("thumb")), new LazyHeaders.Builder()
							.build());

					GlideUrl url_2 = new GlideUrl(String.valueOf(((HashMap) list_.get(1)).get("thumb")), new LazyHeaders.Builder()
							.build());

					Glide.with(mContext)
							.load(url_)
							.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
							.apply(options_)
							.skipMemoryCache(true)
							.override(width, width)
							.placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
							.fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))// 设置图片Url或ID为null时显示的图片
							.error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))// 如果请求失败回显示的图片
							.into(holder.thumb_1);

					Glide.with(mContext)
							.load(url_2)
							.override(width,width)
							.apply(options_)
							.placeholder(ImageUtils.getDefault_img(mContext,R.mipmap.default_img))
							.fallback(ImageUtils.getDefault_img(mContext,R.mipmap.default_img))// 设置图片Url或ID为null时显示的图片
							.error(ImageUtils.getFailure_img(mContext,R.mipmap.default_img))// 如果请求失败回显示的图片
							.into(holder.thumb_2);


					// The type falls back to 11 when it is missing or not numeric. Parsing through
					// Double accepts both "31" and "31.0", and intValue then truncates, so "31.0"
					// gives 31.
					int type_1 = 11;
					try {
						type_1 = Double.valueOf("" + ((HashMap<String, String>) list_.get(0)).get("type")).intValue();
					} catch (Exception e) {

					}
					int type_2 = 11;
					try {
						type_2 = Double.valueOf("" + ((HashMap<String, String>) list_.get(1)).get("type")).intValue();
					} catch (Exception e) {

					}
					// Type 41 shows a discount with 折 and hides the sold-count view. Every other
					// type shows the coupon amount with 元 and makes the sold count visible.
					if (type_1 == 41) {
						holder.search_result_quan.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap<String, String>) list_.get(0)).get("discount"))) + "折");
						holder.search_result_yh.setVisibility(View.GONE);
					} else {
						holder.search_result_quan.setText(((HashMap) list_.get(0)).get("coupon_money")+ "元");
						holder.search_result_yh.setVisibility(View.VISIBLE);
					}

					if (type_2 == 41) {
						holder.search_result_quan_1.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap<String, String>) list_.get(1)).get("discount"))) + "折");
						holder.search_result_yh_1.setVisibility(View.GONE);
					} else {
						holder.search_result_quan_1.setText(((HashMap) list_.get(1)).get("coupon_money")+ "元");
						holder.search_result_yh_1.setVisibility(View.VISIBLE);

					}

					// The share icon is a dip2px(45) x dip2px(15) box pinned right and pushed down
					// by w minus dip2px(25), so it sits near the bottom of the thumbnail square.
					// With w = 495 and dip2px(25) = 75 the top margin is 420. One params object
					// serves both icons.
					RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ScreenTools.instance(mContext).dip2px(45), ScreenTools.instance(mContext).dip2px(15));
					rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					rlp.setMargins(0, w - ScreenTools.instance(mContext).dip2px(25), ScreenTools.instance(mContext).dip2px(1), 0);
					holder.share_iamge_auto_1.setLayoutParams(rlp);
					holder.share_iamge_auto_2.setLayoutParams(rlp);

					// At click time the type is parsed again from the map, with 11 as fallback,
					// while the origin_id passed on is the one read at bind time.
					holder.share_iamge_auto_1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							int type_1 = 11;
							try {
								type_1 = Double.valueOf("" + ((HashMap<String, String>) list_.get(0)).get("type")).intValue();
							} catch (Exception e) {

							}
							AdapterUtils.startAutoShareDialog(mContext, origin_id_1, String.valueOf(type_1));
						}
					});
					holder.share_iamge_auto_2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							int type_2 = 11;
							try {
								type_2 = Double.valueOf("" + ((HashMap<String, String>) list_.get(1)).get("type")).intValue();
							} catch (Exception e) {

							}
							AdapterUtils.startAutoShareDialog(mContext, origin_id_2, String.valueOf(type_2));
						}
					});

					String commission_money = String.valueOf(((HashMap<String, String>) list_.get(0)).get("commission_money"));
					String commission_money1 = String.valueOf(((HashMap<String, String>) list_.get(1)).get("commission_money"));

					// Only the left share-earnings label is forced visible here. Both labels get
					// their text with no zero check, unlike the one-goods path below.
					holder.search_result_yjsy.setVisibility(View.VISIBLE);
					holder.search_result_yjsy.setText("分享赚￥" + PriceUtils.RemoveZero(commission_money));
					holder.search_result_yjsy_1.setText("分享赚￥" + PriceUtils.RemoveZero(commission_money1));

					String level_commission_money = String.valueOf(((HashMap<String, String>) list_.get(0)).get("level_commission_money"));
					String level_commission_money1 = String.valueOf(((HashMap<String, String>) list_.get(1)).get("level_commission_money"));
					// Only the literal strings empty, "0", "0.0" and "0.00" count as zero and hide
					// the label, as does a missing value ("null"). Any other text is shown.
					if (TextUtils.isEmpty(level_commission_money) || "null".equals(level_commission_money) || "0".equals(level_commission_money) || "0.0".equals(level_commission_money) || "0.00".equals(level_commission_money)) {
						holder.shengjizhuang.setVisibility(View.GONE);
					} else {
						holder.shengjizhuang.setVisibility(View.VISIBLE);
						holder.shengjizhuang.setText("升级赚￥" + PriceUtils.RemoveZero(level_commission_money));
					}
					if (TextUtils.isEmpty(level_commission_money1) || "null".equals(level_commission_money1) || "0".equals(level_commission_money1) || "0.0".equals(level_commission_money1) || "0.00".equals(level_commission_money1)) {
						holder.shengjizhuang_1.setVisibility(View.GONE);
					} else {
						holder.shengjizhuang_1.setVisibility(View.VISIBLE);
						holder.shengjizhuang_1.setText("升级赚￥" + PriceUtils.RemoveZero(level_commission_money1));
					}
					// Icons use type_1 and type_2 as parsed above, so an unparsable type shows
					// taobao_icon.
					int res1 = setShoFormLogo(type_1);
					int res2 = setShoFormLogo(type_2);
					// The icon travels through the HTML as its resource id in the src attribute,
					// and the ImageGetter parses that text back to an int to load the drawable.
					// The title is appended as HTML too, so markup characters in it are
					// interpreted, not shown.
					String img = "<img src='" + res1 + "'/>";
					String gudomsg = "&nbsp; " + ((HashMap) list_.get(0)).get("title");
					String content = img + gudomsg;
					holder.search_result_title.setText(Html.fromHtml(content, new Html.ImageGetter() {

						@Override
						@RequiresApi(api = 21)
						public Drawable getDrawable(String source) {
							int rId = Integer.parseInt(source);
							Drawable d = mContext.getResources().getDrawable(rId, null);
							// 不设置边界的话 drawable 会以 0 x 0 显示
							d.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(17), ScreenTools.instance(mContext).dip2px(17));
							return d;
						}
					}, null));


					String img_1 = "<img src='" + res2 + "'/>";
					String gudomsg_1 = "&nbsp; " + ((HashMap) list_.get(1)).get("title");
					String content_1 = img_1 + gudomsg_1;
					holder.search_result_title_1.setText(Html.fromHtml(content_1, new Html.ImageGetter() {

						@Override
						@RequiresApi(api = 21)
						public Drawable getDrawable(String source) {
							int rId = Integer.parseInt(source);
							Drawable d = mContext.getResources().getDrawable(rId, null);
							// 不设置边界的话 drawable 会以 0 x 0 显示
							d.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(17), ScreenTools.instance(mContext).dip2px(17));
							return d;
						}
					}, null));

					String description = String.valueOf(((HashMap) list_.get(0)).get("description"));
					String description_1 = String.valueOf(((HashMap) list_.get(1)).get("description"));
					holder.search_result_qhj.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap<String, String>) list_.get(0)).get("coupon_price"))));
					holder.search_result_qhj_1.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap<String, String>) list_.get(1)).get("coupon_price"))));


					holder.search_result_yh.setText("已售" + ((HashMap) list_.get(0)).get("volume"));
					holder.search_result_yh_1.setText("已售" + ((HashMap) list_.get(1)).get("volume"));

					String shop_1 = "";
					try {
						shop_1 = String.valueOf(((HashMap) ((HashMap) list_.get(0)).get("shop")).get("title"));
					} catch (Exception e) {

					}
					// Visibility is reset before the text is chosen because the holder may come
					// from a row whose name was hidden. The name is the nested shop map's title;
					// if shop is absent the lookup throws and shop_1 stays empty. The fallback is
					// the adapter's shopName; with neither, both name views are hidden.
					holder.shopName_1.setVisibility(View.VISIBLE);
					holder.shopName_1_layout.setVisibility(isShowShopName ? View.VISIBLE : View.INVISIBLE);
					if(!TextUtils.isEmpty(shop_1)){
						holder.shopName_1.setText(shop_1);
					}else  if(!TextUtils.isEmpty(shopName)){
						holder.shopName_1.setText(shopName);
					}else{
						holder.shopName_1.setVisibility(View.INVISIBLE);
						holder.shopName_1_layout.setVisibility(View.INVISIBLE);
					}

					String shop_2 = "";
					try {
						shop_2 = String.valueOf(((HashMap) ((HashMap) list_.get(1)).get("shop")).get("title"));
					} catch (Exception e) {

					}
					holder.shopName_2.setVisibility(View.VISIBLE);
					holder.shopName_2_layout.setVisibility(isShowShopName ? View.VISIBLE : View.INVISIBLE);
					if(!TextUtils.isEmpty(shop_2)){
						holder.shopName_2.setText(shop_2);
					}else  if(!TextUtils.isEmpty(shopName)){
						holder.shopName_2.setText(shopName);
					}else{
						holder.shopName_2.setVisibility(View.INVISIBLE);
						holder.shopName_2_layout.setVisibility(View.INVISIBLE);
					}

					// Each cell opens its own goods, routed by the type parsed at bind time.
					holder.search_result_left_layout.setOnClickListener(new MyListItemClick((HashMap) list_.get(0), type_1));
					holder.search_result_right_layout.setOnClickListener(new MyListItemClick((HashMap) list_.get(1), type_2));
				}else{
					return;
				}
			} else {
				// A lone goods fills only the left cell; onBindViewHolder has already made the
				// right cell INVISIBLE for a one-element slice.
				if(list_.size()>0&&list_.get(0) instanceof HashMap) {
					int type_1 = 11;
					try {
						type_1 = Double.valueOf("" + ((HashMap<String, String>) list_.get(0)).get("type")).intValue();
					} catch (Exception e) {

					}
					final String origin_id_1 = String.valueOf(((HashMap) list_.get(0)).get("origin_id"));
					if (TextUtils.isEmpty(origin_id_1) || "null".equals(origin_id_1)) {
						holder.search_result_left_layout.setVisibility(View.GONE);
					} else {
						holder.search_result_left_layout.setVisibility(View.VISIBLE);
					}
					String zk_final_price = String.valueOf(((HashMap) list_.get(0)).get("zk_final_price"));
					if (!TextUtils.isEmpty(zk_final_price) && !"null".equals(zk_final_price)) {
						holder.search_result_yj.setText("￥"+PriceUtils.RemoveZero(zk_final_price));
					}
					holder.search_result_yj.getPaint().setFlags(holder.search_result_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
					int w = width - ScreenTools.instance(mContext).dip2px(15);
					holder.thumb_1.setLayoutParams(new RelativeLayout.LayoutParams( w,w));
					RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ScreenTools.instance(mContext).dip2px(45), ScreenTools.instance(mContext).dip2px(15));
					rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					rlp.setMargins(0, w - ScreenTools.instance(mContext).dip2px(25), ScreenTools.instance(mContext).dip2px(1), 0);
					holder.share_iamge_auto_1.setLayoutParams(rlp);
					holder.share_iamge_auto_1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							int type_1 = 11;
							try {
								type_1 = Double.valueOf("" + ((HashMap<String, String>) list_.get(0)).get("type")).intValue();
							} catch (Exception e) {

							}
							AdapterUtils.startAutoShareDialog(mContext, origin_id_1, String.valueOf(type_1));
						}
					});

					RequestOptions options_ = RequestOptions
							.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(5)))
							.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
							.skipMemoryCache(true)
							.override(width,width);

					GlideUrl url_ = new GlideUrl(String.valueOf(((HashMap) list_.get(0)).get("thumb")), new LazyHeaders.Builder()
							.build());
					Glide.with(mContext)
							.load(url_)
							.apply(options_)
							.override(width, width)
							.placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
							.fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))// 设置图片Url或ID为null时显示的图片
							.error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))// 如果请求失败回显示的图片
							.into(holder.thumb_1);
					if (type_1 == 41) {
						holder.search_result_quan.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap<String, String>) list_.get(0)).get("discount"))) + "折");
						holder.search_result_yh.setVisibility(View.GONE);
					} else {
						holder.search_result_quan.setText(((HashMap) list_.get(0)).get("coupon_money")+ "元");
						holder.search_result_yh.setVisibility(View.VISIBLE);
					}
					String commission_money = String.valueOf(((HashMap<String, String>) list_.get(0)).get("commission_money"));
					// The share-earnings label hides for empty, "0", "0.0" or "0.00"; any other
					// text is shown with its ￥ prefix.
					if (TextUtils.isEmpty(commission_money) || "0".equals(commission_money) || "0.0".equals(commission_money) || "0.00".equals(commission_money)) {
						holder.search_result_yjsy.setVisibility(View.GONE);
					} else {
						holder.search_result_yjsy.setVisibility(View.VISIBLE);
						holder.search_result_yjsy.setText("分享赚￥" + PriceUtils.RemoveZero(commission_money));
					}
					String level_commission_money = String.valueOf(((HashMap<String, String>) list_.get(0)).get("level_commission_money"));
					if (TextUtils.isEmpty(level_commission_money) || "null".equals(level_commission_money) || "0".equals(level_commission_money) || "0.0".equals(level_commission_money) || "0.00".equals(level_commission_money)) {
						holder.shengjizhuang.setVisibility(View.GONE);
					} else {
						holder.shengjizhuang.setVisibility(View.VISIBLE);
						holder.shengjizhuang.setText("升级赚￥" + PriceUtils.RemoveZero(level_commission_money));
					}
					// The icon type is parsed again here. If parsing fails, taobao_icon is kept,
					// the same result setShoFormLogo gives for the fallback 11.
					int res1 = R.mipmap.taobao_icon;
					try {
						res1 = setShoFormLogo(Double.valueOf("" + ((HashMap<String, String>) list_.get(0)).get("type")).intValue());
					}catch (Exception e){
						Log.e("=","--------error------");
					}
					String img = "<img src='" + res1 + "'/>";
					String gudomsg = "&nbsp; " + ((HashMap) list_.get(0)).get("title");
					String content = img + gudomsg;
					holder.search_result_title.setText(Html.fromHtml(content, new Html.ImageGetter() {

						@Override
						@RequiresApi(api = 21)
						public Drawable getDrawable(String source) {
							int rId = Integer.parseInt(source);
							Drawable d = mContext.getResources().getDrawable(rId, null);
							// 不设置边界的话 drawable 会以 0 x 0 显示
							d.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(17), ScreenTools.instance(mContext).dip2px(17));
							return d;
						}
					}, null));
					try {
						type_1 = Double.valueOf("" + ((HashMap<String, String>) list_.get(0)).get("type")).intValue();
					} catch (Exception e) {

					}
					holder.search_result_qhj.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap<String, String>) list_.get(0)).get("coupon_price"))));
					holder.search_result_yh.setText("已售" + ((HashMap) list_.get(0)).get("volume"));
					holder.search_result_left_layout.setOnClickListener(new MyListItemClick((HashMap) list_.get(0), type_1));
					String shop_1 = "";
					try {
						shop_1 = String.valueOf(((HashMap) ((HashMap) list_.get(0)).get("shop")).get("title"));
					} catch (Exception e) {

					}
					holder.shopName_1.setVisibility(View.VISIBLE);
					holder.shopName_1_layout.setVisibility(isShowShopName ? View.VISIBLE : View.INVISIBLE);
					if(!TextUtils.isEmpty(shop_1)){
						holder.shopName_1.setText(shop_1);
					}else  if(!TextUtils.isEmpty(shopName)){
						holder.shopName_1.setText(shopName);
					}else{
						holder.shopName_1.setVisibility(View.INVISIBLE);
						holder.shopName_1_layout.setVisibility(View.INVISIBLE);
					}
				}else{
					return;
				}
			}
		}
		// Share icons follow the FADAN_OPEN entry of the global USER_CONFIG: only a value that
		// prints as "1" shows them, and a null config or any other value hides both. This step
		// also runs for an empty slice.
		if(AppApplication.USER_CONFIG==null || !"1".equals(String.valueOf(AppApplication.USER_CONFIG.get("FADAN_OPEN")))){
			holder.share_iamge_auto_1.setVisibility(View.GONE);
			holder.share_iamge_auto_2.setVisibility(View.GONE);
		}else{
			holder.share_iamge_auto_1.setVisibility(View.VISIBLE);
			holder.share_iamge_auto_2.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Fills one list row from list.get(position). An element that is not a HashMap leaves the row
	 * untouched apart from the strike-through flag on the original price.
	 */
	private void initListData(int position, ViewListHolder holder) {
		String img = "";
		String shangjiaMsg = "";
		// The strike-through flag is OR'ed into the existing paint flags, so setting it again on
		// every bind changes nothing.
		holder.home_tuijian_sc_jiage.getPaint().setFlags(holder.home_tuijian_sc_jiage.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

		if (list.get(position) instanceof HashMap) {
			final String origin_id_1 = String.valueOf(((HashMap) list.get(position)).get("origin_id"));
			if (TextUtils.isEmpty(origin_id_1) || "null".equals(origin_id_1)) {
				holder.item_Layout.setVisibility(View.GONE);
			} else {
				holder.item_Layout.setVisibility(View.VISIBLE);
			}
			// A fixed 300 x 300 px decode size, unlike the grid, where the size follows the screen
			// width.
			int w = 300;

			RequestOptions options_ = RequestOptions
					.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(5)))
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.skipMemoryCache(true)
					.override(w,w)
					.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(5)));

			String thumb = String.valueOf(((HashMap<String, String>) list.get(position)).get("thumb"));
			if (!TextUtils.isEmpty(thumb) && !"null".equals(thumb)) {
				GlideUrl url_ = new GlideUrl(thumb, new LazyHeaders.Builder()
						.build());
				Glide.with(mContext)
						.load(url_)
						.apply(options_)
						.override(w, w)
						.placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
						.fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))// 设置图片Url或ID为null时显示的图片
						.error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))// 如果请求失败回显示的图片
						.into(holder.goodsLogo);
			}
			// This first pass may hide the name views when neither the goods nor the adapter
			// supplies a name. The second pass below sets the text again and makes the views
			// visible only when the goods has its own title.
			String shopTitle = "";
			try {
				shopTitle = String.valueOf(((HashMap) ((HashMap) list.get(position)).get("shop")).get("title"));
			} catch (Exception e) {

			}
			if(!TextUtils.isEmpty(shopTitle)){
				holder.shopName.setText(shopTitle);
			}else  if(!TextUtils.isEmpty(shopName)){
				holder.shopName.setText(shopName);
			}else{
				holder.shopName.setVisibility(View.INVISIBLE);
				holder.shopName_layout.setVisibility(View.INVISIBLE);
			}

			// The type defaults to 0 here, not 11; setShoFormLogo and MyListItemClick both send 0
			// to their default case.
			int type = 0;
			try {
				type = Double.valueOf(String.valueOf(((HashMap) list.get(position)).get("type"))).intValue();
			} catch (Exception e) {

			}
			img = "<img src='" + setShoFormLogo(type) + "'/>";
			shangjiaMsg = "&nbsp; " + ((HashMap) list.get(position)).get("title");
			String content = img + shangjiaMsg;
			holder.goods_title.setText(Html.fromHtml(content, new Html.ImageGetter() {

				@Override
				@RequiresApi(api = 21)
				public Drawable getDrawable(String source) {
					int rId = Integer.parseInt(source);
					Drawable d = mContext.getResources().getDrawable(rId, null);
					// 不设置边界的话 drawable 会以 0 x 0 显示
					d.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(17), ScreenTools.instance(mContext).dip2px(17));
					return d;
				}
			}, null));

			// The current price is shown as stored plus a trailing space. The original price gets
			// a ￥ prefix and is set only when present.
			holder.home_tuijian_jiage.setText(((HashMap) list.get(position)).get("coupon_price") + " ");
			String zk_final_price = String.valueOf(((HashMap) list.get(position)).get("zk_final_price"));
			if (!TextUtils.isEmpty(zk_final_price) && !"null".equals(zk_final_price)) {
				holder.home_tuijian_sc_jiage.setText("￥" + zk_final_price);
			}
			holder.good_yishou.setText("已售" + ((HashMap) list.get(position)).get("volume"));
			holder.good_yishou.setVisibility(View.VISIBLE);
			// For type 41 the sold count, made visible just above, is hidden again and the
			// discount is shown with 折. Otherwise subZeroAndDot formats the coupon amount before
			// 元.
			if (type == 41) {
				holder.good_yishou.setVisibility(View.INVISIBLE);
				holder.goods_coupon_money.setText(((HashMap) list.get(position)).get("discount") + "折");
			} else {
				holder.goods_coupon_money.setText(StringUtils.subZeroAndDot(String.valueOf(((HashMap<String, String>) list.get(position)).get("coupon_money"))) + "元");
			}

			String commission_money = String.valueOf(((HashMap<String, String>) list.get(position)).get("commission_money"));
			holder.yuguzhuang.setText("预估赚 ￥" + commission_money);
			String level_commission_money = String.valueOf(((HashMap<String, String>) list.get(position)).get("level_commission_money"));

			// Same zero test as in the grid, but the label becomes INVISIBLE rather than GONE.
			if (TextUtils.isEmpty(level_commission_money) || "null".equals(level_commission_money) || "0".equals(level_commission_money) || "0.0".equals(level_commission_money) || "0.00".equals(level_commission_money)) {
				holder.shengjizhuang.setVisibility(View.INVISIBLE);
			} else {
				holder.shengjizhuang.setVisibility(View.VISIBLE);
				holder.shengjizhuang.setText("升级赚 ￥" + level_commission_money);
			}
			String shop_1 = "";
			try {
				shop_1 = String.valueOf(((HashMap) ((HashMap) list.get(position)).get("shop")).get("title"));
			} catch (Exception e) {

			}
			// Only this branch makes the name views visible again. The adapter fallback sets the
			// text but keeps whatever visibility the views already have.
			if(!TextUtils.isEmpty(shop_1)){
				holder.shopName.setText(shop_1);
				holder.shopName.setVisibility(View.VISIBLE);
				holder.shopName_layout.setVisibility(View.VISIBLE);
			}else  if(!TextUtils.isEmpty(shopName)){
				holder.shopName.setText(shopName);
			}else{
				holder.shopName.setVisibility(View.INVISIBLE);
			}

			holder.item_Layout.setOnClickListener(new MyListItemClick((HashMap) list.get(position), type));

			// The share icon is shown only when USER_CONFIG's FADAN_OPEN prints as "1". Its
			// listener reads list.get(position) at click time, so it sees whatever element sits at
			// that index then.
			if(AppApplication.USER_CONFIG!=null && "1".equals(String.valueOf(AppApplication.USER_CONFIG.get("FADAN_OPEN")))){
				holder.share_iamge_auto.setVisibility(View.VISIBLE);
				holder.share_iamge_auto.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int type = 0;
						try {
							type = Double.valueOf(String.valueOf(((HashMap) list.get(position)).get("type"))).intValue();
						} catch (Exception e) {

						}
						AdapterUtils.startAutoShareDialog(mContext, origin_id_1, String.valueOf(type));
					}
				});
			}else {
				holder.share_iamge_auto.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Holds one goods map and its type, both fixed when the listener is created at bind time.
	 */
	class MyListItemClick implements View.OnClickListener {
		private HashMap goodInfo;
		private int type;

		public MyListItemClick(HashMap map, int from_type) {
			this.goodInfo = map;
			this.type = from_type;
		}

		@Override
		public void onClick(View v) {
			// A click counts only if more than 1000 ms have passed since the last accepted click
			// on any item. After an accepted click at 5000, a click at 5800 is dropped (800 ms)
			// and one at 6001 is taken. Dropped clicks do not move the timestamp.
			long currentTime = System.currentTimeMillis();
			if (currentTime - mLastClickTime > 1000){
				mLastClickTime = currentTime;
				Intent item_detail_activity_intent = new Intent();
				// 11, 12 and any unknown type open ShopTaobaoInfoactivity; 21 opens
				// ShopJingDongInfoactivity and 31 ShopPddInfoactivity. 41 opens
				// AutoWebViewActivity1 with WEIPEIHUI_DETAIL_URL as the url extra.
				switch (type) {
					case 11://淘宝
						item_detail_activity_intent.setClass(mContext, ShopTaobaoInfoactivity.class);
						break;
					case 12://天猫
						item_detail_activity_intent.setClass(mContext, ShopTaobaoInfoactivity.class);
						break;
					case 21:
						item_detail_activity_intent.setClass(mContext, ShopJingDongInfoactivity.class);
						break;
					case 31:
						item_detail_activity_intent.setClass(mContext, ShopPddInfoactivity.class);
						break;
					case 41:
						try {
							item_detail_activity_intent.setClass(mContext, AutoWebViewActivity1.class);
							item_detail_activity_intent.putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL);
							// For type 41 the goods is also saved as JSON under
							// weipinhui_goods_detail in shared preferences. Any exception in this
							// case is swallowed, and the code still goes on to start the intent.
							SharedPreferencesUtils.put(mContext, "weipinhui_goods_detail", new Gson().toJson(goodInfo));
						} catch (Exception e) {

						}
						break;
					default:
						item_detail_activity_intent.setClass(mContext, ShopTaobaoInfoactivity.class);
						break;
				}
				// Every target also gets the whole map as the good extra; HashMap is Serializable,
				// so it can travel in the intent.
				item_detail_activity_intent.putExtra("good", goodInfo);

				mContext.startActivity(item_detail_activity_intent);
				// mContext must be an Activity, or this cast throws, after startActivity has
				// already run. When the adapter lives in a ShopTaobaoInfoactivity, that screen
				// finishes after launching the next one, so detail screens replace each other
				// rather than stack.
				if (!((Activity) mContext instanceof MainTabAcitivity)) {
					if (mContext instanceof ShopTaobaoInfoactivity) {
						((Activity) mContext).finish();
					}
				}
			}
		}
	}
}
