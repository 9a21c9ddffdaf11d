/*
 * Toggles the selection of the tapped brand in BrandsActivity, found by its position in the grid;
 * the row id passed in is not used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.alrevel.topdesconto.BrandsActivity;

public class BrandGridItemClickListener implements AdapterView.OnItemClickListener {
	private final BrandsActivity activity;

	public BrandGridItemClickListener(BrandsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BrandsActivity.toggleBrandSelection(activity, position);
	}
}
