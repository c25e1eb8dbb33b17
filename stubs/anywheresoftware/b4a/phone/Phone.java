// Stand-in for the BASIC-to-Android toolkit's phone library (not the toolkit's own code): intents
// that open a web page or write an e-mail.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	public static class Email {
		public final List To = new List();

		/** An intent that sends an e-mail to the addresses in To. */
		public Intent GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			Object[] to = To.toArray();
			i.putExtra(Intent.EXTRA_EMAIL, java.util.Arrays.copyOf(to, to.length, String[].class));
			return i;
		}
	}
}
