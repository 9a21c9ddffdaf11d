/*
 * Click handler that passes the brand chooser activity it was built with to the static
 * finishWithNewBrand.
 */
package unnamed;

import android.view.View;

import com.alrevel.topdesconto.BrandChooserActivity;

public class NewBrandClickListener implements View.OnClickListener {
	private final BrandChooserActivity activity;

	public NewBrandClickListener(BrandChooserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BrandChooserActivity.finishWithNewBrand(activity);
	}
}
