package com.orange.cygnus.reading.activity;

/* package */class EmptyHolder {
}
