/*
 * Renders a news article passed in as a serialized NewsContent: title, source, formatted time,
 * then a body built view by view into a LinearLayout. createDetailView splits the body at [DZIMG]
 * markers into text segments and splits each segment into paragraphs at blank lines. A paragraph
 * containing [b] gets a bold span, a paragraph containing [URL] holds a JSON object whose "s" text
 * is shown linked to its "t" value, and any other non-empty paragraph is shown as plain text.
 * After each segment the image with the same index is inserted, and any images beyond the segment
 * count are appended at the end. Tapping an inline image opens BrosePhotoActivity with the whole
 * image list and that index.
 */
package com.solravo.lovelicheng.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.activity.BrosePhotoActivity;
import com.solravo.lovelicheng.base.BaseFragment;
import com.solravo.lovelicheng.entity.NewsContent;
import com.solravo.lovelicheng.util.SystemUtil;
import com.solravo.lovelicheng.view.AlignTextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewsContentFragment extends BaseFragment {

  @BindView(R.id.tv_title)
  TextView tv_title;

  @BindView(R.id.tv_source)
  TextView tv_source;

  @BindView(R.id.ll_news_content)
  LinearLayout ll_news_content;

  @BindView(R.id.tv_time)
  TextView tv_time;

  private NewsContent newsContent;

  @Override protected void initView() {
    // Relies on the argument stored by newInstance under the same key.
    newsContent = (NewsContent) getArguments().getSerializable("newsContent");
    tv_title.setText(newsContent.getData().getPost_title());
    tv_source.setText(newsContent.getData().getPost_source());
    tv_time.setText(SystemUtil.timeStamp2Date(newsContent.getData().getCreate_time(), null));
    createDetailView(ll_news_content, newsContent.getData().getPost_content(),
        newsContent.getData().getImgs());
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_news_content;
  }

  public static NewsContentFragment newInstance(NewsContent newsContent) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("newsContent", newsContent);
    NewsContentFragment newsContentFragment = new NewsContentFragment();
    newsContentFragment.setArguments(bundle);
    return newsContentFragment;
  }

  private void createDetailView(LinearLayout layout, String detail,
      final ArrayList<NewsContent.ImageItem> mList) {
    // Brackets are escaped because split takes a regex; trailing empty segments are dropped by
    // split, so "A[DZIMG]" yields one segment.
    String[] textArray = detail.split("\\[DZIMG\\]");
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    for (int i = 0; i < textArray.length; i++) {
      String text = textArray[i];
      // Paragraphs inside a segment are separated by a blank line; each becomes its own view.
      String[] part = text.split("\n\n");
      for (int j = 0; j < part.length; j++) {
        AlignTextView textView;
        String partText = part[j];
        // Bold span runs from the first tag to the last; subtracting 3 accounts for the first
        // tag's length removed before the closing one. Example: "ab[b]cd[b]ef" gives index 2 and 7
        // - 3 = 4, the text becomes "abcdef" and "cd" is bold.
        if (!partText.equals("") && partText.contains("[b]") && !"[b]".equals(partText)) {
          int index = partText.indexOf("[b]");
          int lastIndex = partText.lastIndexOf("[b]") - 3;

          partText = partText.replace("[b]", "");
          int length = partText.length();

          // Clamps keep the span inside the text and not ending before it starts; a single [b]
          // gives an end of index - 3, clamped to an empty span.
          if (lastIndex > length) lastIndex = length;
          if (lastIndex <= index) lastIndex = index;

          SpannableString ss = new SpannableString(partText);
          ss.setSpan(new StyleSpan(Typeface.BOLD), index, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

          textView = addContentTextView(inflater, layout);
          textView.setText(ss);
          textView.setCurrStyle(AlignTextView.Style.BOLD);
          textView.setTextSize(19);
        } else if (!partText.equals("") && partText.contains("[URL]")) {
          int index = partText.indexOf("[URL]");
          int lastIndex = partText.lastIndexOf("[URL]") - 5;

          partText = partText.replace("[URL]", "");
          int length = partText.length();

          if (lastIndex > length) lastIndex = length;
          if (lastIndex <= index) lastIndex = index;

          System.out.println("文本= " + partText);
          System.out.println("输出截取的字符串 = " + partText.substring(index, lastIndex));
          String str = partText.substring(index, lastIndex);
          try {
            // Invalid JSON or a missing "s", "m" or "t" key throws, and the catch skips the
            // paragraph, so nothing is shown for it; "m" is read only to require that key.
            JSONObject object = new JSONObject(str);
            String reText = object.getString("s");
            object.getString("m");
            String link = object.getString("t");
            // The JSON text is swapped for its display text "s", and the link span is resized to
            // cover just that text.
            partText = partText.replace(str, reText);
            lastIndex = index + reText.length();
            SpannableString ss = new SpannableString(partText);
            URLSpan urlSpan = new URLSpan(link);
            ss.setSpan(urlSpan, index, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView linkTextView = addContentTextView(inflater, layout);
            linkTextView.setText(ss);
            linkTextView.setTextColor(Color.BLUE);
            linkTextView.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
              }
            });
            linkTextView.setTextSize(19);
          } catch (Exception e) {
          }
        } else if (partText.equals("") || partText.equals("\r\n") ||  "[b]".equals(partText)) {
        } else {
          TextView plainTextView = addContentTextView(inflater, layout);
          plainTextView.setText(partText);
          plainTextView.setTextSize(19);
        }
      }
      if (i != textArray.length || textArray[i].equals("")) {
        // Image i follows text segment i. Example: body "A[DZIMG]B" with two images gives A, image
        // 0, B, image 1; a third image is handled by the trailing loop.
        if (i < mList.size()) {
          ImageView mImageView = new ImageView(getActivity());
          mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

          String url = mList.get(i).getUrl();
          int index = url == null ? -1 : url.lastIndexOf("/");
          final String position = String.valueOf(i);
          // A URL without a "/" after its first character gets no view, but the index still
          // advances, so later images stay paired with their segments.
          if (url == null || url.length() <= 0 || index <= 0 || index >= url.length()) {
          } else {
            mImageView.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BrosePhotoActivity.class);
                Bundle bundle = new Bundle();
                // The full list and this image's index (as a string) let the photo viewer open at
                // the tapped image.
                bundle.putSerializable("imgs", mList);
                bundle.putString("position", position);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_pop_in, R.anim.activity_pop_out);
              }
            });
            int w = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            float padding = getResources().getDimension(R.dimen.news_content_detail_padding);
            int width = (int) (w - (padding * 2));
            // Inline images fill the screen width at a 4:3 ratio, e.g. 1080 px wide gives 1080 x
            // 810, with 10 dp above and below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w*3/4);
            int margin_top_bottom = SystemUtil.dp2px(getActivity(), 10);
            params.setMargins(0, margin_top_bottom, 0,margin_top_bottom);
            mImageView.setLayoutParams(params);
            layout.addView(mImageView);

            Glide.with(getActivity())
                .load(newsContent.getData().getImgs().get(i).getUrl())
                .into(mImageView);
          }
        } else {
          // Stop at the first text segment that has no matching image
          break;
        }
      }
    }
    // Images left over after the last segment are appended in order, sized to the screen width
    // minus the detail padding on both sides, e.g. 1080 - 2 x 40 = 1000 px wide and 750 px high.
    if (mList.size() > textArray.length) {
      for (int i = textArray.length; i < mList.size(); i++) {
        ImageView mImageView = new ImageView(getActivity());
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        String url = mList.get(i).getUrl();
        int index = url == null ? -1 : url.lastIndexOf("/");
        if (url == null || url.length() <= 0 || index <= 0 || index >= url.length()) {
        } else {
          mImageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
          });
          // The URL is stored on the view as its tag.
          mImageView.setTag(url);
          int w = getActivity().getWindowManager().getDefaultDisplay().getWidth();
          float padding = getResources().getDimension(R.dimen.news_content_detail_padding);
          int width = (int) (w - (padding * 2));
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width*3/4);
          mImageView.setLayoutParams(params);
          Glide.with(getActivity())
              .load(newsContent.getData().getImgs().get(i).getUrl())
              .into(mImageView);
          layout.addView(mImageView);
        }
      }
    }
  }

  /**
   * Inflates one text item with no parent, appends its root to the layout and returns the inner
   * AlignTextView with side alignment turned off; views therefore appear in the order this is
   * called.
   */
  public AlignTextView addContentTextView(LayoutInflater inflater, ViewGroup layout) {
    View viewText = inflater.inflate(R.layout.news_content_text, null);
    AlignTextView textView = viewText.findViewById(R.id.news_content_text_item);
    textView.setNeedAglinSide(false);
    layout.addView(viewText);
    return textView;
  }
}
