// Stand-in for AndroidX Core's ShareCompat: its IntentBuilder builds a share intent and starts the chooser.
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;

public final class ShareCompat {
	public static final class IntentBuilder {
		private final Activity activity;
		/**
		 * Unlike AndroidX, no calling-package extras are added here.
		 */
		private final Intent intent = new Intent(Intent.ACTION_SEND);
		private CharSequence chooserTitle;

		private IntentBuilder(Activity activity) {
			this.activity = activity;
		}

		/** A builder sharing from this activity. */
		public static IntentBuilder from(Activity activity) {
			return new IntentBuilder(activity);
		}

		/** The MIME type. */
		public IntentBuilder setType(String type) {
			intent.setType(type);
			return this;
		}

		/** The chooser's title, a string resource. */
		public IntentBuilder setChooserTitle(int titleRes) {
			chooserTitle = activity.getText(titleRes);
			return this;
		}

		/** The shared text. */
		public IntentBuilder setText(CharSequence text) {
			intent.putExtra(Intent.EXTRA_TEXT, text);
			return this;
		}

		/** The subject. */
		public IntentBuilder setSubject(String subject) {
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			return this;
		}

		/** Starts the share chooser. */
		public void startChooser() {
			activity.startActivity(Intent.createChooser(intent, chooserTitle));
		}
	}
}
