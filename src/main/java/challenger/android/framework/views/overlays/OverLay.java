/*
 * Builds a view from a layout resource and adds it, hidden, to the root FrameLayout of an Activity
 * or Fragment; show and hide then switch it between VISIBLE and GONE. with(...) must run before
 * create(), because create reads the inflater and container it sets. resourceId defaults to 0
 * unless setLayoutResource is called.
 */
package challenger.android.framework.views.overlays;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * OverLay is a helper for surfaceView on the top of the screen  
 */
public class OverLay {
	private View surfaceView;

	public OverLay show() {
		surfaceView.setVisibility(View.VISIBLE);
		return this;
	}

	public OverLay hide() {
		surfaceView.setVisibility(View.GONE);
		return this;
	}

	/**
	 * Simplier pattern to create surfaceview
	 * 
	 */
	public static class Builder {
		OverLay overLay;
		FrameLayout contentView;
		LayoutInflater inflater;
		int resourceId;
		boolean blockTouch;

		public static Builder builder() {
			return new Builder();
		}

		public Builder with(Activity activity) {
			// If the root view is not a FrameLayout, this cast throws a ClassCastException.
			contentView = (FrameLayout) activity.getWindow().getDecorView()
					.getRootView();
			inflater = activity.getLayoutInflater();
			return this;
		}

		public Builder with(Fragment fragment) {
			// The fragment's view must already exist, or getView returns null here.
			contentView = (FrameLayout) fragment.getView().getRootView();
			inflater = fragment.getLayoutInflater(null);
			return this;
		}

		public OverLay create() {
			overLay = new OverLay();
			overLay.surfaceView = inflater.inflate(resourceId, null);
			// GONE keeps the overlay hidden and out of layout until show is called.
			overLay.surfaceView.setVisibility(View.GONE);

			// Added last, the overlay is drawn above the container's existing children.
			contentView.addView(overLay.surfaceView);
			if (blockTouch)
				overLay.surfaceView.setClickable(true);

			return overLay;
		}

		public Builder setLayoutResource(int resourceId) {
			this.resourceId = resourceId;
			return this;
		}

		public Builder blockTouch() {
			blockTouch = true;
			return this;
		}
	}
}
