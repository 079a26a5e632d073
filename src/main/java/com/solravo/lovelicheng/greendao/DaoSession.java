/*
 * Holds the data-access objects for the NewsRead and Search entities on one database. The
 * constructor copies each DAO's config from the map and gives the copy an identity scope of the
 * requested type. It then builds each DAO on that config and registers it against its entity
 * class. clear empties both identity scopes.
 */
package com.solravo.lovelicheng.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig newsReadDaoConfig;
    private final DaoConfig searchDaoConfig;

    private final NewsReadDao newsReadDao;
    private final SearchDao searchDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope instead of changing the
        // shared map entry.
        newsReadDaoConfig = daoConfigMap.get(NewsReadDao.class).clone();
        newsReadDaoConfig.initIdentityScope(type);

        searchDaoConfig = daoConfigMap.get(SearchDao.class).clone();
        searchDaoConfig.initIdentityScope(type);

        newsReadDao = new NewsReadDao(newsReadDaoConfig, this);
        searchDao = new SearchDao(searchDaoConfig, this);

        registerDao(NewsRead.class, newsReadDao);
        registerDao(Search.class, searchDao);
    }
    
    /**
     * Drops only the cached entity instances in each scope. Database rows are not touched.
     */
    public void clear() {
        newsReadDaoConfig.clearIdentityScope();
        searchDaoConfig.clearIdentityScope();
    }

    public NewsReadDao getNewsReadDao() {
        return newsReadDao;
    }

    public SearchDao getSearchDao() {
        return searchDao;
    }

}
