/*
 * Shows four swipeable pages of Webpage fragments under a tab strip labelled from tabsTitle, and
 * opens on a page chosen from FirstDay.prePrayer. onCreate builds the adapter, attaches it to the
 * pager, then binds the tab strip to that pager. The adapter gives each page a new Webpage whose
 * only difference is a section_number argument equal to the page's position. The pager and adapter
 * sit in static fields, so each run of onCreate replaces the instances left by an earlier one.
 */
package com.velleto.android.MoadenLibya.Tabs;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.astuetz.PagerSlidingTabStrip;
import com.velleto.android.MoadenLibya.Days.FirstDay;
import com.velleto.android.MoadenLibya.R;
import com.velleto.android.MoadenLibya.Webpage;

import java.util.Date;

public class Azkar extends AppCompatActivity {
	
	/**
	 * getPageTitle indexes this array by page position, so it must have at least getCount()
	 * entries (four).
	 */
	String[] tabsTitle = new String[] { "الصباح", "المساء", "الصلاة", "النوم" };
	public static ViewPager mViewPager;
	public static SectionsPagerAdapter mSectionsPagerAdapter;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.azkar);
	        
			mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
			mViewPager = (ViewPager) findViewById(R.id.pager);
			// A limit of 3 with only four pages keeps every page alive once it is built, so
			// swiping never destroys and rebuilds a Webpage.
			mViewPager.setOffscreenPageLimit(3);
			mViewPager.setAdapter(mSectionsPagerAdapter);
	        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
	        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "myfont.otf");
	        // getDimension returns a float in pixels, which is rounded to whole pixels for the tab
	        // strip.
	        tabs.setTextSize(Math.round((getResources().getDimension(R.dimen.azkar_text_size))));
	        // The tab strip reads the page count and titles from the pager's adapter, so the
	        // adapter has to be set before this call.
	        tabs.setViewPager(mViewPager);
	        Date date = new Date();
	        
	        // Open the tab matching the previous prayer
	        if (FirstDay.prePrayer.equals("fajir") || FirstDay.prePrayer.equals("sunrise")){
				mViewPager.setCurrentItem(0);
			}
		 	else if (FirstDay.prePrayer.equals("aser") || FirstDay.prePrayer.equals("mughrib")){
		 		mViewPager.setCurrentItem(1);
		 	}
		 	else if (FirstDay.prePrayer.equals("esha")){
		 		// "esha" opens index 3 ("النوم"). Any value matched by no branch leaves the pager
		 		// on page 0. prePrayer must not be null, because equals is called on it.
		 		mViewPager.setCurrentItem(3);
		 	}
	    }
	    
	    
	 
	
	 
	 /**
	  * Every position, including any beyond the four listed cases, gets a new Webpage. The
	  * section_number value is the only thing that tells the pages apart.
	  */
	 public class SectionsPagerAdapter extends FragmentPagerAdapter 
		{

			public SectionsPagerAdapter(FragmentManager fm) {
				super(fm);
			}

			@Override
			public Fragment getItem(int position) 
			{
				Bundle bundle = null;
				Fragment fragment = null;
				switch (position) 
				{
				case 0:
					fragment = new Webpage();
					bundle = new Bundle();
					bundle.putInt("section_number", position);
					fragment.setArguments(bundle); 
					break;
					
				case 1:
					
					fragment = new Webpage();
					bundle = new Bundle();
					bundle.putInt("section_number", position);
					fragment.setArguments(bundle); 
					break;
				case 2:
					
					fragment = new Webpage();
					bundle = new Bundle();
					bundle.putInt("section_number", position);
					fragment.setArguments(bundle);
					break;
				case 3:
					
					fragment = new Webpage();
					bundle = new Bundle();
					bundle.putInt("section_number", position);
					fragment.setArguments(bundle);
					break;
				default:
					fragment = new Webpage();
					bundle = new Bundle();
					bundle.putInt("section_number", position);
					fragment.setArguments(bundle);
					break;
				}
				return fragment;
			}

			@Override
			public int getCount() 
			{
				// Must stay equal to the length of tabsTitle, because getPageTitle reads that
				// array at each position below this count.
				return 4;
			}
			
			public int getItemPosition(Object object) 
			{
				Log.v("MBG", "getItemPosition");
				// Returning POSITION_NONE makes the pager treat every page as removed on
				// notifyDataSetChanged and build them all again.
				return POSITION_NONE;
			}

			@Override
			public CharSequence getPageTitle(int position) 
			{
				return tabsTitle[position];
			}
		}
	 
	
}
