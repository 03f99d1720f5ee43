/*
 * Result of a request: a success flag, a Spring HttpStatus, detail text, rate-limit counters for
 * the key and for the user, and the payload as a plain Object.
 */
package com.orange.cygnus.reading.readitlater;

import org.springframework.http.HttpStatus;

public class ReaditLaterResponse
{
    public boolean success    = false;
    public HttpStatus code      = null;
    public String  detail     = null;

    /**
     * The counters start at -1, so an unfilled counter prints as -1.
     */
    public long keyReset   = -1;
    public long keyLimit   = -1;
    public long keyRemaining = -1;

    public long            userReset  = -1;
    public long            userLimit  = -1;
    public long            userRemaining  = -1;

    public Object payload    = null;

    public ReaditLaterResponse()
    {
        this.success = false;
    }

    @Override
    public String toString() {
        return String.format("success[%s, code: %s, detail: %s], [user: reset(%ds), limit(%d), remaining(%d)], [key: reset(%ds), limit(%d), remaining(%d)]",
           success, code, detail, 
           userReset, userLimit, userRemaining,
           keyReset, keyLimit, keyRemaining);
    }
    
}
