/*
 * Shows an article's images in a ViewPager with a "current/total" label. onCreate reads the image
 * list and the starting position from the intent extras; the adapter makes one ImageView per page
 * and fills it from the item's URL with Glide, and a page-change listener keeps the label in step
 * with the page. The start page and the label are set only after the adapter and listener are in
 * place.
 */
package com.solravo.lovelicheng.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.entity.NewsContent;

import java.util.ArrayList;

// Full-screen pager over an article's images, opened at the tapped one
public class BrosePhotoActivity extends AppCompatActivity {

    private ArrayList<NewsContent.ImageItem> imgs;
    private TextView tvPhotoIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brose_photo);
        Bundle bundle = getIntent().getExtras();
        // The "imgs" extra must be a serializable ArrayList of NewsContent.ImageItem; the cast is
        // unchecked, so another element type fails only when an item is read.
        imgs = (ArrayList<NewsContent.ImageItem>) bundle.getSerializable("imgs");
        // The position arrives as a string and is parsed; a missing or non-numeric value makes
        // parseInt throw and the activity fails to open.
        int position = Integer.parseInt(bundle.getString("position"));

        tvPhotoIndex = findViewById(R.id.tv_photo_index);
        ViewPager vpPhoto = findViewById(R.id.vp_photo);
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page view
                // matches its key only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(BrosePhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each page loads its image when the pager creates it; Glide ties the request to
                // this activity's lifecycle.
                Glide.with(BrosePhotoActivity.this).load(imgs.get(position).getUrl()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is the ImageView added in instantiateItem, so removing it takes the page
                // off the pager.
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages count from 0, so page 2 of 5 images shows "3/5".
                tvPhotoIndex.setText((position + 1) + "/" + imgs.size());
            }
        });
        // When position is 0 the pager is already on that page and onPageSelected does not fire,
        // so the next line sets the label directly in every case.
        vpPhoto.setCurrentItem(position);
        tvPhotoIndex.setText((position + 1) + "/" + imgs.size());
    }
}
