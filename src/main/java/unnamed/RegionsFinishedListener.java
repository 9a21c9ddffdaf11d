/*
 * Receives the districts loaded in the background and stores them through setDistricts. It
 * rebuilds the region spinner as one not-specified row followed by each district name in order, so
 * position p maps to districts[p - 1]. A null result leaves the spinner and the stored districts
 * untouched.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.alrevel.topdesconto.R;
import com.alrevel.topdesconto.UploadActivity;
import com.alrevel.topdesconto.objects.WsDistrict;
import com.alrevel.topdesconto.utils.ASyncTaskListener;

/**
 * Keeps the districts and lists them in the region spinner after a first national / not
 * specified row.
 */
public class RegionsFinishedListener implements ASyncTaskListener {
	private final UploadActivity activity;

	public RegionsFinishedListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onThreadFinished(Object result) {
		if (result == null) {
			return;
		}
		WsDistrict[] districts = UploadActivity.setDistricts(activity, (WsDistrict[]) result);
		ArrayAdapter<String> adapter = UploadActivity.getRegionAdapter(activity);
		adapter.clear();
		// Position 0 stands for no region. RegionItemSelectedListener leaves the district list
		// empty for it.
		adapter.add(activity.getString(R.string.lblNotSpecified));
		for (WsDistrict district : districts) {
			adapter.add(district.name);
		}
		adapter.notifyDataSetChanged();
	}
}
