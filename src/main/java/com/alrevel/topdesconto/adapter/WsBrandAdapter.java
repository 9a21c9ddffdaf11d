/*
 * Backs a brand list with the platform's multiple-choice row layout. Each row shows a brand's name
 * and is checked by that brand's selected flag. A running count of selected brands serves edit
 * mode: setEditing(true) recounts from the items, and callers move the count with the increment
 * and decrement calls as they toggle brands.
 */
package com.alrevel.topdesconto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.alrevel.topdesconto.objects.WsBrand;

import java.util.ArrayList;
import java.util.List;

/**
 * The brands grid: each cell shows a brand's name, checked while it is selected.
 */
public class WsBrandAdapter extends BaseAdapter
{
	private final Context		context;
	private final List<WsBrand>	items			= new ArrayList<WsBrand>();
	private boolean				editing;
	/**
	 * Recomputed only on entering edit mode; between recounts it changes only through the
	 * increment and decrement calls.
	 */
	private int					totalSelected;

	public WsBrandAdapter(Context context)
	{
		this.context = context;
	}

	public void addItem(WsBrand item)
	{
		items.add(item);
	}

	public void clear()
	{
		items.clear();
	}

	public List<WsBrand> getItems()
	{
		return items;
	}

	public boolean isEditing()
	{
		return editing;
	}

	// Editing starts counting from the brands already selected
	public void setEditing(boolean editing)
	{
		this.editing = editing;
		// Leaving edit mode keeps the last count as it was.
		if(editing)
		{
			totalSelected = 0;
			for(WsBrand item : items)
			{
				if(item.isSelected())
					totalSelected++;
			}
		}
	}

	public void incrementTotalSelected()
	{
		totalSelected++;
	}

	public void decrementTotalSelected()
	{
		totalSelected--;
	}

	public int getTotalSelected()
	{
		return totalSelected;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public WsBrand getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The brand's own id from the service, so the adapter's ids follow the brands rather than
		// their positions.
		return items.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CheckedTextView cell = (CheckedTextView) convertView;
		// A recycled row is reused and only its text and check state are reset.
		if(cell == null)
		{
			cell = (CheckedTextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
		}
		WsBrand item = getItem(position);
		cell.setText(item.name);
		cell.setChecked(item.isSelected());
		return cell;
	}
}
