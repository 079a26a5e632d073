/*
 * Binds each comment to a commentlist_normal row. The row shows the author's nickname, the
 * creation time formatted by SystemUtil as year-month-day hour:minute, the comment text, and a
 * circle-cropped avatar loaded with Glide through the context given at construction.
 */
package com.solravo.lovelicheng.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.entity.Comment;
import com.solravo.lovelicheng.util.SystemUtil;

import java.util.List;

public class NewsCommentAdapter extends BaseQuickAdapter<Comment.NewsCommentItem, BaseViewHolder> {
    private Context context;
    public NewsCommentAdapter(List<Comment.NewsCommentItem> data,Context context) {
        super(R.layout.commentlist_normal, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment.NewsCommentItem item) {
        helper.setText(R.id.tv_nickname,item.getUser().getUser_nickname());
        helper.setText(R.id.tv_time,SystemUtil.timeStamp2Date(item.getCreate_time(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_comment_content,item.getContent());
        // The avatar is loaded only when a URL is present. Otherwise the recycled view gets the
        // default avatar back.
        if(!TextUtils.isEmpty(item.getUser().getAvatar())){
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.circleCrop();
            Glide.with(context).load(item.getUser().getAvatar()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_news_comment_avator));
        }else{
            // Clearing first cancels any pending Glide load into this recycled view. Without it, a
            // late avatar from an earlier row could overwrite the default image.
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_news_comment_avator));
            ((ImageView) helper.getView(R.id.iv_news_comment_avator)).setImageResource(R.mipmap.iv_user);
        }

    }
}
