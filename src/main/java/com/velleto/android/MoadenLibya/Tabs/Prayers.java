/*
 * Hosts a nine-page pager with a row of nine indicator images, one for each page. Page 0 holds a
 * Midnight fragment, page 1 a FirstDay fragment and pages 2 to 8 SecondDay fragments, each given
 * its position through the section_number argument. A page-change listener swaps the indicator
 * images and, for page 0, steps the shared Midnight.index and calls Midnight.updateHadeath.
 * onResume moves the pager back to page 1 every time the activity resumes.
 */
package com.velleto.android.MoadenLibya.Tabs;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.velleto.android.MoadenLibya.Days.FirstDay;
import com.velleto.android.MoadenLibya.Days.Midnight;
import com.velleto.android.MoadenLibya.Days.SecondDay;
import com.velleto.android.MoadenLibya.R;

public class Prayers extends AppCompatActivity implements ActionBar.TabListener 
{
	public String[] tabItems = new String[] {"الأوقات", "القبلة", "الأذكار", "المناسبات", "الإعدادات"};
	/**
	 * Static, so each run of setupActionBar replaces the pager and adapter held for the whole
	 * process.
	 */
	public static ViewPager mViewPager;
	public static SectionsPagerAdapter mSectionsPagerAdapter;
	/**
	 * Each image's position in this sequence matches a page position: firstImage is page 0 and
	 * ninthImage is page 8.
	 */
	ImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, ninthImage;

