package unnamed;

import android.widget.ArrayAdapter;

import com.actionbarsherlock.widget.SearchView;
import com.alrevel.topdesconto.BrandChooserActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Narrows the brand list to the names holding the typed text. The full list is taken the first
 * time brands are there, and names and ids are refilled together so they stay parallel.
 */
public class BrandQueryListener implements SearchView.OnQueryTextListener {
	private final BrandChooserActivity activity;
	private final List<String> allNames = new ArrayList<String>();
	private final List<Integer> allIds = new ArrayList<Integer>();

	public BrandQueryListener(BrandChooserActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return onQueryTextChange(query);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		ArrayAdapter<String> adapter = BrandChooserActivity.getBrandAdapter(activity);
		List<Integer> ids = BrandChooserActivity.getBrandIds(activity);
		if (allIds.isEmpty()) {
			for (int i = 0; i < adapter.getCount(); i++) {
				allNames.add(adapter.getItem(i));
			}
			allIds.addAll(ids);
		}
		String text = newText.toLowerCase(Locale.getDefault());
		adapter.clear();
		ids.clear();
		for (int i = 0; i < allNames.size(); i++) {
			if (allNames.get(i).toLowerCase(Locale.getDefault()).contains(text)) {
				adapter.add(allNames.get(i));
				ids.add(allIds.get(i));
			}
		}
		adapter.notifyDataSetChanged();
		return true;
	}
}
