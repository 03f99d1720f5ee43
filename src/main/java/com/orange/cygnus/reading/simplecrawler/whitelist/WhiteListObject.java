/*
 * A database row of the whitelist table that pairs a host with one URL prefix, under an integer
 * `_id`. The three columns are shared static definitions. Each instance adds them to its template
 * in the constructor, and the typed setters and getters then read and write values by column.
 */
package com.orange.cygnus.reading.simplecrawler.whitelist;

import android.content.Context;

import com.dailystudio.dataobject.Column;
import com.dailystudio.dataobject.DatabaseObject;
import com.dailystudio.dataobject.IntegerColumn;
import com.dailystudio.dataobject.TextColumn;

public class WhiteListObject extends DatabaseObject {

    public static final Column idColumn = new IntegerColumn("_id",
                                false,
                                true);
    public static final Column hostColumn = new TextColumn("host",
                                false);
    public static final Column urlPrefixColumn = new TextColumn("url_prefix",
                                false);

    private final static Column[] allFields = {
            idColumn,
            hostColumn,
            urlPrefixColumn,
    };

    public WhiteListObject(Context context) {
        super(context);

        getTemplate().addColumns(allFields);
    }

    public void setHost(String host) {
        setValue(hostColumn, host);
    }

    public void setUrlPrefix(String prefix) {
        setValue(urlPrefixColumn, prefix);
    }

    public int getId() {
        return getIntValue(idColumn);
    }

    public String getHost() {
        return getTextValue(hostColumn);
    }

    public String getUrlPrefix() {
        return getTextValue(urlPrefixColumn);
    }

    @Override
    public String toString() {
        // %08x pads hashCode() to eight hex digits, for example 0x0001a2b3, and the int `_id` is
        // printed through %s.
        return String.format("%s(0x%08x): _id(%s), host(%s), url_prefix(%s)",
                getClass().getSimpleName(),
                hashCode(),
                getId(),
                getHost(),
                getUrlPrefix());
    }
}