	/**
	 * The three TabListener callbacks do nothing. Page changes are handled only by the ViewPager
	 * listener set in setupActionBar.
	 */
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) 
	{
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) 
	{
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) 
	{
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.prayers);
		firstImage = (ImageView)findViewById(R.id.firstDot);
		secondImage = (ImageView)findViewById(R.id.secondDot);
		thirdImage = (ImageView)findViewById(R.id.thirdDot);
		fourthImage = (ImageView)findViewById(R.id.fourthDot);
		fifthImage = (ImageView)findViewById(R.id.fifthDot);
		sixthImage = (ImageView)findViewById(R.id.sixthDor);
		seventhImage = (ImageView)findViewById(R.id.seventhDot);
		eighthImage = (ImageView)findViewById(R.id.eighthDot);
		ninthImage = (ImageView)findViewById(R.id.ninthDot);
		
		// The page listener reads the image fields when a page is selected, so they are assigned
		// before the pager is set up.
		setupActionBar();
	}
	
	private void setupActionBar()
	{
		Log.d("mbg", "setupActionBar1");
		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
	
		// Set up the ViewPager, attaching the adapter and setting up a listener
		// for when the user swipes between sections.
		mViewPager = (ViewPager) findViewById(R.id.pager);
		
		// The adapter must be set before onResume calls setCurrentItem, since the pager jumps to a
		// page only when it has an adapter.
		mViewPager.setAdapter(mSectionsPagerAdapter);
		Log.d("mbg", "setupActionBar2");
		// onPageSelected runs after a swipe and after setCurrentItem to a different page,
		// including the jump to page 1 in onResume.
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() 
		{
			@Override
			public void onPageSelected(int position) 
			{
				switch (position)
				{
				case 0:
					// Each selection of page 0 steps the index, and it wraps to 0 once it reaches
					// array1.length. For example, with a length of 3, index 2 becomes 3 and is
					// then reset to 0. The check uses ==, so index must already be below the
					// length.
					Midnight.index = Midnight.index + 1;
					if (Midnight.index == Midnight.array1.length)
						Midnight.index = 0;
					Midnight.updateHadeath();
					// Page 0 uses the moon images rather than dots, and the other pages set it
					// back to the plain moon.
					firstImage.setImageResource(R.drawable.moon_selected);
					secondImage.setImageResource(R.drawable.dot);
					thirdImage.setImageResource(R.drawable.dot);
					fourthImage.setImageResource(R.drawable.dot);
					fifthImage.setImageResource(R.drawable.dot);
					sixthImage.setImageResource(R.drawable.dot);
					seventhImage.setImageResource(R.drawable.dot);
					eighthImage.setImageResource(R.drawable.dot);
					ninthImage.setImageResource(R.drawable.dot);
					break;
				case 1:
					firstImage.setImageResource(R.drawable.moon);
					secondImage.setImageResource(R.drawable.dot_selected);
					thirdImage.setImageResource(R.drawable.dot);
					fourthImage.setImageResource(R.drawable.dot);
					fifthImage.setImageResource(R.drawable.dot);
					sixthImage.setImageResource(R.drawable.dot);
					seventhImage.setImageResource(R.drawable.dot);
					eighthImage.setImageResource(R.drawable.dot);
					ninthImage.setImageResource(R.drawable.dot);
					break;
				case 2:
					firstImage.setImageResource(R.drawable.moon);
					secondImage.setImageResource(R.drawable.dot);
					thirdImage.setImageResource(R.drawable.dot_selected);
					fourthImage.setImageResource(R.drawable.dot);
					fifthImage.setImageResource(R.drawable.dot);
					sixthImage.setImageResource(R.drawable.dot);
					seventhImage.setImageResource(R.drawable.dot);
					eighthImage.setImageResource(R.drawable.dot);
					ninthImage.setImageResource(R.drawable.dot);
					break;
				case 3:
					firstImage.setImageResource(R.drawable.moon);
					secondImage.setImageResource(R.drawable.dot);
					thirdImage.setImageResource(R.drawable.dot);
					fourthImage.setImageResource(R.drawable.dot_selected);
					fifthImage.setImageResource(R.drawable.dot);
					sixthImage.setImageResource(R.drawable.dot);
					seventhImage.setImageResource(R.drawable.dot);
					eighthImage.setImageResource(R.drawable.dot);
					ninthImage.setImageResource(R.drawable.dot);
					break;
				case 4:
					firstImage.setImageResource(R.drawable.moon);
					secondImage.setImageResource(R.drawable.dot);
					thirdImage.setImageResource(R.drawable.dot);
					fourthImage.setImageResource(R.drawable.dot);
					fifthImage.setImageResource(R.drawable.dot_selected);
					sixthImage.setImageResource(R.drawable.dot);
					seventhImage.setImageResource(R.drawable.dot);
					ninthImage.setImageResource(R.drawable.dot);
					break;
				case 5:
					firstImage.setImageResource(R.drawable.moon);
					secondImage.setImageResource(R.drawable.dot);
					thirdImage.setImageResource(R.drawable.dot);
					fourthImage.setImageResource(R.drawable.dot);
					fifthImage.setImageResource(R.drawable.dot);
					sixthImage.setImageResource(R.drawable.dot_selected);
					seventhImage.setImageResource(R.drawable.dot);
					eighthImage.setImageResource(R.drawable.dot);
					ninthImage.setImageResource(R.drawable.dot);
					break;
				case 6:
					firstImage.setImageResource(R.drawable.moon);
					secondImage.setImageResource(R.drawable.dot);
					thirdImage.setImageResource(R.drawable.dot);
					fourthImage.setImageResource(R.drawable.dot);
					fifthImage.setImageResource(R.drawable.dot);
					sixthImage.setImageResource(R.drawable.dot);
					seventhImage.setImageResource(R.drawable.dot_selected);
					eighthImage.setImageResource(R.drawable.dot);
					ninthImage.setImageResource(R.drawable.dot);
					break;
				case 7:
					firstImage.setImageResource(R.drawable.moon);
					secondImage.setImageResource(R.drawable.dot);
					thirdImage.setImageResource(R.drawable.dot);
					fourthImage.setImageResource(R.drawable.dot);
					fifthImage.setImageResource(R.drawable.dot);
					sixthImage.setImageResource(R.drawable.dot);
					seventhImage.setImageResource(R.drawable.dot);
					eighthImage.setImageResource(R.drawable.dot_selected);
					ninthImage.setImageResource(R.drawable.dot);
					break;
				case 8:
					firstImage.setImageResource(R.drawable.moon);
					secondImage.setImageResource(R.drawable.dot);
					thirdImage.setImageResource(R.drawable.dot);
					fourthImage.setImageResource(R.drawable.dot);
					fifthImage.setImageResource(R.drawable.dot);
					sixthImage.setImageResource(R.drawable.dot);
					seventhImage.setImageResource(R.drawable.dot);
					eighthImage.setImageResource(R.drawable.dot);
					ninthImage.setImageResource(R.drawable.dot_selected);
					break;
				}
			}
		});
    

	}
    
	@Override
    public void onResume()
    {
		super.onResume();
		// Runs on every resume, without animation. Moving from another page fires
		// onPageSelected(1), which selects the second dot.
		mViewPager.setCurrentItem(1, false);
    }
	
	
	
	/**
	 * Positions 0 and 1 get their own fragment types, and every other position falls to the
	 * default case.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter 
	{
		public SectionsPagerAdapter(FragmentManager fm) 
		{
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			Bundle bundle = null;
			Fragment fragment = null;
			switch (position) 
			{
			case 0:
				fragment = new Midnight();
				bundle = new Bundle();
				bundle.putInt("section_number", position);
				fragment.setArguments(bundle);
				break;
			case 1:
				fragment = new FirstDay();
				bundle = new Bundle();
				bundle.putInt("section_number", position);
				fragment.setArguments(bundle); 
				break;
			default:
				// Positions 2 to 8 all get a SecondDay, and only section_number tells them apart.
				fragment = new SecondDay();
				bundle = new Bundle();
				bundle.putInt("section_number", position);
				fragment.setArguments(bundle); 
				break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// Nine pages, matching the nine indicator images and the cases 0 to 8 in the page
			// listener.
			return 9;
		}
		public int getItemPosition(Object object) 
		{
			Log.v("MBG", "getItemPosition");
			// POSITION_NONE makes notifyDataSetChanged drop and rebuild every page rather than
			// keep the existing fragments.
			return POSITION_NONE;
		}
	}
}
