/*
 * Returns the channel string resource, read through App, so only after App.onCreate.
 */
package bqb.manage.scq.entity;

import bqb.manage.scq.App;

import zuobqb.shoudiy.sskh.R;

public class ChannelIdConfig {
    public static String getValue() {
        return App.getContext().getString(R.string.channel);
    }
}
