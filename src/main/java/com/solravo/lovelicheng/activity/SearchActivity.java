/*
 * Search screen that shows saved search keywords and swaps the same RecyclerView over to a news
 * result list once a search runs. A keyword submitted with the keyboard search action, or tapped
 * in the history list, is passed to the presenter, and results come back through searchSuccess,
 * which refills data_search and redraws the result adapter. Keywords submitted from the keyboard
 * are also inserted into the greenDAO Search table. History is read from that table during setup
 * and can be wiped after a confirm dialog.
 */
package com.solravo.lovelicheng.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravo.lovelicheng.App;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.adapter.NewslistAdapter;
import com.solravo.lovelicheng.adapter.SearchAdapter;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.entity.Newslist;
import com.solravo.lovelicheng.injector.DaggerSearchComponent;
import com.solravo.lovelicheng.injector.SearchModule;
import com.solravo.lovelicheng.model.Search;
import com.solravo.lovelicheng.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvvpActivity<SearchPresenter> implements Search.View {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search_delete)
    ImageView iv_search_delete;
    @BindView(R.id.rv_search_history)
    RecyclerView rv_search_history;
    @BindView(R.id.rl_search_history)
    RelativeLayout rl_search_history;
    /**
     * Backing list for searchAdapter. The adapter keeps this same instance, so clearing or
     * refilling it and then notifying updates the history view.
     */
    private List<com.solravo.lovelicheng.greendao.Search> data = new ArrayList<>();
    /**
     * Keyword of the latest search, handed to newslistAdapter in searchSuccess so results are
     * matched to the term that produced them.
     */
    private String searchKey;
    SearchAdapter searchAdapter;
    NewslistAdapter newslistAdapter;
    /**
     * Backing list for newslistAdapter. It is refilled in place rather than replaced so the
     * adapter sees the new rows.
     */
    private List<Newslist.NewslistItem> data_search = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initEventAndData() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a search. Returning false leaves the
                // event to the editor's default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // The result adapter is attached before the request is made, so the notify in
                    // searchSuccess redraws the list that is already on screen.
                    rv_search_history.setAdapter(newslistAdapter);
                    mPresenter.search(et_search.getText().toString().trim());
                    searchKey = et_search.getText().toString().trim();
                    newslistAdapter.setSearchKey(et_search.getText().toString().trim());
                    com.solravo.lovelicheng.greendao.Search search = new com.solravo.lovelicheng.greendao.Search(et_search.getText().toString().trim());
                    App.getInstance().getDaoSession().getSearchDao().insert(search);
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text hides the history header. Deleting the last character brings it back
                // and restores the history adapter in place of the results.
                if(!TextUtils.isEmpty(s.toString())){
                    rl_search_history.setVisibility(View.GONE);
                }else{
                    rl_search_history.setVisibility(View.VISIBLE);
                    rv_search_history.setAdapter(searchAdapter);
                }
            }
        });
        // Clearing first keeps a repeated call from duplicating the rows loaded from the table.
        data.clear();
        data.addAll(App.getInstance().getDaoSession().getSearchDao().loadAll());
        searchAdapter = new SearchAdapter(data);
        rv_search_history.setLayoutManager(new LinearLayoutManager(this));
        rv_search_history.setAdapter(searchAdapter);
        // Created here but only attached when a search starts.
        newslistAdapter = new NewslistAdapter(SearchActivity.this,data_search);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes data because searchAdapter was built on that list. This path
                // searches without inserting a new history row.
                searchKey = data.get(position).getKeyword();
                mPresenter.search(data.get(position).getKeyword());
                rv_search_history.setAdapter(newslistAdapter);
                rl_search_history.setVisibility(View.GONE);
            }
        });
        newslistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent().setClass(SearchActivity.this, NewscontentActivity.class);
                // Position indexes data_search, the list behind newslistAdapter, and the item's id
                // is passed under the extra key "id".
                intent.putExtra("id",data_search.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.iv_close,R.id.tv_cancel,R.id.iv_search_delete})
    public void onClick(View view){
        switch(view.getId()){
            // The close icon and the cancel text both just end the activity.
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_search_delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认删除搜索历史记录")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rows are deleted from the table, then the in-memory list is cleared and
                        // the adapter is notified, so the visible history empties too.
                        App.getInstance().getDaoSession().getSearchDao().deleteAll();
                        data.clear();
                        searchAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }

    }
    @Override
    protected void initInject() {
        // Builds the Dagger component with a module given this activity as its view and injects
        // this activity's dependencies.
        DaggerSearchComponent.builder().searchModule(new SearchModule(this)).build().inject(this);

    }

    @Override
    public void searchSuccess(com.solravo.lovelicheng.entity.Search search) {
        // Only a response code of "1" replaces the results. Any other code leaves the previous
        // list on screen.
        if("1".equals(search.getcode())){
            data_search.clear();
            data_search.addAll(search.getData());
            newslistAdapter.setSearchKey(searchKey);
            newslistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Failures are ignored, so whatever list was shown stays unchanged.
     */
    @Override
    public void searchFailed() {

    }
}
