/*
 * Holder that pairs an int kind with a value and an optional extra object.
 */
package com.orange.browser;

class TaggedValue {
    Object extra;
    int kind;
    Object value;

    TaggedValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
