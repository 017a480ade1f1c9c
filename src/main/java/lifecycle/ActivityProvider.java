/*
 * Hands out the current activity and a context to use with it.
 */
package lifecycle;

import android.app.Activity;
import android.content.Context;

public interface ActivityProvider {
    Activity getActivity();

    Context getContext();
}
