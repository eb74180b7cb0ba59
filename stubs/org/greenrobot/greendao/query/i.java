package org.greenrobot.greendao.query;

/**
 * Minified name of the served GreenDAO Query, as the app's stream DAO declares a field of it.
 */
public abstract class i {
    private i() {
    }
}
