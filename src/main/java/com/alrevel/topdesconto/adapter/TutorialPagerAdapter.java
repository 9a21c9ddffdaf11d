/*
 * Holds the tutorial pages as bundles of title, message and image resource, one per addTutorial
 * call. The pager gets a new TutorialFragment for each position, carrying that page's bundle as
 * its arguments, and the fragment fills its layout from them.
 */
package com.alrevel.topdesconto.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrevel.topdesconto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tutorial's pages, in the order they are added; each shows a title, a message and an image.
 */
public class TutorialPagerAdapter extends FragmentPagerAdapter
{
	private final List<Bundle>	pages	= new ArrayList<Bundle>();

	public TutorialPagerAdapter(FragmentManager fm, Context context)
	{
		super(fm);
	}

	public void addTutorial(String title, String message, int drawable)
	{
		Bundle page = new Bundle();
		page.putString("title", title);
		page.putString("message", message);
		page.putInt("drawable", drawable);
		pages.add(page);
		// Tells the pager the count grew, so pages added after it is attached still appear.
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment = new TutorialFragment();
		// Position indexes pages in the order they were added; getCount keeps it within range.
		fragment.setArguments(pages.get(position));
		return fragment;
	}

	@Override
	public int getCount()
	{
		return pages.size();
	}

	public static class TutorialFragment extends Fragment
	{
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// Reads the title, message and image set as arguments by getItem.
			View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
			((TextView) view.findViewById(R.id.tutorial_title)).setText(getArguments().getString("title"));
			((TextView) view.findViewById(R.id.tutorial_message)).setText(getArguments().getString("message"));
			((ImageView) view.findViewById(R.id.tutorial_image)).setImageResource(getArguments().getInt("drawable"));
			return view;
		}
	}
}
