/*
 * Describes the home-columns response: data holds ver, whose android string is the newest version,
 * and category, the ordered list of columns, each with an id and a display name. Fields are only
 * read here; nothing in these classes assigns them.
 */
package com.solravo.lovelicheng.entity;

import com.solravo.lovelicheng.base.BaseModel;

import java.util.List;

/**
 * Response model of the home columns: the column list and the latest Android version code.
 */
public class Column extends BaseModel {

    private ColumnData data;

    public ColumnData getData() {
        return data;
    }

    public static class ColumnData {

        private Ver ver;
        /**
         * No default list is set, so this stays null if the response has no category.
         */
        private List<ColumnItem> category;

        public Ver getVer() {
            return ver;
        }

        public List<ColumnItem> getCategory() {
            return category;
        }
    }

    public static class Ver {

        private String android;

        public String getAndroid() {
            return android;
        }
    }

    public static class ColumnItem {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
