/*
 * Builds the SQL statement that indexes one column of a table.
 */
package com.foxykeep.datadroid.provider.util;

import java.util.Locale;

@SuppressWarnings("unused")
public class DatabaseUtil {

    public static String getCreateIndexString(final String table, String column) {
        StringBuilder sb = new StringBuilder();
        sb.append("create index ");
        // The index name is the lowercased table name, an underscore and the column, so table
        // Users and column name give "create index users_name on Users (name);".
        sb.append(table.toLowerCase(Locale.US));
        sb.append("_");
        sb.append(column);
        sb.append(" on ");
        sb.append(table);
        sb.append(" (");
        sb.append(column);
        sb.append(");");
        return sb.toString();
    }

}
