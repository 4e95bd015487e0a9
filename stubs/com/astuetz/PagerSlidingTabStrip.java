package com.astuetz;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for com.astuetz:pagerslidingtabstrip. The served 1.0.1 is built against the old support
 * library's ViewPager, which the app's AndroidX ViewPager can't be handed to. This one shows a tab
 * for each page title of the pager's adapter; a tap on a tab opens its page.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private int textSize = 14;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
    }

    /**
     * Unlike the library, no indicator is drawn and page changes aren't followed; a pager without
     * adapter throws NullPointerException, not IllegalStateException.
     */
    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
