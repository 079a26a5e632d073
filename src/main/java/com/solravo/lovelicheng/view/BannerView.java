/*
 * Fills a ViewPager header from a banner list: build() adds one dot per banner, an adapter that
 * creates an image page per position, and a page listener, and select() then sets the title and
 * dot colours for the shown page. Dots and pages share the list's indices, so dot i belongs to
 * banner i.
 */
package com.solravo.lovelicheng.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.entity.Newslist;
import com.solravo.lovelicheng.util.SystemUtil;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Banner header: pages the banner images, shows the current banner's title and one dot per
 * banner, the current one white.
 */
public class BannerView extends FrameLayout {
    @BindView(R.id.vp_banner)
    ViewPager vp_banner;
    @BindView(R.id.ll_point)
    LinearLayout ll_point;
    @BindView(R.id.tv_banner_title)
    TextView tv_banner_title;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this frame must come before bind(), which looks the ids up in the
        // inflated views.
        LayoutInflater.from(context).inflate(R.layout.view_banner, this);
        ButterKnife.bind(this);
    }

    /**
     * banners must not be empty, since select(banners, 0) reads item 0. Each call appends another
     * set of dots and another page listener.
     */
    public void build(final List<Newslist.Banner> banners) {
        // This is 6 dp in pixels, rounded: at density 2.0 it is 6*2+0.5 = 12.5, cast to 12. Each
        // dot is a square of that size with the same gap to its left.
        int size = SystemUtil.dp2px(getContext(), 6);
        for (int i = 0; i < banners.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size;
            ll_point.addView(new View(getContext()), params);
        }
        vp_banner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each page is a new ImageView loaded by Glide. The view itself is returned as the
                // page key, which isViewFromObject compares by identity.
                Glide.with(getContext()).load(banners.get(position).getImage()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(banners, position);
            }
        });
        // The first page is shown without any onPageSelected call, so the title and dots are set
        // here.
        select(banners, 0);
    }

    private void select(List<Newslist.Banner> banners, int position) {
        tv_banner_title.setText(banners.get(position).getTitle());
        for (int i = 0; i < ll_point.getChildCount(); i++) {
            ll_point.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }
}
