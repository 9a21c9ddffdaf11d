/*
 * Takes the categories fetched for the upload screen and replaces the spinner's contents with
 * them.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.alrevel.topdesconto.UploadActivity;
import com.alrevel.topdesconto.objects.WsCategory;
import com.alrevel.topdesconto.utils.ASyncTaskListener;

import java.util.List;

/**
 * Fills the category spinner, with the ids parallel to the names.
 */
public class CategoriesFinishedListener implements ASyncTaskListener {
	private final UploadActivity activity;

	public CategoriesFinishedListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onThreadFinished(Object result) {
		// A null result leaves the spinner's current entries untouched.
		if (result == null) {
			return;
		}
		ArrayAdapter<String> adapter = UploadActivity.getCategoryAdapter(activity);
		List<Integer> ids = UploadActivity.getCategoryIds(activity);
		// Both lists are emptied and filled in the same loop, so ids.get(i) stays the id of the
		// i-th name.
		adapter.clear();
		ids.clear();
		// The result must be a WsCategory array; any other type fails this cast.
		for (WsCategory category : (WsCategory[]) result) {
			adapter.add(category.name);
			ids.add(category.id);
		}
		adapter.notifyDataSetChanged();
	}
}
