package com.orange.browser;

/**
 * A value tagged with an int kind. The constructor leaves extra null.
 */
class TaggedValue {
    Object extra;
    int kind;
    Object value;

    TaggedValue(int n, Object object) {
        this.kind = n;
        this.value = object;
    }
}
