package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alrevel.topdesconto.UploadActivity;
import com.alrevel.topdesconto.objects.WsRegion;

import java.util.List;

/**
 * Fills the district spinner with the regions of the chosen district, and regionIds in parallel
 * with it; the first row (not specified) leaves both empty.
 */
public class RegionItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private final UploadActivity activity;

	public RegionItemSelectedListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		UploadActivity.setSelectedRegionIndex(activity, position);
		ArrayAdapter<String> adapter = UploadActivity.getDistrictAdapter(activity);
		List<Integer> regionIds = UploadActivity.getRegionIds(activity);
		adapter.clear();
		regionIds.clear();
		if (position > 0) {
			for (WsRegion region : UploadActivity.getDistricts(activity)[position - 1].regions) {
				adapter.add(region.name);
				regionIds.add(region.id);
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
