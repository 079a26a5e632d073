package com.solravo.lovelicheng;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.request.target.ViewTarget;
import com.solravo.lovelicheng.greendao.DaoMaster;
import com.solravo.lovelicheng.greendao.DaoSession;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The application: the event bus, the greenDAO session and the stored article font level.
 */
public class App extends Application {
    private static App instance;

    static {
        // Glide keeps its requests under this id, so that the app's own setTag calls stay free.
        // Set once per class loader: Glide refuses a second call.
        ViewTarget.setTagId(R.id.glide_tag);
    }
    private final RxBus bus = new RxBus();
    private DaoSession daoSession;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "news.db").getWritableDb()).newSession();
    }

    public RxBus bus() {
        return bus;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Article font level 1..4 (small, medium, large, extra large); 0 while none was chosen.
     */
    public int getNewsContentTextSize() {
        return getSharedPreferences("config", Context.MODE_PRIVATE).getInt("newsContentTextSize", 0);
    }

    public void setNewsContentTextSize(int level) {
        getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("newsContentTextSize", level).apply();
    }

    /**
     * Hot bus without replay; send may be called from any thread.
     */
    public static class RxBus {
        private final Subject<Object> subject = PublishSubject.create().toSerialized();

        public void send(Object event) {
            subject.onNext(event);
        }

        public Observable<Object> toObservable() {
            return subject;
        }
    }
}
