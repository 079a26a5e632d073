/*
 * Maps NewsRead to the NEWS_READ table, whose single TEXT column ID is the primary key. Static
 * helpers create and drop the table. The instance methods bind the id to statement parameter 1 and
 * read it back from a cursor at a given column offset. The id itself is the key and is set before
 * insert, so the database row id plays no part.
 */
package com.solravo.lovelicheng.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS_READ".
*/
public class NewsReadDao extends AbstractDao<NewsRead, String> {

    public static final String TABLENAME = "NEWS_READ";

    /**
     * Properties of entity NewsRead.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property 0, marked as the primary key and stored in column ID. The news list uses it to
         * look up read items.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public NewsReadDao(DaoConfig config) {
        super(config);
    }
    
    public NewsReadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the IF NOT EXISTS clause makes creating an existing table a no-op
        // rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_READ\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL UNIQUE );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_READ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsRead entity) {
        // Clears any earlier bindings before the id is bound to parameter 1, the statement's only
        // parameter.
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsRead entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. The id is the first of them.
        return cursor.getString(offset + 0);
    }    

    @Override
    public NewsRead readEntity(Cursor cursor, int offset) {
        NewsRead entity = new NewsRead( //
            cursor.getString(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewsRead entity, int offset) {
        entity.setId(cursor.getString(offset + 0));
    }
    
    @Override
    protected final String updateKeyAfterInsert(NewsRead entity, long rowId) {
        // The key is set by the caller before insert
        return entity.getId();
    }
    
    @Override
    public String getKey(NewsRead entity) {
        return entity!=null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NewsRead entity) {
        // Throws on every call rather than answering whether the entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing NEWS_READ rows to be updated by key.
        return true;
    }
    
}
