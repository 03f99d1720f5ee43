package com.orange.cygnus.reading.simplecrawler.whitelist;

import android.content.Context;

import com.dailystudio.dataobject.a_2;
import com.dailystudio.dataobject.b_2;
import com.dailystudio.dataobject.e;
import com.dailystudio.dataobject.h;

/**
 * One row per host and URL-prefix pair, so a host with several prefixes has several rows.
 */
public class WhiteListObject extends b_2 {

    public static final a_2 idColumn = new e("_id",
                                false,
                                true);
    public static final a_2 hostColumn = new h("host",
                                false);
    public static final a_2 urlPrefixColumn = new h("url_prefix",
                                false);

    /**
     * Every column a record carries must be listed here; the constructor registers this array.
     */
    private final static a_2[] allFields = {
            idColumn,
            hostColumn,
            urlPrefixColumn,
    };

    public WhiteListObject(Context context) {
        super(context);

        a().a(allFields);
    }

    public void setHost(String host) {
        a(hostColumn, host);
    }

    public void setUrlPrefix(String prefix) {
        a(urlPrefixColumn, prefix);
    }

    public int getId() {
        return b(idColumn);
    }

    public String getHost() {
        return d(hostColumn);
    }

    public String getUrlPrefix() {
        return d(urlPrefixColumn);
    }

    @Override
    public String toString() {
        return String.format("%s(0x%08x): _id(%s), host(%s), url_prefix(%s)",
                getClass().getSimpleName(),
                hashCode(),
                getId(),
                getHost(),
                getUrlPrefix());
    }
}
