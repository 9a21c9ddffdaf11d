package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.alrevel.topdesconto.BrandChooserActivity;

/**
 * Returns the tapped brand with its own id; the ids are kept parallel to the rows shown.
 */
public class BrandItemClickListener implements AdapterView.OnItemClickListener {
	private final BrandChooserActivity activity;

	public BrandItemClickListener(BrandChooserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String name = (String) BrandChooserActivity.getBrandAdapter(activity).getItem(position);
		int brandId = (Integer) BrandChooserActivity.getBrandIds(activity).get(position);
		BrandChooserActivity.finishWithBrand(activity, name, brandId);
	}
}
