/*
 * Keeps Wizard_Page's buttons and background in step with the pager. Selecting a page turns the
 * next button into a done icon on the last page and shows the previous button only after page 0.
 * Scrolling drives the background color.
 */
package selnoza.com;

import android.support.v4.view.ViewPager;
import android.view.View;

class WizardPageListener implements ViewPager.OnPageChangeListener
{
    final Wizard_Page page;
    
    WizardPageListener(Wizard_Page page)
    {
        this.page = page;
    }
    
    @Override
    public void onPageSelected(int position)
    {
        if (position == page.pagerAdapter.getCount() - 1)
        {
            page.nextButton.setBackgroundResource(R.drawable.done_icon);
        }
        else
        {
            page.nextButton.setBackgroundResource(R.drawable.next_icon);
        }
        
        if (position > 0)
        {
            page.previousButton.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE keeps the button's space in the layout, so the other controls do not shift
            // on page 0.
            page.previousButton.setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // Blend the background between the current and the next page color
        if (position < page.pagerAdapter.getCount() - 1 && position < page.pageColors.length - 1)
        {
            // positionOffset runs from 0 to 1 between position and position + 1; for example,
            // offset 0.25 on page 1 asks the evaluator for a point a quarter of the way from
            // pageColors[1] to pageColors[2].
            page.viewPager.setBackgroundColor((Integer) page.colorEvaluator.evaluate(positionOffset, page.pageColors[position], page.pageColors[position + 1]));
        }
        else
        {
            // Covers the last page and any page beyond the colors array, and both show the final
            // color.
            page.viewPager.setBackgroundColor(page.pageColors[page.pageColors.length - 1]);
        }
    }
    
    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
