// Stand-in for AndroidX Core's ShareCompat (androidx.core.app.t_2): its IntentBuilder (a_2) builds a share intent and starts the chooser.
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;

public final class t_2 {
	public static final class a_2 {
		private final Activity activity;
		private final Intent intent = new Intent(Intent.ACTION_SEND);
		private CharSequence chooserTitle;

		private a_2(Activity activity) {
			this.activity = activity;
		}

		/** A builder sharing from this activity. */
		public static a_2 c(Activity activity) {
			return new a_2(activity);
		}

		/** The MIME type. */
		public a_2 i(String type) {
			intent.setType(type);
			return this;
		}

		/** The chooser's title, a string resource. */
		public a_2 e(int titleRes) {
			chooserTitle = activity.getText(titleRes);
			return this;
		}

		/** The shared text. */
		public a_2 g(CharSequence text) {
			intent.putExtra(Intent.EXTRA_TEXT, text);
			return this;
		}

		/** The subject. */
		public a_2 h(String subject) {
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			return this;
		}

		/** Starts the share chooser. */
		public void j() {
			activity.startActivity(Intent.createChooser(intent, chooserTitle));
		}
	}
}
