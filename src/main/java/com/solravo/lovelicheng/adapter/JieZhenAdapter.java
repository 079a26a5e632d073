/*
 * Binds each JieZhenItem to a jiezhen_item row that shows its name, with the row background and
 * text color following the item's pressed flag.
 */
package com.solravo.lovelicheng.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.entity.JieZhen;

import java.util.List;

public class JieZhenAdapter extends BaseQuickAdapter<JieZhen.JieZhenItem,BaseViewHolder> {
    public JieZhenAdapter(List<JieZhen.JieZhenItem> data) {
        super(R.layout.jiezhen_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JieZhen.JieZhenItem item) {
        helper.setText(R.id.tv_jiezhen,item.getName());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // look of an item that was pressed before.
        if(item.isPressed()){
            helper.setBackgroundRes(R.id.ll_jiezhen,R.drawable.shape_bg_jiedao_selected);
            helper.setTextColor(R.id.tv_jiezhen, Color.WHITE);
        }else{
            helper.setBackgroundRes(R.id.ll_jiezhen,R.drawable.shape_bg_jiedao);
            helper.setTextColor(R.id.tv_jiezhen, 0xff3399ea);
        }
    }
}
