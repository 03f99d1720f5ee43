/*
 * Holder for a callback target and its argument array, carried in Message.obj.
 */
package com.orange.browser;

class MessagePayload {
    Object[] arguments;
    Object target;

    MessagePayload() {
    }
}
