package stubs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in shared by the ad SDK stand-ins (ad services, not served): a full-screen ad that loads on the
 * main looper's next turn, without network, and shows as one solid colour with the word Close. A tap or
 * a back press closes it.
 */
public class FullScreenStandIn {
	private final Context context;
	private final int color;
	private boolean loaded;
	private Dialog dialog;

	public FullScreenStandIn(Context context, int color) {
		this.context = context;
		this.color = color;
	}

	/**
	 * Loading never fails here, unlike the ad services imitated, which fetch over the network.
	 */
	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			onLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		TextView view = new TextView(context);
		view.setText("Close");
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(color);
		view.setOnClickListener(v -> close());
		dialog.setContentView(view);
		dialog.setOnDismissListener(d -> {
			dialog = null;
			onClosed();
		});
		dialog.show();
	}

	/** Closes the ad if it is showing and says whether it was. */
	public boolean close() {
		if (dialog == null) return false;
		dialog.dismiss();
		return true;
	}

	protected void onLoaded() {}

	protected void onClosed() {}
}
