/*
 * Binds news list items to news_list_normal rows; view type 0 is the only registered layout, and
 * items of any other type are left unbound. Each row gets an optional thumbnail loaded with Glide
 * and a title whose characters that match the current search key are highlighted. It also gets a
 * title color set by read state, plus source, relative time and hit-count text. The search key is
 * stored in the adapter and read on every bind, so callers set it before the rows are bound again.
 */
package com.solravo.lovelicheng.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.entity.Newslist;
import com.solravo.lovelicheng.util.SystemUtil;

import java.util.List;

public class NewslistAdapter extends BaseMultiItemQuickAdapter<Newslist.NewslistItem,BaseViewHolder> {

    /**
     * Built once in the constructor and shared by all rows: center crop, with a placeholder image
     * shown while loading.
     */
    private RequestOptions requestOptions;
    private Context context;

    /**
     * When non-empty, titles are highlighted character by character; null or empty shows plain
     * titles.
     */
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Only rows bound after this call see the new key; the setter does not notify the adapter
     * itself.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public NewslistAdapter(Context context, List<Newslist.NewslistItem> data) {
        super(data);
        this.context = context;
        // Only type 0 has a layout, so convert binds only items that report type 0.
        addItemType(0, R.layout.news_list_normal);
        requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.news_list_placeholder);
    }

    @Override
    protected void convert(BaseViewHolder helper, Newslist.NewslistItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                Log.i("newslist","id"+item.getId());
                Log.i("newslist","thumb"+item.getMore().getThumbnail());
                if(!TextUtils.isEmpty(item.getMore().getThumbnail())){
                    Log.i("newslist","thumb true");
                    // setGone with true makes the thumbnail visible. The else branch passes false
                    // to hide it, so rows without a thumbnail leave no empty image slot.
                    helper.setGone(R.id.iv_thumb,true);
                    // Values starting with "http" load as given; any other value is treated as a
                    // relative path and appended to the fixed upload base URL.
                    if(item.getMore().getThumbnail().startsWith("http")){
                        Glide.with(context).load(item.getMore().getThumbnail()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_thumb));
                    }else{
                        Glide.with(context).load("http://news.example:8088/upload/"+item.getMore().getThumbnail()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_thumb));

                    }

                }else{
                    Log.i("newslist","thumb false");
                    helper.setGone(R.id.iv_thumb,false);
                }
                if(!TextUtils.isEmpty(searchKey)){
                    String title = item.getPost_title();
                    if(title!=null){
                        SpannableStringBuilder style = new SpannableStringBuilder(title);
                        // Each character of the key marks only its first occurrence in the title.
                        // Example: key "ab" and title "abab" color indices 0 and 1 only, while a
                        // key character absent from the title is skipped.
                        for (int j = 0; j < searchKey.length(); j++) {
                            int start = title.indexOf(searchKey.charAt(j));
                            if (start != -1) {
                                style.setSpan(new ForegroundColorSpan(0xffff5e10), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        helper.setText(R.id.tv_title,style);
                    }
                }else {
                    helper.setText(R.id.tv_title,item.getPost_title());
                }
                // A value of 1 means read; any other value gets the unread color. Highlighted
                // characters keep their span color, and the rest of the title takes this color.
                if(item.getIsRead()==1){
                    helper.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.news_list_item_isread_new));
                }else{
                    helper.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.news_list_item_noread));
                }

                // Source, time and hits are shown only when present; empty values clear what a
                // recycled row showed.
                if(!TextUtils.isEmpty(item.getPost_source())){
                    helper.setText(R.id.tv_source,item.getPost_source());
                }else{
                    helper.setText(R.id.tv_source,"");
                }

                if(!TextUtils.isEmpty(item.getPublished_time())){
                    helper.setText(R.id.tv_time, SystemUtil.getMomentTime(item.getPublished_time(),"yyyy-MM-dd HH:mm"));
                }else{
                    helper.setText(R.id.tv_time,"");
                }

                if(!TextUtils.isEmpty(item.getPost_hits())){
                    helper.setText(R.id.tv_view,item.getPost_hits()+"人看过");
                }else{
                    helper.setText(R.id.tv_view,"");
                }
                break;
            default:
                break;
        }
    }
}
