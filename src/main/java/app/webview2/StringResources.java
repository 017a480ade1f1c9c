/*
 * Exposes, as constants here, the resource ids of the notification channel's id, name and
 * description and of the share title and format strings.
 */
package app.webview2;

import com.welsaza.R;

public abstract class StringResources {
    public static final int notification_channel_id = R.string.notification_channel_id;
    public static final int notification_channel_name = R.string.notification_channel_name;
    public static final int notification_channel_description = R.string.notification_channel_description;
    public static final int share_title = R.string.share_title;
    public static final int share_format = R.string.share_format;
}
