/*
 * Shows a paged list of news messages fetched from the server and passes a tapped row's message to
 * its onNewsListClick. onCreate binds the views, builds the API service, then sets up the refresh
 * layout and the list, whose setup fires the first request. loadNews asks for pageHelper.page,
 * advances that page and toggles load-more from the returned pagination, and appends the messages
 * to the adapter on the main thread. Pull-to-refresh resets the page state, empties the list and
 * loads again; the latest request is kept in disposable so it can be cancelled.
 */
package com.misator.blerc;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misator.blerc.http.APIService;
import com.misator.blerc.http.HttpPaginationDTO;
import com.misator.blerc.http.HttpResponse;
import com.misator.blerc.http.MessageEntity;
import com.misator.blerc.http.PageHelper;
import com.misator.blerc.http.RetrofitManager;
import com.misator.blerc.log.DateTimeUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsListActivity extends BaseActivity {
    private final String TAG = "Setting";
    @BindView(R.id.garage_back_img)
    ImageView garage_back_img;
    @BindView(R.id.tx_garage_title)
    TextView tx_garage_title;
    @BindView(R.id.tx_garage_tip)
    TextView tx_garage_tip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Starts with an empty list, since null becomes a new ArrayList; loadNews only appends to it
     * and a refresh clears it.
     */
    private NewsAdapter mAdapter = new NewsAdapter(null);
    private APIService apiService;
    /**
     * page is the next page to request, size is sent along with it, and last holds the final page
     * number the server reported.
     */
    private PageHelper pageHelper = new PageHelper();
    /**
     * Holds only the most recent loadNews subscription; each new load overwrites it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_news_list);
        // Views must be bound before initView uses them, and apiService must exist before initView
        // reaches loadNews.
        ButterKnife.bind(this);
        initRetrofit();
        initView();
    }

    private void initRetrofit() {
        apiService = RetrofitManager.retrofit().create(APIService.class);
    }

    private void initView() {
        tx_garage_title.setText(R.string.setting_news_title);
        tx_garage_tip.setText(R.string.setting_news_tip);
        RxView.clicks(garage_back_img)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        initRefreshView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The RecyclerView's own size does not depend on its item count, so inserts need no
        // relayout of the list's parent.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(mAdapter);
        // The list is still empty here; the first page arrives through loadNews.
        mAdapter.notifyDataSetChanged();
        loadNews();
    }

    private void initRefreshView() {
        // Load-more runs only on the user's pull-up gesture, not automatically when scrolling
        // reaches the end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNews();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. A load still in flight is cancelled, and the list is
                // cleared and notified before the request, so the new first page is inserted at
                // position 0.
                disposable.dispose();
                pageHelper.page = 1;
                pageHelper.last = 1;
                // Load-more may have been turned off after the last page of the previous pass, so
                // it is turned back on.
                refreshLayout.setEnableLoadMore(true);
                mAdapter.mDatas.clear();
                mAdapter.notifyDataSetChanged();
                loadNews();
            }
        });
    }


    private void loadNews() {
        // The network call runs on the io scheduler, the pagination step updates the page state
        // before the switch, and only the message list reaches the main-thread subscriber.
        disposable = apiService.messageList(pageHelper.page, pageHelper.size)
                .subscribeOn(Schedulers.io())
                .map(new Function<HttpResponse<HttpPaginationDTO<List<MessageEntity>>>, HttpPaginationDTO<List<MessageEntity>>>() {
                    @Override
                    public HttpPaginationDTO<List<MessageEntity>> apply(@NonNull HttpResponse<HttpPaginationDTO<List<MessageEntity>>> listHttpResponse) throws Exception {
                        return listHttpResponse.getData();
                    }

                })
                .doOnNext(new Consumer<HttpPaginationDTO<List<MessageEntity>>>() {
                    @Override
                    public void accept(@NonNull HttpPaginationDTO<List<MessageEntity>> pagination) throws Exception {
                        // Example: the server reports page 1 of last 3, so pageHelper.page becomes
                        // 2 and load-more stays on; on page 3 of 3 the page is left as is and
                        // load-more is turned off, so no later pull repeats the last page.
                        pageHelper.last = pagination.getPagination().getLast();
                        if (pagination.getPagination().getLast() > pagination.getPagination().getPage()) {
                            pageHelper.page++;
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                })
                .map(new Function<HttpPaginationDTO<List<MessageEntity>>, List<MessageEntity>>() {
                    @Override
                    public List<MessageEntity> apply(@NonNull HttpPaginationDTO<List<MessageEntity>> message) throws Exception {
                        return message.getContent();
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MessageEntity>>() {
                    @Override
                    public void accept(List<MessageEntity> messages) throws Exception {
                        // New rows go after the current ones: with 20 rows and 10 new messages,
                        // positions 20 to 29 are reported inserted.
                        int posStart = mAdapter.mDatas.size();
                        mAdapter.addData(messages);
                        mAdapter.notifyItemRangeInserted(posStart, messages.size());

                        // Both indicators are stopped because this path serves the first load,
                        // load-more and refresh alike.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failed request keeps the loaded rows and page number, so the next pull
                        // retries the same page; false marks the gesture as failed.
                        ToastUtils.showShort(throwable.getMessage());
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Cancels a pending request so its callbacks no longer run against this activity's views
        // once it is torn down.
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Backs the list with mDatas; setDatas and addData only change the list, so callers must send
     * the matching notify call.
     */
    class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

        List<MessageEntity> mDatas = new ArrayList<MessageEntity>();

        public NewsAdapter(List<MessageEntity> mDatas) {
            setDatas(mDatas);
        }

        public void setDatas(List<MessageEntity> mDatas) {
            // Replaces the reference rather than the contents; a null argument becomes a new empty
            // list.
            this.mDatas = mDatas == null ? new ArrayList<MessageEntity>() : mDatas;
        }

        public void addData(List<MessageEntity> mDatas) {
            this.mDatas.addAll(mDatas);
        }

        @Override
        public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
            return new NewsViewHolder((LinearLayout) view);
        }

        @Override
        public void onBindViewHolder(final NewsViewHolder holder, int position) {
            holder.title.setText(mDatas.get(position).getTitle());
            holder.description.setText(mDatas.get(position).getContent());
            // createdAt is taken as milliseconds since the epoch and shown in the DateTimeUtil
            // format.
            holder.date.setText(DateTimeUtil.format_yyyyMMdd_3.format(new Date(mDatas.get(position).getCreatedAt())));
            holder.itemView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the right message is used even if the
                    // holder has moved since it was bound.
                    mDatas.get(holder.getAdapterPosition()).onNewsListClick(NewsListActivity.this);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

         class NewsViewHolder extends RecyclerView.ViewHolder {

            /**
             * The same view as the ViewHolder's own itemView, kept here typed as LinearLayout.
             */
            LinearLayout itemView;
            TextView title;
            TextView description;
            TextView date;

            public NewsViewHolder(LinearLayout v) {
                super(v);
                itemView = v;

                // Row texts are looked up inside the row's container child, the same view that
                // takes the click.
                title = itemView.findViewById(R.id.container).findViewById(R.id.title);
                description = itemView.findViewById(R.id.container).findViewById(R.id.description);
                date = itemView.findViewById(R.id.container).findViewById(R.id.date);
            }
        }
    }

}
